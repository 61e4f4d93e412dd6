package app.ui;

import app.dortavo.GameProgress;
import com.badlogic.gdx.backends.android.AndroidPreferences;

/**
 * Runs once the tap animation ends. The level opens only if its page is unlocked, but the closing
 * action sequence is always queued.
 */
public class ScrollSaveAction implements Runnable {
    public final LevelTapListener owner;

    @Override
    public void run() {
        // the page of a level is its index divided by 16
        if (owner.state.progress.isLevelUnlocked(owner.state.levelIndex / 16)) {
            owner.game.showScreen(owner.levelView.state);
            // remember the scroll position in the preferences
            GameProgress progress = owner.game.board;
            AndroidPreferences prefs = (AndroidPreferences) progress.prefs;
            // Creates the pending edit on first use, so the put below never meets a null.
            if (prefs.b == null) {
                prefs.b = prefs.a.edit();
            }
            // Saves the page index the button was built with, not the level index.
            prefs.b.putInt("scroll", owner.scrollIndex);
            ((AndroidPreferences) progress.prefs).b();
        }
        owner.levelView.addAction(a.a.d.a.v.b(a.a.d.a.v.a(0.05f), a.a.d.a.v.a(a.a.d.a.v.a(1.0f, 0.3f, b.b.a.f.r.h), a.a.d.a.v.a(1.0f, 1.0f, 0.3f, b.b.a.f.r.h))));
    }

    public ScrollSaveAction(LevelTapListener owner) {
        this.owner = owner;
    }
}
