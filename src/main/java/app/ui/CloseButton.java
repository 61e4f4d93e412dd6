package app.ui;

import app.dortavo.GameScreen;

/**
 * Uses the one-image LevelButton constructor, so ButtonPressListener drives its tap animation.
 */
public class CloseButton extends LevelButton {

    public final GameScreen game;

    public CloseButton(FeedbackPanel panel,
            b.b.a.h.a.b.i image, GameScreen game) {
        super(image);

        this.game = game;
    }

    @Override public void onTriggered() {
        game.showScreen(game.gameScreen);
    }
}
