package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.dortavo.GameScreen;

public class TintedLabel extends Label {
    
    public b.b.a.d.b.n font;
    
    public TintedLabel(CharSequence text, GameScreen screen) {
        super(text, screen.skin);
        font = screen.shader;
    }

    @Override public void draw(b.b.a.d.a.a_2 batch, float parentAlpha) {
        final b.b.a.d.a.f sb = (b.b.a.d.a.f) batch;
        // font goes to sb.a before drawing and null is passed after, so the setting lasts only for
        // this label.
        sb.a(font);
        super.draw(sb, parentAlpha);
        sb.a((b.b.a.d.b.n) null);
    }
}
