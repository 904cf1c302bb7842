package auth

import androidx.biometric.BiometricPrompt

/** Hands a biometric prompt's success and error results to the two given functions. */
class BiometricAuthCallback(
    private val onSuccess: (BiometricPrompt.AuthenticationResult) -> Unit,
    private val onError: (Int, CharSequence) -> Unit,
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        onSuccess(result)
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        onError(errorCode, errString)
    }
}
