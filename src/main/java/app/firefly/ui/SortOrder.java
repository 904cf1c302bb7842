/*
 * Two orderings, with NEWEST declared first and so at ordinal 0.
 */
package app.firefly.ui;

public enum SortOrder {
    NEWEST,
    OLDEST;
}
