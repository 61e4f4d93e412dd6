/*
 * Stack that lays a centred TintedLabel over a skin Button. The label ignores touches so they
 * reach the button, whose StubClickListener does nothing on click.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.utils.Align;

import app.dortavo.GameScreen;

public class LabeledButton extends Stack {

    public LabeledButton(String name, GameScreen game) {
        final TintedLabel label = new TintedLabel(name, game);
        label.setAlignment(Align.center);

        final Actor button = new Button(game.skin);
        button.addListener(new StubClickListener(this));

        // Without this the label, added on top, would take the touches meant for the button.
        label.setTouchable(Touchable.disabled);
        add(button);
        add(label);
    }

}
