/*
 * Keeps the suspended state of ReadingRecoveryWorker.doWork: a recovery index and count, last-seen
 * and last-read times, a window start and end, preferences, the book list and current book, and
 * per-book progress. invokeSuspend re-enters doWork with this same object.
 */
package app.widget;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookDao;
import com.zalnelor.fireflybookdiary.data.UserPreferences;
import com.zalnelor.fireflybookdiary.worker.ReadingRecoveryWorker;

import java.util.LinkedHashMap;
import java.util.List;

public final class ReadingRecoveryContinuation extends coroutines.Continuation2 {
    public int label;
    public int recoveryIndex;
    public int recoveryCount;
    public boolean isRecovering;
    public long lastSeen;
    public long lastReadTime;
    public long windowStart;
    public long windowEnd;
    public Book firstBook;
    public UserPreferences preferences;
    public BookDao bookDao;
    public List books;
    public Book currentBook;
    /**
     * A LinkedHashMap iterates in insertion order, so progress entries come back in the order they
     * were added.
     */
    public LinkedHashMap progressByBook;


    public Object result;

    public final ReadingRecoveryWorker worker;

    public ReadingRecoveryContinuation(ReadingRecoveryWorker worker, coroutines.Continuation2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // doWork's result is returned unchanged to whoever resumed this continuation.
        return worker.doWork(this);
    }
}
