/*
 * Checked exception that carries only a message string.
 */
package app.cose;

public final class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }
}
