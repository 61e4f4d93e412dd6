package app.dortavo;

import java.util.Random;

import com.badlogic.gdx.utils.IntArray;

import app.game.model.GridCell;

/**
 * One level. Its puzzle is made from its index: starThreshold distinct cells of the 5 by 5 board,
 * which pressed on a dark board give the lights to turn off.
 */
public class LevelInfo {

    public GameProgress progress;
    public int levelIndex;
    public int starThreshold;
    public int stars = 0;
    public GridCell[] presses;

    public LevelInfo(GameProgress progress, int levelIndex, int starThreshold) {
        this.progress = progress;
        this.levelIndex = levelIndex;
        this.starThreshold = starThreshold;
        Random random = new Random(levelIndex);
        IntArray free = new IntArray();
        for (int cell = 0; cell < 25; cell++) {
            free.add(cell);
        }
        presses = new GridCell[starThreshold];
        for (int i = 0; i < presses.length; i++) {
            int cell = free.removeIndex(random.nextInt(free.size));
            presses[i] = new GridCell(cell % 5, cell / 5);
        }
    }

    /**
     * A page holds 16 levels.
     */
    public boolean isUnlocked() {
        return progress.isPageUnlocked(levelIndex / 16);
    }

    /**
     * 3 stars up to starThreshold clicks, 2 up to twice that, then 1.
     */
    public int starsForClicks(int clicks) {
        if (clicks <= starThreshold) {
            return 3;
        }
        return clicks <= 2 * starThreshold ? 2 : 1;
    }

    /**
     * The most clicks that keep the stars held now; Integer.MAX_VALUE once only one is left.
     */
    public int nextStarThreshold(int clicks) {
        if (clicks <= starThreshold) {
            return starThreshold;
        }
        return clicks <= 2 * starThreshold ? 2 * starThreshold : Integer.MAX_VALUE;
    }
}
