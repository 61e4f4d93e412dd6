/*
 * Drives the running game through its menu by tapping labelled actors and pumping frames. It then
 * checks which screen is shown, what the settings store, and when the rating prompt appears. Each
 * test starts from a fresh game from GameTestSupport.startGame, pumped for 0.1 s in start so the
 * menu can take the first tap. openSettings taps the settings entry and returns the resulting
 * screen cast to MenuScreen.
 */
package app;

import static app.GameTestSupport.find;
import static app.GameTestSupport.labelled;
import static app.GameTestSupport.pump;
import static app.GameTestSupport.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.audio.Sound;

import app.dortavo.GameProgress;
import app.dortavo.GameScreen;
import app.game.board.Board;
import app.menu.MenuScreen;
import app.ui.RateDialog;

public class MenuTest {

    GameScreen game;

    @Before
    public void start() {
        game = GameTestSupport.startGame();
        pump(game, 0.1f);
    }

    MenuScreen openSettings() {
        tap(labelled(game.menuScreen.stage.getRoot(), "settings"));
        // The pump gives the screen change time to finish, so getScreen returns the settings
        // screen rather than the menu.
        pump(game, 0.6f);
        return (MenuScreen) game.getScreen();
    }

    @Test
    public void playSettingsAndBackMoveBetweenTheScreens() {
        tap(labelled(game.menuScreen.stage.getRoot(), "play"));
        pump(game, 0.6f);
        assertSame(game.levelSelectScreen, game.getScreen());
        // peek returns the last actor added to the stage, which these tests treat as the back
        // control.
        tap(game.levelSelectScreen.stage.getActors().peek());
        pump(game, 0.8f);
        assertSame(game.menuScreen, game.getScreen());

        MenuScreen settings = openSettings();
        tap(settings.stage.getActors().peek());
        pump(game, 0.8f);
        assertSame(game.menuScreen, game.getScreen());
    }

    @Test
    public void theSoundToggleMutesTheClicksAndIsReadBack() {
        MenuScreen settings = openSettings();
        tap(settings.soundButton);
        pump(game, 0.3f);
        assertTrue(game.progress.muted);
        assertTrue(settings.soundButton.isChecked());
        // A fresh GameProgress must read the flag back, so the toggle is expected to persist and
        // not only change the live object.
        assertTrue(new GameProgress(game).muted);

        // Both click sounds share one mock, so any sound the board touch plays would be recorded;
        // the touch is accepted, yet the mock sees no call.
        game.click1Sound = game.click2Sound = mock(Sound.class);
        assertTrue(new Board(5, 200, game).onTouch(100, 100));
        verifyNoInteractions(game.click1Sound);

        tap(settings.soundButton);
        pump(game, 0.3f);
        assertFalse(new GameProgress(game).muted);
    }

    @Test
    public void yesOnTheRatingPromptReachesTheStoreAndIsNotAskedAgain() {
        assertNull(find(game.menuScreen.stage.getRoot(), RateDialog.class));
        // Three stars on levels 0 to 6 is the condition this test uses to make the prompt appear.
        for (int i = 0; i < 7; i++) {
            game.progress.recordStars(game.progress.levels[i], 3);
        }
        openSettings();
        // The prompt is looked for only after coming back to the menu, not on the first visit
        // checked above.
        game.setScreen(game.menuScreen);
        pump(game, 0.8f);
        RateDialog prompt = find(game.menuScreen.stage.getRoot(), RateDialog.class);
        assertNotNull(prompt);

        tap(labelled(prompt, "yes"));
        pump(game, 0.6f);
        verify(game.platformServices).onRateAccepted();
        assertTrue(new GameProgress(game).rateShown);

        // Repeating the same trip after a yes must not show the dialog again, since rateShown is
        // now saved.
        openSettings();
        game.setScreen(game.menuScreen);
        pump(game, 0.8f);
        assertNull(find(game.menuScreen.stage.getRoot(), RateDialog.class));
    }
}
