package app.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ShowAndFadeRunnable implements Runnable {

    public final ButtonBounceListener button;

    public ShowAndFadeRunnable(ButtonBounceListener button) {
        this.button = button;
    }

    @Override
    public void run() {
        // onTriggered runs first, and the restoring actions are queued after it.
        button.button.onTriggered();
        button.button.addAction(Actions.parallel(
                Actions.alpha(1, 1, Interpolation.slowFast),
                Actions.scaleTo(1, 1, 1, Interpolation.slowFast)
        ));
    }
}
