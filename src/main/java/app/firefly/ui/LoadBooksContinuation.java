/*
 * Keeps the suspended state of BookViewModel.loadBooks. The fields hold that method's working
 * values, namely the book list, the iterator, the counters, the current book and title, and the
 * preferences. invokeSuspend records the resumed value, adds the sign bit to labelBits and
 * re-enters loadBooks with this object.
 */
package app.firefly.ui;

import android.content.SharedPreferences;

import app.suspend.ContinuationImpl;
import com.zalnelor.fireflybookdiary.data.Book;

import java.util.Iterator;
import java.util.List;

public final class LoadBooksContinuation extends ContinuationImpl {
    public List books;
    public int total;
    public Iterator iterator;
    public int limit;
    public int count;
    public int loaded;
    public int skipped;
    public Book book;
    public boolean flagged;
    public int position;
    public String title;
    public SharedPreferences prefs;
    public int labelBits;
    public Object result;
    public final BookViewModel owner;

    public LoadBooksContinuation(BookViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // the sign bit marks this call as a resumption
        this.labelBits |= 0x80000000;
        // The int argument is 0 on re-entry.
        return BookViewModel.loadBooks(this.owner, 0, this);
    }
}
