/*
 * Renders a single summary book as one of four composables chosen by variant, passing the stored
 * book, the click callback and the current Composer.
 */
package app.summary;

import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryBook;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.core.Unit;
import app.functions.Function1;
import app.functions.Function2;

public final class BookRowAction implements Function2 {
    public final int variant;
    public final ReadingSummaryBook book;
    public final Function1 onClick;

    public BookRowAction(ReadingSummaryBook readingSummaryBook, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.book = readingSummaryBook;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Variants 0 and 1 call MonthlySummaryScreens composables, 2 calls
        // SummaryComposablesKt.BookItem, and any other value falls through to BookCover.
        switch (i) {
            case 0:
                // Each branch computes its flags from the same constant before the call, so the
                // callee receives identical flags whatever the variant.
                int flags = ComposerKt.updateChangedFlags(1);
                MonthlySummaryScreens.ClickableBookCard(this.book, this.onClick, composer, flags);
                break;
            case 1:
                int flags2 = ComposerKt.updateChangedFlags(1);
                MonthlySummaryScreens.BookCoverItem(this.book, this.onClick, composer, flags2);
                break;
            case 2:
                int flags3 = ComposerKt.updateChangedFlags(1);
                SummaryComposablesKt.BookItem(this.book, this.onClick, composer, flags3);
                break;
            default:
                int flags4 = ComposerKt.updateChangedFlags(1);
                SummaryComposablesKt.BookCover(this.book, this.onClick, composer, flags4);
                break;
        }
        return Unit.INSTANCE;
    }
}
