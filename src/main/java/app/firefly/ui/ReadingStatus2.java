/*
 * Three reading stages, in order: planning, reading, completed.
 */
package app.firefly.ui;

public enum ReadingStatus2 {
    PLANNING,
    READING,
    COMPLETED
}
