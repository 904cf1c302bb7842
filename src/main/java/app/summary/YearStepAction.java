/*
 * Steps a yearly summary back or forward by one year and hands the new year number to a callback.
 */
package app.summary;

import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class YearStepAction implements Function0 {
    public final int variant;
    public final Function1 onYearChange;
    public final ReadingSummaryPeriod.Year year;

    public YearStepAction(Function1 onYearChange, ReadingSummaryPeriod.Year year, int variant) {
        this.variant = variant;
        this.onYearChange = onYearChange;
        this.year = year;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Variant 0 passes the year minus one and any other variant passes it plus one. The
            // stored period is not modified; only the callback receives the new number.
            case 0:
                this.onYearChange.invoke(Integer.valueOf(this.year.getYear() - 1));
                break;
            default:
                this.onYearChange.invoke(Integer.valueOf(this.year.getYear() + 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
