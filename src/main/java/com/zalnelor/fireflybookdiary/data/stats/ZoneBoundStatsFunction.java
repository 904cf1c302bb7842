/*
 * Binds a ZoneId to four zone-aware statistics helpers as a Function1, with kind choosing which
 * helper receives the zone and the argument. Kinds 0 and 2 and the default case take a ReadingLog;
 * kind 1 takes a Long.
 */
package com.zalnelor.fireflybookdiary.data.stats;

import com.zalnelor.fireflybookdiary.data.ReadingLog;

import java.time.ZoneId;

import app.functions.Function1;

public final class ZoneBoundStatsFunction implements Function1 {
    public final int kind;

    public final ZoneId zoneId;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SafeStatisticsCalculator.pairWithDate(this.zoneId, (ReadingLog) obj);
            case 1:
                // A non-Long argument fails here, so callers of kind 1 must pass boxed longs.
                long value = ((Long) obj).longValue();
                return StatisticsDataLayer2.heatmapDayCell(this.zoneId, value);
            case 2:
                return StatisticsDataLayer2.insightValueOf(this.zoneId, (ReadingLog) obj);
            default:
                return StatisticsDataLayer2.insightKeyOf(this.zoneId, (ReadingLog) obj);
        }
    }

    public ZoneBoundStatsFunction(ZoneId zoneId, int kind) {
        this.kind = kind;
        this.zoneId = zoneId;
    }
}
