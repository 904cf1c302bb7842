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
 * Every callback schedules the same WidgetUpdateWorker request under
 * "reading_session_widget_refresh". The wide provider uses the same name, so refreshes from both
 * widgets share one unique work name.
 */
public final class ReadingSessionWidgetProvider extends AppWidgetProvider {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        MessageActionLambda request = (MessageActionLambda) ((ActiveFilterLambda) new ActiveFilterLambda(WidgetUpdateWorker.class).setInitialDelay(250L)).build();
        // This uses the application context, not the receiver's context, which is only valid
        // during the callback.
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
        // This does not call super, and appWidgetIds are not passed on. The same request is
        // scheduled whichever widget ids are updated.
        MessageActionLambda request = (MessageActionLambda) ((ActiveFilterLambda) new ActiveFilterLambda(WidgetUpdateWorker.class).setInitialDelay(250L)).build();
        p_2 workManager = p_2.c(context.getApplicationContext());
        List list = Collections.singletonList(request);
        new k_2(workManager, "reading_session_widget_refresh", 1, list, 0).a();
    }
}
