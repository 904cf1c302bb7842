/*
 * Three modes; EventDispatcher's kind 0 key handling acts only in Selection.
 */
package app.ui;

public enum SelectionMode {
    None,
    Selection,
    Cursor;
}
