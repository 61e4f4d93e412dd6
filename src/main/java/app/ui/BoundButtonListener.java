package app.ui;

import a.a.d.a.v;
import b.b.a.f.r;

import app.dortavo.GameProgress;

public class BoundButtonListener extends b.b.a.h.a.b.f {

    public final GameProgress level;
    public final LevelButton button;
    public final b.b.a.b.a.x sound;

    public BoundButtonListener(LevelButton button,
            b.b.a.b.a.x sound,
            GameProgress level) {
        this.button = button;
        this.sound = sound;
        this.level = level;
    }

    @Override
    public void clicked(b.b.a.h.a.f event, float x, float y) {

        // A null sound means a silent tap. level is read only when a sound is present, so it must
        // be non-null then.
        if (sound != null) {

            if (!level.muted) {
                sound.f();
            }
        }

        // Clearing actions lets repeated taps restart the animation, and ShowRunnable runs only
        // after it ends.
        button.clearActions();
        button.setOrigin(1);
        button.addAction(v.b(
                v.a(
                        v.a(0, 0.1f, r.h),
                        v.a(1.4f, 1.4f, 0.1f, r.h)
                ),
                v.a(new ShowRunnable(this))
        ));
    }

}
