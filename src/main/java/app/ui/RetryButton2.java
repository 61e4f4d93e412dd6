package app.ui;

import app.dortavo.GameProgress;
import app.dortavo.GameScreen;
import app.dortavo.LevelInfo;
import app.game.board.Board;
import app.menu.PuzzleScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Top-right button. In retryMode it undoes the last move; otherwise it restarts the level.
 */
public class RetryButton2 extends LevelButton {
    public final LevelDialog screen;
    public final PuzzleScreen levelModel;
    public final GameScreen game;
    public final LevelInfo state;

    public RetryButton2(LevelDialog screen, Drawable icon, Sound clickSound, GameProgress prefs,
                 PuzzleScreen levelModel, GameScreen game, LevelInfo state) {
        super(icon, clickSound, prefs);
        this.screen = screen;
        this.levelModel = levelModel;
        this.game = game;
        this.state = state;
    }

    @Override
    public void onTriggered() {
        // Undo path: takes back one click, toggles at the last move and clears it. lastMove must
        // be non-null here.
        if (screen.retryMode) {
            levelModel.clicks--;
            Board board = levelModel.grid;
            board.toggleNeighbors(board.lastMove.x, board.lastMove.y);
            board.lastMove = null;
            levelModel.board.updateProgress(levelModel.clicks, false);
            levelModel.board.setStats(
                    levelModel.levelInfo.starsForTime(levelModel.clicks),
                    levelModel.levelInfo.nextStarThreshold(levelModel.clicks),
                    levelModel.clicks, false);
            LevelDialog dialog = levelModel.board;
            // Drops retryMode and restores the retry icon, so only one step can be undone. The
            // next press restarts.
            if (dialog.retryMode) {
                dialog.retryMode = false;
                dialog.retryButton.getStyle().imageUp = dialog.game.skin.getDrawable("retry");
            }
        } else {
            game.switchToLevel(state);
        }
        // Runs on both paths.
        game.platformServices.onLevelRestarted();
    }
}
