/*
 * Obtains and caches an API token for the awards service by registering this app installation.
 * When the token store holds a token, it is returned as is. Otherwise, registration fetches a
 * server challenge and hashes it together with the installation id. It then asks the integrity
 * provider for a token bound to that hash and exchanges everything for an API token, which is
 * written to the store. Refreshing clears the stored token first, so registration always runs, and
 * registration failures surface as AwardsVerificationException.
 */
package com.zalnelor.fireflybookdiary.data.identity

import android.content.Context
import android.util.Base64
import com.zalnelor.fireflybookdiary.data.FireflyIdentityProvider
import com.zalnelor.fireflybookdiary.data.awards.AwardsIntegrityProvider
import com.zalnelor.fireflybookdiary.data.awards.AwardsTokenStore
import com.zalnelor.fireflybookdiary.data.awards.AwardsVerificationException
import com.zalnelor.fireflybookdiary.network.AwardChallengeRequest
import com.zalnelor.fireflybookdiary.network.AwardRegistrationRequest
import com.zalnelor.fireflybookdiary.network.AwardsApi
import com.zalnelor.fireflybookdiary.network.RetrofitClient
import java.security.MessageDigest

class FireflyInstallationRepository(
    context: Context,
    private val api: AwardsApi = RetrofitClient.awardsApi
) {
    private val appContext = context.applicationContext
    /**
     * The token store and the integrity provider are both built from the application context, not
     * the context passed in.
     */
    private val tokenStore = AwardsTokenStore(appContext)
    private val integrityProvider = AwardsIntegrityProvider(appContext)

    fun storedToken(): String? = tokenStore.read()

    fun bearer(token: String): String = "Bearer $token"

    fun clearToken() {
        tokenStore.clear()
    }

    /**
     * Registration happens only when nothing is stored; a stored token is returned without any
     * check against the server.
     */
    suspend fun validToken(): String =
        storedToken() ?: registerInstallation()

    /**
     * Because the store is cleared first, a failed registration leaves no old token behind.
     */
    suspend fun refreshToken(): String {
        clearToken()
        return registerInstallation()
    }

    private suspend fun registerInstallation(): String {
        try {
            val installationId = FireflyIdentityProvider.installationId(appContext)
            val challenge = api.installationChallenge(
                AwardChallengeRequest(installationId = installationId)
            )
            // A project number that is not a plain integer, such as "abc", fails here before any
            // integrity request is made.
            val projectNumber = challenge.cloudProjectNumber.toLongOrNull()
                ?: error("Invalid Play Integrity project number")
            // Binds the integrity token to this challenge and installation
            val requestHash = Base64.encodeToString(
                MessageDigest.getInstance("SHA-256").digest(
                    listOf(
                        "firefly-awards-install-v1",
                        challenge.challengeId,
                        challenge.challenge,
                        installationId
                    ).joinToString("\n").toByteArray(Charsets.UTF_8)
                ),
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            )
            // The hash is taken over the newline-joined lines and encoded as unpadded, unwrapped,
            // URL-safe Base64, so the 32-byte SHA-256 digest becomes 43 characters.
            val integrityToken = integrityProvider.requestToken(
                cloudProjectNumber = projectNumber,
                requestHash = requestHash
            )
            val registration = api.registerInstallation(
                AwardRegistrationRequest(
                    challengeId = challenge.challengeId,
                    challenge = challenge.challenge,
                    installationId = installationId,
                    integrityToken = integrityToken,
                    appVersion = "1.40.6"
                )
            )
            // A null or blank token fails with the server's error message, or a default one, and
            // nothing is stored.
            val token = registration.apiToken?.takeIf { it.isNotBlank() }
                ?: error(registration.error ?: "Installation registration failed")
            tokenStore.write(token)
            return token
        } catch (error: AwardsVerificationException) {
            // An exception that is already an AwardsVerificationException is rethrown unchanged
            // rather than wrapped again.
            throw error
        } catch (error: Throwable) {
            // Every other failure is wrapped, including the error() calls above and exceptions
            // from the API or integrity calls.
            throw AwardsVerificationException(error)
        }
    }
}
