/*
 * Shows a sound button whose checked state follows the stored muted flag, a tutorial button that
 * calls the game's showTutorial, and the back button that StageScreen adds.
 */
package app.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.dortavo.GameProgress;
import app.dortavo.GameScreen;
import app.ui.LabeledButton;
import app.ui.LevelButton;

/**
 * Settings: the sound toggle, the tutorial and a way back to the main menu.
 */
public class MenuScreen extends StageScreen {

    public LevelButton soundButton;

    public MenuScreen(final GameScreen game) {
        super(game);
        // checked, showing the sound_off image, while muted
        soundButton = new LevelButton(game.skin.getDrawable("sound_on"), game.skin.getDrawable("sound_off")) {
            @Override
            public void onTriggered() {
                GameProgress progress = game.progress;
                // Flips the muted flag and flushes it at once, so a GameProgress built later reads
                // the new value.
                progress.muted = !progress.muted;
                progress.prefs.putBoolean("muted", progress.muted);
                progress.prefs.flush();
            }
        };
        // Syncs the button with the stored flag before the first tap, so the button and the flag
        // start out agreeing.
        soundButton.setChecked(game.progress.muted);
        LabeledButton tutorial = new LabeledButton("tutorial", game);
        tutorial.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.showTutorial();
            }
        });
        Table table = new Table();
        table.setFillParent(true);
        table.add(soundButton).size(40).padBottom(20);
        table.row();
        table.add(tutorial).size(80, 30);
        stage.addActor(table);
        addBackButton();
    }
}
