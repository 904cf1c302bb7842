package com.zalnelor.fireflybookdiary.data

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Typed reads over the app's Preferences DataStore. Every property is a Flow mapped from the whole
 * preferences snapshot. Unset booleans read as false, and most other unset values read as null.
 */
class UserPreferences(private val context: Context) {

    /**
     * Each key's name string is its identity on disk. Renaming one leaves the saved value behind,
     * and the matching getter falls back to its default.
     */
    companion object {
        private val USER_NAME = stringPreferencesKey("user_name")
        private val USER_AGE = intPreferencesKey("user_age")
        private val USER_BIRTHDATE_MILLIS = longPreferencesKey("user_birthdate_millis")
        private val USER_GENDER = stringPreferencesKey("user_gender")
        private val USER_AVATAR_URI = stringPreferencesKey("user_avatar_uri")
        private val USER_AVATAR_PRESET = stringPreferencesKey("user_avatar_preset")
        private val LAST_ACTIVE_BOOK_ID = intPreferencesKey("last_active_book_id")
        
        // Полки и настройки вида
        private val MANUAL_SHELVES_JSON = stringPreferencesKey("manual_shelves_json")
        private val MANUAL_SHELF_BOOK_ORDER_JSON = stringPreferencesKey("manual_shelf_book_order_json")
        private val SHELF_FOLDER_ORDER_JSON = stringPreferencesKey("shelf_folder_order_json")
        
        private val LIBRARY_VIEW_MODE = stringPreferencesKey("library_view_mode")
        private val LIBRARY_GRID_SIZE = stringPreferencesKey("library_grid_size")
        private val LIBRARY_GRID_STYLE = stringPreferencesKey("library_grid_style")
        
        private val SHELVES_VIEW_MODE = stringPreferencesKey("shelves_view_mode")
        private val SHELVES_GRID_SIZE = stringPreferencesKey("shelves_grid_size")
        
        private val SHELF_BOOKS_VIEW_MODE = stringPreferencesKey("shelf_books_view_mode")
        private val SHELF_BOOKS_GRID_SIZE = stringPreferencesKey("shelf_books_grid_size")
        private val SHELF_BOOKS_GRID_STYLE = stringPreferencesKey("shelf_books_grid_style")

        // Виджеты дашборда
        private val DASHBOARD_WIDGET_CONFIG = stringPreferencesKey("dashboard_widget_config")
        private val DASHBOARD_CURRENT_READING_MODE = stringPreferencesKey("dashboard_current_reading_mode")
        private val DASHBOARD_CURRENT_READING_PINNED_BOOK_ID = intPreferencesKey("dashboard_current_reading_pinned_book_id")
        private val DASHBOARD_DAILY_GOAL_VARIANT = stringPreferencesKey("dashboard_daily_goal_variant")
        private val DASHBOARD_TODAY_VARIANT = stringPreferencesKey("dashboard_today_variant")
        private val DASHBOARD_SHELVES_VARIANT = stringPreferencesKey("dashboard_shelves_variant")
        private val DASHBOARD_MINI_STATS_VARIANT = stringPreferencesKey("dashboard_mini_stats_variant")
        private val CACHED_SERVER_RECOMMENDATIONS_JSON = stringPreferencesKey("cached_server_recommendations_json")
        private val CACHED_SERVER_RECOMMENDATIONS_UPDATED_AT = longPreferencesKey("cached_server_recommendations_updated_at")
        
        // Безопасность
        private val PIN_ENABLED = booleanPreferencesKey("pin_enabled")
        private val PIN_HASH = stringPreferencesKey("pin_hash")
        private val BIOMETRIC_ENABLED = booleanPreferencesKey("biometric_enabled")
        
        // Цели по чтению
        private val DAILY_GOAL = intPreferencesKey("daily_goal")
        private val READING_GOALS = stringPreferencesKey("reading_goals")
        
        // Подписка
        private val IS_FIREFLY_PRO = booleanPreferencesKey("is_firefly_pro")
        private val HAS_STANDALONE_CALENDAR_PRO = booleanPreferencesKey("has_standalone_calendar_pro")
        private val HAS_STANDALONE_SHARE_PRO = booleanPreferencesKey("has_standalone_share_pro")
        private val IS_SHARE_PRO = booleanPreferencesKey("is_share_pro")
        private val NEEDS_SHARE_PRO_ENTITLEMENT_REPAIR = booleanPreferencesKey("needs_share_pro_entitlement_repair")
        private val NEEDS_CALENDAR_PURCHASE_ENTITLEMENT_REPAIR = booleanPreferencesKey("needs_calendar_purchase_entitlement_repair")
        private val IS_CALENDAR_PRO = booleanPreferencesKey("is_calendar_pro")
        private val IS_PRO = booleanPreferencesKey("is_pro")
        
        // Тема и бэкап
        private val IS_DARK_THEME = booleanPreferencesKey("is_dark_theme")
        private val WEEKLY_BACKUP_ENABLED = booleanPreferencesKey("weekly_backup_enabled")
        private val GOOGLE_ACCOUNT_ID = stringPreferencesKey("google_account_id")
        private val GOOGLE_ACCOUNT_EMAIL = stringPreferencesKey("google_account_email")
        private val GOOGLE_ACCOUNT_DISPLAY_NAME = stringPreferencesKey("google_account_display_name")
        private val GOOGLE_DRIVE_BACKUP_ENABLED = booleanPreferencesKey("google_drive_backup_enabled")
        private val GOOGLE_DRIVE_LAST_SYNC_AT = longPreferencesKey("google_drive_last_sync_at")
        private val GOOGLE_DRIVE_AUTO_BACKUP_MODE = stringPreferencesKey("google_drive_auto_backup_mode")
        private val GOOGLE_DRIVE_AUTO_BACKUP_TIME = stringPreferencesKey("google_drive_auto_backup_time")
        private val MOTIVATIONAL_PUSHES_ENABLED = booleanPreferencesKey("motivational_pushes_enabled")
        private val DAILY_READING_REMINDER_ENABLED = booleanPreferencesKey("daily_reading_reminder_enabled")
        private val DAILY_READING_REMINDER_TIME_MINUTES = intPreferencesKey("daily_reading_reminder_time_minutes")
        private val READING_RECOVERY_ENABLED = booleanPreferencesKey("reading_recovery_enabled")
        private val READING_RECOVERY_THRESHOLD_DAYS = intPreferencesKey("reading_recovery_threshold_days")
        private val READING_RECOVERY_FREQUENCY_DAYS = intPreferencesKey("reading_recovery_frequency_days")
        private val READING_RECOVERY_LAST_SENT_AT = longPreferencesKey("reading_recovery_last_sent_at")
        private val APP_UPDATE_PROMPT_LAST_DISMISSED_AT = longPreferencesKey("app_update_prompt_last_dismissed_at")
        private val APP_LANGUAGE_CODE = stringPreferencesKey("app_language_code")
        private val APP_THEME_MODE = stringPreferencesKey("app_theme_mode")
        private val CALENDAR_VIEW_MODE = stringPreferencesKey("calendar_view_mode")
        private val STATISTICS_VISUALIZATION_PREFERENCES =
            stringPreferencesKey("statistics_visualization_preferences")
        
        // Онбординг и флаги
        private val ONBOARDING_COMPLETED = booleanPreferencesKey("onboarding_completed")
        private val LANGUAGE_SELECTION_COMPLETED = booleanPreferencesKey("language_selection_completed")
        private val HOME_TIP_DISMISSED = booleanPreferencesKey("home_tip_dismissed")
        private val BOOK_DETAIL_TIP_DISMISSED = booleanPreferencesKey("book_detail_tip_dismissed")
        private val CALENDAR_TIP_DISMISSED = booleanPreferencesKey("calendar_tip_dismissed")
        private val SESSION_TIP_DISMISSED = booleanPreferencesKey("session_tip_dismissed")
        private val FIRST_ACTIONS_DISMISSED = booleanPreferencesKey("first_actions_dismissed")
        
        // Сессия таймера
        private val SESSION_START_TIME = longPreferencesKey("session_start_time")
        private val SESSION_ACCUMULATED_SECONDS = longPreferencesKey("session_accumulated_seconds")
        private val SESSION_IS_PAUSED = booleanPreferencesKey("session_is_paused")
        private val SESSION_ACTIVE_BOOK_ID = intPreferencesKey("session_active_book_id")
        private val LAST_NOTIFICATION_DATE = stringPreferencesKey("last_notification_date")
        private val LAST_QUOTE_ID = intPreferencesKey("last_quote_id")
        
        // Сервер и кэш ISBN
        private val IS_VPS_READ_ENABLED = booleanPreferencesKey("is_vps_read_enabled")
        private val IS_VPS_WRITE_ENABLED = booleanPreferencesKey("is_vps_write_enabled")
        private val IS_ISBN_CACHE_ENABLED = booleanPreferencesKey("is_isbn_cache_enabled")
        private val IS_ISBN_CACHE_AUTO_CLEAN_ENABLED = booleanPreferencesKey("is_isbn_cache_auto_clean_enabled")
    }

