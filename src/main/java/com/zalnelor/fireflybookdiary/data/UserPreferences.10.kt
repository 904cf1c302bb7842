package com.zalnelor.fireflybookdiary.data

import android.content.Context
import java.security.MessageDigest
import java.util.Locale
import preferences.TagKey

// Preference keys for user profile, library, dashboard, security and pro data, the startup language
// mirror, and the helpers that build hashed keys for cached server responses.
class UserPreferences {
    companion object {
        /**
         * Renaming this file or key makes previously stored mirrors unreadable.
         */
        private const val STARTUP_LANGUAGE_PREFS_NAME = "firefly_startup_mirror"
        private const val STARTUP_LANGUAGE_KEY = "app_language_code"
        private const val SYSTEM_LANGUAGE_VALUE = "__system__"

        val USER_NAME = TagKey("user_name")
        val USER_AGE = TagKey("user_age")
        val USER_BIRTHDATE = TagKey("user_birthdate")
        val USER_GENDER = TagKey("user_gender")
        val USER_AVATAR_URI = TagKey("user_avatar_uri")
        val USER_AVATAR_PRESET = TagKey("user_avatar_preset")
        val LAST_ACTIVE_BOOK_ID = TagKey("last_active_book_id")
        val MANUAL_SHELVES_JSON = TagKey("manual_shelves_json")
        val MANUAL_SHELF_BOOK_ORDER_JSON = TagKey("manual_shelf_book_order_json")
        val SHELF_FOLDER_ORDER_JSON = TagKey("shelf_folder_order_json")
        val LIBRARY_VIEW_MODE = TagKey("library_view_mode")
        val LIBRARY_GRID_SIZE = TagKey("library_grid_size")
        val LIBRARY_GRID_STYLE = TagKey("library_grid_style")
        val SHELVES_VIEW_MODE = TagKey("shelves_view_mode")
        val SHELVES_GRID_SIZE = TagKey("shelves_grid_size")
        val SHELF_BOOKS_VIEW_MODE = TagKey("shelf_books_view_mode")
        val SHELF_BOOKS_GRID_SIZE = TagKey("shelf_books_grid_size")
        val SHELF_BOOKS_GRID_STYLE = TagKey("shelf_books_grid_style")
        val CACHED_SERVER_RECOMMENDATIONS_JSON = TagKey("cached_server_recommendations_json")
        val CACHED_SERVER_RECOMMENDATIONS_UPDATED_AT = TagKey("cached_server_recommendations_updated_at")
        val LAST_SERVER_RECOMMENDATIONS_ERROR = TagKey("last_server_recommendations_error")
        val LAST_SERVER_RECOMMENDATIONS_ERROR_AT = TagKey("last_server_recommendations_error_at")
        val SERVER_RESPONSE_CACHE_SCHEMA_VERSION = TagKey("server_response_cache_schema_version")
        val DASHBOARD_WIDGET_ORDER = TagKey("dashboard_widget_order")
        val DASHBOARD_WIDGET_ENABLED = TagKey("dashboard_widget_enabled")
        val DASHBOARD_CURRENT_READING_MODE = TagKey("dashboard_current_reading_mode")
        val DASHBOARD_CURRENT_READING_PINNED_BOOK_ID = TagKey("dashboard_current_reading_pinned_book_id")
        val DASHBOARD_DAILY_GOAL_VARIANT = TagKey("dashboard_daily_goal_variant")
        val DASHBOARD_TODAY_VARIANT = TagKey("dashboard_today_variant")
        val DASHBOARD_SHELVES_VARIANT = TagKey("dashboard_shelves_variant")
        val DASHBOARD_MINI_STATS_VARIANT = TagKey("dashboard_mini_stats_variant")
        val SECURITY_PIN_ENABLED = TagKey("security_pin_enabled")
        val SECURITY_PIN_HASH = TagKey("security_pin_hash")
        val SECURITY_BIOMETRIC_ENABLED = TagKey("security_biometric_enabled")
        val DAILY_GOAL_MINUTES = TagKey("daily_goal_minutes")
        val READING_GOALS = TagKey("reading_goals")
        val IS_PRO = TagKey("is_pro")
        val FIREFLY_PRO = TagKey("firefly_pro_active")
        val FIREFLY_PRO_SOURCE = TagKey("firefly_pro_source")
        val CALENDAR_PRO = TagKey("calendar_pro")
        val CALENDAR_PRO_SERVER_CODE_SOURCE = TagKey("calendar_pro_server_code_source")
        val SHARE_PRO = TagKey("share_pro")
        val SHARE_PRO_SOURCE = TagKey("share_pro_source")
        val SHARE_PRO_CODE_SOURCE = TagKey("share_pro_code_source")
        val SHARE_PRO_SERVER_CODE_SOURCE = TagKey("share_pro_server_code_source")
        val IS_DARK_THEME = TagKey("is_dark_theme")
        val WEEKLY_BACKUP_ENABLED = TagKey("weekly_backup_enabled")
        val MOTIVATIONAL_PUSHES_ENABLED = TagKey("motivational_pushes_enabled")
        val DAILY_READING_REMINDER_ENABLED = TagKey("daily_reading_reminder_enabled")
        val DAILY_READING_REMINDER_TIME_MINUTES = TagKey("daily_reading_reminder_time_minutes")
        val GOOGLE_ACCOUNT_ID = TagKey("google_account_id")

        /**
         * Uses the same hash as serverResponseCacheUpdatedAtKey, so a response and its timestamp
         * stay paired by raw key and differ only in prefix.
         */
        fun serverResponseCacheJsonKey(rawKey: String): TagKey =
            TagKey("${SERVER_RESPONSE_CACHE_JSON_PREFIX}${rawKey.serverResponseCacheHash()}")

        fun serverResponseCacheUpdatedAtKey(rawKey: String): TagKey =
            TagKey("${SERVER_RESPONSE_CACHE_UPDATED_AT_PREFIX}${rawKey.serverResponseCacheHash()}")

        /**
         * Hashes the normalized key with SHA-256 and keeps the first 40 of its 64 hex digits, so
         * every cache key has the same length however long the raw key is. Equivalent raw keys map
         * to one entry.
         */
        private fun String.serverResponseCacheHash(): String =
            MessageDigest.getInstance("SHA-256")
                .digest(normalizeServerResponseCacheRawKey(this).toByteArray(Charsets.UTF_8))
                .joinToString(separator = "") { byte -> "%02x".format(byte) }
                .take(SERVER_RESPONSE_CACHE_HASH_LENGTH)

        // Collapses whitespace and spacing around separators so equivalent keys hash alike.
        private fun normalizeServerResponseCacheRawKey(rawKey: String): String =
            rawKey.trim()
                .lowercase(Locale.ROOT)
                .replace(Regex("\\s+"), " ")
                .replace(Regex("\\s*:\\s*"), ":")
                .replace(Regex("\\s*=\\s*"), "=")
                .replace(Regex("\\s*([,;/&])\\s*")) { match -> match.groupValues[1] }
                .take(SERVER_RESPONSE_CACHE_MAX_KEY_LENGTH)

        /**
         * The prefixes differ so that a response entry and its timestamp entry never collide for
         * the same hash.
         */
        private const val SERVER_RESPONSE_CACHE_JSON_PREFIX = "server_response_cache_json_"
        private const val SERVER_RESPONSE_CACHE_UPDATED_AT_PREFIX = "server_response_cache_updated_at_"
        private const val SERVER_RESPONSE_CACHE_HASH_LENGTH = 40
        private const val SERVER_RESPONSE_CACHE_MAX_KEY_LENGTH = 500

        fun hasStartupLanguageMirror(context: Context): Boolean =
            context.applicationContext.startupPreferences().contains(STARTUP_LANGUAGE_KEY)

        /**
         * Returns null both when nothing was ever written and when the system language was chosen.
         * Use hasStartupLanguageMirror to tell these two cases apart.
         */
        fun readStartupLanguageMirror(context: Context): String? =
            context.applicationContext.startupPreferences()
                .getString(STARTUP_LANGUAGE_KEY, null)
                ?.takeUnless { it == SYSTEM_LANGUAGE_VALUE }

        /**
         * A null or blank code is stored as the sentinel rather than removed, so the key exists
         * after any write. For example, " EN " is stored as "en". The apply call commits
         * asynchronously.
         */
        fun writeStartupLanguageMirror(context: Context, code: String?) {
            val normalized = code?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotBlank() }
            context.applicationContext.startupPreferences()
                .edit()
                .putString(STARTUP_LANGUAGE_KEY, normalized ?: SYSTEM_LANGUAGE_VALUE)
                .apply()
        }

        private fun Context.startupPreferences() =
            getSharedPreferences(STARTUP_LANGUAGE_PREFS_NAME, Context.MODE_PRIVATE)
    }
}
