/*
 * Checked, message-only exception; VersionTag.parse failures surface as this.
 */
package app.cose;

public final class ParcelDataException extends Exception {
    public ParcelDataException(String message) {
        super(message);
    }
}
