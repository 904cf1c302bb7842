/*
 * Checked exception that pairs a non-empty message with an integer status code, either given
 * directly or fixed when a cause is wrapped.
 */
package status;

import com.google.android.gms.common.internal.Preconditions;

public final class StatusException extends Exception {
    public final int code;

    public StatusException(String message, int code) {
        // checkNotEmpty rejects a null or empty message before the superclass is built.
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."));
        this.code = code;
    }

    public StatusException(String message, Exception cause) {
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."), cause);
        // Fixed code used when the exception wraps a cause
        this.code = 13;
    }
}
