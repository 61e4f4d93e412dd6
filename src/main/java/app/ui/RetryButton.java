package app.ui;

import app.dortavo.GameProgress;

/**
 * Tap plays the BoundButtonListener animation. The empty onTriggered leaves the choice to
 * ResultDialog's RETRY result.
 */
public class RetryButton extends LevelButton {

    public RetryButton(ResultDialog dialog,
            b.b.a.h.a.b.i image, b.b.a.b.a.x sound, GameProgress level) {
        super(image, sound, level);
    }

    @Override
    public void onTriggered() {
    }
}
