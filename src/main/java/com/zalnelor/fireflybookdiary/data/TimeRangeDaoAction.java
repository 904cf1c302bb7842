/*
 * Captures a time range and an int and, on invoke, passes start, end, the int and the r7.b_2
 * argument to BookDao_Impl.queryMinutesBetween.
 */
package com.zalnelor.fireflybookdiary.data;

import app.functions.l_2;

public final class TimeRangeDaoAction implements l_2 {
    public final int count;
    public final long endTime;
    public final long startTime;

    /**
     * The int comes first in the constructor but third in the query call.
     */
    public TimeRangeDaoAction(int i, long j, long j2) {
        this.startTime = j;
        this.endTime = j2;
        this.count = i;
    }

    @Override
    public Object invoke(Object obj) {
        int i = this.count;
        return BookDao_Impl.queryMinutesBetween(this.startTime, this.endTime, i, (r7.b_2) obj);
    }
}
