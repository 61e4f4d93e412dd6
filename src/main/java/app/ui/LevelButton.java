package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import app.dortavo.GameProgress;

/**
 * Each constructor attaches a different tap listener: press, bounce, or sound-bound.
 */
public abstract class LevelButton extends ImageButton {

    public LevelButton(b.b.a.h.a.b.i image) {
        super(image);
        // Transform is on so scale actions apply to the whole button.
        transform = true;
        addListener(new ButtonPressListener(this));
    }

    public LevelButton(b.b.a.h.a.b.i image, b.b.a.h.a.b.i checkedImage) {
        super(image, null, checkedImage);
        transform = true;
        addListener(new ButtonBounceListener(this));
    }

    public LevelButton(b.b.a.h.a.b.i image, b.b.a.b.a.x sound, GameProgress level) {
        super(image);
        transform = true;
        addListener(new BoundButtonListener(this, sound, level));
    }

    /**
     * Recentres the origin from the current width and height before every action, so scaling stays
     * centred even after a resize.
     */
    @Override
    public void addAction(b.b.a.h.a.a_2 action) {
        final float originX = width / 2;
        final float originY = height / 2;
        this.originX = originX;
        this.originY = originY;
        super.addAction(action);
    }

    public abstract void onTriggered();
}
