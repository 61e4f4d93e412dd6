package app.ui;

import app.dortavo.GameScreen;
import app.menu.PuzzleStage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Passes the result dialog's choice back to the level stage.
 */
public class LevelResultDialog extends ResultDialog {
    public final LevelDialog screen;

    public LevelResultDialog(LevelDialog screen, GameScreen game, Skin skin, int stars, boolean hasUnlockedNext, boolean hasMoreLevels) {
        super(game, skin, stars, hasUnlockedNext, hasMoreLevels);
        this.screen = screen;
    }

    @Override
    public void result(Object object) {
        // The object must be a ResultAction. Null fails in the switch.
        ResultAction resultAction = (ResultAction) object;
        switch (resultAction) {
            case NEXT:
                screen.onLevelComplete();
                break;
            // Reloads the stage's level and signals a restart. This branch needs the stage to be a
            // PuzzleStage.
            case RETRY:
                PuzzleStage stage = (PuzzleStage) screen;
                stage.mainGame.showLevel(stage.level);
                stage.mainGame.platformServices.onLevelRestarted();
                break;
            case MENU:
                // Also assumes a PuzzleStage.
                GameScreen stageGame = ((PuzzleStage) screen).mainGame;
                stageGame.setScreen(stageGame.levelSelectScreen);
                break;
            default:
                break;
        }
    }
}
