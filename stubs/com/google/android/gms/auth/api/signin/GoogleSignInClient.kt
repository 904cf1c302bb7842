// Stand-in for Google Sign-In's client, options and status codes (play-services-auth), which are
// not served here. There is no account picker: the sign-in intent opens nothing by itself, and the
// result the app receives must carry the picked account (EXTRA_EMAIL), as a test's own call gives
// it. The stand-in knows one web client, WEB_CLIENT_ID (the app's default_web_client_id): an id
// token is asked for that client only. Signing out forgets the stand-in's account.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInOptions private constructor(val scopes: List<Scope>, val webClientId: String?) {
    class Builder(from: GoogleSignInOptions) {
        private val scopes = from.scopes.toMutableList()
        private var webClientId = from.webClientId
        fun requestEmail() = this
        fun requestId() = this
        fun requestIdToken(serverClientId: String) = apply { webClientId = serverClientId }
        fun requestScopes(scope: Scope, vararg more: Scope) = apply { scopes += scope; scopes += more }
        fun build() = GoogleSignInOptions(scopes.toList(), webClientId)
    }

    companion object {
        @JvmField val DEFAULT_SIGN_IN = GoogleSignInOptions(emptyList(), null)
    }
}

class GoogleSignInClient internal constructor(private val context: Context, val options: GoogleSignInOptions) {
    init {
        lastClient = this
    }

    internal val appContext: Context get() = context

    val signInIntent: Intent
        get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.packageName)

    fun signOut(): Task<Void?> {
        GoogleSignIn.signOut(context)
        return Tasks.forResult(null)
    }

    companion object {
        const val EXTRA_EMAIL = "stand_in_account_email"
        const val EXTRA_NAME = "stand_in_account_name"
        /** The web client the stand-in issues id tokens for. */
        const val WEB_CLIENT_ID = "firefly-stand-in.apps.googleusercontent.com"
        /** The client whose sign-in intent was last asked for: its options say what the sign-in requests. */
        internal var lastClient: GoogleSignInClient? = null
    }
}

object GoogleSignInStatusCodes {
    const val SIGN_IN_CANCELLED = 12501
    const val SIGN_IN_CURRENTLY_IN_PROGRESS = 12502
}
