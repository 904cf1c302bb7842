/*
 * No-argument action that calls the callback with host.bookId and returns m0_2.a. All three kind
 * branches do exactly the same thing.
 */
package app.timeline;

import qg.m0_2;

public final class ScreenCallbackInvoker implements kh.a_2 {
    public final int kind;

    public final kh.l_2 callback;
    public final TimelineSessionUi host;



    public ScreenCallbackInvoker(kh.l_2 function1, TimelineSessionUi host, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // bookId is read from host on each call, not at construction, and host must be
                // non-null by then.
                callback.invoke(host.bookId);
                return m0_2.a;
            case 1:
                callback.invoke(host.bookId);
                return m0_2.a;
            default:
                callback.invoke(host.bookId);
                return m0_2.a;
        }
    }
}
