/*
 * Holds the settings of a book form (slots, line limits, items, label, flags, a view model and
 * callbacks) and uses them in e, which builds a full-width modifier from the incoming scope, fixed
 * padding and spacing, and a content object that it passes to u0.b_2.a. The content is a
 * CalendarBooksContent2 built from all fifteen fields. The value returned by composer.h() is
 * reused unless a checked field reports a change or that value is n2.u_2.a. When composer.E
 * returns false, the body is skipped and only composer.y() runs.
 */
package app.firefly.ui;

import java.util.List;

public final class BookFormSection implements kh.q_2 {
    public final int flags;
    public final n2.g2_2 iconSlot;
    public final String label;
    public final int maxLines;
    public final int minLines;
    public final List items;
    public final kh.l_2 onValueChange;
    public final BookViewModel viewModel;
    public final kh.p_2 onClick;
    public final n2.g2_2 placeholder;
    public final n2.g2_2 supportingSlot;
    public final n2.g2_2 errorSlot;
    public final n2.g2_2 prefixSlot;
    public final n2.q4_2 trailingSlot;
    public final n2.q4_2 titleSlot;

    public BookFormSection(n2.g2_2 titleSlot, n2.g2_2 iconSlot, n2.g2_2 trailingSlot, int minLines, int maxLines, List items, String label, kh.l_2 onValueChange, int flags, BookViewModel viewModel, kh.p_2 onClick, n2.g2_2 placeholder, n2.g2_2 supportingSlot, n2.g2_2 errorSlot, n2.g2_2 prefixSlot) {
        this.titleSlot = titleSlot;
        this.iconSlot = iconSlot;
        this.trailingSlot = trailingSlot;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.items = items;
        this.label = label;
        this.onValueChange = onValueChange;
        this.flags = flags;
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.placeholder = placeholder;
        this.supportingSlot = supportingSlot;
        this.errorSlot = errorSlot;
        this.prefixSlot = prefixSlot;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object dirtyArg) {
        androidx.compose.foundation.layout.f2_2 scope = (androidx.compose.foundation.layout.f2_2) scopeArg;
        n2.v_2 composer = (n2.v_2) composerArg;
        int dirty = ((Number) dirtyArg).intValue();
        // getClass on a null scope throws a NullPointerException, so a missing scope fails before
        // any composer call.
        scope.getClass();
        // Compose change-tracking bits: recompute whether the scope changed, then skip if nothing did
        if ((dirty & 6) == 0) {
            // The scope result is folded in only when the bits selected by 6 are all clear: it
            // adds 4 when composer.M(scope) is true and 2 otherwise, and any bits the caller
            // already set are kept.
            dirty |= composer.M(scope) ? 4 : 2;
        }
        if (composer.E(dirty & 1, (dirty & 19) != 18)) {
            b3.s_2 modifier = jf.r_2.f(androidx.compose.foundation.layout.k_2.v(androidx.compose.foundation.layout.s2_2.c(b3.r_2.a, 1.0f), scope), composer);
            // The same value, 16, is passed as both the first and the third padding argument.
            float f = (float) 16;
            androidx.compose.foundation.layout.h2_2 contentPadding = new androidx.compose.foundation.layout.h2_2(f, 18, f, 112);
            androidx.compose.foundation.layout.h_2 arrangement = androidx.compose.foundation.layout.j_2.g(14);
            n2.q4_2 titleSlot = this.titleSlot;
            // changed is combined with |=, so any one true result forces a new content object.
            // Eleven fields are checked here; placeholder, supportingSlot, errorSlot and
            // prefixSlot go into the content without being checked.
            boolean changed = composer.M(titleSlot);
            n2.g2_2 iconSlot = this.iconSlot;
            changed |= composer.M(iconSlot);
            n2.q4_2 trailingSlot = this.trailingSlot;
            changed |= composer.M(trailingSlot);
            int minLines = this.minLines;
            changed |= composer.j(minLines);
            int maxLines = this.maxLines;
            changed |= composer.j(maxLines);
            List items = this.items;
            changed |= composer.m(items);
            String label = this.label;
            changed |= composer.M(label);
            kh.l_2 onValueChange = this.onValueChange;
            changed |= composer.M(onValueChange);
            int flags = this.flags;
            changed |= composer.j(flags);
            BookViewModel viewModel = this.viewModel;
            changed |= composer.m(viewModel);
            kh.p_2 onClick = this.onClick;
            changed |= composer.M(onClick);
            Object content = composer.h();
            // For example, if all eleven checks return false and h() returned an earlier
            // CalendarBooksContent2, that same object is passed on. If h() returns n2.u_2.a, a new
            // one is built even when nothing changed.
            if (changed || content == n2.u_2.a) {
                CalendarBooksContent2 formContent = new CalendarBooksContent2(items, label, minLines, maxLines, titleSlot, iconSlot, trailingSlot, this.placeholder, this.supportingSlot, this.errorSlot, onValueChange, flags, viewModel, onClick, this.prefixSlot);
                // The same instance is handed to composer.G and then used as the content argument
                // below.
                composer.G(formContent);
                content = formContent;
            }
            u0.b_2.a(modifier, null, contentPadding, arrangement, null, null, false, null, (kh.l_2) content, composer, 24576, 490);
        } else {
            composer.y();
        }
        // Both branches return qg.m0_2.a.
        return qg.m0_2.a;
    }
}
