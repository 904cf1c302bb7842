/*
 * A deferred two-argument call that draws one of two labelled, clickable composables. The
 * constructor that is used fixes kind and captures the modifier, index, label, enabled flag and
 * click callback. invoke later takes a composer and a boxed int, routes the captured values to
 * QuotesUi.FilterChip or DashboardComposables.selectableLabel, and returns Unit.
 */
package app.firefly.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredContent implements Function2 {
    public final int kind;

    public final b3.s_2 modifier;

    public final int index;

    public final String label;

    public final boolean enabled;

    public final Function0 onClick;

    /**
     * This parameter order sets kind to 1 and ignores changed. The other constructor, whose order
     * starts with label, sets kind to 0, so the argument order alone chooses the composable.
     */
    public DeferredContent(final b3.s_2 modifier, final int index, final String label, final boolean enabled, final Function0 onClick, final int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.index = index;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    public DeferredContent(final String label, final boolean enabled, final Function0 onClick, final b3.s_2 modifier, final int index) {
        this.kind = 0;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.index = index;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // Kind 0 draws the filter chip; any other value falls to the default branch.
        switch (this.kind) {
            case 0: {
                // Unboxing changed through getClass throws a NullPointerException if it is null,
                // before any drawing starts.
                n2.v_2 composerValue = (n2.v_2) composer;
                ((Integer) changed).getClass();
                // The low bit of index is forced on before the value is passed on; for example,
                // index 4 becomes 5.
                QuotesUi.FilterChip(n2.b_2.t(this.index | 1), modifier, label, onClick, composerValue, enabled);
                break;
            }
            default: {
                n2.v_2 composerValue = (n2.v_2) composer;
                ((Integer) changed).getClass();
                int flags = n2.b_2.t(1);
                // Here index is handed over unchanged, and the flags come from the constant 1.
                DashboardComposables.selectableLabel(modifier, this.index, label, enabled, onClick, composerValue, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
