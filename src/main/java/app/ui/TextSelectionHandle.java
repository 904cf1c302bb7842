/*
 * Names which handle a text action concerns: cursor, selection start or end.
 */
package app.ui;

public enum TextSelectionHandle {
    Cursor,
    SelectionStart,
    SelectionEnd;
}
