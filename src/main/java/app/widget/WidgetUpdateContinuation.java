/*
 * Saves the suspended state of WidgetUpdateWorker.doWork: an AppWidgetManager and two widget id
 * arrays. It resumes by calling doWork again with this same object.
 */
package app.widget;

import android.appwidget.AppWidgetManager;

import com.zalnelor.fireflybookdiary.worker.WidgetUpdateWorker;

public final class WidgetUpdateContinuation extends coroutines.Continuation2 {
    public int label;
    public AppWidgetManager widgetManager;
    /**
     * Two separate array slots; each stays null until assigned.
     */
    public int[] widgetIds;
    public int[] appWidgetIds;


    public Object result;

    public final WidgetUpdateWorker worker;

    public WidgetUpdateContinuation(WidgetUpdateWorker worker, coroutines.Continuation2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
