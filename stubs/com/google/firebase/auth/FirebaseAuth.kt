// Stand-in for Firebase Authentication (firebase-auth), which is not served here. It keeps the
// signed-in user in memory: signing in with a Google credential makes a user of that Google
// account (its id token names the account), and signing out forgets it.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser(val uid: String, val email: String?, val displayName: String?)

class AuthCredential internal constructor(val idToken: String)

interface AuthResult {
    val user: FirebaseUser?
}

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        AuthCredential(requireNotNull(idToken) { "an id token is needed" })
}

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = FirebaseUser(credential.idToken, null, null)
        currentUser = user
        return Tasks.forResult(object : AuthResult {
            override val user: FirebaseUser? = user
        })
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
