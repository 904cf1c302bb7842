/*
 * Holds a summary book and a click callback. When called with a composer and a changed-flags
 * integer, it draws the book as a SummaryBookRow for variant 0 or as a SummaryBookItem for any
 * other variant, and returns the same shared result object either way.
 */
package app.summary;

import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryBook;

public final class SummaryBookContent implements kh.q_2 {

    public final int variant;

    public final ReadingSummaryBook book;

    public final kh.l_2 onBookClick;

    public SummaryBookContent(int i, ReadingSummaryBook readingSummaryBook, kh.l_2 function1) {
        this.variant = i;
        this.book = readingSummaryBook;
        this.onBookClick = function1;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                n2.v_2 composer = (n2.v_2) obj2;
                int changed = ((Integer) obj3).intValue();
                // (changed & 17) != 16 is false only when bit 16 is set and bit 1 is clear:
                // changed = 16 gives false, while changed = 17 or 0 gives true.
                if (composer.E(changed & 1, (changed & 17) != 16)) {
                    MonthlySummaryScreens.SummaryBookRow(this.book, this.onBookClick, composer, 0);
                } else {
                    composer.y();
                }
                return qg.m0_2.a;
            default:
                n2.v_2 composer2 = (n2.v_2) obj2;
                int changed2 = ((Integer) obj3).intValue();
                if (composer2.E(changed2 & 1, (changed2 & 17) != 16)) {
                    SummaryComposablesKt.SummaryBookItem(this.book, this.onBookClick, composer2, 0);
                } else {
                    composer2.y();
                }
                return qg.m0_2.a;
        }
    }
}
