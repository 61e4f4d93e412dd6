/*
 * Base image button whose constructor picks its tap handling. One drawable installs
 * ButtonPressListener, two install ButtonBounceListener, and a sound installs BoundButtonListener.
 * Each path ends by calling onTriggered and restoring scale and alpha.
 */
package app.ui;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import app.dortavo.GameProgress;

public abstract class LevelButton extends ImageButton {

    public LevelButton(Drawable image) {
        super(image);
        // Transform must be on for scene2d to draw the 1.4 scale the listeners animate.
        setTransform(true);
        addListener(new ButtonPressListener(this));
    }

    public LevelButton(Drawable image, Drawable checkedImage) {
        super(image, null, checkedImage);
        setTransform(true);
        addListener(new ButtonBounceListener(this));
    }

    public LevelButton(Drawable image, Sound sound, GameProgress progress) {
        super(image);
        setTransform(true);
        addListener(new BoundButtonListener(this, sound, progress));
    }

    @Override
    public void addAction(Action action) {
        // The origin is re-centred from the current size on every action, so scaling stays centred
        // even after a resize.
        final float originX = getWidth() / 2;
        final float originY = getHeight() / 2;
        setOriginX(originX);
        setOriginY(originY);
        super.addAction(action);
    }

    public abstract void onTriggered();
}
