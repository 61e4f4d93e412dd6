/*
 * Builds the title screen as a centred table of the title label and two buttons: play asks the
 * game to show the level select screen, and settings calls the game's showSettings. Each time the
 * screen is shown it checks the stored progress and may put a rating dialog over the menu before
 * the stage takes input.
 */
package app.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.dortavo.GameProgress;
import app.dortavo.GameScreen;
import app.ui.LabeledButton;
import app.ui.RateDialog;
import app.ui.TintedLabel;

/**
 * The first screen: the title, play and settings. Once a page's worth of stars is collected it
 * asks, one time, for a rating.
 */
public class MainMenuPanel extends StageScreen {

    public MainMenuPanel(final GameScreen game) {
        super(game);
        TintedLabel title = new TintedLabel("Bulbs", game);
        title.setFontScale(0.6f);
        LabeledButton play = new LabeledButton("play", game);
        play.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(game.levelSelectScreen);
            }
        });
        LabeledButton settings = new LabeledButton("settings", game);
        settings.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.showSettings();
            }
        });
        Table table = new Table();
        table.setFillParent(true);
        table.add(title).padBottom(40);
        table.row();
        table.add(play).size(80, 30).padBottom(10);
        table.row();
        table.add(settings).size(80, 30);
        stage.addActor(table);
    }

    @Override
    public void show() {
        GameProgress progress = game.progress;
        // Asks only while rateShown is still false and the total has reached starsPerUnlock, the
        // same bound that opens the second page; with the default of 20, a player at 19 stars is
        // not asked.
        if (!progress.rateShown && progress.totalStars >= progress.starsPerUnlock) {
            new RateDialog(game, null).show(stage);
        }
        super.show();
    }
}
