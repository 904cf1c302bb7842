/*
 * Three filter choices, declared in the ordinal order ALL, UNREAD, READ.
 */
package app.firefly.ui;

public enum ReadFilter {
    ALL,
    UNREAD,
    READ;
}
