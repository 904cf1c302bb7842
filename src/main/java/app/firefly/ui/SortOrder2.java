/*
 * Two sort directions, NEWEST first with ordinal 0.
 */
package app.firefly.ui;

public enum SortOrder2 {
    NEWEST,
    OLDEST;
}