    /**
     * Unlike the other text settings, an unset name reads as an empty string rather than null.
     */
    val userName: Flow<String> = context.dataStore.data.map { it[USER_NAME] ?: "" }
    val userAge: Flow<Int?> = context.dataStore.data.map { it[USER_AGE] }
    val userBirthdateMillis: Flow<Long?> = context.dataStore.data.map { it[USER_BIRTHDATE_MILLIS] }
    val userGender: Flow<String?> = context.dataStore.data.map { it[USER_GENDER] }
    val userAvatarUri: Flow<String?> = context.dataStore.data.map { it[USER_AVATAR_URI] }
    val userAvatarPreset: Flow<String?> = context.dataStore.data.map { it[USER_AVATAR_PRESET] }
    val lastActiveBookId: Flow<Int?> = context.dataStore.data.map { it[LAST_ACTIVE_BOOK_ID] }
    val manualShelvesJson: Flow<String?> = context.dataStore.data.map { it[MANUAL_SHELVES_JSON] }
    val manualShelfBookOrderJson: Flow<String?> = context.dataStore.data.map { it[MANUAL_SHELF_BOOK_ORDER_JSON] }
    val shelfFolderOrderJson: Flow<String?> = context.dataStore.data.map { it[SHELF_FOLDER_ORDER_JSON] }
    /**
     * The value is stored as the enum entry's name. An absent key, or a name that matches no entry
     * (for example after an entry is renamed), falls back to the first declared entry, so
     * reordering the enum changes the default. Every enum-valued flow below follows the same rule.
     */
    val libraryViewMode: Flow<FireflyViewMode> = context.dataStore.data.map { prefs ->
        prefs[LIBRARY_VIEW_MODE]?.let { name -> FireflyViewMode.entries.firstOrNull { it.name == name } }
            ?: FireflyViewMode.entries.first()
    }
    val libraryGridSize: Flow<FireflyGridSize> = context.dataStore.data.map { prefs ->
        prefs[LIBRARY_GRID_SIZE]?.let { name -> FireflyGridSize.entries.firstOrNull { it.name == name } }
            ?: FireflyGridSize.entries.first()
    }
    val libraryGridStyle: Flow<FireflyGridStyle> = context.dataStore.data.map { prefs ->
        prefs[LIBRARY_GRID_STYLE]?.let { name -> FireflyGridStyle.entries.firstOrNull { it.name == name } }
            ?: FireflyGridStyle.entries.first()
    }
    val shelvesViewMode: Flow<FireflyViewMode> = context.dataStore.data.map { prefs ->
        prefs[SHELVES_VIEW_MODE]?.let { name -> FireflyViewMode.entries.firstOrNull { it.name == name } }
            ?: FireflyViewMode.entries.first()
    }
    val shelvesGridSize: Flow<FireflyGridSize> = context.dataStore.data.map { prefs ->
        prefs[SHELVES_GRID_SIZE]?.let { name -> FireflyGridSize.entries.firstOrNull { it.name == name } }
            ?: FireflyGridSize.entries.first()
    }
    val shelfBooksViewMode: Flow<FireflyViewMode> = context.dataStore.data.map { prefs ->
        prefs[SHELF_BOOKS_VIEW_MODE]?.let { name -> FireflyViewMode.entries.firstOrNull { it.name == name } }
            ?: FireflyViewMode.entries.first()
    }
    val shelfBooksGridSize: Flow<FireflyGridSize> = context.dataStore.data.map { prefs ->
        prefs[SHELF_BOOKS_GRID_SIZE]?.let { name -> FireflyGridSize.entries.firstOrNull { it.name == name } }
            ?: FireflyGridSize.entries.first()
    }
    val shelfBooksGridStyle: Flow<FireflyGridStyle> = context.dataStore.data.map { prefs ->
        prefs[SHELF_BOOKS_GRID_STYLE]?.let { name -> FireflyGridStyle.entries.firstOrNull { it.name == name } }
            ?: FireflyGridStyle.entries.first()
    }

