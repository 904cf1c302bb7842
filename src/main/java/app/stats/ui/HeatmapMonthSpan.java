package app.stats.ui;

/**
 * Month label of the heatmap and the number of weeks it spans.
 *
 * @property label Month label.
 * @property weeks Number of weeks in the month span.
 */
public final class HeatmapMonthSpan {

    /**
     * Must not be null, because equals and hashCode call methods on it.
     */
    public final String label;
    public final int weeks;

    public HeatmapMonthSpan(String label, int weeks) {
        this.label = label;
        this.weeks = weeks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof HeatmapMonthSpan && label.equals(((HeatmapMonthSpan) obj).label) && weeks == ((HeatmapMonthSpan) obj).weeks;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Two spans with the same label and 4 versus 5 weeks differ by exactly 1 in hash.
        return (label.hashCode() * 31) + weeks;
    }

    @Override
    public final String toString() {
        return "HeatmapMonthSpan(label=" + label + ", weeks=" + weeks + ")";
    }
}
