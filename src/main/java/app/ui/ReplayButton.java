package app.ui;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import app.dortavo.GameProgress;
import app.game.model.LevelData;
import app.menu.TutorialScreen;

public class ReplayButton extends LevelButton {

    public final TutorialScreen tutorial;

    public ReplayButton(FeedbackPanel panel,
            Drawable image, Sound sound,
            GameProgress progress, TutorialScreen tutorial) {
        super(image, sound, progress);

        this.tutorial = tutorial;
    }

    /**
     * Acts only on a step without hints that is present. It zeroes tries, the counter and index
     * before loadLevel, because loadLevel keeps the current index.
     */
    @Override public void onTriggered() {

        final LevelData current = tutorial.currentStep;
        if (current != null) {
            if (!current.hinted) {
                tutorial.tries = 0;                    
                tutorial.message.setCounter(tutorial.tries, current.items.size);
                tutorial.currentStep.index = 0;
                tutorial.board.loadLevel(tutorial.currentStep);
            }
        }
    }
}
