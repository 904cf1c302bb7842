/*
 * Gives the app installation a stable random id, kept in a private preferences file of its own.
 */
package com.zalnelor.fireflybookdiary.data

import android.content.Context
import java.util.Locale
import java.util.UUID

/**
 * The first call creates the id and later calls read back the same one, until the app's data is
 * cleared.
 */
object FireflyIdentityProvider {
    private const val PREFERENCES_NAME = "firefly_device"
    private const val INSTALLATION_ID_KEY = "device_id"

    // Returns the stored id, or creates, stores and returns a new one.
    fun installationId(context: Context): String {
        val preferences = context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        val stored = preferences.getString(INSTALLATION_ID_KEY, null)
        // A blank stored value counts as missing, so a new id replaces it.
        if (stored != null && stored.isNotBlank()) return stored
        // A 36-character UUID loses its four dashes and becomes 32 uppercase hex characters;
        // Locale.ROOT keeps uppercasing the same under every device language.
        val id = UUID.randomUUID().toString().replace("-", "").uppercase(Locale.ROOT)
        // apply() writes to disk in the background, but the value is in this preferences object's
        // memory at once, so the next call already reads it.
        preferences.edit().putString(INSTALLATION_ID_KEY, id).apply()
        return id
    }
}
