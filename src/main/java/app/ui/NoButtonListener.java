/*
 * Click handler for the rate dialog's no button: it hides the dialog, then passes the button's
 * user object, Choice.NO, to RateDialog.result.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class NoButtonListener extends ClickListener {
    public final RateDialog dialog;
    public final LabeledButton choice;

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.hide();
        dialog.result(choice.getUserObject());
    }

    public NoButtonListener(RateDialog dialog, LabeledButton choice) {
        this.dialog = dialog;
        this.choice = choice;
    }
}
