/*
 * Two-argument composable callback that forwards its eight captured values, the composer and a
 * value derived from its flags to DashboardComposables.dayCell, then returns Unit.
 */
package app.firefly.ui;

import b3.s_2;
import app.functions.Function0;
import app.functions.Function2;
import app.compose.Composer;
import app.compose.b_2;
import p3.e_2;
import qg.Unit;

public final class ScreenContentInvoker implements Function2 {
    public final s_2 source;
    public final boolean enabled;
    public final boolean selected;
    public final int style;
    public final e_2 colors;
    public final String label;
    public final Integer badge;
    public final Function0 onClick;
    public final int flags;

    public ScreenContentInvoker(s_2 source, boolean enabled, boolean selected, int style, e_2 colors, String label, Integer badge, Function0 onClick, int flags) {
        this.source = source;
        this.enabled = enabled;
        this.selected = selected;
        this.style = style;
        this.colors = colors;
        this.label = label;
        this.badge = badge;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object input, Object input2) {
        Composer composer = (Composer) input;
        ((Integer) input2).getClass();
        // The low bit is forced on before the call to b_2.t, so flags 6 becomes 7 and flags 7
        // stays 7.
        int changedFlags = this.flags | 1;
        int t = b_2.t(changedFlags);
        // The incoming Integer argument is not forwarded; only the stored flags shape the last
        // argument.
        DashboardComposables.dayCell(this.source, this.enabled, this.selected, this.style, this.colors, this.label, this.badge, this.onClick, composer, t);
        
        Unit result;
        result = Unit.INSTANCE;
        return result;
    }
}
