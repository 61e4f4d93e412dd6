/*
 * Plays a single level. The constructor rebuilds the starting board by pressing each of the
 * level's cells on a 5 by 5 board. One multiplexer feeds the HUD stage first and then this screen.
 * An accepted board tap counts a click and updates the HUD, and the solving tap records the stars
 * and shows the result. Rendering draws the board through this screen's camera, with the HUD on
 * top.
 */
package app.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;

import app.dortavo.GameScreen;
import app.dortavo.LevelInfo;
import app.game.board.Board;
import app.game.model.GridCell;

/**
 * Plays one level: the board of bulbs under the HUD. Each accepted tap counts a click, and the
 * stars for the clicks are recorded once every bulb is off.
 */
public class PuzzleScreen extends InputAdapter implements Screen {

    public GameScreen game;
    public LevelInfo levelInfo;
    public int clicks = 0;
    public boolean solved = false;
    public Board board;
    public PuzzleStage hud;
    public OrthographicCamera camera;
    public InputMultiplexer input;

    public PuzzleScreen(GameScreen game, LevelInfo levelInfo) {
        this.game = game;
        this.levelInfo = levelInfo;
        // On the 400 by 700 window the ratio is 1.75, so the world is 200 by 350 units.
        float ratio = (float) Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
        // 200 units wide, as in the tutorial
        camera = new OrthographicCamera(200.0f, ratio * 200.0f);
        camera.position.set(camera.viewportWidth / 2.0f, camera.viewportHeight / 2.0f, 0.0f);
        camera.update();
        hud = new PuzzleStage(game, 200.0f, ratio * 200.0f, this, levelInfo);
        board = new Board(5, 200.0f, game);
        for (GridCell press : levelInfo.presses) {
            board.toggleNeighbors(press.x, press.y);
        }
        // Clears the move left by the generating presses, so the board starts with no last move.
        board.lastMove = null;
        // centred in the space under the HUD
        board.setOrigin(0.0f, hud.infoTable.getY() / 2.0f - (board.height * board.cellSize + 4 + 10) / 2.0f);
        // The HUD sees each touch first; only touches it does not handle reach touchDown.
        input = new InputMultiplexer(hud, this);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Turns screen coordinates, whose y runs downwards, into the camera's world units before
        // the board is tested.
        Vector3 touch = camera.unproject(new Vector3(screenX, screenY, 0.0f));
        // After solving, or when onTouch rejects the point, the touch is not counted and false
        // passes it on.
        if (solved || !board.onTouch(touch.x, touch.y)) {
            return false;
        }
        clicks++;
        // the retry button now takes back this click
        if (!hud.retryMode) {
            hud.retryMode = true;
            hud.retryButton.getStyle().imageUp = game.skin.getDrawable("back");
        }
        // For a level with a threshold of 4, the fifth accepted tap gives 2 stars and a next
        // threshold of 8.
        int stars = levelInfo.starsForClicks(clicks);
        hud.updateProgress(clicks, false);
        hud.setStats(stars, levelInfo.nextStarThreshold(clicks), clicks, false);
        if (board.isSolved()) {
            solved = true;
            // Only an improvement is stored, so a worse replay leaves the saved best.
            game.progress.recordStars(levelInfo, stars);
            hud.showResult(stars);
        }
        return true;
    }

    @Override
    public void render(float delta) {
        Color background = game.backgroundColor;
        Gdx.gl.glClearColor(background.r, background.g, background.b, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.batch.setProjectionMatrix(camera.combined);
        game.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        game.batch.begin();
        board.draw(game.batch, delta);
        game.batch.end();
        hud.act(delta);
        hud.draw();
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(input);
    }

    @Override
    public void resize(int width, int height) {
        hud.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        hud.dispose();
    }
}
