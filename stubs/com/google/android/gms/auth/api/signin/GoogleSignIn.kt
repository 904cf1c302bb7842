// Stand-in for Google Sign-In (play-services-auth), which is not served here: the signed-in
// account and the scopes it granted are kept in the app's SharedPreferences. Nothing signs in on
// its own; only a call to signIn (a test's, or a sign-in stand-in's) sets an account.
package com.google.android.gms.auth.api.signin

import android.accounts.Account
import android.content.Context
import com.google.android.gms.common.api.Scope

class GoogleSignInAccount(val email: String, val grantedScopes: Set<String>) {
    val account: Account get() = Account(email, "com.google")
}

object GoogleSignIn {
    private const val PREFS = "google_sign_in_stand_in"

    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val email = prefs.getString("email", null) ?: return null
        return GoogleSignInAccount(email, prefs.getStringSet("scopes", emptySet()).orEmpty())
    }

    fun hasPermissions(account: GoogleSignInAccount, vararg scopes: Scope): Boolean =
        scopes.all { it.scopeUri in account.grantedScopes }

    fun signIn(context: Context, email: String, scopes: Set<String>) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString("email", email).putStringSet("scopes", scopes).apply()
    }
}
