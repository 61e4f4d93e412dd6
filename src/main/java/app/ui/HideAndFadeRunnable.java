package app.ui;

import a.a.d.a.v;
import b.b.a.f.r;

public class HideAndFadeRunnable implements Runnable {

    public final ButtonPressListener button;

    public HideAndFadeRunnable(ButtonPressListener button) {
        this.button = button;
    }

    @Override
    public void run() {
        // onTriggered runs first, and the restoring actions are queued after it.
        button.button.onTriggered();
        button.button.addAction(v.a(
                v.a(1, 1, r.h),
                v.a(1, 1, 1, r.h)
        ));
    }
}
