package app.menu;

/**
 * Moves the tutorial on once a message has been shown or a step's board has faded out.
 */
public class ExitTask implements Runnable {

    public final TutorialScreen tutorial;

    public ExitTask(TutorialScreen tutorial) {
        this.tutorial = tutorial;
    }

    @Override
    public void run() {
        tutorial.progress();
    }
}
