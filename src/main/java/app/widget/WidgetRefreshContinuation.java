/*
 * Resumes WidgetUpdateWorker.loadCover after it suspends. It keeps only a step label and the last
 * resume value.
 */
package app.widget;

import com.zalnelor.fireflybookdiary.worker.WidgetUpdateWorker;

public final class WidgetRefreshContinuation extends coroutines.Continuation2 {
    public int label;


    public Object result;

    public final WidgetUpdateWorker worker;

    public WidgetRefreshContinuation(WidgetUpdateWorker worker, coroutines.Continuation2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null on every resume; only this object is passed.
        return worker.loadCover(null, null, this);
    }
}
