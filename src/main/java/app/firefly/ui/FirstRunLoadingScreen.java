/*
 * Draws the first-run loading screen: a list of three status strings and three animated dots over
 * a full-size FirstRunAtmosphere background, with an accent color chosen from the theme style.
 * Remembered slots hold an integer index and an effect object built from the string list and that
 * index. The effect is started through n2.c1_2.g keyed on the unit value. When the composer allows
 * skipping, the body is skipped and only the restart callback is registered.
 */
package app.firefly.ui;

import app.calendar.FireflyBackgroundKt;
import app.theme.BookDiaryTheme;
import app.theme.ThemeStyle;
import com.zalnelor.fireflybookdiary.R;
import java.util.List;

public abstract class FirstRunLoadingScreen {

    public static final void LoadingContent(int $changed, n2.v_2 $composer) {
        n2.a0_2 $composer2 = $composer.s(1802653242);
        // E decides from bit 0 of $changed and whether $changed is nonzero; if it returns false,
        // y() skips the whole body.
        if ($composer2.E($changed & 1, $changed != 0)) {
            u1.t1_2 colors = (u1.t1_2) $composer2.x(u1.u1_2.a);
            ThemeStyle themeStyle = (ThemeStyle) $composer2.x(BookDiaryTheme.rippleTheme);
            List insights = android.support.v4.media.session.h_2.J(new String[]{a.a_2.A(R.string.loading_status_library, $composer2), a.a_2.A(R.string.loading_status_firefly, $composer2), a.a_2.A(R.string.loading_status_space, $composer2)});
            Object it$iv$iv = $composer2.h();
            n2.j2_2 empty = n2.u_2.a;
            // On first composition this slot gets a new n2.q2_2 holding 0. Later passes reuse that
            // same object, so the index survives recomposition.
            if (it$iv$iv == empty) {
                it$iv$iv = new n2.q2_2(0);
                $composer2.G(it$iv$iv);
            }
            n2.e2_2 insightIndex = (n2.e2_2) it$iv$iv;
            boolean invalid$iv$iv = $composer2.M(insights);
            Object it$iv$iv2 = $composer2.h();
            // The effect object is rebuilt when M reports that the insights list changed, or when
            // the slot is still empty.
            if (invalid$iv$iv || it$iv$iv2 == empty) {
                it$iv$iv2 = new androidx.compose.foundation.text.selection.s_2(insights, insightIndex, null, 26);
                $composer2.G(it$iv$iv2);
            }
            kh.p_2 insightEffect = (kh.p_2) it$iv$iv2;
            n2.c1_2.g(qg.m0_2.a, insightEffect, $composer2);
            k0.m0_2 transition = k0.d_2.h("first-run-loading", $composer2, 0);
            k0.f2_2 animationSpec = k0.d_2.k(760, 0, null, 6);
            k0.y0_2 repeatMode = k0.y0_2.Reverse;
            // All three dots run between 0.34 and 1.0 on the same transition with Reverse repeat.
            // The first k argument is 760 for each dot and the second is 0, 140 and 280, which
            // offsets the three dots from each other.
            k0.k0_2 dot1 = k0.d_2.c(transition, 0.34F, 1.0F, k0.d_2.g(animationSpec, repeatMode, 4), "first-run-dot-1", $composer2, 29112, 0);
            k0.k0_2 dot2 = k0.d_2.c(transition, 0.34F, 1.0F, k0.d_2.g(k0.d_2.k(760, 140, null, 4), repeatMode, 4), "first-run-dot-2", $composer2, 29112, 0);
            k0.k0_2 dot3 = k0.d_2.c(transition, 0.34F, 1.0F, k0.d_2.g(k0.d_2.k(760, 280, null, 4), repeatMode, 4), "first-run-dot-3", $composer2, 29112, 0);
            long accentColor;
            // Theme styles mapped to case 1 use colors.j as the accent; every other style falls to
            // colors.a.
            switch (ModeSwitchMap.themeStyleMap[themeStyle.ordinal()]) {
                case 1:
                    accentColor = colors.j;
                    break;
                default:
                    accentColor = colors.a;
                    break;
            }
            FireflyBackgroundKt.FirstRunAtmosphere(androidx.compose.foundation.layout.s2_2.c(b3.r_2.a, 1.0F), w2.p_2.d(-1872284519, new FirstRunLoadingContent(colors, accentColor, insightIndex, insights, dot1, dot2, dot3), $composer2), $composer2, 54);
        } else {
            $composer2.y();
        }
        n2.i3_2 sw$iv = $composer2.W();
        if (sw$iv != null) {
            // When W returns a scope, a ScreenActionLambda carrying $changed and key 19 is stored
            // as its d callback.
            sw$iv.d = new ScreenActionLambda($changed, 19);
        }
    }
}
