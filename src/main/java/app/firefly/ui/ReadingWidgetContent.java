/*
 * Three-argument content lambda for the reading quick-access widget. It draws an icon, an 8-unit
 * spacer, then one label, all chosen from the isReading, isActive and isPaused flags. Both kind
 * branches draw the same layout from the same resources and differ only in the group keys passed
 * to N and to the string helper. Argument one is never read.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.R;

public final class ReadingWidgetContent implements kh.q_2 {
    public final int kind;
    public final boolean isReading;
    public final boolean isActive;
    public final boolean isPaused;

    public ReadingWidgetContent(int kind, boolean isReading, boolean isActive, boolean isPaused) {
        this.kind = kind;
        this.isReading = isReading;
        this.isActive = isActive;
        this.isPaused = isPaused;
    }

    @Override
    public final Object e(Object arg1, Object arg2, Object arg3) {
        switch (this.kind) {
            case 0: {
                n2.v_2 $composer = (n2.v_2) arg2;
                int $changed = (Integer) arg3;
                if ($composer.E($changed & 1, ($changed & 0x11) != 16)) {
                    // The icon is chosen this way: reading and active shows the reading-timer
                    // drawable, reading alone shows continue-reading, and not reading falls
                    // through to the u1.r5_2.b call with f_2.C(). isActive here is the field, read
                    // without this.
                    if (this.isReading && isActive) {
                        $composer.N(-672115079);
                        // Size 42 is applied to b3.r_2.a through s2_2.o. Each drawable branch
                        // repeats this call, changing only the drawable.
                        androidx.camera.core.impl.utils.executor.i_2.d(z.d_2.L(R.drawable.ic_firefly_reading_timer, 0, $composer), null, androidx.compose.foundation.layout.s2_2.o(b3.r_2.a, 42), null, null, 0.0F, $composer, 432, 120);
                        $composer.F();
                    } else if (this.isReading) {
                        $composer.N(-671794570);
                        androidx.camera.core.impl.utils.executor.i_2.d(z.d_2.L(R.drawable.ic_firefly_continue_reading, 0, $composer), null, androidx.compose.foundation.layout.s2_2.o(b3.r_2.a, 42), null, null, 0.0F, $composer, 432, 120);
                        $composer.F();
                    } else {
                        $composer.N(-671501465);
                        u1.r5_2.b(androidx.camera.core.impl.utils.f_2.C(), null, null, 0L, $composer, 48, 12);
                        $composer.F();
                    }
                    // The spacer of 8 sits between the icon and the label, whichever icon was
                    // chosen.
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.s(b3.r_2.a, 8), $composer);
                    String text;
                    // The label depends on isActive, not isReading: active and paused gives the
                    // paused string, active and not paused gives the active string, and inactive
                    // gives action_continue. So isReading false with isActive true still shows an
                    // active-state label.
                    if (isActive) {
                        $composer.N(-671253000);
                        text = isPaused ? v9.b_2.g($composer, 671084800, R.string.reading_quick_access_widget_paused, $composer) : v9.b_2.g($composer, 671087776, R.string.reading_quick_access_widget_active, $composer);
                        $composer.F();
                    } else {
                        text = v9.b_2.g($composer, -671024003, R.string.action_continue, $composer);
                    }
                    u1.mc_2.b(text, null, 0L, 0L, null, o4.n.V, 0L, null, 0L, 2, false, 1, 0, null, $composer, 1572864, 24960, 241598);
                } else {
                    $composer.y();
                }
            }
            break;
            // Repeats case 0 line for line with different group keys. An edit to one branch's
            // icons, strings or sizes is not carried over to the other.
            default: {
                n2.v_2 $composer2 = (n2.v_2) arg2;
                int $changed2 = (Integer) arg3;
                if ($composer2.E($changed2 & 1, ($changed2 & 0x11) != 16)) {
                    if (this.isReading && isActive) {
                        $composer2.N(1559678223);
                        androidx.camera.core.impl.utils.executor.i_2.d(z.d_2.L(R.drawable.ic_firefly_reading_timer, 0, $composer2), null, androidx.compose.foundation.layout.s2_2.o(b3.r_2.a, 42), null, null, 0.0F, $composer2, 432, 120);
                        $composer2.F();
                    } else if (this.isReading) {
                        $composer2.N(1559951116);
                        androidx.camera.core.impl.utils.executor.i_2.d(z.d_2.L(R.drawable.ic_firefly_continue_reading, 0, $composer2), null, androidx.compose.foundation.layout.s2_2.o(b3.r_2.a, 42), null, null, 0.0F, $composer2, 432, 120);
                        $composer2.F();
                    } else {
                        $composer2.N(1560197597);
                        u1.r5_2.b(androidx.camera.core.impl.utils.f_2.C(), null, null, 0L, $composer2, 48, 12);
                        $composer2.F();
                    }
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.s(b3.r_2.a, 8), $composer2);
                    String text2;
                    if (isActive) {
                        $composer2.N(1560406134);
                        text2 = isPaused ? v9.b_2.g($composer2, -1750778406, R.string.reading_quick_access_widget_paused, $composer2) : v9.b_2.g($composer2, -1750775686, R.string.reading_quick_access_widget_active, $composer2);
                        $composer2.F();
                    } else {
                        text2 = v9.b_2.g($composer2, 1560611571, R.string.action_continue, $composer2);
                    }
                    u1.mc_2.b(text2, null, 0L, 0L, null, o4.n.V, 0L, null, 0L, 2, false, 1, 0, null, $composer2, 1572864, 24960, 241598);
                } else {
                    $composer2.y();
                }
            }
            break;
        }
        // Both branches break to this single return of qg.m0_2.a.
        return qg.m0_2.a;
    }
}
