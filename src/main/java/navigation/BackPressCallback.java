/*
 * Forwards four back-event callbacks to the k0_2 held at construction: a to i, b to j, c to k with
 * the event wrapped in androidx.activity.b_2, and d to l after getClass() rejects a null event.
 */
package navigation;

import app.belvadex.BelvaDex;

import androidx.appcompat.app.k0_2;

import c7.c_2;
import c7.f_2;

public final class BackPressCallback extends f_2 {
    public final k0_2 activity;

    public BackPressCallback(k0_2 activity, BelvaDex callback) {
        this.activity = activity;
        this.a = callback;
        b = false;
    }

    @Override
    public final void a() {
        activity.i();
    }

    @Override
    public final void b() {
        activity.j();
    }

    @Override
    public final void c(c_2 backEvent) {
        activity.k(new androidx.activity.b_2(backEvent));
    }

    @Override
    public final void d(c_2 backEvent) {
        backEvent.getClass();
        activity.l();
    }
}
