package com.zalnelor.fireflybookdiary.data.awards

import android.content.Context

/** The awards API token of this installation, kept in the app's private preferences. */
class AwardsTokenStore(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("firefly_awards", Context.MODE_PRIVATE)

    fun read(): String? = prefs.getString(KEY_TOKEN, null)?.takeIf { it.isNotBlank() }

    fun write(token: String) = prefs.edit().putString(KEY_TOKEN, token).apply()

    fun clear() = prefs.edit().remove(KEY_TOKEN).apply()

    private companion object {
        const val KEY_TOKEN = "api_token"
    }
}
