/*
 * Abstract callbacks that a phone verification flow reports to: success with a credential, failure
 * with an AppException, a sent code with its id and resend token, and an auto-retrieval timeout.
 */
package auth;

import errors.AppException;

import logging.Logger;

public abstract class PhoneAuthCallbacks {
    private static final Logger logger = new Logger("PhoneAuthProvider");

    public abstract void onVerificationCompleted(PhoneAuthCredential credential);

    public abstract void onVerificationFailed(AppException exception);

    public abstract void onCodeSent(String verificationId, EmptyParcelable resendToken);

    public abstract void onCodeAutoRetrievalTimeOut(String verificationId);
}
