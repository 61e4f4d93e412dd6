/*
 * Drives the level select screen through real frames: showPage switches to the screen and scrolls
 * to a page, and collectStars records up to 3 stars per level from level 0 on. It checks that a
 * tap on an open page opens that page's first level and stores the page. It also checks that a
 * locked page shows its lock and opens only once enough stars are recorded.
 */
package app;

import static app.GameTestSupport.find;
import static app.GameTestSupport.pump;
import static app.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;

import app.dortavo.GameScreen;
import app.menu.LevelSelectScreen;
import app.menu.PuzzleScreen;
import app.ui.LevelButton2;
import app.ui.LevelGrid;
import app.ui.Paginator;

public class LevelSelectScreenTest {

    GameScreen game;
    LevelSelectScreen select;

    @Before
    public void start() {
        game = GameTestSupport.startGame();
        select = game.levelSelectScreen;
    }

    void showPage(int page) {
        game.setScreen(select);
        // Gives the fade time to switch screens before the pane is scrolled.
        pump(game, 0.5f);
        select.scrollPane.setScrollX(page * (select.scrollPane.getScrollWidth() + select.scrollPane.itemSpacing));
        select.scrollPane.updateVisualScroll();
        pump(game, 0.4f);
    }

    void collectStars(int stars) {
        // For 20 this records 3 stars on each of levels 0 to 5 and 2 on level 6.
        for (int i = 0; stars > 0; i++, stars -= 3) {
            game.progress.recordStars(game.progress.levels[i], Math.min(3, stars));
        }
    }

    @Test
    public void aTapOnALevelOfAnOpenPageOpensItAndStoresThePage() {
        collectStars(20);
        showPage(1);
        assertTrue(((Paginator.PageDot) select.paginator.getChild(1)).activeImage.getScaleX() > 0.9f);

        // The first LevelButton2 found under page 1 is expected to open level 16.
        tap(find(select.pages[1], LevelButton2.class));
        pump(game, 0.8f);
        assertSame(game.progress.levels[16], ((PuzzleScreen) game.getScreen()).levelInfo);
        assertEquals(1, Gdx.app.getPreferences("bulbs").getInteger("scroll"));

        game.setScreen(select);
        pump(game, 0.6f);
        assertEquals(1, select.scrollPane.pageIndex);
    }

    @Test
    public void aLockedPageOpensNothingUntilEnoughStarsAreRecorded() {
        collectStars(15);
        showPage(1);
        LevelGrid page = select.pages[1];
        assertEquals("15 / 20", page.lockInfo.countLabel.getText().toString());
        assertEquals("Get 5 more", page.lockInfo.hintLabel.getText().toString());
        assertFalse(page.grid.isVisible());

        tap(find(page, LevelButton2.class));
        pump(game, 0.8f);
        assertSame(select, game.getScreen());

        // Levels 0 to 4 already hold 3 stars, so only levels 5 and 6 add stars, 3 and 2, bringing
        // the total to 20.
        collectStars(20);
        // Leaving and coming back makes show run again, which refreshes the page locks.
        game.setScreen(game.menuScreen);
        pump(game, 0.6f);
        game.setScreen(select);
        pump(game, 0.6f);
        assertNull(page.lockInfo);
        assertTrue(page.grid.isVisible());
    }
}
