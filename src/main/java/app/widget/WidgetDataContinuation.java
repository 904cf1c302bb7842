/*
 * Holds the suspended state of WidgetUpdateWorker.loadState in public fields that outlast each
 * suspension. These cover the widget state, preferences, the current book with its title, author
 * and summary, page and day counters, a streak, timestamps and flags. invokeSuspend stores the
 * resume value and calls loadState again with this same object.
 */
package app.widget;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.UserPreferences;
import com.zalnelor.fireflybookdiary.worker.WidgetUpdateWorker;

public final class WidgetDataContinuation extends coroutines.Continuation2 {
    public int label;
    public WidgetState state;
    public UserPreferences preferences;
    public Book book;
    public String title;
    public String author;
    public String summary;
    public int goalPages;
    public int progressCount;
    public int totalCount;
    public int startDay;
    public int endDay;
    public int streak;
    public long lastUpdate;
    public boolean isEnabled;
    public boolean isLoaded;
    public boolean hasBook;
    public long nowMillis;
    public long widgetUpdateTime;
    public String subtitle;


    public Object result;

    public final WidgetUpdateWorker worker;

    public WidgetDataContinuation(WidgetUpdateWorker worker, coroutines.Continuation2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // loadState's result is returned unchanged to whoever resumed this continuation.
        return worker.loadState(this);
    }
}
