/*
 * Bridges Google Play Services sign-in with Firebase Authentication and mirrors the resulting
 * account into UserPreferences. A sign-in starts from getSignInIntent, and its result Intent goes
 * to handleSignInResult. That method exchanges the Google ID token for a Firebase credential,
 * saves the user id, email and display name, and returns an AccountSession. Wherever both exist,
 * the Firebase uid is preferred over the Google account id. Building the sign-in options needs a
 * resolved web client ID, so getSignInClient and getSignInIntent throw when none is configured.
 */
package com.zalnelor.fireflybookdiary.data.auth

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Scope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.UserPreferences
import kotlinx.coroutines.tasks.await

class GoogleAuthRepository(
    private val context: Context,
    private val userPreferences: UserPreferences,
    private val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()
) {
    /**
     * resolveWebClientId is called each time the options are built, so a missing client ID
     * surfaces as an exception from every caller of getSignInClient.
     */
    private fun signInOptions(): GoogleSignInOptions = GoogleSignInOptions.Builder(
        GoogleSignInOptions.DEFAULT_SIGN_IN
    )
        .requestEmail()
        .requestId()
        .requestIdToken(resolveWebClientId())
        .requestScopes(Scope("https://www.googleapis.com/auth/drive.appdata"))
        .build()

    fun getSignInClient(): GoogleSignInClient = GoogleSignIn.getClient(context, signInOptions())

    /**
     * A signed-in session is returned only when Play Services has a cached Google account; a
     * Firebase user on its own yields the no-argument AccountSession.
     */
    fun getLastSignedInSession(): AccountSession {
        val account = GoogleSignIn.getLastSignedInAccount(context)
        val user = firebaseAuth.currentUser
        return account?.toSession(user?.uid)
            ?: AccountSession()
    }

    fun getSignInIntent(): Intent = getSignInClient().signInIntent

    suspend fun handleSignInResult(data: Intent?): Result<AccountSession> {
        return try {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            // getResult throws ApiException for failed or cancelled sign-ins, which the first
            // catch turns into a mapped code string.
            val account = task.getResult(ApiException::class.java)
            val idToken = account.idToken
                ?: return Result.failure(IllegalStateException("GOOGLE_ID_TOKEN_MISSING"))
            val credential = GoogleAuthProvider.getCredential(idToken, null)
            val authResult = firebaseAuth.signInWithCredential(credential).await()
            val firebaseUser = authResult.user
            // Each field prefers the Firebase user's value and falls back to the Google account's
            // value when the Firebase user or that field is null.
            val userId = firebaseUser?.uid ?: account.id
            val email = firebaseUser?.email ?: account.email
            val displayName = firebaseUser?.displayName ?: account.displayName
            userPreferences.saveAccountSession(
                userId,
                email,
                displayName
            )
            Result.success(account.toSession(firebaseUid = firebaseUser?.uid))
        } catch (exception: ApiException) {
            Result.failure(IllegalStateException(mapSignInStatusCode(exception.statusCode), exception))
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * Keeps preferences in step with the cached Google account: it saves the account when one is
     * present and otherwise clears the stored session.
     */
    suspend fun persistLastSignedInSession() {
        val account = GoogleSignIn.getLastSignedInAccount(context)
        if (account != null) {
            val firebaseUser = firebaseAuth.currentUser
            userPreferences.saveAccountSession(
                firebaseUser?.uid ?: account.id,
                account.email,
                account.displayName
            )
        } else {
            userPreferences.clearAccountSession()
        }
    }

    suspend fun signOut(): Result<Unit> = try {
        // Fall back to the default options when the configured client cannot be built.
        val signInClient = runCatching { getSignInClient() }
            .getOrElse { GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN) }
        // The failure is held rather than thrown so that the Firebase sign-out and the local clear
        // below still run; it is only logged.
        var playServicesSignOutFailure: Throwable? = null
        try {
            signInClient.signOut().await()
        } catch (throwable: Throwable) {
            playServicesSignOutFailure = throwable
        }
        firebaseAuth.signOut()
        userPreferences.clearAccountSession()
        playServicesSignOutFailure?.let { throwable ->
            Log.w(
                "GoogleAuthRepository",
                "Google Play Services sign-out failed; Firebase/local Firefly session was cleared",
                throwable
            )
        }
        Result.success(Unit)
    } catch (exception: Exception) {
        // Reached when building the fallback client, the Firebase sign-out or the preferences
        // clear throws.
        Result.failure(IllegalStateException("GOOGLE_SIGN_OUT_FAILED", exception))
    }

    private fun mapSignInStatusCode(statusCode: Int): String = when (statusCode) {
        CommonStatusCodes.NETWORK_ERROR -> "GOOGLE_SIGN_IN_NETWORK_ERROR"
        // Both the sign-in-specific and the generic cancel codes map to the same cancelled result.
        GoogleSignInStatusCodes.SIGN_IN_CANCELLED,
        CommonStatusCodes.CANCELED -> "GOOGLE_SIGN_IN_CANCELLED"

        CommonStatusCodes.DEVELOPER_ERROR -> "GOOGLE_SIGN_IN_DEVELOPER_ERROR"
        GoogleSignInStatusCodes.SIGN_IN_CURRENTLY_IN_PROGRESS -> "GOOGLE_SIGN_IN_IN_PROGRESS"
        else -> "GOOGLE_SIGN_IN_FAILED"
    }

    /**
     * Marks the session as signed in and uses firebaseUid when it is given, otherwise the Google
     * account id.
     */
    private fun GoogleSignInAccount.toSession(firebaseUid: String? = null): AccountSession =
        AccountSession(
            true,
            firebaseUid ?: id,
            email,
            displayName
        )

    private fun resolveWebClientId(): String {
        val defaultWebClientId = context.getString(R.string.default_web_client_id).trim()
        val fallbackWebClientId = context.getString(R.string.firefly_google_web_client_id).trim()
        val resolved = defaultWebClientId.ifBlank { fallbackWebClientId }
        // A value that still starts with "PASTE_" is treated like a blank one. For example, a
        // blank default ID plus a fallback starting with "PASTE_" raises
        // GOOGLE_WEB_CLIENT_ID_MISSING.
        return resolved.takeIf { it.isNotBlank() && !it.startsWith("PASTE_") }
            ?: error("GOOGLE_WEB_CLIENT_ID_MISSING")
    }

}