    // Stored as the enabled widget types; the remaining types follow as disabled
    val dashboardWidgetConfig: Flow<List<DashboardWidgetConfig>> = context.dataStore.data.map { prefs ->
        val raw = prefs[DASHBOARD_WIDGET_CONFIG]
        // An absent key means every widget type is enabled. An empty stored string is different:
        // splitting it gives one empty name that matches no type, so every widget comes out
        // disabled.
        val enabled = if (raw == null) {
            DashboardWidgetType.entries.toList()
        } else {
            // Names are compared exactly, with no trimming, so a name with surrounding spaces or
            // an unknown name is skipped.
            raw.split(",").mapNotNull { name -> DashboardWidgetType.entries.firstOrNull { it.name == name } }
        }
        // Enabled widgets keep their stored order, and disabled ones follow in enum declaration
        // order. For example, with entries A, B, C and stored "C,A", the result is C on, A on, B
        // off.
        enabled.map { DashboardWidgetConfig(type = it, isEnabled = true) } +
            DashboardWidgetType.entries.filter { it !in enabled }.map { DashboardWidgetConfig(type = it, isEnabled = false) }
    }
    val dashboardCurrentReadingMode: Flow<DashboardCurrentReadingMode> = context.dataStore.data.map { prefs ->
        prefs[DASHBOARD_CURRENT_READING_MODE]?.let { name ->
            DashboardCurrentReadingMode.entries.firstOrNull { it.name == name }
        } ?: DashboardCurrentReadingMode.entries.first()
    }
    /**
     * Null when no book is pinned; the stored id is returned as is, without checking against
     * anything.
     */
    val dashboardCurrentReadingPinnedBookId: Flow<Int?> =
        context.dataStore.data.map { it[DASHBOARD_CURRENT_READING_PINNED_BOOK_ID] }
    val dashboardDailyGoalVariant: Flow<DashboardDailyGoalVariant> = context.dataStore.data.map { prefs ->
        prefs[DASHBOARD_DAILY_GOAL_VARIANT]?.let { name ->
            DashboardDailyGoalVariant.entries.firstOrNull { it.name == name }
        } ?: DashboardDailyGoalVariant.entries.first()
    }
    val dashboardTodayVariant: Flow<DashboardTodayVariant> = context.dataStore.data.map { prefs ->
        prefs[DASHBOARD_TODAY_VARIANT]?.let { name -> DashboardTodayVariant.entries.firstOrNull { it.name == name } }
            ?: DashboardTodayVariant.entries.first()
    }
    val dashboardShelvesVariant: Flow<DashboardShelvesVariant> = context.dataStore.data.map { prefs ->
        prefs[DASHBOARD_SHELVES_VARIANT]?.let { name -> DashboardShelvesVariant.entries.firstOrNull { it.name == name } }
            ?: DashboardShelvesVariant.entries.first()
    }
    val dashboardMiniStatsVariant: Flow<DashboardMiniStatsVariant> = context.dataStore.data.map { prefs ->
        prefs[DASHBOARD_MINI_STATS_VARIANT]?.let { name ->
            DashboardMiniStatsVariant.entries.firstOrNull { it.name == name }
        } ?: DashboardMiniStatsVariant.entries.first()
    }
    val cachedServerRecommendationsJson: Flow<String?> =
        context.dataStore.data.map { it[CACHED_SERVER_RECOMMENDATIONS_JSON] }
    val cachedServerRecommendationsUpdatedAt: Flow<Long?> =
        context.dataStore.data.map { it[CACHED_SERVER_RECOMMENDATIONS_UPDATED_AT] }
    /**
     * Both security toggles read false until they are written, whether or not a PIN hash is
     * stored.
     */
    val pinEnabled: Flow<Boolean> = context.dataStore.data.map { it[PIN_ENABLED] ?: false }
    val pinHash: Flow<String?> = context.dataStore.data.map { it[PIN_HASH] }
    val biometricEnabled: Flow<Boolean> = context.dataStore.data.map { it[BIOMETRIC_ENABLED] ?: false }
    /**
     * An explicit daily_goal value takes precedence, even a stored 0. Otherwise the target of the
     * first active goal in stored line order is used, and 0 if there is none.
     */
    val dailyGoal: Flow<Int> = context.dataStore.data.map { prefs ->
        prefs[DAILY_GOAL] ?: decodeReadingGoals(prefs[READING_GOALS]).firstOrNull { it.isActive }?.target ?: 0
    }
    val readingGoals: Flow<List<ReadingGoal>> = context.dataStore.data.map { decodeReadingGoals(it[READING_GOALS]) }
    val isFireflyPro: Flow<Boolean> = context.dataStore.data.map { it[IS_FIREFLY_PRO] ?: false }
    val hasStandaloneCalendarPro: Flow<Boolean> =
        context.dataStore.data.map { it[HAS_STANDALONE_CALENDAR_PRO] ?: false }
    val hasStandaloneSharePro: Flow<Boolean> = context.dataStore.data.map { it[HAS_STANDALONE_SHARE_PRO] ?: false }
    val isSharePro: Flow<Boolean> = context.dataStore.data.map { it[IS_SHARE_PRO] ?: false }
    val needsShareProEntitlementRepair: Flow<Boolean> =
        context.dataStore.data.map { it[NEEDS_SHARE_PRO_ENTITLEMENT_REPAIR] ?: false }
    val needsCalendarPurchaseEntitlementRepair: Flow<Boolean> =
        context.dataStore.data.map { it[NEEDS_CALENDAR_PURCHASE_ENTITLEMENT_REPAIR] ?: false }
    val isCalendarPro: Flow<Boolean> = context.dataStore.data.map { it[IS_CALENDAR_PRO] ?: false }

