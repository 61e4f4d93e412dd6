/*
 * Yes/no dialog asking the player whether they like the game. Each button carries a Choice as its
 * user object, and its listener hides the dialog and calls result. result reports an accepted
 * rating, runs the onClose callback and records in the preferences that the dialog was shown.
 */
package app.ui;

import app.dortavo.GameProgress;
import app.dortavo.GameScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.utils.Align;

public class RateDialog extends Dialog {
    enum Choice {
        YES,
        NO
    }

    public Runnable onClose;
    public GameScreen game;

    public RateDialog(final GameScreen game, Runnable onClose) {
        super("", game.skin);
        this.onClose = onClose;
        this.game = game;
        // Replaces the empty default title with a tinted label.
        getTitleTable().clearChildren();
        TintedLabel title = new TintedLabel("Do you like\n Bulb Tap?", game);
        getTitleTable().add(title).padTop(60);
        LabeledButton no = new LabeledButton("no", game);
        no.setUserObject(Choice.NO);
        no.addListener(new NoButtonListener(this, no));
        LabeledButton yes = new LabeledButton("yes", game);
        yes.setUserObject(Choice.YES);
        yes.addListener(new YesButtonListener(this, yes));
        getButtonTable().defaults().size(60, 40).pad(0).padTop(55);
        getButtonTable().add(no).align(Align.left).padRight(2);
        getButtonTable().add(yes).align(Align.right).padLeft(2);
        pad(10);
        padTop(0);
    }

    @Override
    public void result(Object object) {
        if (object == Choice.YES) {
            game.platformServices.onRateAccepted();
        }
        // onClose runs for either answer and may be null.
        if (onClose != null) {
            onClose.run();
        }
        // remember that the rating dialog was shown
        GameProgress progress = game.progress;
        progress.rateShown = true;
        // Flushing writes the flag to storage at once, so it survives a restart.
        progress.prefs.putBoolean("rateShown", true);
        progress.prefs.flush();
    }
}
