/*
 * Menu button of the level HUD; the LevelButton base calls onTriggered, which leaves the level for
 * the level-select screen.
 */
package app.ui;

import app.dortavo.GameProgress;
import app.dortavo.GameScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class MenuButton2 extends LevelButton {
    public final GameScreen game;

    public MenuButton2(LevelDialog dialog, Drawable icon, Sound clickSound, GameProgress progress, GameScreen game) {
        super(icon, clickSound, progress);
        this.game = game;
    }

    /**
     * Switches to game.levelSelectScreen, leaving the level.
     */
    @Override
    public void onTriggered() {
        game.setScreen(game.levelSelectScreen);
    }
}
