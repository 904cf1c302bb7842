/*
 * Three inbox tabs; declaration order sets each value's ordinal.
 */
package app.firefly.ui;

public enum InboxTab {
    INBOX,
    FOR_YOU,
    ARCHIVE
}
