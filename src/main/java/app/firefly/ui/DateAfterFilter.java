/*
 * Tests a ReadingLog: true when getDate() is at or after startDate, and a null input throws at
 * getClass().
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.ReadingLog;

public final class DateAfterFilter implements kh.l_2 {
    public final long startDate;

    public DateAfterFilter(long startDate) {
        this.startDate = startDate;
    }

    @Override
    public final Object invoke(Object it) {
        ReadingLog reading = (ReadingLog) it;
        reading.getClass();
        return reading.getDate() >= startDate;
    }
}
