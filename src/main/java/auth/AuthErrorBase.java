/*
 * Application exception that keeps an error code alongside its message; the code goes through
 * p0_2.d before it is stored in a final field.
 */
package auth;

import com.google.android.gms.common.internal.p0_2;

import errors.AppException;

public class AuthErrorBase extends AppException {
    public final String errorCode;

    public AuthErrorBase(String errorCode, String message) {
        super(message);
        p0_2.d(errorCode);
        this.errorCode = errorCode;
    }
}
