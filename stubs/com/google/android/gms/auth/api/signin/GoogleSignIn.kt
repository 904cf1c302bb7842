// Stand-in for Google Sign-In (play-services-auth), which is not served here: the signed-in
// account and the scopes it granted are kept in the app's SharedPreferences. Nothing signs in on
// its own; only a call to signIn (a test's, or the picker's result handed to
// getSignedInAccountFromIntent) sets an account. The client, options and status codes are in
// GoogleSignInClient.kt.
package com.google.android.gms.auth.api.signin

import android.accounts.Account
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.common.api.Scope

class GoogleSignInAccount(
    val email: String,
    val grantedScopes: Set<String>,
    val id: String? = null,
    val displayName: String? = null,
    val idToken: String? = null,
) {
    val account: Account get() = Account(email, "com.google")
}

object GoogleSignIn {
    private const val PREFS = "google_sign_in_stand_in"

    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val email = prefs.getString("email", null) ?: return null
        return GoogleSignInAccount(
            email, prefs.getStringSet("scopes", emptySet()).orEmpty(),
            prefs.getString("id", null), prefs.getString("name", null),
        )
    }

    fun hasPermissions(account: GoogleSignInAccount, vararg scopes: Scope): Boolean =
        scopes.all { it.scopeUri in account.grantedScopes }

    /** Records the account the reader picked; the account keeps one id until it signs out. */
    fun signIn(context: Context, email: String, scopes: Set<String>, displayName: String? = null) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val id = prefs.getString("id", null)?.takeIf { prefs.getString("email", null) == email }
            ?: java.util.UUID.randomUUID().toString()
        prefs.edit().putString("email", email).putStringSet("scopes", scopes)
            .putString("id", id).putString("name", displayName).apply()
    }

    fun signOut(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply()
    }

    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(context.applicationContext, options)

    /**
     * The account picker's answer: the result carries the picked account's email (and name); with
     * none, the sign-in was cancelled. Nothing here makes up an account.
     */
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(GoogleSignInClient.EXTRA_EMAIL)
            ?: return Tasks.forException(ApiException(Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)))
        val client = GoogleSignInClient.lastClient
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.DEVELOPER_ERROR)))
        // An id token asked for a web client the stand-in does not know fails, as Google's does.
        val webClientId = client.options.webClientId
        if (webClientId != null && webClientId != GoogleSignInClient.WEB_CLIENT_ID) {
            return Tasks.forException(ApiException(Status(CommonStatusCodes.DEVELOPER_ERROR)))
        }
        // The account grants the scopes the sign-in asked for.
        val context = client.appContext
        signIn(context, email, client.options.scopes.map { it.scopeUri }.toSet(), data.getStringExtra(GoogleSignInClient.EXTRA_NAME))
        // The id token names the picked account, as Firebase (FirebaseAuth.kt) reads it.
        val account = getLastSignedInAccount(context)!!
        return Tasks.forResult(GoogleSignInAccount(account.email, account.grantedScopes, account.id, account.displayName, account.id))
    }
}
