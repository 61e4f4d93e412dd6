package app.ui;

import app.dortavo.GameProgress;

/**
 * Tap plays the BoundButtonListener animation. The empty onTriggered leaves the choice to
 * ResultDialog's MENU result.
 */
public class MenuButton extends LevelButton {

    public MenuButton(ResultDialog dialog,
            b.b.a.h.a.b.i image, b.b.a.b.a.x sound, GameProgress level) {
        super(image, sound, level);
    }

    @Override
    public void onTriggered() {
    }
}
