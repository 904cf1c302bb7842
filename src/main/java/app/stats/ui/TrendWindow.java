package app.stats.ui;

/**
 * Fixed look-back windows.
 *
 * @property days Day count the window covers.
 */
public enum TrendWindow {
    DAYS_30(30),
    DAYS_60(60),
    DAYS_90(90);

    /**
     * Length of the window in days, fixed per constant: 30, 60 or 90.
     */
    public final int days;

    TrendWindow(int days) {
        this.days = days;
    }
}
