/*
 * Four failure cases an entry operation can report, carrying no data.
 */
package app.awards.ui;

public enum EntryError {
    LOAD_FAILED,
    SAVE_FAILED,
    CONFLICT,
    WITHDRAW_FAILED
}
