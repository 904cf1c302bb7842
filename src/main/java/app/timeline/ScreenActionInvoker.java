/*
 * No-argument action that calls the stored callback and returns m0_2.a. The callback receives null
 * for kind 0, TimelineTab.TIMELINE for kind 1 and TimelineTab.DIARY for any other kind.
 */
package app.timeline;

import qg.m0_2;

public final class ScreenActionInvoker implements kh.a_2 {
    public final int kind;

    public final kh.l_2 callback;

    /**
     * The callback comes first and the kind second.
     */
    public ScreenActionInvoker(kh.l_2 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(null);
                return m0_2.a;
            case 1:
                this.callback.invoke(TimelineTab.TIMELINE);
                return m0_2.a;
            default:
                this.callback.invoke(TimelineTab.DIARY);
                return m0_2.a;
        }
    }
}
