package app.dortavo;

import a.a.d.a.v;

import b.b.a.b.a.x;
import b.b.a.d.b.n;

import app.menu.LevelSelectScreen;
import app.menu.MainMenuPanel;
import app.menu.MenuScreen;
import app.menu.PuzzleScreen;
import app.menu.TutorialScreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Holds the shared atlas regions, sounds, skin, shader and screens. Board cells read regions,
 * click sounds and board.muted from these public fields.
 */
public class GameScreen extends FadeScreen implements d.a.a.e {

    public x click1Sound;
    public x click2Sound;
    // sprite stuff
    public b.b.a.d.a.k lightbulbRegion,
            lightbulbOffRegion, wireRegion,
            lightOnRegion, lightOffRegion,
            starOnRegion, boardBgRegion,
            lockRegion, tutorialCrossRegion;
    public GameProgress board;
    public d.a.a.d_2 transitionHelper;
    public PlatformServices loadingScreen;
    public MainMenuPanel menuScreen;
    public LevelSelectScreen gameScreen;
    public Color backgroundColor = new Color(286397695);
    public Skin skin;
    public n shader;
    // atlas
    public b.b.a.d.a.h textureAtlas;

    public GameScreen() {
        super(0.6F);
    }

    /**
     * Regions are assigned before any screen is built, because board cells read them from this
     * object when they are constructed.
     */
    @Override
    public void a() {
        batch = new b.b.a.d.a.f();
        batch.h.a();

        // texture atlas
        b.b.a.c.a_2 atlasFile = ((b.b.a.b.a.i) v.k).b("atlas/auto.atlas");
        textureAtlas = new b.b.a.d.a.h(atlasFile);
        textureAtlas.a("back");
        textureAtlas.a("menu");
        textureAtlas.a("retry");
        // textures
        lightOnRegion = textureAtlas.a("light_on");
        lightOffRegion = textureAtlas.a("light_off");
        wireRegion = textureAtlas.a("wire");
        boardBgRegion = textureAtlas.a("board_bg");
        starOnRegion = textureAtlas.a("star_on");
        textureAtlas.a("star_off");
        lockRegion = textureAtlas.a("lock");
        lightbulbRegion = textureAtlas.a("lightbulb");
        lightbulbOffRegion = textureAtlas.a("lightbulb_off");
        tutorialCrossRegion = textureAtlas.a("tutorial_cross");
        textureAtlas.a("tutorial_cross_corner");
        fadeTexture = textureAtlas.a("white");

        // skin
        Object tagClasses = Skin.defaultTagClasses;
        b.b.a.c.a_2 skinFile = ((b.b.a.b.a.i) v.k).b("skin/uiskin.json");
        b.b.a.d.a.h atlas = textureAtlas;
        skin = new Skin(skinFile, atlas);

        skin.getFont("default-font").h().a(0.25F, 0.25F);
        click1Sound = ((b.b.a.b.a.f) v.i_3).a(((b.b.a.b.a.i) v.k).b("audio/click1.ogg"));
        click2Sound = ((b.b.a.b.a.f) v.i_3).a(((b.b.a.b.a.i) v.k).b("audio/click2.ogg"));
        ((b.b.a.h.a.b.l) skin.getDrawable("default-round")).h.a(0.3F, 0.3F);
        ((b.b.a.h.a.b.l) skin.getDrawable("default-round-down")).h.a(0.3F, 0.3F);
        ((b.b.a.h.a.b.l) skin.getDrawable("default-window")).h.a(0.35F, 0.35F);

        boolean shaderFlag = n.a_5;
        shader = new b.b.a.d.b.n(((b.b.a.b.a.i) v.k).b("shaders/font.vert").k(), ((b.b.a.b.a.i) v.k).b("shaders/font.frag").k());
        // A failed compile is only logged, with the shader's log text, and setup carries on.
        if (!shader.f)
            v.g_3.b("fontShader", "compilation failed:\n" + shader.i());

        // init game logic
        board = new GameProgress(this);

        // init screens
        menuScreen = new MainMenuPanel(this);
        gameScreen = new LevelSelectScreen(this);

        // catch the back key
        v.j.a(4, true);
        // Created only when nothing was assigned before a() runs, so a value set earlier is kept.
        if (transitionHelper == null)
            transitionHelper = new d.a.a.f();

        transitionHelper.a(this);
        transitionHelper.c();
        if (loadingScreen == null)
            loadingScreen = new MockPlatformServices();
        // show main menu
        a(menuScreen);
    }

    public void a(d.a.a.e.a_2 kind, String payload, Throwable exception) {

    }

    public void showNextScreen(LevelInfo currentLevel) {
        switchScreen(new PuzzleScreen(this, currentLevel));
    }

    public void d() {
    }

    public void e() {
    }

    public void showMenu() {
        a(new MenuScreen(this));
    }

    /**
     * Needs a() to have run first, because transitionHelper may still be null before that.
     */
    public boolean isTransitionDone() {
        return transitionHelper.f();
    }

    /**
     * For moves >= 0 the result is at least 1 and grows slowly: 0 gives 1, 4 gives 4 and 9 gives
     * 5. A moves of -1 gives log(0), so callers must pass non-negative counts.
     */
    public int computeStars(int moves) {
        return (int) Math.floor(1.0 + Math.log(moves + 1) * 2.0);
    }

    public void showScreen(LevelInfo level) {
        a(new PuzzleScreen(this, level));
    }

    public void showGameOver() {
        a(new TutorialScreen(this));
    }

    public void advanceLevel(LevelInfo level) {
        int newLevelIndex = level.levelIndex + 1;

        board.getLevelCount();
        // The last index is fixed at 159, and past it the level select screen is shown.
        // board.levels must have an entry at every index below 160.
        if (newLevelIndex >= 160) {
            a(gameScreen);
            return;
        }

        LevelInfo nextLevel = board.levels[newLevelIndex];
        a(new PuzzleScreen(this, nextLevel));
    }
}
