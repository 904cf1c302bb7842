/*
 * Holds a Book and the caller's flags so BookDetailComposables.showWorkSummary can be rendered
 * later through a two-argument invoke whose first argument is the composer. Every kind value
 * reaches the same call with the same arguments.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookActionLambda implements Function2 {
    public final Book book;
    public final int flags;

    public BookActionLambda(Book book, int flags, int kind) {
        this.kind = kind;
        this.book = book;
        this.flags = flags;
    }

    public final int kind;

    @Override
    public final Object invoke(Object p0, Object p1) {
        n2.v_2 composer = (n2.v_2) p0;
        switch (kind) {
            case 0: {
                // Bit 0 is set on the stored flags before they are passed on, so stored flags of 6
                // reach the helper as 6 | 1 = 7.
                int changedFlags = n2.b_2.t(flags | 1);
                BookDetailComposables.showWorkSummary(book, composer, changedFlags);
                break;
            }
            default: {
                int changedFlags = n2.b_2.t(flags | 1);
                BookDetailComposables.showWorkSummary(book, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
