package app.ui;

/**
 * Accepts clicks and does nothing. The LabeledButton argument is not kept.
 */
public class StubClickListener extends b.b.a.h.a.b.f {

    public StubClickListener(LabeledButton labeledButton) {
    }

    @Override
    public void clicked(b.b.a.h.a.f event, float x, float y) {
    }

}
