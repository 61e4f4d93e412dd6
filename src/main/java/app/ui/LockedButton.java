package app.ui;

import app.dortavo.GameProgress;

/**
 * Shown when the next level is not yet reachable. ResultDialog disables it and gives it a null
 * result.
 */
public class LockedButton extends LevelButton {

    public LockedButton(ResultDialog dialog,
            b.b.a.h.a.b.i image, b.b.a.b.a.x sound, GameProgress level) {
        super(image, sound, level);
    }

    @Override
    public void onTriggered() {
    }
}
