/*
 * Compares two objects in a way fixed by the mode given at construction. Mode 0 casts both to Book
 * and orders their titles after lowercasing them in the default locale. Every other mode casts
 * both to BookNote and orders by each note's later timestamp, the greater of its updated and
 * created times. Objects of the wrong type for the mode fail with a ClassCastException.
 */
package app.export;

import androidx.work.impl.WorkSpecHelper;
import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookNote;

import java.util.Comparator;
import java.util.Locale;

public final class BookSortComparator implements Comparator {
    /**
     * Chosen once in the constructor and never changed, so one instance always sorts the same kind
     * of object.
     */
    public final int sortMode;

    public BookSortComparator(int i) {
        this.sortMode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.sortMode) {
            case 0:
                // books by title, ignoring case
                String title = ((Book) obj).getTitle();
                // The default locale is looked up on each compare, so a locale change mid-sort
                // could make the order inconsistent.
                Locale locale = Locale.getDefault();
                String lowerCase = title.toLowerCase(locale);
                String title2 = ((Book) obj2).getTitle();
                Locale locale2 = Locale.getDefault();
                String lowerCase2 = title2.toLowerCase(locale2);
                return WorkSpecHelper.compareValues(lowerCase, lowerCase2);
            case 1:
                // notes by their latest change, newest first
                long updatedAt = ((BookNote) obj2).getUpdatedAt();
                long createdAt = ((BookNote) obj2).getCreatedAt();
                // An update time earlier than the creation time is replaced by the creation time,
                // e.g. updated 0 and created 500 gives 500.
                if (updatedAt < createdAt) {
                    updatedAt = createdAt;
                }
                Long valueOf = Long.valueOf(updatedAt);
                long updatedAt2 = ((BookNote) obj).getUpdatedAt();
                long createdAt2 = ((BookNote) obj).getCreatedAt();
                if (updatedAt2 < createdAt2) {
                    updatedAt2 = createdAt2;
                }
                // obj2's value is passed first, the reverse of the order used in case 0.
                return WorkSpecHelper.compareValues(valueOf, Long.valueOf(updatedAt2));
            default:
                // This branch repeats case 1, so any mode other than 0 sorts notes.
                long updatedAt3 = ((BookNote) obj2).getUpdatedAt();
                long createdAt3 = ((BookNote) obj2).getCreatedAt();
                if (updatedAt3 < createdAt3) {
                    updatedAt3 = createdAt3;
                }
                Long valueOf2 = Long.valueOf(updatedAt3);
                long updatedAt4 = ((BookNote) obj).getUpdatedAt();
                long createdAt4 = ((BookNote) obj).getCreatedAt();
                if (updatedAt4 < createdAt4) {
                    updatedAt4 = createdAt4;
                }
                return WorkSpecHelper.compareValues(valueOf2, Long.valueOf(updatedAt4));
        }
    }
}
