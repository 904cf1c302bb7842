// Stand-in for the Google API client's account credential (not served here). It only carries
// the context and account that the Drive stand-in stores files for.
package com.google.api.client.googleapis.extensions.android.gms.auth

import android.accounts.Account
import android.content.Context
import com.google.api.client.http.HttpRequest
import com.google.api.client.http.HttpRequestInitializer

class GoogleAccountCredential private constructor(val context: Context, val scopes: Collection<String>) : HttpRequestInitializer {
    private var account: Account? = null

    val selectedAccount: Account? get() = account

    fun setSelectedAccount(value: Account?): GoogleAccountCredential = apply { account = value }

    override fun initialize(request: HttpRequest) {}

    companion object {
        fun usingOAuth2(context: Context, scopes: Collection<String>) = GoogleAccountCredential(context.applicationContext, scopes)
    }
}
