/*
 * Ten constants, READING through WITHOUT_TAGS, in declaration order.
 */
package app.firefly.ui;

public enum BookStatus {
    READING,
    PLANNING,
    COMPLETED,
    PAUSED,
    WITHOUT_RATING,
    WITHOUT_DESCRIPTION,
    WITHOUT_COVER,
    LONG_ABSENT,
    WITHOUT_LANGUAGE,
    WITHOUT_TAGS
}
