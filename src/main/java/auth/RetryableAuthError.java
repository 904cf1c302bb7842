/*
 * AuthError subtype with the same code-and-message constructor and no added behavior.
 */
package auth;

public final class RetryableAuthError extends AuthError {
    public RetryableAuthError(String errorCode, String message) {
        super(errorCode, message);
    }
}
