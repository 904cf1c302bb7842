/*
 * Holds a start and end time with a selector; selectors 0 to 3 pass both times and an r7.b_2
 * argument to BookDao_Impl helpers, and any other selector tests a ReadingLog date against them.
 */
package com.zalnelor.fireflybookdiary.data;

import app.functions.l_2;

public final class ReadingTimeRangeAction implements l_2 {
    public final long endTime;
    public final int selector;
    public final long startTime;

    public ReadingTimeRangeAction(int i, long j, long j2) {
        this.selector = i;
        this.startTime = j;
        this.endTime = j2;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return BookDao_Impl.markRewardEventPresented2(this.startTime, this.endTime, (r7.b_2) obj);
            case 1:
                return BookDao_Impl.getRewardEventsBetween(this.startTime, this.endTime, (r7.b_2) obj);
            case 2:
                return BookDao_Impl.D(this.startTime, this.endTime, (r7.b_2) obj);
            case 3:
                return BookDao_Impl.M0(this.startTime, this.endTime, (r7.b_2) obj);
            default:
                ReadingLog readingLog = (ReadingLog) obj;
                readingLog.getClass();
                long j = readingLog.getDate();
                // The range includes start and excludes end, so with start 100 and end 200 a date
                // of 100 matches and 200 does not, and two adjacent ranges never both count one
                // log.
                return this.startTime <= j && j < this.endTime;
        }
    }
}
