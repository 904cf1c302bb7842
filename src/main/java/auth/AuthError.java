/*
 * Auth error that passes its code and message unchanged to AuthErrorBase.
 */
package auth;

public class AuthError extends AuthErrorBase {
    public AuthError(String errorCode, String message) {
        super(errorCode, message);
    }
}
