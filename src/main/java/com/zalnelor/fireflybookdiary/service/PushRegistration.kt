package com.zalnelor.fireflybookdiary.service

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.zalnelor.fireflybookdiary.data.FireflyIdentityProvider
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.network.FireflyPushRegistrationRequest
import com.zalnelor.fireflybookdiary.network.RetrofitClient
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Registers the push token with the reader server (FireflyPushApi.register). Written from the
 * compiled bodies of BackgroundTaskCoroutine task 1 and ShelfOrderCoroutine kind 2.
 */
object PushRegistration {

    suspend fun syncToken(context: Context, token: String) {
        val app = context.applicationContext
        // A failed preference read counts as false; a failed registration is dropped and retried
        // with the next token or start.
        val enabled = runCatching { UserPreferences(app).isCalendarPro.first() }.getOrDefault(false)
        runCatching { withContext(Dispatchers.IO) { register(app, token, enabled) } }
    }

    private suspend fun register(app: Context, rawToken: String, enabled: Boolean) {
        val token = rawToken.trim()
        if (token.isBlank()) return
        val locale = Locale.getDefault().toLanguageTag()
        val installer = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                app.packageManager.getInstallSourceInfo(app.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                app.packageManager.getInstallerPackageName(app.packageName)
            }
        }.getOrNull()
        val platform = if ((installer ?: "").equals("com.android.vending", ignoreCase = true)) "play" else "apk"
        // Below API 33 notifications need no runtime permission.
        val notificationsAllowed = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(app, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        val installationId = FireflyIdentityProvider.installationId(app)
        // Every field that is sent is in the signature, so any change registers again; "308"
        // must stay equal to the version code sent.
        val signature = listOf(token, installationId, locale, platform, "308", enabled.toString(), notificationsAllowed.toString())
            .joinToString("|")
        val prefs = app.getSharedPreferences("firefly_push_v1", Context.MODE_PRIVATE)
        if (prefs.getString("registered_signature", null) == signature) return
        val response = RetrofitClient.fireflyPushApi.register(
            FireflyPushRegistrationRequest(token, installationId, locale, platform, 308, enabled, notificationsAllowed)
        )
        // Only an accepted registration is remembered; a refusal throws and stores nothing.
        if (!response.ok) error(response.error ?: "push_registration_failed")
        prefs.edit()
            .putString("registered_token", token)
            .putString("registered_signature", signature)
            .apply()
    }
}
