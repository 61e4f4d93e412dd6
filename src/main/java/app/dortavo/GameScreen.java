package app.dortavo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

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
 * click sounds and progress.muted from these public fields.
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
    public GameProgress progress;
    public IGameServiceClient gameServices;
    public PlatformServices platformServices;
    public MainMenuPanel menuScreen;
    public LevelSelectScreen levelSelectScreen;
    public Color backgroundColor = new Color(0x111214ff);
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
        FileHandle atlasFile = Gdx.files.internal("atlas/auto.atlas");
        textureAtlas = new TextureAtlas(atlasFile);
        // textures
        lightOnRegion = textureAtlas.findRegion("light_on");
        lightOffRegion = textureAtlas.findRegion("light_off");
        wireRegion = textureAtlas.findRegion("wire");
        boardBgRegion = textureAtlas.findRegion("board_bg");
        starOnRegion = textureAtlas.findRegion("star_on");
        lockRegion = textureAtlas.findRegion("lock");
        lightbulbRegion = textureAtlas.findRegion("lightbulb");
        lightbulbOffRegion = textureAtlas.findRegion("lightbulb_off");
        tutorialCrossRegion = textureAtlas.findRegion("tutorial_cross");
        fadeTexture = textureAtlas.findRegion("white");

        // skin
        FileHandle skinFile = Gdx.files.internal("skin/uiskin.json");
        skin = new Skin(skinFile, textureAtlas);

        skin.getFont("default-font").getData().setScale(0.25F, 0.25F);
        click1Sound = Gdx.audio.newSound(Gdx.files.internal("audio/click1.ogg"));
        click2Sound = Gdx.audio.newSound(Gdx.files.internal("audio/click2.ogg"));
        ((NinePatchDrawable) skin.getDrawable("default-round")).getPatch().scale(0.3F, 0.3F);
        ((NinePatchDrawable) skin.getDrawable("default-round-down")).getPatch().scale(0.3F, 0.3F);
        ((NinePatchDrawable) skin.getDrawable("default-window")).getPatch().scale(0.35F, 0.35F);

        shader = new ShaderProgram(Gdx.files.internal("shaders/font.vert").readString(), Gdx.files.internal("shaders/font.frag").readString());
        // A failed compile is only logged, with the shader's log text, and setup carries on.
        if (!shader.isCompiled())
            Gdx.app.error("fontShader", "compilation failed:\n" + shader.getLog());

        // init game logic
        progress = new GameProgress(this);

        // init screens
        menuScreen = new MainMenuPanel(this);
        levelSelectScreen = new LevelSelectScreen(this);

        // catch the back key
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        // Created only when nothing was assigned before create() runs, so a value set earlier is kept.
        if (gameServices == null)
            gameServices = new NoGameServiceClient();

        gameServices.setListener(this);
        gameServices.resumeSession();
        if (platformServices == null)
            platformServices = new MockPlatformServices();
        // show main menu
        setScreen(menuScreen);
    }

    public void gsShowErrorToUser(IGameServiceListener.GsErrorType kind, String payload, Throwable exception) {

    }

    public void switchToLevel(LevelInfo currentLevel) {
        switchScreen(new PuzzleScreen(this, currentLevel));
    }

    public void gsOnSessionActive() {
    }

    public void gsOnSessionInactive() {
    }

    public void showSettings() {
        setScreen(new MenuScreen(this));
    }

    /**
     * Needs create() to have run first, because gameServices may still be null before that.
     */
    public boolean isSessionActive() {
        return gameServices.isSessionActive();
    }

    /**
     * The number of presses a level is made of, and so its three-star click count. For levelIndex
     * >= 0 the result is at least 1 and grows slowly: 0 gives 1, 4 gives 4 and 9 gives 5. A
     * levelIndex of -1 gives log(0), so callers must pass non-negative indices.
     */
    public int computeStarThreshold(int levelIndex) {
        return (int) Math.floor(1.0 + Math.log(levelIndex + 1) * 2.0);
    }

    public void showLevel(LevelInfo level) {
        setScreen(new PuzzleScreen(this, level));
    }

    public void showTutorial() {
        setScreen(new TutorialScreen(this));
    }

    public void advanceLevel(LevelInfo level) {
        int newLevelIndex = level.levelIndex + 1;

        // The last index is fixed at 159, and past it the level select screen is shown.
        // progress.levels must have an entry at every index below 160.
        if (newLevelIndex >= 160) {
            setScreen(levelSelectScreen);
            return;
        }

        LevelInfo nextLevel = progress.levels[newLevelIndex];
        setScreen(new PuzzleScreen(this, nextLevel));
    }
}
