package app.stats.ui;

/** Unit of an export period. */
public enum ExportPeriodUnit {
    /**
     * Declaration order fixes ordinal() and values() order: MONTH 0, YEAR 1, PERIOD 2.
     */
    MONTH,
    YEAR,
    PERIOD;
}
