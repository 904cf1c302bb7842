/*
 * Holds the resume point of BookViewModel.loadReadingLogs. Fields keep preferences, a session
 * list, an iterator with its index, counters and a current book between calls. invokeSuspend saves
 * the resumed result, sets the resumption bit, and re-enters loadReadingLogs with 0 as the first
 * argument and itself as the continuation.
 */
package app.firefly.ui;

import android.content.SharedPreferences;

import app.continuations.Continuation2;

import com.zalnelor.fireflybookdiary.data.Book;

import java.util.Iterator;
import java.util.List;

public final class ReadingLogsContinuation extends Continuation2 {
    public final BookViewModel owner;

    public Object value;
    public int state;
    public int total;
    public int limit;
    public SharedPreferences prefs;
    public List sessions;
    public int index;
    public Iterator iterator;
    public int count;
    public BookViewModel owner2;
    public Book book;

    public ReadingLogsContinuation(BookViewModel viewModel, Continuation2 completion) { super(completion); this.owner = viewModel; }

@Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadReadingLogs(0, this);
    }
}
