package app.dortavo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The player's progress and settings, kept in a preferences file: best stars per level, sound and
 * whether the rating prompt was shown. Pages of 16 levels open as stars are collected.
 */
public class GameProgress {

    public Preferences prefs;
    public boolean muted;
    public boolean rateShown;
    public LevelInfo[] levels;
    public int totalStars = 0;
    public int starsPerUnlock = 20;

    public GameProgress(GameScreen game) {
        prefs = Gdx.app.getPreferences("bulbs");
        muted = prefs.getBoolean("muted", false);
        rateShown = prefs.getBoolean("rateShown", false);
        levels = new LevelInfo[160];
        for (int i = 0; i < levels.length; i++) {
            levels[i] = new LevelInfo(this, i, game.computeStarThreshold(i));
            levels[i].stars = prefs.getInteger("stars" + i, 0);
            totalStars += levels[i].stars;
        }
    }

    public int getLevelCount() {
        return levels.length;
    }

    /**
     * Page 0 is always open; page n needs n times starsPerUnlock stars.
     */
    public boolean isPageUnlocked(int page) {
        return totalStars >= page * starsPerUnlock;
    }

    /**
     * Keeps the better of the level's old and new stars, and stores it.
     */
    public void recordStars(LevelInfo level, int stars) {
        if (stars > level.stars) {
            totalStars += stars - level.stars;
            level.stars = stars;
            prefs.putInteger("stars" + level.levelIndex, stars);
            prefs.flush();
        }
    }
}
