package app.dortavo;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

import app.menu.LevelSelectScreen;
import app.menu.MainMenuPanel;
import app.menu.MenuScreen;
import app.menu.PuzzleScreen;
import app.menu.TutorialScreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import de.golfgl.gdxgamesvcs.IGameServiceClient;
import de.golfgl.gdxgamesvcs.IGameServiceListener;
import de.golfgl.gdxgamesvcs.NoGameServiceClient;

/**
 * Holds the shared atlas regions, sounds, skin, shader and screens. Board cells read regions,
 * click sounds and board.muted from these public fields.
 */
public class GameScreen extends FadeScreen implements IGameServiceListener {

    public Sound click1Sound;
    public Sound click2Sound;
    // sprite stuff
    public TextureRegion lightbulbRegion,
            lightbulbOffRegion, wireRegion,
            lightOnRegion, lightOffRegion,
            starOnRegion, boardBgRegion,
            lockRegion, tutorialCrossRegion;
    public GameProgress board;
    public IGameServiceClient transitionHelper;
    public PlatformServices loadingScreen;
    public MainMenuPanel menuScreen;
    public LevelSelectScreen gameScreen;
    public Color backgroundColor = new Color(286397695);
    public Skin skin;
    public ShaderProgram shader;
    // atlas
    public TextureAtlas textureAtlas;

    public GameScreen() {
        super(0.6F);
    }

    /**
     * Regions are assigned before any screen is built, because board cells read them from this
     * object when they are constructed.
     */
    @Override
    public void create() {
        batch = new SpriteBatch();
        batch.getTransformMatrix().idt();

        // texture atlas
        FileHandle atlasFile = ((Files) Gdx.files).internal("atlas/auto.atlas");
        textureAtlas = new TextureAtlas(atlasFile);
        textureAtlas.findRegion("back");
        textureAtlas.findRegion("menu");
        textureAtlas.findRegion("retry");
        // textures
        lightOnRegion = textureAtlas.findRegion("light_on");
        lightOffRegion = textureAtlas.findRegion("light_off");
        wireRegion = textureAtlas.findRegion("wire");
        boardBgRegion = textureAtlas.findRegion("board_bg");
        starOnRegion = textureAtlas.findRegion("star_on");
        textureAtlas.findRegion("star_off");
        lockRegion = textureAtlas.findRegion("lock");
        lightbulbRegion = textureAtlas.findRegion("lightbulb");
        lightbulbOffRegion = textureAtlas.findRegion("lightbulb_off");
        tutorialCrossRegion = textureAtlas.findRegion("tutorial_cross");
        textureAtlas.findRegion("tutorial_cross_corner");
        fadeTexture = textureAtlas.findRegion("white");

        // skin
        FileHandle skinFile = ((Files) Gdx.files).internal("skin/uiskin.json");
        TextureAtlas atlas = textureAtlas;
        skin = new Skin(skinFile, atlas);

        skin.getFont("default-font").getData().setScale(0.25F, 0.25F);
        click1Sound = ((Audio) Gdx.audio).newSound(((Files) Gdx.files).internal("audio/click1.ogg"));
        click2Sound = ((Audio) Gdx.audio).newSound(((Files) Gdx.files).internal("audio/click2.ogg"));
        ((NinePatchDrawable) skin.getDrawable("default-round")).getPatch().scale(0.3F, 0.3F);
        ((NinePatchDrawable) skin.getDrawable("default-round-down")).getPatch().scale(0.3F, 0.3F);
        ((NinePatchDrawable) skin.getDrawable("default-window")).getPatch().scale(0.35F, 0.35F);

        boolean shaderFlag = ShaderProgram.pedantic;
        shader = new ShaderProgram(((Files) Gdx.files).internal("shaders/font.vert").readString(), ((Files) Gdx.files).internal("shaders/font.frag").readString());
        // A failed compile is only logged, with the shader's log text, and setup carries on.
        if (!shader.isCompiled())
            Gdx.app.error("fontShader", "compilation failed:\n" + shader.getLog());

        // init game logic
        board = new GameProgress(this);

        // init screens
        menuScreen = new MainMenuPanel(this);
        gameScreen = new LevelSelectScreen(this);

        // catch the back key
        Gdx.input.setCatchKey(4, true);
        // Created only when nothing was assigned before create() runs, so a value set earlier is kept.
        if (transitionHelper == null)
            transitionHelper = new NoGameServiceClient();

        transitionHelper.setListener(this);
        transitionHelper.resumeSession();
        if (loadingScreen == null)
            loadingScreen = new MockPlatformServices();
        // show main menu
        setScreen(menuScreen);
    }

    public void gsShowErrorToUser(IGameServiceListener.GsErrorType kind, String payload, Throwable exception) {

    }

    public void showNextScreen(LevelInfo currentLevel) {
        switchScreen(new PuzzleScreen(this, currentLevel));
    }

    public void gsOnSessionActive() {
    }

    public void gsOnSessionInactive() {
    }

    public void showMenu() {
        setScreen(new MenuScreen(this));
    }

    /**
     * Needs create() to have run first, because transitionHelper may still be null before that.
     */
    public boolean isTransitionDone() {
        return transitionHelper.isSessionActive();
    }

    /**
     * For moves >= 0 the result is at least 1 and grows slowly: 0 gives 1, 4 gives 4 and 9 gives
     * 5. A moves of -1 gives log(0), so callers must pass non-negative counts.
     */
    public int computeStars(int moves) {
        return (int) Math.floor(1.0 + Math.log(moves + 1) * 2.0);
    }

    public void showScreen(LevelInfo level) {
        setScreen(new PuzzleScreen(this, level));
    }

    public void showGameOver() {
        setScreen(new TutorialScreen(this));
    }

    public void advanceLevel(LevelInfo level) {
        int newLevelIndex = level.levelIndex + 1;

        board.getLevelCount();
        // The last index is fixed at 159, and past it the level select screen is shown.
        // board.levels must have an entry at every index below 160.
        if (newLevelIndex >= 160) {
            setScreen(gameScreen);
            return;
        }

        LevelInfo nextLevel = board.levels[newLevelIndex];
        setScreen(new PuzzleScreen(this, nextLevel));
    }
}
