/*
 * Orders Book objects by whether each one's id equals the id given to the constructor, as a raw
 * Comparator that casts both arguments to Book.
 */
package app.firefly.ui;

import androidx.work.impl.r_2;
import com.zalnelor.fireflybookdiary.data.Book;
import java.util.Comparator;

public final class BookIdComparator implements Comparator {
    public final int targetId;

    public BookIdComparator(int i) {
        this.targetId = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i;
        int i2;
        Book book = (Book) obj2;
        Book book2 = (Book) obj;
        int i3 = this.targetId;
        // The book with the target id is ordered first
        if (book.getId() == i3) {
            i = 1;
        } else {
            i = 0;
        }
        if (book2.getId() == i3) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        // The flag for the second argument is passed first. Two books that both match, or both
        // miss, get equal flags, so the order among them is left to the caller's sort.
        return r_2.m(Integer.valueOf(i), Integer.valueOf(i2));
    }
}
