package app.menu;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Runs when a tutorial step is solved: fades the counter out, the reverse of the fade-in that
 * startUserInteraction gives it.
 */
public class FadeOutTask implements Runnable {

    public final TutorialScreen tutorial;

    public FadeOutTask(TutorialScreen tutorial) {
        this.tutorial = tutorial;
    }

    @Override
    public void run() {
        tutorial.message.counterLabel.addAction(Actions.fadeOut(0.4f));
    }
}
