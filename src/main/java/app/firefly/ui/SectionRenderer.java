/*
 * Two-argument renderer that passes its stored label, color, size, enabled and selected flags,
 * item list, click callback and modifier to ShelfUi.ShelfEntryCard along with the composer.
 */
package app.firefly.ui;

import java.util.List;

public final class SectionRenderer implements kh.p_2 {
    public final String label;
    public final int color;
    public final int size;
    public final boolean enabled;
    public final List items;
    public final boolean selected;
    public final kh.a_2 onClick;
    public final b3.s_2 modifier;
    public final int flags;

    /**
     * flags, the last parameter, is what reaches ShelfEntryCard as its final argument.
     */
    public SectionRenderer(String label, int color, int size, boolean enabled, List items, boolean selected, kh.a_2 onClick, b3.s_2 modifier, int changedFlags, int flags) {
        this.label = label;
        this.color = color;
        this.size = size;
        this.enabled = enabled;
        this.items = items;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        n2.v_2 composer = (n2.v_2) composerArg;
        ((Integer) changedArg).getClass();
        // The value given to ShelfEntryCard comes from n2.b_2.t with a fixed constant, independent
        // of changedArg and of the stored fields.
        int changed = n2.b_2.t(12582913);
        ShelfUi.ShelfEntryCard(this.label, this.color, this.size, this.enabled, this.items, this.selected, this.onClick, this.modifier, composer, changed, this.flags);
        return qg.m0_2.a;
    }
}
