/*
 * When run, lets the panel's retryButton take touches again. It undoes the touch part of hideRetry
 * and of the panel's initial disabled state.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;

public class EnableTouchRunnable implements Runnable {
    
    public final FeedbackPanel panel;
    
    public EnableTouchRunnable(FeedbackPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.retryButton.setTouchable(Touchable.enabled);
    }
}
