package app.ui;

import a.a.d.a.v;
import b.b.a.f.r;

public class ButtonBounceListener extends b.b.a.h.a.b.f {

    public final LevelButton button;

    public ButtonBounceListener(LevelButton button) {
        this.button = button;
    }

    @Override
    public void clicked(b.b.a.h.a.f event, float x, float y) {
        // Dropping running actions lets a second tap restart the animation. Origin 1 is the centre
        // alignment.
        button.clearActions();
        button.setOrigin(1);
        // The runnable fires only after both timed parts finish.
        button.addAction(v.b(
                v.a(
                        v.a(0, 0.1f, r.h),
                        v.a(1.4f, 1.4f, 0.1f, r.h)
                ),
                v.a(new ShowAndFadeRunnable(this))
        ));
    }

}
