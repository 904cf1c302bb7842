/*
 * Eleven redeem outcomes, whose ordinal() follows declaration order, with INVALID at 0.
 */
package app.firefly.ui;

public enum RedeemStatus {
    INVALID,
    CALENDAR_PRO,
    SHARE_PRO,
    FIREFLY_PRO,
    SIGN_IN_REQUIRED,
    EXPIRED,
    ALREADY_REDEEMED,
    LIMIT_REACHED,
    RATE_LIMITED,
    SERVICE_UNAVAILABLE,
    UNSUPPORTED_TARGET
}
