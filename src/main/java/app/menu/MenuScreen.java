package app.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import app.dortavo.GameProgress;
import app.dortavo.GameScreen;
import app.ui.LabeledButton;
import app.ui.LevelButton;

/**
 * Settings: the sound toggle, the tutorial and a way back to the main menu.
 */
public class MenuScreen extends ScreenAdapter {

    public GameScreen game;
    public Stage stage;
    public LevelButton soundButton;

    public MenuScreen(final GameScreen game) {
        this.game = game;
        float ratio = (float) Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
        stage = new Stage(new ExtendViewport(200.0f, ratio * 200.0f), game.batch);
        // checked, showing the sound_off image, while muted
        soundButton = new LevelButton(game.skin.getDrawable("sound_on"), game.skin.getDrawable("sound_off")) {
            @Override
            public void onTriggered() {
                GameProgress progress = game.board;
                progress.muted = !progress.muted;
                progress.prefs.putBoolean("muted", progress.muted);
                progress.prefs.flush();
            }
        };
        soundButton.setChecked(game.board.muted);
        LabeledButton tutorial = new LabeledButton("tutorial", game);
        tutorial.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.showGameOver();
            }
        });
        LevelButton backButton = new LevelButton(game.skin.getDrawable("back"), game.click1Sound, game.board) {
            @Override
            public void onTriggered() {
                game.setScreen(game.menuScreen);
            }
        };
        backButton.setSize(40, 40);
        backButton.getImageCell().pad(10);
        backButton.setPosition(0, stage.getHeight() - backButton.getHeight());
        Table table = new Table();
        table.setFillParent(true);
        table.add(soundButton).size(40).padBottom(20);
        table.row();
        table.add(tutorial).size(80, 30);
        stage.addActor(table);
        stage.addActor(backButton);
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Color background = game.backgroundColor;
        Gdx.gl.glClearColor(background.r, background.g, background.b, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }
}
