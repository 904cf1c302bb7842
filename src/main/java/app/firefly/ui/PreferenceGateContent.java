/*
 * Column content that shows DashboardComposables.actionSheet. It forwards the enabled and gate
 * flags along with three captured callbacks. The fourth callback is a CardDismissAction built from
 * the SharedPreferences and the shared state. That action is remembered and rebuilt only when
 * either input changes.
 */
package app.firefly.ui;

import android.content.SharedPreferences;

public final class PreferenceGateContent implements kh.q_2 {
    public final boolean enabled;
    public final boolean gate;
    public final kh.a_2 onEnable;
    public final kh.a_2 onDisable;
    public final kh.a_2 onSkip;
    public final SharedPreferences preferences;
    public final n2.g2_2 state;

    public PreferenceGateContent(boolean enabled, boolean gate, kh.a_2 onEnable, kh.a_2 onDisable, kh.a_2 onSkip, SharedPreferences preferences, n2.g2_2 state) {
        this.enabled = enabled;
        this.gate = gate;
        this.onEnable = onEnable;
        this.onDisable = onDisable;
        this.onSkip = onSkip;
        this.preferences = preferences;
        this.state = state;
    }

    @Override
    public final Object e(Object p1, Object p2, Object p3) {
        u0.c_2 columnScope = (u0.c_2) p1;
        n2.v_2 composer = (n2.v_2) p2;
        int changed = (Integer) p3;
        // Rejects a null column scope, even though the scope itself is not used further.
        columnScope.getClass();
        // The body runs only when composer.E agrees, given bit 0 and whether (changed & 17)
        // differs from 16. Otherwise y() is called.
        if (composer.E(changed & 1, (changed & 17) != 16)) {
            SharedPreferences preferences = this.preferences;
            boolean preferencesChanged = composer.m(preferences);
            n2.g2_2 state = this.state;
            // Non-short-circuit | runs both checks every time, so each input's comparison is
            // always recorded.
            boolean invalid = preferencesChanged | composer.M(state);
            Object remembered = composer.h();
            if (invalid || remembered == n2.u_2.a) {
                remembered = new CardDismissAction(preferences, state, 1);
                composer.G(remembered);
            }
            DashboardComposables.actionSheet(this.enabled, this.gate, this.onEnable, this.onDisable, this.onSkip, (kh.a_2) remembered, composer, 0);
        } else {
            composer.y();
        }
        return qg.m0_2.a;
    }
}
