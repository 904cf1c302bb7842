/*
 * The two timeline tabs, TIMELINE with ordinal 0 and DIARY with ordinal 1.
 */
package app.timeline;

public enum TimelineTab {
    TIMELINE,
    DIARY;

    private TimelineTab() {
    }
}
