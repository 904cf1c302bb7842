package com.zalnelor.fireflybookdiary.data

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.zalnelor.fireflybookdiary.data.pro.FireflyEntitlementPolicy
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsFormatVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsPremiumBlock
import com.zalnelor.fireflybookdiary.data.stats.StatisticsRankingVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsTasteChartStyle
import kotlinx.coroutines.flow.first

class UserPreferences(private val context: Context) {

    // Access codes only take effect when they come from a trusted source.
    suspend fun activateCalendarProFromServerAccessCode(source: String) {
        // When the policy check fails, the method returns without any edit and without signalling
        // the caller. The flags already stored stay as they were.
        if (!FireflyEntitlementPolicy.isTrustedServerCodeSource(source)) {
            return
        }
        // Both the flag and its source are written in one edit transaction, so a reader never sees
        // the flag set with a stale source.
        context.dataStore.edit { preferences ->
            preferences[CALENDAR_PRO_ENABLED] = true
            preferences[CALENDAR_PRO_SOURCE] = source
        }
    }

    /**
     * No source is written here. CALENDAR_PRO_SOURCE keeps whatever value an earlier access-code
     * activation stored.
     */
    suspend fun activateCalendarProFromVerifiedPurchase() {
        context.dataStore.edit { preferences ->
            preferences[CALENDAR_PRO_ENABLED] = true
        }
    }

    suspend fun activateFireflyProFromAccessCode(source: String) {
        if (!FireflyEntitlementPolicy.isTrustedLocalGlobalCodeSource(source)) {
            return
        }
        // GLOBAL_PRO_SOURCE is stored together with the flag in one edit. A later call with a
        // different source that passes the check overwrites it.
        context.dataStore.edit { preferences ->
            preferences[GLOBAL_PRO_ENABLED] = true
            preferences[GLOBAL_PRO_SOURCE] = source
        }
    }

    suspend fun activateShareProFromAccessCode(source: String) {
        if (!FireflyEntitlementPolicy.isTrustedShareCodeSource(source)) {
            return
        }
        context.dataStore.edit { preferences ->
            preferences[SHARE_PRO_ENABLED] = true
            preferences[SHARE_PRO_SOURCE] = source
        }
    }

    /**
     * Like the calendar purchase path, this sets only the flag and leaves SHARE_PRO_SOURCE
     * untouched.
     */
    suspend fun activateShareProFromVerifiedPurchase() {
        context.dataStore.edit { preferences ->
            preferences[SHARE_PRO_ENABLED] = true
        }
    }

