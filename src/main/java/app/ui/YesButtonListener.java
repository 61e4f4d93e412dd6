/*
 * Click handler for the rate dialog's yes button: it hides the dialog, then passes the button's
 * user object, Choice.YES, to RateDialog.result, which reports the accepted rating.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class YesButtonListener extends ClickListener {

    public final RateDialog dialog;
    public final LabeledButton choice;

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.hide();
        dialog.result(choice.getUserObject());
    }

    public YesButtonListener(RateDialog dialog, LabeledButton choice) {
        this.dialog = dialog;
        this.choice = choice;
    }
}
