/*
 * Four reading states; the constructor discards its string, so the constants differ only by name
 * and ordinal.
 */
package app.firefly.ui;

public enum ReadingStatus {
    Library("LIBRARY"),
    Planning("PLANNING"),
    Reading("READING"),
    Completed("COMPLETED");

    ReadingStatus(String value) {
    }
}