    /**
     * Reads a single snapshot with first(), so every exported field comes from the same moment
     * even if another edit is in flight. Arguments are positional, so their order must match the
     * BackupAppState constructor exactly. Swapping two neighbours of the same type, such as two
     * Booleans or two nullable Strings, still compiles but exports values under the wrong field.
     * The ?: defaults only apply when a key has never been written. Fields without a default
     * export as null.
     */
    suspend fun buildBackupAppState(): BackupAppState {
        val preferences = context.dataStore.data.first()
        return BackupAppState(
            preferences[LAST_ACTIVE_BOOK_ID] ?: 0,
            preferences[MANUAL_SHELVES_JSON] ?: "[]",
            preferences[MANUAL_SHELF_BOOK_ORDER_JSON] ?: "{}",
            preferences[SHELF_FOLDER_ORDER_JSON] ?: "[]",
            preferences[LIBRARY_VIEW_MODE],
            preferences[LIBRARY_GRID_SIZE],
            preferences[LIBRARY_GRID_STYLE],
            preferences[SHELVES_VIEW_MODE],
            preferences[SHELVES_GRID_SIZE],
            preferences[SHELF_BOOKS_VIEW_MODE],
            preferences[SHELF_BOOKS_GRID_SIZE],
            preferences[SHELF_BOOKS_GRID_STYLE],
            preferences[DASHBOARD_WIDGET_ORDER],
            preferences[DASHBOARD_WIDGET_ENABLED],
            preferences[DASHBOARD_CURRENT_READING_MODE],
            preferences[DASHBOARD_CURRENT_READING_PINNED_BOOK_ID] ?: 0,
            preferences[DASHBOARD_DAILY_GOAL_VARIANT],
            preferences[DASHBOARD_TODAY_VARIANT],
            preferences[DASHBOARD_SHELVES_VARIANT],
            preferences[DASHBOARD_MINI_STATS_VARIANT],
            preferences[CACHED_SERVER_RECOMMENDATIONS_JSON] ?: "[]",
            preferences[CACHED_SERVER_RECOMMENDATIONS_UPDATED_AT] ?: 0L,
            preferences[LAST_SERVER_RECOMMENDATIONS_ERROR],
            preferences[LAST_SERVER_RECOMMENDATIONS_ERROR_AT] ?: 0L,
            preferences[SECURITY_PIN_ENABLED] ?: false,
            preferences[SECURITY_PIN_HASH],
            preferences[SECURITY_BIOMETRIC_ENABLED] ?: false,
            preferences[DAILY_GOAL_MINUTES] ?: 20,
            preferences[READING_GOALS],
            // Pro entitlement fields are always exported as inactive.
            false,
            false,
            false,
            null,
            preferences[IS_DARK_THEME],
            preferences[WEEKLY_BACKUP_ENABLED] ?: false,
            preferences[MOTIVATIONAL_PUSHES_ENABLED] ?: true,
            preferences[DAILY_READING_REMINDER_ENABLED] ?: false,
            (preferences[DAILY_READING_REMINDER_TIME_MINUTES] ?: 1140).coerceIn(0, 1439),
            preferences[GOOGLE_ACCOUNT_ID],
            preferences[GOOGLE_ACCOUNT_EMAIL],
            preferences[GOOGLE_ACCOUNT_DISPLAY_NAME],
            preferences[GOOGLE_DRIVE_BACKUP_ENABLED] ?: false,
            preferences[GOOGLE_DRIVE_LAST_SYNC_AT] ?: 0L,
            preferences[GOOGLE_DRIVE_AUTO_BACKUP_MODE] ?: GoogleDriveAutoBackupMode.MANUAL.rawValue,
            preferences[GOOGLE_DRIVE_AUTO_BACKUP_TIME] ?: GoogleDriveAutoBackupTime.NIGHT_2_AM.rawValue,
            preferences[READING_RECOVERY_ENABLED] ?: true,
            preferences[READING_RECOVERY_THRESHOLD_DAYS] ?: 7,
            preferences[READING_RECOVERY_FREQUENCY_DAYS] ?: 7,
            preferences[READING_RECOVERY_LAST_SENT_AT] ?: 0L,
            preferences[APP_UPDATE_PROMPT_LAST_DISMISSED_AT] ?: 0L,
            preferences[LAST_NOTIFICATION_DATE],
            preferences[LAST_QUOTE_ID] ?: 0,
            preferences[KEY_ISBN_CACHE_ENABLED] ?: true,
            preferences[KEY_ISBN_CACHE_AUTOCLEAN] ?: true,
            preferences[KEY_VPS_READ_ENABLED] ?: false,
            preferences[KEY_VPS_WRITE_ENABLED] ?: false,
            preferences[APP_LANGUAGE_CODE],
            preferences[APP_THEME_MODE] ?: "classic",
            preferences[CALENDAR_VIEW_MODE] ?: "classic",
            StatisticsFormatVisualization.fromStorageKey(preferences[STATS_FORMAT_VISUALIZATION]).storageKey,
            StatisticsActivityVisualization.fromStorageKey(preferences[STATS_ACTIVITY_VISUALIZATION]).storageKey,
            StatisticsActivityMetric.fromStorageKey(preferences[STATS_ACTIVITY_METRIC]).storageKey,
            StatisticsRankingVisualization.fromStorageKey(preferences[STATS_RANKING_VISUALIZATION]).storageKey,
            StatisticsTasteChartStyle.fromStorageKey(preferences[STATS_TASTE_CHART_STYLE]).storageKey,
            StatisticsPremiumBlock.encode(StatisticsPremiumBlock.decode(preferences[STATS_ENABLED_BLOCKS])),
            preferences[STATS_FIREFLY_INSIGHTS_ENABLED] ?: true,
            preferences[ONBOARDING_COMPLETED] ?: false,
            preferences[LANGUAGE_SELECTION_COMPLETED] ?: false,
            preferences[HOME_TIP_DISMISSED] ?: false,
            preferences[BOOK_DETAIL_TIP_DISMISSED] ?: false,
            preferences[CALENDAR_TIP_DISMISSED] ?: false,
            preferences[SESSION_TIP_DISMISSED] ?: false,
            preferences[FIRST_ACTIONS_DISMISSED] ?: false
        )
    }

