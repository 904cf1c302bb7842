package com.zalnelor.fireflybookdiary.data.auth

/** The signed-in Google account as the app keeps it; the default is signed out. */
data class AccountSession(
    val isSignedIn: Boolean = false,
    val userId: String? = null,
    val email: String? = null,
    val displayName: String? = null,
)
