package app.ui;

/**
 * Accepts clicks and does nothing. The ItemButton argument is not kept.
 */
public class NoopClickListener extends b.b.a.h.a.b.f {

    public NoopClickListener(ItemButton itemButton) {
    }

    @Override
    public void clicked(b.b.a.h.a.f event, float x, float y) {
    }
}
