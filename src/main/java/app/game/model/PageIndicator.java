package app.game.model;

import b.b.a.d.a.e;
import b.b.a.h.a.b.p;

import app.dortavo.GameScreen;

/**
 * Marker that GridBoard moves to the current item's cell in nextItem and animates through angle
 * while waiting for a tap.
 */
public class PageIndicator {
    
    public e sprite;
    public float angle = 0;
    
    public PageIndicator(GameScreen board, float size) {
        
        // The sprite is built from the skin's "paginator_on" drawable.
        final p drawable = (p) board.skin.getDrawable("paginator_on");
        sprite = new e(drawable.h);
        
        sprite.c(size, size);
    }
}
