/*
 * Six statistics tabs; each constant keeps the string resource id for its label in labelRes, set
 * once by the constructor.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.R;

public enum StatsTab {
    OVERVIEW(R.string.stats3_tab_overview),
    PERIODS(R.string.stats3_tab_periods),
    BOOKS(R.string.stats3_tab_books),
    TASTE(R.string.stats3_tab_taste),
    FORMATS(R.string.stats3_tab_formats),
    RHYTHM(R.string.stats3_tab_rhythm);

    public final int labelRes;

    StatsTab(int labelRes) {
        this.labelRes = labelRes;
    }
}
