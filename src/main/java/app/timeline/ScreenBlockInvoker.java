/*
 * Two-argument function that passes the host, the callback, p1 and a flags value from n2.b_2.t(1)
 * to TimelineUi.SessionEntry for kind 0, or to CompactSessionEntry for any other kind, then
 * returns m0_2.a.
 */
package app.timeline;

import app.compose.v_2;

import qg.m0_2;

public final class ScreenBlockInvoker implements kh.p_2 {
    public final int kind;

    public final kh.l_2 callback;

    public final TimelineSessionUi host;

    public ScreenBlockInvoker(TimelineSessionUi timelineSessionUi, kh.l_2 function1, int flags, int kind) {
        this.kind = kind;
        this.host = timelineSessionUi;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a v_2; it goes through as the third argument to either entry method.
        v_2 $this$Column = (v_2) p1;
        switch (this.kind) {
            case 0: {
                int changedFlags = n2.b_2.t(1);
                TimelineUi.SessionEntry(host, callback, $this$Column, changedFlags);
                return m0_2.a;
            }
            default: {
                int changedFlags = n2.b_2.t(1);
                TimelineUi.CompactSessionEntry(host, callback, $this$Column, changedFlags);
                return m0_2.a;
            }
        }
    }
}
