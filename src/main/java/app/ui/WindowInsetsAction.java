/*
 * A no-argument function whose action depends on kind and whose flag decides what happens. Kinds 0
 * to 2 act only when enabled: kind 0 sends unit on the owner's channel, kind 1 sets a state to
 * true and kind 2 calls g3.x_2.b. Every other kind, including the one produced by the View
 * constructor, sets both system-bar flags to the opposite of enabled. Every kind returns the unit
 * value.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.e3_2;
import androidx.core.view.f3_2;
import androidx.core.view.g3_2;

public final class WindowInsetsAction implements kh.a_2 {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public WindowInsetsAction(boolean enabled, Object target, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
    }

    /**
     * This constructor always gives kind 3, which reaches the default branch.
     */
    public WindowInsetsAction(View target, boolean enabled) {
        this.kind = 3;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    m1.b_2 owner = (m1.b_2) this.target;
                    qg.m0_2 unit = qg.m0_2.a;
                    if (this.enabled) {
                        yh.b0_2 channel = owner.i();
                        // A null channel means nothing is sent, even when enabled.
                        if (channel != null) {
                            ((yh.j0_2) channel).f(unit);
                        }
                    }
                    break;
                }
            case 1:
                {
                    n2.g2_2 state = (n2.g2_2) this.target;
                    if (this.enabled) {
                        state.setValue(Boolean.TRUE);
                    }
                    break;
                }
            case 2:
                {
                    g3.x_2 host = (g3.x_2) this.target;
                    if (this.enabled) {
                        g3.x_2.b(host);
                    }
                    break;
                }
            default:
                {
                    // Light system bars while not enabled.
                    mh.a_2 controller;
                    Context context = ((View) this.target).getContext();
                    context.getClass();
                    // The view's context must be an Activity; any other context throws
                    // ClassCastException here.
                    Window window = ((Activity) context).getWindow();
                    window.getDecorView();
                    // API 35 and above gets g3_2, API 30 to 34 gets f3_2 and older versions get
                    // e3_2; for example, API 33 uses f3_2.
                    if (Build.VERSION.SDK_INT >= 35) {
                        controller = new g3_2(window);
                    } else if (Build.VERSION.SDK_INT >= 30) {
                        controller = new f3_2(window);
                    } else {
                        controller = new e3_2(window);
                    }
                    // Both flags always get the same value, so enabled true turns both off and
                    // false turns both on.
                    controller.m0(!this.enabled);
                    controller.l0(!this.enabled);
                    break;
                }
        }
        return qg.m0_2.a;
    }
}