    /**
     * Only the three account identity keys are removed. The Drive backup settings and
     * GOOGLE_DRIVE_LAST_SYNC_AT stay in place after this call.
     */
    suspend fun clearAccountSession() {
        context.dataStore.edit { preferences ->
            preferences.remove(GOOGLE_ACCOUNT_ID)
            preferences.remove(GOOGLE_ACCOUNT_EMAIL)
            preferences.remove(GOOGLE_ACCOUNT_DISPLAY_NAME)
        }
    }

    /**
     * The cached payload and its timestamp are removed together, so buildBackupAppState falls back
     * to "[]" and 0L. The last error message and its timestamp are kept.
     */
    suspend fun clearAllServerResponseCache() {
        context.dataStore.edit { preferences ->
            preferences.remove(CACHED_SERVER_RECOMMENDATIONS_JSON)
            preferences.remove(CACHED_SERVER_RECOMMENDATIONS_UPDATED_AT)
        }
    }

    /**
     * All three shelf keys are removed in one transaction, so the shelf list and its orderings are
     * never left partly cleared. Afterwards the backup export reports "[]", "{}" and "[]".
     */
    suspend fun clearManualShelves() {
        context.dataStore.edit { preferences ->
            preferences.remove(MANUAL_SHELVES_JSON)
            preferences.remove(MANUAL_SHELF_BOOK_ORDER_JSON)
            preferences.remove(SHELF_FOLDER_ORDER_JSON)
        }
    }

