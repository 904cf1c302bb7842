/*
 * Calls BookDetailContent again with every argument captured at construction, using the composer
 * the caller supplies. Two changed-flag words go through ChangedFlags.updateChangedFlags: one from
 * a fixed constant and one from the stored flags. flags2 is forwarded as stored. Every callback
 * and view model is forwarded untouched, so this class adds no behaviour of its own.
 */
package app.firefly.ui;

import base.Unit;
import compose.ChangedFlags;
import app.compose.Composer;
import filters.BookFilter;
import app.functions.Function0;
import app.functions.Function1;
import functions.Function2;
import app.stats.ui.StatisticsViewModel;

/**
 * Restart lambda that calls {@code BookDetailContent} again with the captured arguments.
 */
public final class ScreenContent5 implements Function2 {

    public final int kind;
    public final int index;
    public final BookViewModel viewModel;
    public final StatisticsViewModel statistics;
    public final BookFilter bookFilter;
    public final Function0 onRefresh;
    public final Function1 onNavigate;
    public final Function1 onPick;
    public final Function1 onEdit;
    public final Function1 onDelete;
    public final Function1 onShare;
    public final Function1 onSort;
    public final Function2 onConfirm;
    public final Function1 onSearch;
    public final Function1 onFilter;
    /**
     * Passed as the last value argument, just before the composer.
     */
    public final boolean isCompact;
    public final int flags;
    public final int flags2;

    /**
     * Apart from the three trailing ints, the parameters follow the order of BookDetailContent's
     * arguments, so invoke forwards the fields one to one.
     */
    public ScreenContent5(
            int index,
            BookViewModel viewModel,
            StatisticsViewModel statistics,
            BookFilter bookFilter,
            Function0 onRefresh,
            Function1 onNavigate,
            Function1 onPick,
            Function1 onEdit,
            Function1 onDelete,
            Function1 onShare,
            Function1 onSort,
            Function2 onConfirm,
            Function1 onSearch,
            Function1 onFilter,
            boolean isCompact,
            int unusedFlags,
            int flags,
            int flags2,
            int kind) {
        this.kind = kind;
        this.index = index;
        this.viewModel = viewModel;
        this.statistics = statistics;
        this.bookFilter = bookFilter;
        this.onRefresh = onRefresh;
        this.onNavigate = onNavigate;
        this.onPick = onPick;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onSort = onSort;
        this.onConfirm = onConfirm;
        this.onSearch = onSearch;
        this.onFilter = onFilter;
        this.isCompact = isCompact;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed argument is not read; both changed words come from constants or stored
        // fields.
        Composer c = (Composer) composer;
        // This word is built from a constant, so it is the same on every restart whichever
        // arguments changed.
        int changedInt2 = ChangedFlags.updateChangedFlags(4609);
        // flags is recomputed through updateChangedFlags, whereas flags2 at the end of the call is
        // passed exactly as stored.
        int changedInt3 = ChangedFlags.updateChangedFlags(this.flags);
        BookDetailComposables.BookDetailContent(
                this.index,
                this.viewModel,
                this.statistics,
                this.bookFilter,
                this.onRefresh,
                this.onNavigate,
                this.onPick,
                this.onEdit,
                this.onDelete,
                this.onShare,
                this.onSort,
                this.onConfirm,
                this.onSearch,
                this.onFilter,
                this.isCompact,
                c,
                changedInt2,
                changedInt3,
                this.flags2);
        return Unit.INSTANCE;
    }
}
