/*
 * In-level HUD stage: a menu button at the top left, a retry button at the top right and a
 * centered column with the level number, a moves counter and a star bar. Subclasses supply
 * onLevelComplete, which the result dialog calls on NEXT. During play, callers push stars and
 * moves through setStats, updateProgress or setProgress. showResult opens the end-of-level dialog
 * over this stage.
 */
package app.ui;

import app.dortavo.GameScreen;
import app.dortavo.LevelInfo;
import app.menu.PuzzleScreen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public abstract class LevelDialog extends Stage {
    public StarBar starBar;
    public LevelButton retryButton;
    /**
     * Read by RetryButton2: while true, retry undoes a move instead of restarting, then switches
     * this off and restores the retry icon.
     */
    public boolean retryMode = false;
    public TintedLabel progressLabel;
    public Table infoTable;
    public GameScreen game;
    public LevelInfo levelInfo;
    /**
     * Denominator of the moves counter; it keeps the last non-hinting threshold, so hinting
     * updates go on showing it.
     */
    public int maxMoves;

    public abstract void onLevelComplete();

    public LevelDialog(GameScreen game, float width, float height, final PuzzleScreen puzzleScreen, final LevelInfo levelInfo) {
        // ExtendViewport keeps the given world size visible and extends it to fill the screen; the
        // stage draws with game.batch.
        super(new ExtendViewport(width, height), game.batch);
        this.game = game;
        this.levelInfo = levelInfo;
        MenuButton2 menuBtn = new MenuButton2(this, game.skin.getDrawable("menu"),
                game.click1Sound, game.progress, game);
        menuBtn.setSize(40, 40);
        menuBtn.getImageCell().pad(10);
        // Top-left corner: y is the stage height minus the button height.
        menuBtn.setPosition(0, getHeight() - menuBtn.getHeight());

        retryButton = new RetryButton2(this, game.skin.getDrawable("retry"),
                game.click1Sound, game.progress,
                puzzleScreen, game, levelInfo);
        retryButton.setSize(40, 40);
        retryButton.getImageCell().pad(10);
        retryButton.setPosition(getWidth() - retryButton.getWidth(), getHeight() - retryButton.getHeight());

        progressLabel = new TintedLabel("0 / " + levelInfo.starThreshold, game);
        progressLabel.setAlignment(Align.center);
        maxMoves = levelInfo.starThreshold;

        TintedLabel levelNumberLabel = new TintedLabel("lvl. " + (levelInfo.levelIndex + 1), game);
        levelNumberLabel.setAlignment(Align.center);
        levelNumberLabel.setPosition(getWidth() / 2 - levelNumberLabel.getWidth() / 2,
                getHeight() - levelNumberLabel.getHeight() - 12);

        starBar = new StarBar(game.skin, 3);
        starBar.setWidth(60);
        starBar.setHeight(20);
        infoTable = new Table();
        infoTable.add(levelNumberLabel);
        infoTable.row();
        infoTable.add(progressLabel).fill().expand().align(Align.center);
        infoTable.row();
        infoTable.add(starBar);
        infoTable.setHeight(60);
        infoTable.setPosition(getWidth() / 2, getHeight() - infoTable.getHeight() - 12);

        addActor(infoTable);
        addActor(menuBtn);
        addActor(retryButton);
    }

    /**
     * The star bar always updates; the counter text changes only when not hinting, and then its
     * threshold also becomes the new maxMoves.
     */
    public void setStats(int stars, int threshold, int moves, boolean isHinting) {
        starBar.stars = stars;
        if (!isHinting) {
            setProgress(threshold, moves, false);
        }
    }

    public void showResult(int stars) {
        Skin skin = game.skin;
        // levelIndex is 0-based here; the bounds check short-circuits, so levels[levelIndex + 1]
        // is read only when a next level exists. On the last level both flags are false.
        boolean hasUnlockedNextLevel = levelInfo.levelIndex + 1 <
                levelInfo.progress.getLevelCount() &&
                levelInfo.progress.levels[levelInfo.levelIndex + 1].isUnlocked();
        boolean hasMoreLevels = levelInfo.levelIndex + 1 <
                levelInfo.progress.getLevelCount();

        LevelResultDialog levelResultDialog = new LevelResultDialog(this, game, skin, stars, hasUnlockedNextLevel, hasMoreLevels);
        levelResultDialog.show(this);
    }

    public void setProgress(int threshold, int moves, boolean isHinting) {
        // Integer.MAX_VALUE marks an open limit and prints as ∞. Example: moves 7 and threshold
        // 10, not hinting, gives "7 / 10" and stores 10 in maxMoves; a later hinting call with
        // moves 8 shows "8 / 10" whatever threshold it passes.
        if (isHinting) {
            progressLabel.setText(maxMoves == Integer.MAX_VALUE ? moves + " / ∞" : moves + " / " + maxMoves);
        } else {
            maxMoves = threshold;
            progressLabel.setText(threshold == Integer.MAX_VALUE ? moves + " / ∞" : moves + " / " + threshold);
        }
    }

    public void updateProgress(int moves, boolean isHinting) {
        // The denominator comes from levelInfo.nextStarThreshold for the current move count.
        setProgress(levelInfo.nextStarThreshold(moves), moves, isHinting);
    }
}
