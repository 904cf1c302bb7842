/*
 * Draws one book with two callbacks. Index 0 renders BookCard.BookCardContent and any other index
 * renders ShelfUi.BookProgressRow, and both get the book and the two callbacks in the same order.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;
import app.functions.Function0;
import app.functions.Function2;
import app.compose.Composer;
import app.compose.ComposerKt;
import qg.Unit;

public final class DetailContent implements Function2 {
    public final int index;
    public final Book book;
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    /**
     * The fourth argument is not kept; the fifth selects the branch.
     */
    public DetailContent(Book book, Function0 function0, Function0 function02, int i, int i2) {
        this.index = i2;
        this.book = book;
        this.onPrimary = function0;
        this.onSecondary = function02;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.index) {
            case 0:
                int t = ComposerKt.updateChangedFlags(385);
                BookCard.BookCardContent(this.book, this.onPrimary, this.onSecondary, composer, t);
                break;
            default:
                int t2 = ComposerKt.updateChangedFlags(1);
                ShelfUi.BookProgressRow(this.book, this.onPrimary, this.onSecondary, composer, t2);
                break;
        }
        return Unit.INSTANCE;
    }
}
