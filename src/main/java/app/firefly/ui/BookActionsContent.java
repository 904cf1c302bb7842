/*
 * Forwards a book item's modifier, book, three display switches, subtitle and action callback to
 * DashboardComposables.BookItem with the composer it is invoked with. The stored flags have bit 0
 * forced on before they pass through updateChangedFlags; for example 6 becomes 7.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;
import core.Unit;
import app.functions.Function0;
import functions.Function2;
import modifier.Modifier;
import app.compose.Composer;
import runtime.RecomposeFlags;

public final class BookActionsContent implements Function2 {
    public final int flags;
    public final Book book;
    public final boolean showCover;
    public final Function0 onAction;
    public final Modifier modifier;
    public final String subtitle;
    public final boolean showRating;
    public final boolean showStatus;

    public BookActionsContent(Modifier modifier, Book book, boolean z, boolean z2, boolean z3, String str, Function0 function0, int i) {
        this.modifier = modifier;
        this.book = book;
        this.showCover = z;
        this.showRating = z2;
        this.showStatus = z3;
        this.subtitle = str;
        this.onAction = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        int updateChangedFlags = RecomposeFlags.updateChangedFlags(this.flags | 1);
        DashboardComposables.BookItem(this.modifier, this.book, this.showCover, this.showRating, this.showStatus, this.subtitle, this.onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
