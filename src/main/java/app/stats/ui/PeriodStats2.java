package app.stats.ui;

/**
 * Page and minute totals for one period.
 *
 * @property pages Pages read in the period.
 * @property minutes Reading minutes in the period.
 */
public final class PeriodStats2 {

    /**
     * pages and minutes are compared and hashed separately, so equal pages with different minutes
     * give unequal objects.
     */
    public final int pages;
    public final int minutes;

    public PeriodStats2(int pages, int minutes) {
        this.pages = pages;
        this.minutes = minutes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeriodStats2)) {
            return false;
        }
        PeriodStats2 other = (PeriodStats2) obj;
        if (pages != other.pages) {
            return false;
        }
        return minutes == other.minutes;
    }

    @Override
    public final int hashCode() {
        int pagesHash = Integer.hashCode(pages);
        // Integer.hashCode returns the value itself, so pages 3 and minutes 10 hash to 3 * 31 + 10
        // = 103.
        return Integer.hashCode(minutes) + (pagesHash * 31);
    }

    @Override
    public final String toString() {
        int pages = this.pages;
        int minutes = this.minutes;
        return androidx.camera.camera2.internal.i_2.c(pages, minutes, "PeriodStats(pages=", ", minutes=", ")");
    }
}
