package app.ui;

import a.a.d.a.v;
import b.b.a.f.r;

public class ShowRunnable implements Runnable {

    public final BoundButtonListener target;

    public ShowRunnable(BoundButtonListener target) {
        this.target = target;
    }

    @Override
    public void run() {
        // onTriggered runs first, and the restoring actions are queued after it.
        target.button.onTriggered();
        target.button.addAction(v.a(
                v.a(1, 1, r.h),
                v.a(1, 1, 1, r.h)
        ));
    }

}
