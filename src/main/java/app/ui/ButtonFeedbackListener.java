package app.ui;

import a.a.d.a.v;
import b.b.a.f.r;

public class ButtonFeedbackListener extends b.b.a.h.a.g {

    public ButtonFeedbackListener(ResultDialog dialog) {
    }

    @Override
    public boolean touchDown(b.b.a.h.a.f event, float x, float y, int pointer, int button) {
        event.c.addAction(v.a(0.4f, 0.4f, r.h));
        return true;
    }

    @Override
    public void touchUp(b.b.a.h.a.f event, float x, float y, int pointer, int button) {
        event.c.addAction(v.a(1, 0.4f, r.g));
    }
}
