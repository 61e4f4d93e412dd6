package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Accepts clicks and does nothing. The LevelButton2 argument is not kept.
 */
public class NoopClickListener extends ClickListener {

    public NoopClickListener(LevelButton2 itemButton) {
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
    }
}
