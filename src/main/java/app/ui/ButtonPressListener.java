/*
 * Press animation for LevelButton's single-drawable constructor. The button fades out while
 * growing to 1.4 over 0.1 s, then HideAndFadeRunnable calls onTriggered and restores alpha and
 * scale.
 */
package app.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

public class ButtonPressListener extends ClickListener {

    public final LevelButton button;

    public ButtonPressListener(LevelButton button) {
        this.button = button;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Dropping running actions lets a second tap restart the animation from scratch.
        button.clearActions();
        button.setOrigin(Align.center);
        // onTriggered runs only after the 0.1 s fade and growth complete.
        button.addAction(Actions.sequence(
                Actions.parallel(
                        Actions.alpha(0, 0.1f, Interpolation.slowFast),
                        Actions.scaleTo(1.4f, 1.4f, 0.1f, Interpolation.slowFast)
                ),
                Actions.run(new HideAndFadeRunnable(this))
        ));
    }

}
