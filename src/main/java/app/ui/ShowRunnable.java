/*
 * Last step of BoundButtonListener's animation. It calls onTriggered, then over one second
 * restores alpha from 0 to 1 and scale from 1.4 to 1.
 */
package app.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ShowRunnable implements Runnable {

    public final BoundButtonListener target;

    public ShowRunnable(BoundButtonListener target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.button.onTriggered();
        target.button.addAction(Actions.parallel(
                Actions.alpha(1, 1, Interpolation.slowFast),
                Actions.scaleTo(1, 1, 1, Interpolation.slowFast)
        ));
    }

}
