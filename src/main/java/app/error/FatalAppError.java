/*
 * Unchecked Error, so catch blocks for Exception do not catch it.
 */
package app.error;

public final class FatalAppError extends Error {
    public FatalAppError(String message) {
        super(message);
    }
}