    // Alias of isFireflyPro
    @Deprecated("Use isFireflyPro")
    val isPro: Flow<Boolean> = isFireflyPro

    val isDarkTheme: Flow<Boolean> = context.dataStore.data.map { it[IS_DARK_THEME] ?: false }
    val weeklyBackupEnabled: Flow<Boolean> = context.dataStore.data.map { it[WEEKLY_BACKUP_ENABLED] ?: false }
    val googleAccountId: Flow<String?> = context.dataStore.data.map { it[GOOGLE_ACCOUNT_ID] }
    val googleAccountEmail: Flow<String?> = context.dataStore.data.map { it[GOOGLE_ACCOUNT_EMAIL] }
    val googleAccountDisplayName: Flow<String?> = context.dataStore.data.map { it[GOOGLE_ACCOUNT_DISPLAY_NAME] }
    val googleDriveBackupEnabled: Flow<Boolean> =
        context.dataStore.data.map { it[GOOGLE_DRIVE_BACKUP_ENABLED] ?: false }
    val googleDriveLastSyncAt: Flow<Long?> = context.dataStore.data.map { it[GOOGLE_DRIVE_LAST_SYNC_AT] }
    val googleDriveAutoBackupMode: Flow<GoogleDriveAutoBackupMode> = context.dataStore.data.map { prefs ->
        prefs[GOOGLE_DRIVE_AUTO_BACKUP_MODE]?.let { name ->
            GoogleDriveAutoBackupMode.entries.firstOrNull { it.name == name }
        } ?: GoogleDriveAutoBackupMode.entries.first()
    }
    val googleDriveAutoBackupTime: Flow<GoogleDriveAutoBackupTime> = context.dataStore.data.map { prefs ->
        prefs[GOOGLE_DRIVE_AUTO_BACKUP_TIME]?.let { name ->
            GoogleDriveAutoBackupTime.entries.firstOrNull { it.name == name }
        } ?: GoogleDriveAutoBackupTime.entries.first()
    }
    val motivationalPushesEnabled: Flow<Boolean> =
        context.dataStore.data.map { it[MOTIVATIONAL_PUSHES_ENABLED] ?: false }
    val dailyReadingReminderEnabled: Flow<Boolean> =
        context.dataStore.data.map { it[DAILY_READING_REMINDER_ENABLED] ?: false }
    val dailyReadingReminderTimeMinutes: Flow<Int?> =
        context.dataStore.data.map { it[DAILY_READING_REMINDER_TIME_MINUTES] }
    val readingRecoveryEnabled: Flow<Boolean> = context.dataStore.data.map { it[READING_RECOVERY_ENABLED] ?: false }
    val readingRecoveryThresholdDays: Flow<Int?> = context.dataStore.data.map { it[READING_RECOVERY_THRESHOLD_DAYS] }
    val readingRecoveryFrequencyDays: Flow<Int?> = context.dataStore.data.map { it[READING_RECOVERY_FREQUENCY_DAYS] }
    val readingRecoveryLastSentAt: Flow<Long?> = context.dataStore.data.map { it[READING_RECOVERY_LAST_SENT_AT] }
    val appUpdatePromptLastDismissedAt: Flow<Long?> =
        context.dataStore.data.map { it[APP_UPDATE_PROMPT_LAST_DISMISSED_AT] }
    val appLanguageCode: Flow<String?> = context.dataStore.data.map { it[APP_LANGUAGE_CODE] }
    val appThemeMode: Flow<String?> = context.dataStore.data.map { it[APP_THEME_MODE] }
    val calendarViewMode: Flow<String?> = context.dataStore.data.map { it[CALENDAR_VIEW_MODE] }
    /**
     * When the key is unset, decode receives null, so the default comes from decode itself.
     */
    val statisticsVisualizationPreferences: Flow<StatisticsVisualizationPreferences> =
        context.dataStore.data.map { StatisticsVisualizationPreferences.decode(it[STATISTICS_VISUALIZATION_PREFERENCES]) }
    val onboardingCompleted: Flow<Boolean> = context.dataStore.data.map { it[ONBOARDING_COMPLETED] ?: false }
    val languageSelectionCompleted: Flow<Boolean> =
        context.dataStore.data.map { it[LANGUAGE_SELECTION_COMPLETED] ?: false }
    val homeTipDismissed: Flow<Boolean> = context.dataStore.data.map { it[HOME_TIP_DISMISSED] ?: false }
    val bookDetailTipDismissed: Flow<Boolean> = context.dataStore.data.map { it[BOOK_DETAIL_TIP_DISMISSED] ?: false }
    val calendarTipDismissed: Flow<Boolean> = context.dataStore.data.map { it[CALENDAR_TIP_DISMISSED] ?: false }
    val sessionTipDismissed: Flow<Boolean> = context.dataStore.data.map { it[SESSION_TIP_DISMISSED] ?: false }
    val firstActionsDismissed: Flow<Boolean> = context.dataStore.data.map { it[FIRST_ACTIONS_DISMISSED] ?: false }
    /**
     * An unset start time reads as 0, which cannot be told apart from a stored 0.
     */
    val sessionStartTime: Flow<Long> = context.dataStore.data.map { it[SESSION_START_TIME] ?: 0L }
    /**
     * An unset total reads as 0 seconds.
     */
    val sessionAccumulatedSeconds: Flow<Long> = context.dataStore.data.map { it[SESSION_ACCUMULATED_SECONDS] ?: 0L }
    val sessionIsPaused: Flow<Boolean> = context.dataStore.data.map { it[SESSION_IS_PAUSED] ?: false }
    val sessionActiveBookId: Flow<Int?> = context.dataStore.data.map { it[SESSION_ACTIVE_BOOK_ID] }
    val lastNotificationDate: Flow<String?> = context.dataStore.data.map { it[LAST_NOTIFICATION_DATE] }
    val lastQuoteId: Flow<Int?> = context.dataStore.data.map { it[LAST_QUOTE_ID] }
    val isVpsReadEnabled: Flow<Boolean> = context.dataStore.data.map { it[IS_VPS_READ_ENABLED] ?: false }
    val isVpsWriteEnabled: Flow<Boolean> = context.dataStore.data.map { it[IS_VPS_WRITE_ENABLED] ?: false }
    val isIsbnCacheEnabled: Flow<Boolean> = context.dataStore.data.map { it[IS_ISBN_CACHE_ENABLED] ?: false }
    val isIsbnCacheAutoCleanEnabled: Flow<Boolean> =
        context.dataStore.data.map { it[IS_ISBN_CACHE_AUTO_CLEAN_ENABLED] ?: false }

