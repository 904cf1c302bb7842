/*
 * Declares two constants, DATE and BOOK.
 */
package app.firefly.ui;

public enum EntryKind {
    DATE,
    BOOK
}
