/*
 * Square pulsing marker built from the skin's "paginator_on" region. GridBoard advances angle to
 * drive its scale and alpha. The cast fails unless that drawable is a TextureRegionDrawable.
 */
package app.game.model;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.dortavo.GameScreen;

public class PageIndicator {
    
    public Sprite sprite;
    public float angle = 0;
    
    public PageIndicator(GameScreen game, float size) {
        
        final TextureRegionDrawable drawable = (TextureRegionDrawable) game.skin.getDrawable("paginator_on");
        sprite = new Sprite(drawable.getRegion());
        
        sprite.setSize(size, size);
    }
}
