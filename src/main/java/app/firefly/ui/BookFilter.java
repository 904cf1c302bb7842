/*
 * Five named book-list filters, with no behavior attached here.
 */
package app.firefly.ui;

public enum BookFilter {
    ALL,
    LIBRARY,
    READING,
    COMPLETED,
    PLANNING
}
