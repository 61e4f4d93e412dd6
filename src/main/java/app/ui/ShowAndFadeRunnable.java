/*
 * Last step of ButtonBounceListener's animation. It calls onTriggered, then over one second brings
 * alpha from 0 back to 1 and scale from 1.4 back to 1.
 */
package app.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ShowAndFadeRunnable implements Runnable {

    public final ButtonBounceListener listener;

    public ShowAndFadeRunnable(ButtonBounceListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.button.onTriggered();
        listener.button.addAction(Actions.parallel(
                Actions.alpha(1, 1, Interpolation.slowFast),
                Actions.scaleTo(1, 1, 1, Interpolation.slowFast)
        ));
    }
}
