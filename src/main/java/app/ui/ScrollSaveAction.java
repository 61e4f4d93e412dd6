/*
 * Runs when a tile's tap animation ends.
 */
package app.ui;

import app.dortavo.GameProgress;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ScrollSaveAction implements Runnable {
    public final LevelTapListener owner;

    @Override
    public void run() {
        // A locked level is not opened; the tile only springs back.
        if (owner.levelInfo.isUnlocked()) {
            owner.game.showLevel(owner.levelView.levelInfo);
            // remember the scroll position in the preferences
            GameProgress progress = owner.game.progress;
            // Saves the tapped tile's page index under "scroll" and flushes it at once.
            progress.prefs.putInteger("scroll", owner.scrollIndex);
            progress.prefs.flush();
        }
        // After 0.05 seconds, restores full alpha and scale 1 over 0.3 seconds.
        owner.levelView.addAction(Actions.sequence(Actions.delay(0.05f), Actions.parallel(Actions.alpha(1.0f, 0.3f, Interpolation.slowFast), Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.slowFast))));
    }

    public ScrollSaveAction(LevelTapListener owner) {
        this.owner = owner;
    }
}
