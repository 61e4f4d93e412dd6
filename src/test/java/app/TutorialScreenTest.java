/*
 * Walks the tutorial, reached from the settings screen, by rendering frames until its board waits
 * for input and then touching cells. It checks the try counter, step changes, retry, the
 * achievement sent to the mocked game services, and the screen shown at the end. The board moves
 * through states such as FADE_IN, WAITING_FOR_CLICK and SHOWING_CROSS, so taps are made only once
 * waitForClick has seen it waiting on an unsolved step. The first step accepts only the hinted
 * cell, while the last step counts any cell. The last test drives a GridBoard through its own draw
 * and onTouch outside the screen's render loop.
 */
package app;

import static app.GameTestSupport.find;
import static app.GameTestSupport.labelled;
import static app.GameTestSupport.lights;
import static app.GameTestSupport.pump;
import static app.GameTestSupport.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import org.junit.Before;
import org.junit.Test;

import de.golfgl.gdxgamesvcs.IGameServiceClient;

import app.dortavo.GameScreen;
import app.game.model.GridBoard;
import app.game.model.GridCell;
import app.game.model.LevelData;
import app.menu.MenuScreen;
import app.menu.TutorialScreen;
import app.ui.CloseButton;

public class TutorialScreenTest {

    GameScreen game;
    TutorialScreen tutorial;

    @Before
    public void openTheTutorialFromSettings() {
        game = GameTestSupport.startGame();
        // Game services are replaced with a mock before any frame runs, so the achievement call
        // can be verified.
        game.gameServices = mock(IGameServiceClient.class);
        pump(game, 0.1f);
        tap(labelled(game.menuScreen.stage.getRoot(), "settings"));
        pump(game, 0.6f);
        tap(labelled(((MenuScreen) game.getScreen()).stage.getRoot(), "tutorial"));
        pump(game, 0.6f);
        tutorial = (TutorialScreen) game.getScreen();
    }

    /** Renders until the board takes taps on a step that is not yet solved. */
    void waitForClick() {
        // The 1200-frame cap ends the loop if the board never waits, so a stalled tutorial fails
        // the assertions instead of hanging.
        for (int frame = 0; frame < 1200
                && (tutorial.board.state != GridBoard.State.WAITING_FOR_CLICK || tutorial.board.isSolved()); frame++) {
            game.render();
        }
    }

    void tapWhenWaiting(int x, int y) {
        waitForClick();
        GameTestSupport.touchCell(tutorial, tutorial.camera, tutorial.board, x, y);
    }


    @Test
    public void onlyTheHintedCellSolvesTheFirstStepAndTheTutorialMovesOn() {
        waitForClick();
        boolean[] before = lights(tutorial.board);
        // A tap on a cell other than the hint is ignored: no try is counted and no light changes.
        tapWhenWaiting(0, 0);
        assertEquals(0, tutorial.tries);
        assertArrayEquals(before, lights(tutorial.board));

        tapWhenWaiting(2, 2);
        assertEquals(1, tutorial.tries);
        assertEquals("1 / 1", tutorial.message.counterLabel.getText().toString());
        assertEquals(GridBoard.State.SHOWING_CROSS, tutorial.board.state);

        // Four seconds of frames let the cross finish and the tutorial advance to the second step.
        pump(game, 4f);
        assertSame(tutorial.steps[1], tutorial.currentStep);

        tap(find(tutorial.message.getRoot(), CloseButton.class));
        pump(game, 0.8f);
        assertSame(game.levelSelectScreen, game.getScreen());
    }

    @Test
    public void theLastStepTakesAnyCellAndRetryThenTheAchievementAndMenuFollow() {
        // This sequence of taps is expected to bring the tutorial to steps[3], as asserted below.
        tapWhenWaiting(2, 2);
        tapWhenWaiting(1, 2);
        tapWhenWaiting(3, 2);
        tapWhenWaiting(0, 0);
        tapWhenWaiting(3, 2);
        tapWhenWaiting(3, 4);
        waitForClick();
        assertSame(tutorial.steps[3], tutorial.currentStep);
        boolean[] before = lights(tutorial.board);
        // On the last step a tap away from the hint still counts as a try.
        tapWhenWaiting(0, 0);
        assertEquals(1, tutorial.tries);
        pump(game, 0.5f);
        // Retry resets the try count and the counter to 0 of 2, and restores the lights from
        // before the try.
        tap(tutorial.message.retryButton);
        pump(game, 0.3f);
        assertEquals(0, tutorial.tries);
        assertEquals("0 / 2", tutorial.message.counterLabel.getText().toString());
        assertArrayEquals(before, lights(tutorial.board));

        tapWhenWaiting(3, 2);
        tapWhenWaiting(2, 2);
        // Six seconds of frames let the final step finish, the achievement be unlocked with this
        // id, and the menu be shown.
        pump(game, 6f);
        verify(game.gameServices).unlockAchievement("YOUR_ACHIEVEMENT_ID");
        assertSame(game.menuScreen, game.getScreen());
    }

    @Test
    public void aTapInTheFrameAfterTheLastHintsCrossIsIgnored() {
        tapWhenWaiting(2, 2);
        // No waitForClick here: the touch lands in the first frame after the cross ends, and the
        // test expects it to be dropped with tries still 1.
        while (tutorial.board.state == GridBoard.State.SHOWING_CROSS) {
            game.render();
        }
        GameTestSupport.touchCell(tutorial, tutorial.camera, tutorial.board, 0, 0);
        assertEquals(1, tutorial.tries);
        pump(game, 4f);
        assertSame(tutorial.steps[1], tutorial.currentStep);
    }

    @Test
    public void theBoardsOwnDrawAndTouchLightFadeAndSkipTheSolvedBoard() {
        waitForClick();
        GridBoard board = tutorial.board;
        // A one-cell level is loaded straight into the board and then faded in through draw alone.
        LevelData step = new LevelData(true);
        step.items.add(new GridCell(2, 2));
        board.loadLevel(step);
        board.setState(GridBoard.State.FADE_IN);
        drawWhile(board, GridBoard.State.FADE_IN);
        drawWhile(board, null);
        // After the fade and half a second of further drawing, the bulb in this cell is expected
        // to be fully opaque.
        assertEquals(1f, board.cells[2][1].bulbSprite.getColor().a, 0.001f);

        // Screen point at the middle of the cell at column 2, row 2: 2.5 cell sizes from the board
        // origin on each axis, plus a fixed offset of 7.
        float x = board.originX + 7 + 2.5f * board.cellSize;
        float y = board.originY + 7 + 2.5f * board.cellSize;
        assertTrue(board.onTouch(x, y));
        drawWhile(board, GridBoard.State.SHOWING_CROSS);
        // Once the board is solved it refuses touches, and the bulb has faded to transparent.
        assertFalse(board.onTouch(x, y));
        assertEquals(0f, board.cells[2][1].bulbSprite.getColor().a, 0.001f);
    }

    /** Draws the board through its own draw while it stays in the state, or for 0.5 s if null. */
    void drawWhile(GridBoard board, GridBoard.State state) {
        // The batch is begun once around all frames, because batch draws must sit between begin
        // and end.
        tutorial.batch.begin();
        for (int frame = 0; state == null ? frame < 30 : board.state == state; frame++) {
            board.draw(tutorial.batch, 1 / 60f);
        }
        tutorial.batch.end();
    }
}
