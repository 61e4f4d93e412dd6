/*
 * Base of the menu screens. The constructor creates a stage on the game's shared batch with an
 * ExtendViewport 200 units wide and as tall as the window's shape asks. Subclasses add their
 * actors to that stage. show hands input to the stage, render clears to the game's background
 * colour and then acts and draws the stage, and resize updates the viewport.
 */
package app.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import app.dortavo.GameScreen;
import app.ui.LevelButton;

/**
 * A menu screen: one stage on the game's batch, 200 units wide, over the background colour.
 */
public abstract class StageScreen extends ScreenAdapter {

    public GameScreen game;
    public Stage stage;

    public StageScreen(GameScreen game) {
        this.game = game;
        float ratio = (float) Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
        // On a 400 by 700 window the minimum world is 200 by 350 units.
        stage = new Stage(new ExtendViewport(200.0f, ratio * 200.0f), game.batch);
    }

    /**
     * Adds a button at the top left that returns to the main menu.
     */
    public void addBackButton() {
        LevelButton backButton = new LevelButton(game.skin.getDrawable("back"), game.click1Sound, game.progress) {
            @Override
            public void onTriggered() {
                game.setScreen(game.menuScreen);
            }
        };
        backButton.setSize(40, 40);
        backButton.getImageCell().pad(10);
        // The top edge comes from the stage's height, so the button sits flush with the top of the
        // world.
        backButton.setPosition(0, stage.getHeight() - backButton.getHeight());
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
        // Passing true centres the camera, which keeps the world origin at the bottom left after a
        // resize.
        stage.getViewport().update(width, height, true);
    }
}
