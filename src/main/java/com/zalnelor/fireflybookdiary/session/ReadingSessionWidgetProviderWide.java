/*
 * Second widget provider that reuses ReadingSessionWidgetProvider.updateWidget for every callback.
 * Both providers therefore share one unique work name, and an event from either replaces a refresh
 * still pending from the other.
 */
package com.zalnelor.fireflybookdiary.session;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Bundle;

public final class ReadingSessionWidgetProviderWide extends AppWidgetProvider {
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        ReadingSessionWidgetProvider.updateWidget(context);
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        ReadingSessionWidgetProvider.updateWidget(context);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // As in the other provider, the ids are not read.
        ReadingSessionWidgetProvider.updateWidget(context);
    }
}
