/*
 * Dims whichever actor it is attached to, to 0.4 alpha over 0.4 s on press, and brings it back to
 * 1 on release. The dialog argument is not kept.
 */
package app.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ButtonFeedbackListener extends InputListener {

    public ButtonFeedbackListener(ResultDialog dialog) {
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        event.getListenerActor().addAction(Actions.alpha(0.4f, 0.4f, Interpolation.slowFast));
        // Returning true claims the touch, which scene2d requires before it delivers touchUp to
        // this listener.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        event.getListenerActor().addAction(Actions.alpha(1, 0.4f, Interpolation.pow2In));
    }
}
