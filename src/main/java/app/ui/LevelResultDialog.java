/*
 * Routes the button chosen in the end-of-level dialog: NEXT defers to the HUD's onLevelComplete,
 * RETRY reloads the same level and reports a restart, and MENU returns to level select.
 */
package app.ui;

import app.dortavo.GameScreen;
import app.menu.PuzzleStage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class LevelResultDialog extends ResultDialog {
    public final LevelDialog hud;

    public LevelResultDialog(LevelDialog hud, GameScreen game, Skin skin, int stars, boolean hasUnlockedNext, boolean hasMoreLevels) {
        super(game, skin, stars, hasUnlockedNext, hasMoreLevels);
        this.hud = hud;
    }

    @Override
    public void result(Object object) {
        // The object must be a ResultAction; any other type fails the cast.
        ResultAction resultAction = (ResultAction) object;
        switch (resultAction) {
            case NEXT:
                hud.onLevelComplete();
                break;
            case RETRY:
                // RETRY and MENU require the HUD to be a PuzzleStage, which holds the game and the
                // current level.
                PuzzleStage stage = (PuzzleStage) hud;
                stage.mainGame.showLevel(stage.level);
                stage.mainGame.platformServices.onLevelRestarted();
                break;
            case MENU:
                GameScreen stageGame = ((PuzzleStage) hud).mainGame;
                stageGame.setScreen(stageGame.levelSelectScreen);
                break;
            default:
                break;
        }
    }
}
