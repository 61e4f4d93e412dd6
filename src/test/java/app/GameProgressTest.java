/*
 * Checks GameProgress and LevelInfo on a freshly started game with emptied preferences. It covers
 * one level's star bounds, and that every level's presses are reproducible, distinct, in range and
 * do not start solved. It also checks that the second page opens at exactly 20 stars and that the
 * best stars persist and are read back.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

import app.dortavo.GameProgress;
import app.dortavo.GameScreen;
import app.dortavo.LevelInfo;
import app.game.board.Board;
import app.game.model.GridCell;

public class GameProgressTest {

    GameScreen game;
    GameProgress progress;

    @Before
    public void start() {
        game = GameTestSupport.startGame();
        progress = game.progress;
    }

    @Test
    public void starsAndThresholdsChangeJustPastEachBound() {
        // Level 4 has a threshold of 4, so up to 4 clicks keep 3 stars, 5 to 8 give 2, and 9 give
        // 1 with no further threshold.
        LevelInfo level = progress.levels[4];
        assertEquals(4, level.starThreshold);
        assertEquals(3, level.starsForClicks(4));
        assertEquals(4, level.nextStarThreshold(4));
        assertEquals(2, level.starsForClicks(5));
        assertEquals(8, level.nextStarThreshold(5));
        assertEquals(2, level.starsForClicks(8));
        assertEquals(8, level.nextStarThreshold(8));
        assertEquals(1, level.starsForClicks(9));
        assertEquals(Integer.MAX_VALUE, level.nextStarThreshold(9));
    }

    @Test
    public void eachLevelIsItsThresholdOfDistinctPressesMadeFromItsIndex() {
        assertEquals(160, progress.getLevelCount());
        // A second GameProgress must give the same presses, since each level seeds Random with its
        // index.
        GameProgress again = new GameProgress(game);
        for (int i = 0; i < progress.getLevelCount(); i++) {
            LevelInfo level = progress.levels[i];
            assertEquals(i, level.levelIndex);
            assertEquals(game.computeStarThreshold(i), level.presses.length);
            Set<Integer> cells = new HashSet<>();
            Board board = new Board(5, 200, game);
            for (int p = 0; p < level.presses.length; p++) {
                GridCell press = level.presses[p];
                // x * 5 + y is unique for cells in range, so a failed add means a repeated cell.
                assertTrue(cells.add(press.x * 5 + press.y));
                assertTrue(press.x >= 0 && press.x < 5 && press.y >= 0 && press.y < 5);
                assertEquals(press.x, again.levels[i].presses[p].x);
                assertEquals(press.y, again.levels[i].presses[p].y);
                board.toggleNeighbors(press.x, press.y);
            }
            assertFalse("level " + i + " starts solved", board.isSolved());
        }
    }

    @Test
    public void aPageOpensAtItsStarBound() {
        // Six levels at 3 stars plus one at 1 make 19, one short of page 1's bound of 20.
        for (int i = 0; i < 6; i++) {
            progress.recordStars(progress.levels[i], 3);
        }
        progress.recordStars(progress.levels[6], 1);
        assertEquals(19, progress.totalStars);
        assertTrue(progress.levels[15].isUnlocked());
        assertFalse(progress.levels[16].isUnlocked());
        assertFalse(progress.isPageUnlocked(1));

        // Raising level 6 from 1 to 2 adds only the difference and reaches 20, so page 1 opens
        // while page 2, needing 40, stays shut.
        progress.recordStars(progress.levels[6], 2);
        assertEquals(20, progress.totalStars);
        assertTrue(progress.levels[16].isUnlocked());
        assertFalse(progress.levels[32].isUnlocked());
    }

    @Test
    public void aWorseResultKeepsTheBestAndProgressIsReadBack() {
        progress.recordStars(progress.levels[10], 3);
        progress.recordStars(progress.levels[10], 1);
        progress.recordStars(progress.levels[11], 2);
        assertEquals(3, progress.levels[10].stars);

        // Reading the preferences again gives 3 plus 2, a total of 5, since the worse result for
        // level 10 was never stored.
        GameProgress readBack = new GameProgress(game);
        assertEquals(3, readBack.levels[10].stars);
        assertEquals(2, readBack.levels[11].stars);
        assertEquals(0, readBack.levels[12].stars);
        assertEquals(5, readBack.totalStars);
    }
}
