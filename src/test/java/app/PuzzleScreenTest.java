/*
 * Plays single levels through a PuzzleScreen by touching board cells and tapping HUD and
 * result-dialog buttons. It checks stars, the move counter label, saved progress and which screen
 * follows. open switches to a level from game.progress.levels and pumps 0.5 s before casting the
 * current screen, and solve replays that level's recorded presses from levelInfo. Level 4 is
 * solved in exactly four presses, which sets the counter values used below; level 15 is the case
 * where no next level is offered. Progress is checked through a new GameProgress, so the stored
 * values are verified and not only the live ones.
 */
package app;

import static app.GameTestSupport.find;
import static app.GameTestSupport.lights;
import static app.GameTestSupport.pump;
import static app.GameTestSupport.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.dortavo.GameProgress;
import app.dortavo.GameScreen;
import app.dortavo.LevelInfo;
import app.game.model.GridCell;
import app.menu.PuzzleScreen;
import app.ui.LevelResultDialog;
import app.ui.LockedButton;
import app.ui.MenuButton;
import app.ui.MenuButton2;
import app.ui.NextButton;
import app.ui.RetryButton;

public class PuzzleScreenTest {

    GameScreen game;

    @Before
    public void start() {
        game = GameTestSupport.startGame();
    }

    PuzzleScreen open(int levelIndex) {
        game.showLevel(game.progress.levels[levelIndex]);
        pump(game, 0.5f);
        return (PuzzleScreen) game.getScreen();
    }

    boolean touch(PuzzleScreen screen, int x, int y) {
        return GameTestSupport.touchCell(screen.input, screen.camera, screen.board, x, y);
    }

    void solve(PuzzleScreen screen) {
        // Each press must be accepted and the board must stay unsolved until the last one, so the
        // stored solution cannot finish early.
        for (GridCell press : screen.levelInfo.presses) {
            assertFalse(screen.board.isSolved());
            assertTrue(touch(screen, press.x, press.y));
        }
        pump(game, 0.5f);
    }


    @Test
    public void solvingByTouchesRecordsTheStarsAndShowsTheResult() {
        PuzzleScreen screen = open(4);
        solve(screen);

        assertTrue(screen.board.isSolved());
        assertEquals("4 / 4", screen.hud.progressLabel.getText().toString());
        assertEquals(3, new GameProgress(game).levels[4].stars);
        assertNotNull(find(screen.hud.getRoot(), LevelResultDialog.class));
        // Once the board is solved, further touches are refused and the click count stays at the
        // four moves made.
        assertFalse(screen.touchDown(200, 400, 0, 0));
        assertEquals(4, screen.clicks);
        assertTrue(screen.board.isSolved());
    }

    @Test
    public void theStarBarDropsAStarPastEachThreshold() {
        PuzzleScreen screen = open(4);
        // Worked numbers: level 4 expects 4 moves, so the fifth move passes that limit, leaving 2
        // stars with 8 as the next limit. The ninth move passes 8, leaving 1 star and no limit,
        // shown as the infinity sign.
        for (int i = 0; i < 5; i++) {
            touch(screen, 0, 0);
        }
        assertEquals(2, screen.hud.starBar.stars);
        assertEquals("5 / 8", screen.hud.progressLabel.getText().toString());
        for (int i = 0; i < 4; i++) {
            touch(screen, 0, 0);
        }
        assertEquals(1, screen.hud.starBar.stars);
        assertEquals("9 / ∞", screen.hud.progressLabel.getText().toString());
    }

    @Test
    public void retryUndoesTheLastMoveThenRestartsTheLevel() {
        PuzzleScreen screen = open(4);
        boolean[] before = lights(screen.board);
        touch(screen, 1, 1);
        // A single move switches the retry button into undo mode.
        assertTrue(screen.hud.retryMode);

        // The first tap undoes the move, so lights, clicks and counter return to their starting
        // values and the same screen stays.
        tap(screen.hud.retryButton);
        pump(game, 0.3f);
        assertArrayEquals(before, lights(screen.board));
        assertEquals(0, screen.clicks);
        assertEquals("0 / 4", screen.hud.progressLabel.getText().toString());
        assertFalse(screen.hud.retryMode);
        assertSame(screen, game.getScreen());

        // With nothing left to undo, the second tap opens a new screen for the same level; the
        // platform hook is expected twice over the two taps.
        tap(screen.hud.retryButton);
        pump(game, 0.3f);
        assertNotSame(screen, game.getScreen());
        assertSame(screen.levelInfo, ((PuzzleScreen) game.getScreen()).levelInfo);
        verify(game.platformServices, times(2)).onLevelRestarted();
    }

    @Test
    public void theResultOffersTheNextLevelOnlyWhenItsPageIsOpen() {
        PuzzleScreen last = open(15);
        solve(last);
        LevelResultDialog result = find(last.hud.getRoot(), LevelResultDialog.class);
        // For this last level the dialog has no next button, and its locked button cannot receive
        // touches.
        assertNull(find(result, NextButton.class));
        assertEquals(Touchable.disabled, find(result, LockedButton.class).getTouchable());

        // Retry from the result dialog builds a new screen for the same level.
        tap(find(result, RetryButton.class));
        pump(game, 0.6f);
        PuzzleScreen replay = (PuzzleScreen) game.getScreen();
        assertNotSame(last, replay);
        assertSame(last.levelInfo, replay.levelInfo);
        verify(game.platformServices).onLevelRestarted();

        tap(find(replay.hud.getRoot(), MenuButton2.class));
        pump(game, 0.6f);
        assertSame(game.levelSelectScreen, game.getScreen());

        PuzzleScreen screen = open(4);
        solve(screen);
        // From level 4 the next button opens levels[5]; from there the menu button returns to
        // level select.
        tap(find(find(screen.hud.getRoot(), LevelResultDialog.class), NextButton.class));
        pump(game, 0.6f);
        PuzzleScreen next = (PuzzleScreen) game.getScreen();
        assertSame(game.progress.levels[5], next.levelInfo);

        solve(next);
        tap(find(find(next.hud.getRoot(), LevelResultDialog.class), MenuButton.class));
        pump(game, 0.6f);
        assertSame(game.levelSelectScreen, game.getScreen());
    }
}
