package com.zalnelor.fireflybookdiary.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class UserPreferences @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * 0 when no book has been stored.
     */
    val lastActiveBookId: Flow<Int> = context.dataStore.data.map { it[LAST_ACTIVE_BOOK_ID] ?: 0 }
    /**
     * Parses the stored "TYPE:flag" list, comma separated, where only a flag of "1" means enabled.
     * Entries without exactly one colon, or with a type name that is not a DashboardWidgetType,
     * are dropped instead of failing the flow.
     */
    val dashboardWidgetConfig: Flow<List<DashboardWidgetConfig>> = context.dataStore.data.map { prefs ->
        val raw = prefs[DASHBOARD_WIDGET_CONFIG] ?: DEFAULT_DASHBOARD_WIDGET_CONFIG
        val parsed = raw
            .split(",")
            .mapNotNull { entry ->
                val parts = entry.split(":")
                if (parts.size != 2) return@mapNotNull null
                val type = runCatching { DashboardWidgetType.valueOf(parts[0]) }.getOrNull()
                    ?: return@mapNotNull null
                DashboardWidgetConfig(type = type, enabled = parts[1] == "1")
            }
        // Widget types missing from the stored config are appended at the end
        val existingTypes = parsed.map { it.type }.toSet()
        // Example: stored "CURRENT_READING:0" keeps CURRENT_READING disabled, then adds every
        // other type after it. Of those added types, only READING_RECOMMENDATIONS starts enabled.
        // Stored order comes first, so a user's ordering survives when new types appear.
        val normalized = parsed + DashboardWidgetType.entries
            .filterNot { it in existingTypes }
            .map { type ->
                DashboardWidgetConfig(
                    type = type,
                    enabled = type == DashboardWidgetType.READING_RECOMMENDATIONS ||
                        type == DashboardWidgetType.CURRENT_READING
                )
            }
        normalized.ifEmpty {
            DEFAULT_DASHBOARD_WIDGET_CONFIG
                .split(",")
                .mapNotNull { entry ->
                    val parts = entry.split(":")
                    if (parts.size != 2) return@mapNotNull null
                    DashboardWidgetConfig(
                        type = DashboardWidgetType.valueOf(parts[0]),
                        enabled = parts[1] == "1"
                    )
                }
        }
    }
    /**
     * Falls back to LATEST_CREATED when the key is absent or holds a name that valueOf rejects, so
     * a renamed or removed constant never breaks the flow. The variant flows below follow the same
     * rule with their own defaults.
     */
    val dashboardCurrentReadingMode: Flow<DashboardCurrentReadingMode> = context.dataStore.data.map { prefs ->
        runCatching {
            DashboardCurrentReadingMode.valueOf(
                prefs[DASHBOARD_CURRENT_READING_MODE] ?: DashboardCurrentReadingMode.LATEST_CREATED.name
            )
        }.getOrElse { DashboardCurrentReadingMode.LATEST_CREATED }
    }
    val dashboardCurrentReadingPinnedBookId: Flow<Int> =
        context.dataStore.data.map { it[DASHBOARD_CURRENT_READING_PINNED_BOOK_ID] ?: 0 }
    val dashboardDailyGoalVariant: Flow<DashboardDailyGoalVariant> = context.dataStore.data.map { prefs ->
        runCatching {
            DashboardDailyGoalVariant.valueOf(
                prefs[DASHBOARD_DAILY_GOAL_VARIANT] ?: DashboardDailyGoalVariant.RING_COMPACT.name
            )
        }.getOrElse { DashboardDailyGoalVariant.RING_COMPACT }
    }
    val dashboardTodayVariant: Flow<DashboardTodayVariant> = context.dataStore.data.map { prefs ->
        runCatching {
            DashboardTodayVariant.valueOf(
                prefs[DASHBOARD_TODAY_VARIANT] ?: DashboardTodayVariant.GRID.name
            )
        }.getOrElse { DashboardTodayVariant.GRID }
    }
    val dashboardShelvesVariant: Flow<DashboardShelvesVariant> = context.dataStore.data.map { prefs ->
        runCatching {
            DashboardShelvesVariant.valueOf(
                prefs[DASHBOARD_SHELVES_VARIANT] ?: DashboardShelvesVariant.ROW.name
            )
        }.getOrElse { DashboardShelvesVariant.ROW }
    }
    val dashboardMiniStatsVariant: Flow<DashboardMiniStatsVariant> = context.dataStore.data.map { prefs ->
        runCatching {
            DashboardMiniStatsVariant.valueOf(
                prefs[DASHBOARD_MINI_STATS_VARIANT] ?: DashboardMiniStatsVariant.GRID.name
            )
        }.getOrElse { DashboardMiniStatsVariant.GRID }
    }
    val cachedServerRecommendationsJson: Flow<String> = context.dataStore.data.map { prefs ->
        prefs[CACHED_SERVER_RECOMMENDATIONS_JSON] ?: "[]"
    }
    val cachedServerRecommendationsUpdatedAt: Flow<Long> = context.dataStore.data.map { prefs ->
        prefs[CACHED_SERVER_RECOMMENDATIONS_UPDATED_AT] ?: 0L
    }
    val biometricEnabled: Flow<Boolean> = context.dataStore.data.map { it[BIOMETRIC_ENABLED] ?: false }
    /**
     * Defaults to 5 when unset.
     */
    val dailyGoal: Flow<Int> = context.dataStore.data.map { it[DAILY_GOAL] ?: 5 }
    val hasStandaloneCalendarPro: Flow<Boolean> =
        context.dataStore.data.map { it[HAS_STANDALONE_CALENDAR_PRO] ?: false }
    val hasStandaloneSharePro: Flow<Boolean> =
        context.dataStore.data.map { it[HAS_STANDALONE_SHARE_PRO] ?: false }
    val googleAccountId: Flow<String?> = context.dataStore.data.map { it[GOOGLE_ACCOUNT_ID] }
    val googleAccountEmail: Flow<String?> = context.dataStore.data.map { it[GOOGLE_ACCOUNT_EMAIL] }
    val googleAccountDisplayName: Flow<String?> = context.dataStore.data.map { it[GOOGLE_ACCOUNT_DISPLAY_NAME] }
    val googleDriveBackupEnabled: Flow<Boolean> = context.dataStore.data.map { it[GOOGLE_DRIVE_BACKUP_ENABLED] ?: false }
    val googleDriveLastSyncAt: Flow<Long?> = context.dataStore.data.map { it[GOOGLE_DRIVE_LAST_SYNC_AT] }
    /**
     * Absent or unrecognized values both resolve to DISABLED.
     */
    val googleDriveAutoBackupMode: Flow<GoogleDriveAutoBackupMode> = context.dataStore.data.map { prefs ->
        prefs[GOOGLE_DRIVE_AUTO_BACKUP_MODE]
            ?.let {
                runCatching {
                    GoogleDriveAutoBackupMode.valueOf(it)
                }.getOrNull()
            }
            ?: GoogleDriveAutoBackupMode.DISABLED
    }
    /**
     * Defaults to 22:00 when either part is unset. Hour and minute are stored as separate keys and
     * defaulted independently.
     */
    val googleDriveAutoBackupTime: Flow<GoogleDriveAutoBackupTime> = context.dataStore.data.map { prefs ->
        GoogleDriveAutoBackupTime(
            hour = prefs[GOOGLE_DRIVE_AUTO_BACKUP_HOUR] ?: 22,
            minute = prefs[GOOGLE_DRIVE_AUTO_BACKUP_MINUTE] ?: 0
        )
    }
    val dailyReadingReminderEnabled: Flow<Boolean> = context.dataStore.data.map { it[DAILY_READING_REMINDER_ENABLED] ?: false }
    /**
     * Stored as minutes since midnight. The default 20 * 60 = 1200 means 20:00.
     */
    val dailyReadingReminderTimeMinutes: Flow<Int> = context.dataStore.data.map { it[DAILY_READING_REMINDER_TIME_MINUTES] ?: (20 * 60) }
    val appUpdatePromptLastDismissedAt: Flow<Long?> = context.dataStore.data.map { it[APP_UPDATE_PROMPT_LAST_DISMISSED_AT] }
    val appLanguageCode: Flow<String> = context.dataStore.data.map { it[APP_LANGUAGE_CODE] ?: "en" }
    val appThemeMode: Flow<String> = context.dataStore.data.map { it[APP_THEME_MODE] ?: "SYSTEM" }
    val calendarViewMode: Flow<String> = context.dataStore.data.map { it[CALENDAR_VIEW_MODE] ?: "MONTH" }
    /**
     * Compared with true so that a missing key reads as false.
     */
    val languageSelectionCompleted: Flow<Boolean> = context.dataStore.data.map {
        it[LANGUAGE_SELECTION_COMPLETED] == true
    }

    val homeTipDismissed: Flow<Boolean> = context.dataStore.data.map { it[HOME_TIP_DISMISSED] ?: false }
    val bookDetailTipDismissed: Flow<Boolean> = context.dataStore.data.map { it[BOOK_DETAIL_TIP_DISMISSED] ?: false }
    val calendarTipDismissed: Flow<Boolean> = context.dataStore.data.map { it[CALENDAR_TIP_DISMISSED] ?: false }
    val firstActionsDismissed: Flow<Boolean> = context.dataStore.data.map { it[FIRST_ACTIONS_DISMISSED] ?: false }
    val lastNotificationDate: Flow<String?> = context.dataStore.data.map { it[LAST_NOTIFICATION_DATE] }
    val lastQuoteId: Flow<Int> = context.dataStore.data.map { it[LAST_QUOTE_ID] ?: 0 }

    /**
     * Blank keys are ignored. Any other name is removed from the store as a raw key.
     */
    suspend fun clearServerResponseCache(rawKey: String) {
        if (rawKey.isBlank()) return
        context.dataStore.edit { prefs ->
            prefs.remove(stringPreferencesKey(rawKey))
        }
    }

    /**
     * Removes every entry whose name starts with SESSION_KEY_PREFIX in one edit transaction. Other
     * keys are untouched.
     */
    suspend fun clearSessionAll() {
        context.dataStore.edit { prefs ->
            prefs.asMap().keys
                .filter { it.name.startsWith(SESSION_KEY_PREFIX) }
                .forEach { prefs.remove(it) }
        }
    }

    suspend fun clearStandaloneSharePro() {
        context.dataStore.edit { prefs ->
            prefs.remove(HAS_STANDALONE_SHARE_PRO)
        }
    }

    /**
     * Read, filter and write happen inside one edit, so concurrent goal edits cannot interleave.
     * An unknown id leaves the list unchanged, but the list is still re-encoded.
     */
    suspend fun deleteReadingGoal(goalId: String) {
        context.dataStore.edit { prefs ->
            val remaining = decodeReadingGoals(prefs[READING_GOALS]).filterNot { it.id == goalId }
            prefs[READING_GOALS] = encodeReadingGoals(remaining)
        }
    }

    /**
     * Only the stored hash is removed. Other preferences are kept.
     */
    suspend fun disablePin() {
        context.dataStore.edit { prefs ->
            prefs.remove(PIN_HASH)
        }
    }

    suspend fun dismissBookDetailTip() {
        context.dataStore.edit { prefs ->
            prefs[BOOK_DETAIL_TIP_DISMISSED] = true
        }
    }

    suspend fun dismissCalendarTip() {
        context.dataStore.edit { prefs ->
            prefs[CALENDAR_TIP_DISMISSED] = true
        }
    }

    suspend fun dismissFirstActions() {
        context.dataStore.edit { prefs ->
            prefs[FIRST_ACTIONS_DISMISSED] = true
        }
    }

    suspend fun dismissHomeTip() {
        context.dataStore.edit { prefs ->
            prefs[HOME_TIP_DISMISSED] = true
        }
    }

    suspend fun dismissSessionTip() {
        context.dataStore.edit { prefs ->
            prefs[SESSION_TIP_DISMISSED] = true
        }
    }

    /**
     * Non-positive versions are ignored. A stored version that is absent or differs triggers the
     * wipe, and an equal version changes nothing.
     */
    suspend fun ensureServerResponseCacheSchemaVersion(currentVersion: Int) {
        if (currentVersion <= 0) return
        context.dataStore.edit { prefs ->
            // Cached server responses from an older schema are dropped
            if (prefs[SERVER_RESPONSE_CACHE_SCHEMA_VERSION] != currentVersion) {
                prefs.asMap().keys
                    .filter { it.name.startsWith(SERVER_RESPONSE_CACHE_PREFIX) }
                    .forEach { prefs.remove(it) }
                // The new version is written in the same edit as the wipe, so later calls with
                // this version skip it.
                prefs[SERVER_RESPONSE_CACHE_SCHEMA_VERSION] = currentVersion
            }
        }
    }

    /**
     * These *Once readers take a single snapshot of the store instead of observing changes, and
     * they apply the same defaults as the matching flows.
     */
    suspend fun getCachedServerRecommendationsJsonOnce(): String =
        context.dataStore.data.first()[CACHED_SERVER_RECOMMENDATIONS_JSON] ?: "[]"

    suspend fun getCachedServerRecommendationsUpdatedAtOnce(): Long =
        context.dataStore.data.first()[CACHED_SERVER_RECOMMENDATIONS_UPDATED_AT] ?: 0L

    suspend fun getLastNotificationDateOnce(): String? =
        context.dataStore.data.first()[LAST_NOTIFICATION_DATE]

    suspend fun getLastQuoteIdOnce(): Int =
        context.dataStore.data.first()[LAST_QUOTE_ID] ?: 0

}
