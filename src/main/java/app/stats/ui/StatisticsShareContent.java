/*
 * Value wrapper around one ReportData: equality, hash code and text form all delegate to
 * reportData, so two instances compare equal exactly when their reports do.
 */
package app.stats.ui;

public final class StatisticsShareContent {

    public final ReportData reportData;

    public StatisticsShareContent(ReportData reportData) {
        this.reportData = reportData;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance gives true at once; a null or a different type fails instanceof and
        // gives false; otherwise reportData.equals decides.
        if (this != obj) {
            if (!(obj instanceof StatisticsShareContent)) {
                return false;
            }
            StatisticsShareContent statisticsShareContent = (StatisticsShareContent) obj;
            if (!this.reportData.equals(statisticsShareContent.reportData)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.reportData.hashCode();
    }

    @Override
    public final String toString() {
        return "StatisticsShareContent(reportData=" + this.reportData + ')';
    }
}
