/*
 * Retry button of the level HUD. In retryMode it undoes the last move on the board and refreshes
 * the HUD; otherwise it restarts the level. Either way it reports a restart to the platform
 * services.
 */
package app.ui;

import app.dortavo.GameProgress;
import app.dortavo.GameScreen;
import app.dortavo.LevelInfo;
import app.game.board.Board;
import app.menu.PuzzleScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class RetryButton2 extends LevelButton {
    public final LevelDialog hud;
    public final PuzzleScreen puzzleScreen;
    public final GameScreen game;
    public final LevelInfo levelInfo;

    public RetryButton2(LevelDialog hud, Drawable icon, Sound clickSound, GameProgress progress,
                 PuzzleScreen puzzleScreen, GameScreen game, LevelInfo levelInfo) {
        super(icon, clickSound, progress);
        this.hud = hud;
        this.puzzleScreen = puzzleScreen;
        this.game = game;
        this.levelInfo = levelInfo;
    }

    @Override
    public void onTriggered() {
        if (hud.retryMode) {
            // Undo: one click fewer, and toggleNeighbors applied again at the last move's cell;
            // lastMove must be set, or this dereference fails.
            puzzleScreen.clicks--;
            Board board = puzzleScreen.board;
            board.toggleNeighbors(board.lastMove.x, board.lastMove.y);
            board.lastMove = null;
            puzzleScreen.hud.updateProgress(puzzleScreen.clicks, false);
            // Stars and the next threshold are recomputed for the reduced click count.
            puzzleScreen.hud.setStats(
                    puzzleScreen.levelInfo.starsForClicks(puzzleScreen.clicks),
                    puzzleScreen.levelInfo.nextStarThreshold(puzzleScreen.clicks),
                    puzzleScreen.clicks, false);
            LevelDialog dialog = puzzleScreen.hud;
            // Leaving retryMode puts the plain retry icon back.
            if (dialog.retryMode) {
                dialog.retryMode = false;
                dialog.retryButton.getStyle().imageUp = dialog.game.skin.getDrawable("retry");
            }
        } else {
            game.switchToLevel(levelInfo);
        }
        game.platformServices.onLevelRestarted();
    }
}