    // One goal per line: id|period|metric|target|active(1/0)|createdAt
    private fun decodeReadingGoals(raw: String?): List<ReadingGoal> {
        // Null, empty and whitespace-only text all mean no goals.
        if (raw.isNullOrBlank()) return emptyList()
        // lineSequence splits on \n, \r\n and \r, so any of these line endings decodes the same
        // way. A trailing empty line has only one field and is skipped.
        return raw.lineSequence().mapNotNull { line ->
            val parts = line.split("|")
            // Fields beyond the sixth are ignored. A line with fewer fields is dropped on its own
            // rather than failing the whole list.
            if (parts.size >= 6) {
                // An unknown period or metric name, or a non-numeric target or createdAt, drops
                // only this line, and the other goals still load. For example, a target field of
                // "30" parses to 30, while "3O" or "" discards the goal.
                try {
                    // Only the exact text "1" marks a goal active; "0", "true" or anything else
                    // reads as inactive.
                    ReadingGoal(
                        parts[0],
                        GoalPeriod.valueOf(parts[1]),
                        GoalMetric.valueOf(parts[2]),
                        parts[3].toInt(),
                        parts[4] == "1",
                        parts[5].toLong()
                    )
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        }.toList()
    }

    /**
     * Writes the format that decodeReadingGoals reads, one goal per line. An id containing "|" or
     * a line break would split into extra fields on reading and shift or drop the goal, so ids
     * must contain neither. An empty list encodes to "", which decodes back to an empty list.
     */
    private fun encodeReadingGoals(goals: List<ReadingGoal>): String {
        return goals.joinToString(separator = "\n") { goal ->
            listOf(
                goal.id,
                goal.period.name,
                goal.metric.name,
                goal.target.toString(),
                if (goal.isActive) "1" else "0",
                goal.createdAt.toString()
            ).joinToString("|")
        }
    }

}
