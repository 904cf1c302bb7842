/*
 * Single-argument callbacks that need a Context, chosen by kind. Kind 0 opens a string as a URI
 * with an ACTION_VIEW intent. Kinds 1 to 3 format ReadingProgressTotals through
 * StatisticsExportKt.formatProgressTotals and return the result. Any other kind turns a minute
 * count into short text from string resources.
 */
package app.awards.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalnelor.fireflybookdiary.data.stats.ReadingProgressTotals;

import qg.m0_2;

import app.stats.ui.StatisticsExportKt;

public final class StatsCallbacks implements kh.l_2 {
    public final int kind;
    public final Context context;

    public StatsCallbacks(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = this.context;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // A null string throws NullPointerException here, before any intent is built.
                str.getClass();
                // Anything startActivity throws, such as ActivityNotFoundException when no app
                // handles the URI, is caught, and m0_2.a is returned either way, so the caller
                // cannot tell success from failure.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                    return m0_2.a;
                } catch (Throwable th) {
                    return m0_2.a;
                }
            case 1:
                ReadingProgressTotals readingProgressTotals = (ReadingProgressTotals) obj;
                readingProgressTotals.getClass();
                return StatisticsExportKt.formatProgressTotals(context, readingProgressTotals);
            case 2:
                ReadingProgressTotals readingProgressTotals2 = (ReadingProgressTotals) obj;
                readingProgressTotals2.getClass();
                return StatisticsExportKt.formatProgressTotals(context, readingProgressTotals2);
            case 3:
                ReadingProgressTotals readingProgressTotals3 = (ReadingProgressTotals) obj;
                readingProgressTotals3.getClass();
                return StatisticsExportKt.formatProgressTotals(context, readingProgressTotals3);
            default:
                // formats a minute count as a compact duration
                int intValue = (Integer) obj;
                // Negative counts are clamped to zero. For example, -5 is formatted as 0 through
                // stats3_minutes_compact.
                int iMax = Math.max(0, intValue);
                if (iMax < 60) {
                    String string = context.getString(com.zalnelor.fireflybookdiary.R.string.stats3_minutes_compact, Integer.valueOf(iMax));
                    string.getClass();
                    return string;
                }
                // For example, 135 gives 2 and 15 and uses the hours-and-minutes string, 120 gives
                // 2 and 0 and uses the hours string, and 59 never reaches this point.
                int i = iMax / 60;
                int i2 = iMax % 60;
                if (i2 == 0) {
                    String string2 = context.getString(com.zalnelor.fireflybookdiary.R.string.stats3_hours_compact, Integer.valueOf(i));
                    string2.getClass();
                    return string2;
                }
                String string3 = context.getString(com.zalnelor.fireflybookdiary.R.string.stats3_hours_minutes_compact, Integer.valueOf(i), Integer.valueOf(i2));
                string3.getClass();
                return string3;
        }
    }
}