    /**
     * The key name strings are the identifiers already written on devices. Renaming a string makes
     * existing values unreadable under the new key, and they silently fall back to their defaults.
     * Keys marked private are read only inside this class.
     */
    companion object {
        internal val LAST_ACTIVE_BOOK_ID = intPreferencesKey("last_active_book_id")
        internal val MANUAL_SHELVES_JSON = stringPreferencesKey("manual_shelves_json")
        internal val MANUAL_SHELF_BOOK_ORDER_JSON = stringPreferencesKey("manual_shelf_book_order_json")
        internal val SHELF_FOLDER_ORDER_JSON = stringPreferencesKey("shelf_folder_order_json")
        internal val LIBRARY_VIEW_MODE = stringPreferencesKey("library_view_mode")
        internal val LIBRARY_GRID_SIZE = stringPreferencesKey("library_grid_size")
        internal val LIBRARY_GRID_STYLE = stringPreferencesKey("library_grid_style")
        internal val SHELVES_VIEW_MODE = stringPreferencesKey("shelves_view_mode")
        internal val SHELVES_GRID_SIZE = stringPreferencesKey("shelves_grid_size")
        internal val SHELF_BOOKS_VIEW_MODE = stringPreferencesKey("shelf_books_view_mode")
        internal val SHELF_BOOKS_GRID_SIZE = stringPreferencesKey("shelf_books_grid_size")
        internal val SHELF_BOOKS_GRID_STYLE = stringPreferencesKey("shelf_books_grid_style")
        internal val CACHED_SERVER_RECOMMENDATIONS_JSON = stringPreferencesKey("cached_server_recommendations_json")
        internal val CACHED_SERVER_RECOMMENDATIONS_UPDATED_AT = longPreferencesKey("cached_server_recommendations_updated_at")
        /**
         * This key and the one below are exported by buildBackupAppState, but this class never
         * clears them.
         */
        private val LAST_SERVER_RECOMMENDATIONS_ERROR = stringPreferencesKey("last_server_recommendations_error")
        private val LAST_SERVER_RECOMMENDATIONS_ERROR_AT = longPreferencesKey("last_server_recommendations_error_at")
        internal val DASHBOARD_WIDGET_ORDER = stringPreferencesKey("dashboard_widget_order")
        internal val DASHBOARD_WIDGET_ENABLED = stringPreferencesKey("dashboard_widget_enabled")
        internal val DASHBOARD_CURRENT_READING_MODE = stringPreferencesKey("dashboard_current_reading_mode")
        internal val DASHBOARD_CURRENT_READING_PINNED_BOOK_ID = intPreferencesKey("dashboard_current_reading_pinned_book_id")
        internal val DASHBOARD_DAILY_GOAL_VARIANT = stringPreferencesKey("dashboard_daily_goal_variant")
        internal val DASHBOARD_TODAY_VARIANT = stringPreferencesKey("dashboard_today_variant")
        internal val DASHBOARD_SHELVES_VARIANT = stringPreferencesKey("dashboard_shelves_variant")
        internal val DASHBOARD_MINI_STATS_VARIANT = stringPreferencesKey("dashboard_mini_stats_variant")

        internal val SECURITY_PIN_ENABLED = booleanPreferencesKey("security_pin_enabled")
        /**
         * Exported as stored in backups, alongside SECURITY_PIN_ENABLED. A restore that sets the
         * flag without this value would have nothing to compare against.
         */
        internal val SECURITY_PIN_HASH = stringPreferencesKey("security_pin_hash")
        internal val SECURITY_BIOMETRIC_ENABLED = booleanPreferencesKey("security_biometric_enabled")

        internal val DAILY_GOAL_MINUTES = intPreferencesKey("daily_goal_minutes")
        internal val READING_GOALS = stringPreferencesKey("reading_goals")
        internal val IS_DARK_THEME = booleanPreferencesKey("is_dark_theme")
        internal val WEEKLY_BACKUP_ENABLED = booleanPreferencesKey("weekly_backup_enabled")
        internal val MOTIVATIONAL_PUSHES_ENABLED = booleanPreferencesKey("motivational_pushes_enabled")
        internal val DAILY_READING_REMINDER_ENABLED = booleanPreferencesKey("daily_reading_reminder_enabled")
        /**
         * Stored as minutes since midnight. The export clamps it to 0..1439, and the default 1140
         * corresponds to 19:00 (1140 / 60 = 19).
         */
        internal val DAILY_READING_REMINDER_TIME_MINUTES = intPreferencesKey("daily_reading_reminder_time_minutes")
        internal val GOOGLE_ACCOUNT_ID = stringPreferencesKey("google_account_id")
        internal val GOOGLE_ACCOUNT_EMAIL = stringPreferencesKey("google_account_email")
        internal val GOOGLE_ACCOUNT_DISPLAY_NAME = stringPreferencesKey("google_account_display_name")
        internal val GOOGLE_DRIVE_BACKUP_ENABLED = booleanPreferencesKey("google_drive_backup_enabled")
        internal val GOOGLE_DRIVE_LAST_SYNC_AT = longPreferencesKey("google_drive_last_sync_at")
        internal val GOOGLE_DRIVE_AUTO_BACKUP_MODE = stringPreferencesKey("google_drive_auto_backup_mode")
        /**
         * Holds a GoogleDriveAutoBackupTime rawValue. When the key is absent, the export uses
         * NIGHT_2_AM.
         */
        internal val GOOGLE_DRIVE_AUTO_BACKUP_TIME = stringPreferencesKey("google_drive_auto_backup_time")
        internal val READING_RECOVERY_ENABLED = booleanPreferencesKey("reading_recovery_enabled")
        internal val READING_RECOVERY_THRESHOLD_DAYS = intPreferencesKey("reading_recovery_threshold_days")
        internal val READING_RECOVERY_FREQUENCY_DAYS = intPreferencesKey("reading_recovery_frequency_days")
        internal val READING_RECOVERY_LAST_SENT_AT = longPreferencesKey("reading_recovery_last_sent_at")
        internal val APP_LANGUAGE_CODE = stringPreferencesKey("app_language_code")
        internal val APP_THEME_MODE = stringPreferencesKey("app_theme_mode")
        internal val ONBOARDING_COMPLETED = booleanPreferencesKey("onboarding_completed")
    }
}
