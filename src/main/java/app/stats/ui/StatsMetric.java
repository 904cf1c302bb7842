/*
 * Two constants, MINUTES then SESSIONS, with ordinals 0 and 1.
 */
package app.stats.ui;

public enum StatsMetric {
    MINUTES,
    SESSIONS
}
