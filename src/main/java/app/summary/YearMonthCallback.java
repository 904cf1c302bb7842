/*
 * Turns a YearMonth into a no-argument callback that passes the year and the 1 to 12 month number
 * to the stored two-argument callback, so March gives 3. Both kind branches make the same call.
 */
package app.summary;

import java.time.YearMonth;

public final class YearMonthCallback implements kh.a_2 {
    public final int kind;
    public final kh.p_2 callback;
    public final YearMonth month;

    public YearMonthCallback(kh.p_2 callback, YearMonth yearMonth, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.month = yearMonth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.month.getYear(), this.month.getMonthValue());
                break;
            default:
                this.callback.invoke(this.month.getYear(), this.month.getMonthValue());
                break;
        }
        return qg.m0_2.a;
    }
}
