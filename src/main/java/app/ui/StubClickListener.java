/*
 * Click listener for LabeledButton that does nothing on a click. The LabeledButton argument is not
 * kept.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class StubClickListener extends ClickListener {

    public StubClickListener(LabeledButton labeledButton) {
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
    }

}
