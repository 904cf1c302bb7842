/*
 * Widget provider whose framework callbacks all lead to one static refresh, which enqueues
 * WidgetUpdateWorker as unique work under a fixed name. The request is unique, uses REPLACE and is
 * delayed, so a burst of callbacks collapses into one run: three calls 100 ms apart leave only the
 * last request, which runs 250 ms after it.
 */
package com.zalnelor.fireflybookdiary.session;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Bundle;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.zalnelor.fireflybookdiary.worker.WidgetUpdateWorker;

import java.util.concurrent.TimeUnit;

public final class ReadingSessionWidgetProvider extends AppWidgetProvider {
    public static final int DEFAULT_FLAGS = 0;

    /** Refreshes both widget sizes through WidgetUpdateWorker, 250 ms later; a newer call replaces a pending one. */
    public static void updateWidget(Context context) {
        WorkManager.getInstance(context.getApplicationContext()).enqueueUniqueWork("reading_session_widget_refresh",
                ExistingWorkPolicy.REPLACE, new OneTimeWorkRequest.Builder(WidgetUpdateWorker.class).setInitialDelay(250L, TimeUnit.MILLISECONDS).build());
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        updateWidget(context);
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        updateWidget(context);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The appWidgetIds argument is ignored; the worker is queued the same way whichever ids
        // changed.
        updateWidget(context);
    }
}
