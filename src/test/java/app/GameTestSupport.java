package app;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.File;
import java.nio.IntBuffer;

import org.mockito.stubbing.Answer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.dortavo.GameScreen;
import app.dortavo.PlatformServices;
import app.game.board.Board;

/**
 * Starts the game on libGDX's headless backend with a mocked GL20, a 400 by 700 window and 60
 * frames a second, with its preferences in target/test-prefs, read anew on every request.
 */
public final class GameTestSupport {

    static final File PREFS = new File("target/test-prefs");

    public static GameScreen startGame() {
        if (Gdx.app == null) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.updatesPerSecond = -1;
            new HeadlessApplication(new ApplicationAdapter() {
            }, config) {
                @Override
                public Preferences getPreferences(String name) {
                    return new HeadlessPreferences(new FileHandle(new File(PREFS, name)));
                }
            };
        }
        new FileHandle(PREFS).deleteDirectory();
        GL20 gl = mock(GL20.class);
        // shaders compile and link
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        Answer<Void> status = invocation -> {
            int name = invocation.getArgument(1);
            if (name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS) {
                invocation.<IntBuffer>getArgument(2).put(0, 1);
            }
            return null;
        };
        doAnswer(status).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        doAnswer(status).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        Gdx.gl = Gdx.gl20 = gl;
        Graphics graphics = mock(Graphics.class);
        when(graphics.getWidth()).thenReturn(400);
        when(graphics.getHeight()).thenReturn(700);
        when(graphics.getBackBufferWidth()).thenReturn(400);
        when(graphics.getBackBufferHeight()).thenReturn(700);
        when(graphics.getDeltaTime()).thenReturn(1 / 60f);
        when(graphics.getGL20()).thenReturn(gl);
        Gdx.graphics = graphics;

        GameScreen game = new GameScreen();
        game.platformServices = mock(PlatformServices.class);
        game.create();
        return game;
    }

    /** Renders the game for the given time, in frames of 1/60 s. */
    public static void pump(GameScreen game, float seconds) {
        for (int frame = 0; frame < seconds * 60; frame++) {
            game.render();
        }
    }

    /** Presses and releases the pointer over the middle of the actor, as a finger would. */
    public static void tap(Actor actor) {
        Stage stage = actor.getStage();
        Vector2 point = stage.stageToScreenCoordinates(
                actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        stage.touchDown((int) point.x, (int) point.y, 0, 0);
        stage.touchUp((int) point.x, (int) point.y, 0, 0);
    }

    /** Touches the middle of the board's cell through the input processor, on a 400 by 700 window. */
    public static boolean touchCell(InputProcessor input, Camera camera, Board board, int x, int y) {
        Vector3 point = camera.project(new Vector3(board.originX + 7 + (x + 0.5f) * board.cellSize,
                board.originY + 7 + (y + 0.5f) * board.cellSize, 0));
        return input.touchDown((int) point.x, 700 - (int) point.y, 0, 0);
    }

    /** Which of the board's 25 cells are lit. */
    public static boolean[] lights(Board board) {
        boolean[] lit = new boolean[25];
        for (int i = 0; i < 25; i++) {
            lit[i] = board.cells[i % 5][i / 5].lit;
        }
        return lit;
    }

    /** The first actor of the type under the group, at any depth, or null. */
    public static <T extends Actor> T find(Group group, Class<T> type) {
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Group) {
                T found = find((Group) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The parent of the label that shows the text, such as the LabeledButton it names. */
    public static Actor labelled(Group group, String text) {
        for (Actor child : group.getChildren()) {
            if (child instanceof Label && ((Label) child).getText().toString().equals(text)) {
                return child.getParent();
            }
            if (child instanceof Group) {
                Actor found = labelled((Group) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
