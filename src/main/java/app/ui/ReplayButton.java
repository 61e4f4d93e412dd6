package app.ui;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import app.dortavo.GameProgress;
import app.game.model.LevelData;
import app.menu.TutorialScreen;

public class ReplayButton extends LevelButton {

    public final TutorialScreen level;

    public ReplayButton(FeedbackPanel panel,
            Drawable image, Sound sound,
            GameProgress progress, TutorialScreen game) {
        super(image, sound, progress);

        this.level = game;
    }

    /**
     * Acts only on a locked step that is present. It zeroes tries, the counter and index before
     * loadLevel, because loadLevel keeps the current index.
     */
    @Override public void onTriggered() {

        final LevelData current = level.currentStep;
        if (current != null) {
            if (!current.unlocked) {
                if (current != null) {

                    level.tries = 0;                    
                    level.message.setCounter(level.tries, current.items.size);
                    level.currentStep.index = 0;
                    level.board.loadLevel(level.currentStep);
                }
            }
        }
    }
}
