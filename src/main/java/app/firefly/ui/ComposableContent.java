/*
 * Re-invokes ReadingSessionScreen with the flags, view model, filter, expanded flag and two
 * callbacks captured at construction. Both switch branches make the same call, so every index
 * value gives the same rendering, and invoke never reads its second argument.
 */
package app.firefly.ui;

import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.compose.Composer;
import app.compose.ComposerKt;
import of.BookFilter;
import qg.Unit;

public final class ComposableContent implements Function2 {
    public final int index;
    public final int flags;
    public final BookViewModel viewModel;
    public final BookFilter bookFormat;
    public final boolean expanded;
    public final Function0 onDismiss;
    public final Function1 onSelect;

    /**
     * The first int is stored as flags and the last as the index; the seventh argument is not
     * kept.
     */
    public ComposableContent(int i, BookViewModel bookViewModel, BookFilter bookFilter, boolean z, Function0 function0, Function1 function1, int i2, int i3) {
        this.index = i3;
        this.flags = i;
        this.viewModel = bookViewModel;
        this.bookFormat = bookFilter;
        this.expanded = z;
        this.onDismiss = function0;
        this.onSelect = function1;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // The callee gets its changed flags from updateChangedFlags(513), not from the
                // incoming second argument.
                int t = ComposerKt.updateChangedFlags(513);
                ReadingSessionScreens.ReadingSessionScreen(this.flags, this.viewModel, this.bookFormat, this.expanded, this.onDismiss, this.onSelect, composer, t);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int t2 = ComposerKt.updateChangedFlags(513);
                ReadingSessionScreens.ReadingSessionScreen(this.flags, this.viewModel, this.bookFormat, this.expanded, this.onDismiss, this.onSelect, composer2, t2);
                return Unit.INSTANCE;
        }
    }
}
