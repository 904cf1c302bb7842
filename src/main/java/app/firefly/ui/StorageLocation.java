/*
 * A choice between two storage locations, LOCAL and GOOGLE_DRIVE.
 */
package app.firefly.ui;

public enum StorageLocation {
    LOCAL,
    GOOGLE_DRIVE
}
