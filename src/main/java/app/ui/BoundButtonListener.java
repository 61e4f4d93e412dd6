/*
 * On a click, plays the given sound unless progress is muted, then runs the shared press
 * animation. The button fades to alpha 0 while scaling to 1.4 over 0.1 s, then ShowRunnable calls
 * onTriggered and restores it. LevelButton's sound constructor installs this listener.
 */
package app.ui;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import app.dortavo.GameProgress;

public class BoundButtonListener extends ClickListener {

    public final GameProgress progress;
    public final LevelButton button;
    public final Sound sound;

    public BoundButtonListener(LevelButton button,
            Sound sound,
            GameProgress progress) {
        this.button = button;
        this.sound = sound;
        this.progress = progress;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        // A null sound means a silent tap. progress is read only when a sound is present, so it
        // must be non-null then.
        if (sound != null) {

            if (!progress.muted) {
                sound.play();
            }
        }

        // Dropping running actions lets a repeated tap restart the animation instead of stacking
        // with it.
        button.clearActions();
        // A centred origin makes the 1.4 scale grow around the button's middle.
        button.setOrigin(Align.center);
        // Fade and growth run together for 0.1 s, and only then does the trigger step run.
        button.addAction(Actions.sequence(
                Actions.parallel(
                        Actions.alpha(0, 0.1f, Interpolation.slowFast),
                        Actions.scaleTo(1.4f, 1.4f, 0.1f, Interpolation.slowFast)
                ),
                Actions.run(new ShowRunnable(this))
        ));
    }

}
