/*
 * Fetches in-app messages from a remote API and keeps per-message user state in one private
 * SharedPreferences file. loadMessages sends locale, version, install platform, pro flag and
 * installation id, stores each ok response as JSON under a key built from those inputs, and on a
 * failed request returns that stored copy with ok set to false. Read, archived, deleted and
 * dialog-dismissed flags are string sets of message ids, while home dismissals are per-id
 * timestamps pruned once expired. Writes go through apply, so they are asynchronous.
 */
package com.zalnelor.fireflybookdiary.data.messages

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.google.gson.Gson
import com.zalnelor.fireflybookdiary.data.FireflyIdentityProvider
import com.zalnelor.fireflybookdiary.network.FireflyMessagesApi
import com.zalnelor.fireflybookdiary.network.FireflyMessagesResponse
import com.zalnelor.fireflybookdiary.network.RetrofitClient
import java.util.Locale
import java.util.concurrent.CancellationException

class FireflyMessagesRepository(
    context: Context,
    private val api: FireflyMessagesApi = RetrofitClient.fireflyMessagesApi,
) {
    private val appContext = context.applicationContext
    private val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    suspend fun loadMessages(
        locale: String,
        versionCode: Int,
        calendarPro: Boolean,
        limit: Int = 30,
    ): FireflyMessagesResponse {
        val platform = installPlatform()
        val cacheKey = cacheKey(locale, versionCode, calendarPro, platform)
        return try {
            // The limit is clamped before sending: the default 30 passes unchanged, 0 becomes 1
            // and 100 becomes 50.
            api.messages(
                locale,
                versionCode,
                platform,
                calendarPro,
                FireflyIdentityProvider.installationId(appContext),
                System.currentTimeMillis(),
                limit.coerceIn(1, 50),
            ).also { response ->
                if (response.ok) {
                    // Only ok responses are cached, so a failed or rejected response never
                    // replaces the last good copy.
                    prefs.edit().putString(cacheKey, gson.toJson(response)).apply()
                }
            }
        } catch (error: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine is not turned into a cached
            // fallback result.
            throw error
        } catch (error: Exception) {
            // Fall back to the last cached response, marked as not ok, when the request fails
            cachedResponse(cacheKey)?.copy(ok = false, message = error.message) ?: throw error
        }
    }

    fun readIds(): Set<Long> = readLongSet(KEY_READ_IDS)

    fun markRead(messageId: Long) = addToLongSet(KEY_READ_IDS, messageId)

    fun markUnread(messageId: Long) = removeFromLongSet(KEY_READ_IDS, messageId)

    fun archivedIds(): Set<Long> = readLongSet(KEY_ARCHIVED_IDS)

    /**
     * Archiving also marks the message read; restore only removes the archive flag, so the message
     * stays read.
     */
    fun archive(messageId: Long) {
        addToLongSet(KEY_ARCHIVED_IDS, messageId)
        addToLongSet(KEY_READ_IDS, messageId)
    }

    fun restore(messageId: Long) = removeFromLongSet(KEY_ARCHIVED_IDS, messageId)

    fun deletedIds(): Set<Long> = readLongSet(KEY_DELETED_IDS)

    /**
     * Deleting clears the archive flag but keeps the read flag.
     */
    fun delete(messageId: Long) {
        addToLongSet(KEY_DELETED_IDS, messageId)
        removeFromLongSet(KEY_ARCHIVED_IDS, messageId)
    }

    fun dismissedDialogIds(): Set<Long> = readLongSet(KEY_DISMISSED_DIALOG_IDS)

    fun dismissDialog(messageId: Long) = addToLongSet(KEY_DISMISSED_DIALOG_IDS, messageId)

    fun dismissFromHome(messageId: Long, dismissedUntil: Long) {
        prefs.edit().putLong(KEY_HOME_DISMISSED_UNTIL_PREFIX + messageId, dismissedUntil).apply()
    }

    /**
     * Returns only ids whose stored timestamp is still in the future, in the order of messageIds.
     * A missing key reads as 0, meaning never dismissed. Past nonzero values are removed, and all
     * removals are committed in one apply.
     */
    fun homeDismissedUntil(messageIds: Collection<Long>): Map<Long, Long> {
        val now = System.currentTimeMillis()
        val result = linkedMapOf<Long, Long>()
        val edit = prefs.edit()
        var expired = false
        messageIds.forEach { id ->
            val until = prefs.getLong(KEY_HOME_DISMISSED_UNTIL_PREFIX + id, 0L)
            if (until > now) {
                result[id] = until
            } else if (until != 0L) {
                // Drop expired dismissals
                edit.remove(KEY_HOME_DISMISSED_UNTIL_PREFIX + id)
                expired = true
            }
        }
        if (expired) edit.apply()
        return result
    }

    /**
     * Unparseable JSON yields null, so loadMessages then rethrows the original network error.
     */
    private fun cachedResponse(cacheKey: String): FireflyMessagesResponse? =
        prefs.getString(cacheKey, null)?.let { raw -> runCatching { gson.fromJson(raw, FireflyMessagesResponse::class.java) }.getOrNull() }

    private fun cacheKey(locale: String, versionCode: Int, calendarPro: Boolean, platform: String): String {
        // Example: " en-US " becomes "en", a blank locale becomes "uk", and "zh_Hant" keeps
        // "zh_hant" and then loses the underscore to give "zhhant".
        val safeLocale = locale.trim().lowercase(Locale.ROOT).substringBefore('-').ifBlank { "uk" }
            .replace(Regex("[^a-z]"), "")
            .take(8)
        val pro = if (calendarPro) "calendar_pro" else "base"
        // Example key: "messages_cache_en_play_v42_base", so each locale, platform, version and
        // tier combination has its own cache entry.
        return "${KEY_CACHE_PREFIX}_${safeLocale}_${platform}_v${versionCode}_$pro"
    }

    // "play" when installed from Google Play, otherwise "apk"
    private fun installPlatform(): String {
        // A failed lookup or a null installer becomes an empty string and is reported as "apk".
        val installer = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                appContext.packageManager.getInstallSourceInfo(appContext.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                appContext.packageManager.getInstallerPackageName(appContext.packageName)
            }
        }.getOrNull().orEmpty()
        return if (installer.equals("com.android.vending", ignoreCase = true)) "play" else "apk"
    }

    /**
     * Entries that do not parse as Long are dropped.
     */
    private fun readLongSet(key: String): Set<Long> =
        prefs.getStringSet(key, emptySet()).orEmpty().mapNotNull { it.toLongOrNull() }.toSet()

    private fun addToLongSet(key: String, messageId: Long) {
        // The stored set is copied before changing it, because the instance returned by
        // SharedPreferences must not be modified. Adding an id already present leaves the set
        // unchanged.
        val set = prefs.getStringSet(key, emptySet()).orEmpty().toMutableSet().apply { add(messageId.toString()) }
        prefs.edit().putStringSet(key, set).apply()
    }

    private fun removeFromLongSet(key: String, messageId: Long) {
        val set = prefs.getStringSet(key, emptySet()).orEmpty().toMutableSet().apply { remove(messageId.toString()) }
        prefs.edit().putStringSet(key, set).apply()
    }

    companion object {
        private const val PREFS_NAME = "firefly_messages_v1"
        private const val KEY_READ_IDS = "read_ids"
        private const val KEY_ARCHIVED_IDS = "archived_ids"
        private const val KEY_DELETED_IDS = "deleted_ids"
        private const val KEY_DISMISSED_DIALOG_IDS = "dismissed_dialog_ids"
        private const val KEY_HOME_DISMISSED_UNTIL_PREFIX = "home_dismissed_until_"
        private const val KEY_CACHE_PREFIX = "messages_cache"
    }
}
