/*
 * Wraps a BookIdComparator so its result stands whenever it separates two books. Only on a tie
 * does each book get a flag: 1 if its id equals the preferred id, and 0 otherwise.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;

import java.util.Comparator;

/** Orders by the base comparator, then puts the preferred book first. */
public final class BookIdFirstComparator implements Comparator {
    public final BookIdComparator base;
    public final int $preferredBookId;

    public BookIdFirstComparator(BookIdComparator base, int preferredBookId) {
        this.base = base;
        $preferredBookId = preferredBookId;
    }

    @Override
    public final int compare(Object first, Object second) {
        Integer notPreferred = 0;
        Integer preferred = 1;
        int compare = base.compare(first, second);
        if (compare != 0) {
            return compare;
        }
        int secondId = ((Book) second).getId();
        int preferredBookId = $preferredBookId;
        // The second book's flag is passed first. The Book casts run only when the base comparator
        // reports a tie.
        return androidx.work.impl.r_2.m(secondId == preferredBookId ? preferred : notPreferred,
                ((Book) first).getId() == preferredBookId ? preferred : notPreferred);
    }
}
