package app.menu;

import app.dortavo.GameScreen;
import app.dortavo.LevelInfo;
import app.ui.LevelDialog;

/**
 * The HUD of a played level. Completing it moves on to the next level.
 */
public class PuzzleStage extends LevelDialog {

    public GameScreen mainGame;
    public LevelInfo level;

    public PuzzleStage(GameScreen game, float width, float height, PuzzleScreen puzzleScreen, LevelInfo level) {
        super(game, width, height, puzzleScreen, level);
        this.mainGame = game;
        this.level = level;
    }

    @Override
    public void onLevelComplete() {
        mainGame.advanceLevel(level);
    }
}
