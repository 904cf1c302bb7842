package app.firefly.ui;

public final class RatioCalculator implements kh.a_2 {
    public final int $completed;
    public final int $total;

    /**
     * Total comes first, then completed. Swapping them inverts the ratio.
     */
    public RatioCalculator(int totalCount, int completedCount) {
        this.$total = totalCount;
        this.$completed = completedCount;
    }

    /**
     * Calculates the progress ratio. If total count > 0, returns completed/total as float.
     * Otherwise returns 0f to avoid division by zero.
     */
    @Override
    public final Object invoke() {
        int total = $total;
        if (total > 0) {
            // Not clamped: 5 completed of 4 gives 1.25. A negative total also gives 0f.
            return (float) $completed / (float) total;
        }
        return 0f;
    }
}
