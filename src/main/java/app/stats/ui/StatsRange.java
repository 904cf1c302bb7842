/*
 * Each time range carries a day count and a string resource for its label.
 */
package app.stats.ui;

import com.zalnelor.fireflybookdiary.R;

public enum StatsRange {
    DAYS_7(7, R.string.stats3_range_7_days),
    DAYS_30(30, R.string.stats3_range_30_days),
    MONTH(31, R.string.stats3_range_month),
    QUARTER(92, R.string.stats3_range_quarter),
    HALF_YEAR(183, R.string.stats3_range_half_year),
    YEAR(365, R.string.stats3_range_year),
    /**
     * ALL_TIME has 0 days, the only non-positive value, so days alone gives no window length for
     * it.
     */
    ALL_TIME(0, R.string.stats3_range_all_time);

    public final int days;

    public final int labelRes;

    private StatsRange(int days, int labelRes) {
        this.days = days;
        this.labelRes = labelRes;
    }
}
