/*
 * Button that switches the game to levelSelectScreen once its press animation ends. It uses the
 * single-drawable LevelButton constructor, and the panel argument is not kept.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import app.dortavo.GameScreen;

public class CloseButton extends LevelButton {

    public final GameScreen game;

    public CloseButton(FeedbackPanel panel,
            Drawable image, GameScreen game) {
        super(image);

        this.game = game;
    }

    @Override public void onTriggered() {
        game.setScreen(game.levelSelectScreen);
    }
}
