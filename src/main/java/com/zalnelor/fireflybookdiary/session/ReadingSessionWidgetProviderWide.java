package com.zalnelor.fireflybookdiary.session;

import coroutines.ActiveFilterLambda;
import coroutines.MessageActionLambda;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Bundle;

import androidx.work.impl.k_2;
import androidx.work.impl.p_2;

import com.zalnelor.fireflybookdiary.worker.WidgetUpdateWorker;

import java.util.Collections;
import java.util.List;

/**
 * Schedules exactly as ReadingSessionWidgetProvider does and with the same work name. A refresh
 * asked for by either widget size lands under "reading_session_widget_refresh".
 */
public final class ReadingSessionWidgetProviderWide extends AppWidgetProvider {
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // Resizing the widget reaches this callback. The refresh, with an initial delay of 250, is
        // scheduled only after super has handled the new options.
        MessageActionLambda request = (MessageActionLambda) ((ActiveFilterLambda) new ActiveFilterLambda(WidgetUpdateWorker.class).setInitialDelay(250L)).build();
        p_2 workManager = p_2.c(context.getApplicationContext());
        List list = Collections.singletonList(request);
        new k_2(workManager, "reading_session_widget_refresh", 1, list, 0).a();
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        MessageActionLambda request = (MessageActionLambda) ((ActiveFilterLambda) new ActiveFilterLambda(WidgetUpdateWorker.class).setInitialDelay(250L)).build();
        p_2 workManager = p_2.c(context.getApplicationContext());
        List list = Collections.singletonList(request);
        new k_2(workManager, "reading_session_widget_refresh", 1, list, 0).a();
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // appWidgetIds are not passed to the worker. The request is the same whatever ids are
        // updated.
        MessageActionLambda request = (MessageActionLambda) ((ActiveFilterLambda) new ActiveFilterLambda(WidgetUpdateWorker.class).setInitialDelay(250L)).build();
        p_2 workManager = p_2.c(context.getApplicationContext());
        List list = Collections.singletonList(request);
        new k_2(workManager, "reading_session_widget_refresh", 1, list, 0).a();
    }
}
