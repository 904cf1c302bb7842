/*
 * View model holding three pairs of fields: a tab starting at TIMELINE, a title starting at null
 * and a format starting at w_2.a. In each pair the first field is made with k0_2.c and the second
 * with k0_2.f over it. It also holds day and time formatters and a static helper that moves a
 * timestamp to local midnight.
 */
package app.timeline;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x0_2;

import app.firefly.coroutines.StateMachineLambda;

import com.zalnelor.fireflybookdiary.data.BookDao;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.collections.w_2;

import yh.e0_2;
import yh.k0_2;
import yh.u0_2;

public final class TimelineViewModel extends ViewModel {

    /**
     * Dao
     */
    public final BookDao bookDao;

    /**
     * Resources
     */
    public final Resources resources;

    /**
     * State of tab
     */
    public final u0_2 tabFlow;

    /**
     * Tabs state
     */
    public final e0_2 tabState;

    /**
     * State of title
     */
    public final u0_2 titleFlow;

    /**
     * Titles state
     */
    public final e0_2 titleState;

    /**
     * State of format
     */
    public final u0_2 formatFlow;

    /**
     * Format state
     */
    public final e0_2 formatState;

    /**
     * Format of day
     */
    public final SimpleDateFormat dayFormat;

    /**
     * Format of time
     */
    public final SimpleDateFormat timeFormat;

    public TimelineViewModel(BookDao dao, Context appContext) {
        this.bookDao = dao;
        // Only the resources are kept, taken from the application context; the context passed in
        // is not stored.
        this.resources = appContext.getApplicationContext().getResources();
        this.tabFlow = k0_2.c(TimelineTab.TIMELINE);
        // Each k0_2.f call comes after its source field is set, because it reads that field.
        this.tabState = k0_2.f(this.tabFlow);
        this.titleFlow = k0_2.c(null);
        this.titleState = k0_2.f(this.titleFlow);
        this.formatFlow = k0_2.c(w_2.a);
        this.formatState = k0_2.f(this.formatFlow);
        // Both formats take the default locale at construction. The time format is 24-hour, so
        // nine past five in the afternoon shows as 17:09.
        this.dayFormat = new SimpleDateFormat("d MMMM yyyy, EEEE", Locale.getDefault());
        this.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Runs last, after every field is assigned, because the StateMachineLambda with kind 25
        // receives this view model.
        vh.k0_2.r(x0_2.i(this), null, new StateMachineLambda(this, null, 25), 3);
    }

    /**
     * Start of day
     */
    public static long startOfDay(long timeMillis) {
        // Uses the default time zone: for 14:30:15.250 on some day it returns that day's
        // 00:00:00.000 in local time, in milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
