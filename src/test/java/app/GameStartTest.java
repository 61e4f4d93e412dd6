/*
 * Starts the game headlessly and checks that create ends on menuScreen. Every named atlas region
 * must be found, the skin's window drawable must be a nine-patch, the label and window styles must
 * be filled in, and the light region, fade texture and level select screen must exist.
 */
package app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

import app.dortavo.GameScreen;

public class GameStartTest {

    @Test
    public void createEndsOnTheMainMenuWithAtlasAndSkinLoaded() {
        GameScreen game = GameTestSupport.startGame();

        assertSame(game.menuScreen, game.getScreen());
        // Each name doubles as the assertion message, so a failure names the missing region.
        for (String name : new String[] {"back", "menu", "retry", "light_on", "light_off", "wire", "board_bg",
                "star_on", "star_off", "lock", "lightbulb", "lightbulb_off", "tutorial_cross",
                "tutorial_cross_corner", "white", "cross", "play", "star_on_big", "star_off_big",
                "paginator_on", "paginator_off", "sound_on", "sound_off"}) {
            assertNotNull(name, game.textureAtlas.findRegion(name));
        }
        assertTrue(game.skin.getDrawable("default-window") instanceof NinePatchDrawable);
        assertNotNull(game.skin.get(Label.LabelStyle.class).font);
        assertNotNull(game.skin.get(Window.WindowStyle.class).background);
        assertNotNull(game.lightOnRegion);
        assertNotNull(game.fadeTexture);
        assertNotNull(game.levelSelectScreen);
    }
}
