package com.zalnelor.fireflybookdiary.data

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Holds the typed DataStore preference keys. The string passed to each key factory is the name
 * written to disk, so changing it orphans any stored value. Renaming the Kotlin property is
 * harmless.
 */
class UserPreferences(private val context: Context) {
    companion object {
        val USER_NAME = stringPreferencesKey("user_name")
        /**
         * Each key carries a value type along with its name. Reading a stored name through a key
         * of a different type fails with a cast error rather than returning null.
         */
        val USER_AGE = intPreferencesKey("user_age")
        val USER_BIRTHDATE = longPreferencesKey("user_birthdate")
        val USER_GENDER = stringPreferencesKey("user_gender")
        val USER_AVATAR_URI = stringPreferencesKey("user_avatar_uri")
        val USER_AVATAR_PRESET = stringPreferencesKey("user_avatar_preset")
        val LAST_ACTIVE_BOOK_ID = intPreferencesKey("last_active_book_id")
        /**
         * Unlike most entries, this stored name is uppercase. Lookups match names exactly, so it
         * must keep this spelling or saved shelves are lost.
         */
        val MANUAL_SHELVES_JSON = stringPreferencesKey("MANUAL_SHELVES_JSON")
        val MANUAL_SHELF_BOOK_ORDER_JSON = stringPreferencesKey("MANUAL_SHELF_BOOK_ORDER_JSON")
        val SHELF_FOLDER_ORDER_JSON = stringPreferencesKey("SHELF_FOLDER_ORDER_JSON")
        val LIBRARY_VIEW_MODE = stringPreferencesKey("library_view_mode")
        val LIBRARY_GRID_SIZE = stringPreferencesKey("library_grid_size")
        val LIBRARY_GRID_STYLE = stringPreferencesKey("library_grid_style")
        val SHELVES_VIEW_MODE = stringPreferencesKey("shelves_view_mode")
        val SHELVES_GRID_SIZE = stringPreferencesKey("shelves_grid_size")
        val SHELF_BOOKS_VIEW_MODE = stringPreferencesKey("shelf_books_view_mode")
        val SHELF_BOOKS_GRID_SIZE = stringPreferencesKey("shelf_books_grid_size")
        val SHELF_BOOKS_GRID_STYLE = stringPreferencesKey("shelf_books_grid_style")
        val CACHED_SERVER_RECOMMENDATIONS_JSON =
            stringPreferencesKey("cached_server_recommendations_json")
        /**
         * The stored name ends in "_ms", so the value is a millisecond timestamp.
         */
        val CACHED_SERVER_RECOMMENDATIONS_UPDATED_AT =
            longPreferencesKey("cached_server_recommendations_updated_at_ms")
        /**
         * The four private keys below can only be read or written from inside this class.
         */
        private val LAST_SERVER_RECOMMENDATIONS_ERROR =
            stringPreferencesKey("last_server_recommendations_error")
        private val LAST_SERVER_RECOMMENDATIONS_ERROR_AT =
            longPreferencesKey("last_server_recommendations_error_at_ms")
        private val SERVER_RESPONSE_CACHE_SCHEMA_VERSION =
            intPreferencesKey("server_response_cache_schema_version")
        val DASHBOARD_WIDGET_ORDER = stringPreferencesKey("dashboard_widget_order")
        val DASHBOARD_WIDGET_ENABLED = stringPreferencesKey("dashboard_widget_enabled")
        val DASHBOARD_CURRENT_READING_MODE =
            stringPreferencesKey("dashboard_current_reading_mode")
        val DASHBOARD_CURRENT_READING_PINNED_BOOK_ID =
            intPreferencesKey("dashboard_current_reading_pinned_book_id")
        val DASHBOARD_DAILY_GOAL_VARIANT =
            stringPreferencesKey("dashboard_daily_goal_variant")
        val DASHBOARD_TODAY_VARIANT =
            stringPreferencesKey("dashboard_today_variant")
        val DASHBOARD_SHELVES_VARIANT =
            stringPreferencesKey("dashboard_shelves_variant")
        val DASHBOARD_MINI_STATS_VARIANT =
            stringPreferencesKey("dashboard_mini_stats_variant")

        val SECURITY_PIN_ENABLED = booleanPreferencesKey("security_pin_enabled")
        val SECURITY_PIN_HASH = stringPreferencesKey("security_pin_hash")
        val SECURITY_BIOMETRIC_ENABLED = booleanPreferencesKey("security_biometric_enabled")

        val DAILY_GOAL_MINUTES = intPreferencesKey("daily_goal_minutes")
        val READING_GOALS = stringPreferencesKey("reading_goals")
        /**
         * IS_PRO and FIREFLY_PRO are separate stored entries under different names. Nothing here
         * derives one from the other.
         */
        val IS_PRO = booleanPreferencesKey("is_pro")
        val FIREFLY_PRO = booleanPreferencesKey("firefly_pro")
        val FIREFLY_PRO_SOURCE = stringPreferencesKey("firefly_pro_source")
        val CALENDAR_PRO = booleanPreferencesKey("calendar_pro")
        val CALENDAR_PRO_SERVER_CODE_SOURCE =
            stringPreferencesKey("calendar_pro_server_code_source")
        /**
         * SHARE_PRO_SOURCE is public, while its code-source variants below are private. Only the
         * first is reachable from other classes.
         */
        val SHARE_PRO = booleanPreferencesKey("share_pro")
        val SHARE_PRO_SOURCE = stringPreferencesKey("share_pro_source")
        private val SHARE_PRO_CODE_SOURCE = stringPreferencesKey("share_pro_code_source")
        private val SHARE_PRO_SERVER_CODE_SOURCE =
            stringPreferencesKey("share_pro_server_code_source")
        val IS_DARK_THEME = booleanPreferencesKey("is_dark_theme")
        val WEEKLY_BACKUP_ENABLED = booleanPreferencesKey("weekly_backup_enabled")
        val MOTIVATIONAL_PUSHES_ENABLED = booleanPreferencesKey("motivational_pushes_enabled")
        val DAILY_READING_REMINDER_ENABLED =
            booleanPreferencesKey("daily_reading_reminder_enabled")
        val DAILY_READING_REMINDER_TIME_MINUTES =
            intPreferencesKey("daily_reading_reminder_time_minutes")
        val GOOGLE_ACCOUNT_ID = stringPreferencesKey("google_account_id")
        val GOOGLE_ACCOUNT_EMAIL = stringPreferencesKey("google_account_email")
        val GOOGLE_ACCOUNT_DISPLAY_NAME = stringPreferencesKey("google_account_display_name")
        val GOOGLE_DRIVE_BACKUP_ENABLED =
            booleanPreferencesKey("google_drive_backup_enabled")
        val GOOGLE_DRIVE_LAST_SYNC_AT =
            longPreferencesKey("google_drive_last_sync_at")
        val GOOGLE_DRIVE_AUTO_BACKUP_MODE =
            stringPreferencesKey("google_drive_auto_backup_mode")
        val GOOGLE_DRIVE_AUTO_BACKUP_TIME =
            stringPreferencesKey("google_drive_auto_backup_time")
        val READING_RECOVERY_ENABLED =
            booleanPreferencesKey("reading_recovery_enabled")
        val READING_RECOVERY_THRESHOLD_DAYS =
            intPreferencesKey("reading_recovery_threshold_days")
        val READING_RECOVERY_FREQUENCY_DAYS =
            intPreferencesKey("reading_recovery_frequency_days")
        val READING_RECOVERY_LAST_SENT_AT =
            longPreferencesKey("reading_recovery_last_sent_at")
        val APP_LANGUAGE_CODE = stringPreferencesKey("app_language_code")
        val APP_THEME_MODE = stringPreferencesKey("app_theme_mode")
        val ONBOARDING_COMPLETED = booleanPreferencesKey("onboarding_completed")
        val LANGUAGE_SELECTION_COMPLETED = booleanPreferencesKey("language_selection_completed")
        val CALENDAR_VIEW_MODE = stringPreferencesKey("calendar_view_mode")
        val STATS_FORMAT_VISUALIZATION = stringPreferencesKey("stats_format_visualization")
        val STATS_ACTIVITY_VISUALIZATION = stringPreferencesKey("stats_activity_visualization")
        val STATS_ACTIVITY_METRIC = stringPreferencesKey("stats_activity_metric")
        val STATS_RANKING_VISUALIZATION = stringPreferencesKey("stats_ranking_visualization")
        val STATS_TASTE_CHART_STYLE = stringPreferencesKey("stats_taste_chart_style")
        val STATS_ENABLED_BLOCKS = stringPreferencesKey("stats_enabled_blocks")
        val STATS_FIREFLY_INSIGHTS_ENABLED =
            booleanPreferencesKey("stats_firefly_insights_enabled")

        // Tips & Actions
        val HOME_TIP_DISMISSED = booleanPreferencesKey("home_tip_dismissed")
        val BOOK_DETAIL_TIP_DISMISSED = booleanPreferencesKey("book_detail_tip_dismissed")
        val CALENDAR_TIP_DISMISSED = booleanPreferencesKey("calendar_tip_dismissed")
        val SESSION_TIP_DISMISSED = booleanPreferencesKey("session_tip_dismissed")
        val FIRST_ACTIONS_DISMISSED = booleanPreferencesKey("first_actions_dismissed")
        val APP_UPDATE_PROMPT_LAST_DISMISSED_AT = longPreferencesKey("app_update_prompt_last_dismissed_at")

        val SESSION_START_TIME = longPreferencesKey("session_start_time")
        /**
         * This stored name is uppercase while its neighbours are lowercase. Keep it exactly as
         * written, or a running session's accumulated seconds read back as absent.
         */
        val SESSION_ACCUMULATED_SECONDS = longPreferencesKey("SESSION_ACCUMULATED_SECONDS")
        val SESSION_IS_PAUSED = booleanPreferencesKey("session_is_paused")
        val SESSION_ACTIVE_BOOK_ID = intPreferencesKey("session_active_book_id")
        val LAST_NOTIFICATION_DATE = stringPreferencesKey("last_notification_date")
        val LAST_QUOTE_ID = intPreferencesKey("last_quote_id")
        val KEY_ISBN_CACHE_ENABLED = booleanPreferencesKey("isbn_cache_enabled")
        val KEY_ISBN_CACHE_AUTOCLEAN = booleanPreferencesKey("isbn_cache_autoclean")
        val KEY_VPS_READ_ENABLED = booleanPreferencesKey("vps_read_enabled")
        val KEY_VPS_WRITE_ENABLED = booleanPreferencesKey("vps_write_enabled")

        /**
         * These are plain strings rather than Preferences.Key objects, so they sit outside the
         * DataStore keys above.
         */
        private const val STARTUP_MIRROR_PREFS = "firefly_startup_mirror"
        /**
         * This is the same text as the name of APP_LANGUAGE_CODE, but declared separately. Editing
         * one does not update the other.
         */
        private const val STARTUP_LANGUAGE_KEY = "app_language_code"
        /**
         * Sentinel value for the language entry. Being a fixed literal, it must not be changed
         * once values have been stored under it.
         */
        private const val STARTUP_LANGUAGE_SYSTEM = "__system__"
    }

}
