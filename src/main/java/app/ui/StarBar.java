/*
 * Draws three star icons side by side, filled for the first stars and empty for the rest, tinted
 * by the actor color times the parent alpha.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class StarBar extends Widget {
    public int stars;
    public Drawable filledIcon;
    public Drawable emptyIcon;

    @Override
    public float getPrefWidth() {
        return getWidth();
    }

    @Override
    public float getPrefHeight() {
        // Each icon is a third of the width wide, so the preferred height equals one icon's width.
        return getWidth() / 3;
    }

    public StarBar(Skin skin, int stars) {
        this.stars = stars;
        filledIcon = skin.getDrawable("star_on_big");
        emptyIcon = skin.getDrawable("star_off_big");
        setWidth(100);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        validate();

        // Icon i starts at x + width/3 * i + 10 * i - 10; at width 60 the three icons start at
        // -10, 20 and 50, each 20 wide.
        for (int i = 0; i < 3; i++) {
            (i < stars ? filledIcon : emptyIcon)
                    .draw(batch, getX() + getWidth() / 3 * i + 10 * i - 10,
                            getY(), getWidth() / 3, getHeight());
        }

    }
}
