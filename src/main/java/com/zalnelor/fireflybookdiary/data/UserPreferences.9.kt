package com.zalnelor.fireflybookdiary.data

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsFormatVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsPremiumBlock
import com.zalnelor.fireflybookdiary.data.stats.StatisticsRankingVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsTasteChartStyle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Each setter is a separate DataStore edit, so values written by different calls are not applied
 * atomically together.
 */
class UserPreferences(private val context: Context) {
    suspend fun setOnboardingCompleted(completed: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.OnboardingCompleted] = completed
        }
    }

    suspend fun setDailyReadingReminderEnabled(enabled: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.DailyReadingReminderEnabled] = enabled
        }
    }

    /**
     * Minutes since midnight, clamped to one day (23 * 60 + 59 = 1439). For example, 1500 is
     * stored as 1439 and -5 as 0.
     */
    suspend fun setDailyReadingReminderTimeMinutes(minutes: Int) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.DailyReadingReminderTimeMinutes] =
                minutes.coerceIn(0, 1439)
        }
    }

    /**
     * The enum constant's name is what gets written, so renaming a constant changes the stored
     * text.
     */
    suspend fun setAppLanguage(language: AppLanguage) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.AppLanguage] = language.name
        }
    }

    suspend fun setLanguageSelectionCompleted(completed: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.LanguageSelectionCompleted] = completed
        }
    }

    suspend fun setPin(hash: String) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.PinHash] = hash
        }
    }

    suspend fun setDarkTheme(isDark: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.DarkTheme] = isDark
        }
    }

    suspend fun setIsbnCacheEnabled(enabled: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.IsbnCacheEnabled] = enabled
        }
    }

    suspend fun setIsbnCacheAutoCleanEnabled(enabled: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.IsbnCacheAutoClean] = enabled
        }
    }

    suspend fun setFireflyProStatus(isActive: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.FireflyCardStatus] = isActive
        }
    }

    /**
     * Forwards to setCalendarProStatus and writes nothing itself.
     */
    @Deprecated("Use setCalendarProStatus")
    suspend fun setProStatus(isActive: Boolean) {
        setCalendarProStatus(isActive)
    }

    suspend fun setLastQuoteId(id: Int) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.LastQuoteId] = id
        }
    }

    suspend fun setLastNotificationDate(dateKey: String) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.LastNotificationDate] = dateKey
        }
    }

    suspend fun setMotivationalPushesEnabled(enabled: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.MotivationalEnabled] = enabled
        }
    }

    suspend fun setReadingRecoveryEnabled(enabled: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.ReadingRecoveryEnabled] = enabled
        }
    }

    /**
     * Stored as given, with no clamping, unlike the reminder time.
     */
    suspend fun setReadingRecoveryFrequencyDays(days: Int) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.ReadingRecoveryFrequencyDays] = days
        }
    }

    suspend fun setReadingRecoveryThresholdDays(days: Int) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.ReadingRecoveryThresholdDays] = days
        }
    }

    /**
     * Each block has its own boolean key from preferenceKey(), so blocks toggle independently.
     */
    suspend fun setStatisticsPremiumBlockEnabled(
        block: StatisticsPremiumBlock,
        enabled: Boolean,
    ) {
        context.dataStore.edit { prefs ->
            prefs[block.preferenceKey()] = enabled
        }
    }

    suspend fun setStatisticsActivityVisualization(mode: StatisticsActivityVisualization) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.StatisticsActivityVisualization] = mode.name
        }
    }

    suspend fun setStatisticsActivityMetric(metric: StatisticsActivityMetric) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.StatisticsActivityMetric] = metric.name
        }
    }

    suspend fun setStatisticsFormatVisualization(mode: StatisticsFormatVisualization) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.StatisticsFormatVisualization] = mode.name
        }
    }

    suspend fun setStatisticsRankingVisualization(mode: StatisticsRankingVisualization) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.StatisticsRankingVisualization] = mode.name
        }
    }

    suspend fun setStatisticsTasteChartStyle(style: StatisticsTasteChartStyle) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.StatisticsTasteChartStyle] = style.name
        }
    }

    suspend fun setStatisticsFireflyInsightsEnabled(enabled: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.StatisticsFireflyInsightsEnabled] = enabled
        }
    }

    suspend fun setWeeklyBackupEnabled(enabled: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.WeeklyBackupEnabled] = enabled
        }
    }

    suspend fun setVpsReadEnabled(enabled: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.VpsReadEnabled] = enabled
        }
    }

    suspend fun setVpsWriteEnabled(enabled: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.VpsWriteEnabled] = enabled
        }
    }

    suspend fun setGoogleDriveBackupEnabled(enabled: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.GoogleDriveBackupEnabled] = enabled
        }
    }

    suspend fun setGoogleDriveAutoBackupMode(mode: GoogleDriveAutoBackupMode) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.GoogleDriveAutoBackupMode] = mode.name
        }
    }

    /**
     * The time is stored by its label, not by its enum name.
     */
    suspend fun setGoogleDriveAutoBackupTime(time: GoogleDriveAutoBackupTime) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.GoogleDriveAutoBackupTime] = time.label
        }
    }

    suspend fun setGoogleDriveLastSyncAt(timestampMillis: Long) {
        context.dataStore.edit { prefs ->
            prefs[PreferenceKeys.GoogleDriveLastSyncAt] = timestampMillis
        }
    }

    /**
     * A missing dismissal time reads as 0, so a prompt that was never dismissed shows whenever the
     * cooldown is under the current epoch millis. A clock set back before the stored time gives a
     * negative gap and hides the prompt.
     */
    suspend fun shouldShowAppUpdatePrompt(cooldownMillis: Long): Boolean {
        val lastDismissedAtMillis = context.dataStore.data
            .map { it[APP_UPDATE_PROMPT_LAST_DISMISSED_AT] ?: 0L }
            .first()

        return System.currentTimeMillis() - lastDismissedAtMillis >= cooldownMillis
    }

    /**
     * Ids of zero or below are ignored. A session that is already open is kept, so repeat calls
     * never move its start time. Reading and writing happen in one edit, so two concurrent calls
     * cannot both start a session.
     */
    suspend fun startSessionIfNeeded(bookId: Int, nowMillis: Long) {
        if (bookId <= 0) return
        context.dataStore.edit { prefs ->
            val json = prefs[PreferenceKeys.CurrentSessionJson]
            // JSON that fails to parse counts as no session and is overwritten by the new one.
            val current = if (json != null) runCatching { ReadingSession.CurrentSession.fromJson(json) }
                .getOrNull() else null
            if (current == null) {
                prefs[PreferenceKeys.CurrentSessionJson] = ReadingSession.CurrentSession(
                    bookId = bookId,
                    startAtMillis = nowMillis
                ).toJson()
            }
        }
    }

    /**
     * Goals are matched by id. A match is replaced in place, and an unknown id is appended, so
     * list order is kept.
     */
    suspend fun upsertReadingGoal(goal: ReadingGoal) {
        context.dataStore.edit { prefs ->
            val goals = decodeReadingGoals(prefs[READING_GOALS]).toMutableList()
            val index = goals.indexOfFirst { it.id == goal.id }
            if (index >= 0) {
                goals[index] = goal
            } else {
                goals.add(goal)
            }
            prefs[READING_GOALS] = encodeReadingGoals(goals)

            // Only an active daily minutes goal with a positive target is mirrored into the single
            // daily minutes value. Any other goal leaves that value as it was.
            if (goal.isActive && goal.period == GoalPeriod.DAILY && goal.metric == GoalMetric.MINUTES && goal.target > 0) {
                prefs[DAILY_GOAL_MINUTES] = goal.target
            }
        }
    }

    companion object {
        val MOTIVATIONAL_ENABLED = booleanPreferencesKey("motivational_enabled")
        val READING_GOALS = stringPreferencesKey("reading_goals_json")
        val DAILY_GOAL_MINUTES = intPreferencesKey("daily_reading_goal_minutes")
        /**
         * Private alias so the cooldown check reads the same key as the shared key set.
         */
        private val APP_UPDATE_PROMPT_LAST_DISMISSED_AT = PreferenceKeys.AppUpdatePromptLastDismissedAt
    }
}
