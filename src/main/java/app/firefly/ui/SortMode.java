/*
 * Three sort modes; declaration order fixes ordinals 0 to 2.
 */
package app.firefly.ui;

public enum SortMode {
    NEWEST,
    OLDEST,
    BOOK;
}
