/*
 * Writes a BackupAppState into a DataStore MutablePreferences while a backup is restored, mapping
 * each field to one UserPreferences key. Fields go through one of three paths. Enum-like raw
 * strings are parsed with fromStorageKey or fromRaw, and the parsed value's own key is stored.
 * Numbers are clamped into fixed ranges. Blank or null strings get a default, leave the key alone,
 * or remove it. The receiver is the only shared state, and later writes do not depend on earlier
 * ones, so the order of the blocks does not matter.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsFormatVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsPremiumBlock
import com.zalnelor.fireflybookdiary.data.stats.StatisticsRankingVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsTasteChartStyle

/**
 * restoreManualShelves decides whether the two shelf JSON keys are written at all. When it is
 * false they keep whatever the preferences already held, while every other key is still
 * overwritten or removed as described below.
 */
internal suspend fun MutablePreferences.restoreBackupAppStateValues(
    state: BackupAppState,
    restoreManualShelves: Boolean
) {
    set(UserPreferences.LAST_ACTIVE_BOOK_ID, state.lastActiveBookId)
    // A blank backup value is stored as an empty JSON array or object instead of an empty string.
    // For example, a manualShelvesJson of "" becomes "[]" and a manualShelfBookOrderJson of ""
    // becomes "{}".
    if (restoreManualShelves) {
        set(
            UserPreferences.MANUAL_SHELVES_JSON,
            state.manualShelvesJson.ifBlank { "[]" }
        )
        set(
            UserPreferences.MANUAL_SHELF_BOOK_ORDER_JSON,
            state.manualShelfBookOrderJson.ifBlank { "{}" }
        )
    }
    // For the library, shelves and shelf-books view settings, a null or blank raw value makes
    // takeIf yield null, so let is skipped and the existing key is left untouched. There is no
    // remove here. A libraryViewModeRaw of "" therefore keeps the current view mode, whereas the
    // dashboard keys below are cleared in the same case.
    state.libraryViewModeRaw?.takeIf { it.isNotBlank() }?.let {
        set(
            UserPreferences.LIBRARY_VIEW_MODE,
            FireflyViewMode.fromStorageKey(it).storageKey
        )
    }
    state.libraryGridSizeRaw?.takeIf { it.isNotBlank() }?.let {
        set(
            UserPreferences.LIBRARY_GRID_SIZE,
            FireflyGridSize.fromStorageKey(it).storageKey
        )
    }
    state.libraryGridStyleRaw?.takeIf { it.isNotBlank() }?.let {
        set(
            UserPreferences.LIBRARY_GRID_STYLE,
            FireflyGridStyle.fromStorageKey(it).storageKey
        )
    }
    state.shelvesViewModeRaw?.takeIf { it.isNotBlank() }?.let {
        set(
            UserPreferences.SHELVES_VIEW_MODE,
            FireflyViewMode.fromStorageKey(it).storageKey
        )
    }
    state.shelvesGridSizeRaw?.takeIf { it.isNotBlank() }?.let {
        set(
            UserPreferences.SHELVES_GRID_SIZE,
            FireflyGridSize.fromStorageKey(it).storageKey
        )
    }
    state.shelfBooksViewModeRaw?.takeIf { it.isNotBlank() }?.let {
        set(
            UserPreferences.SHELF_BOOKS_VIEW_MODE,
            FireflyViewMode.fromStorageKey(it).storageKey
        )
    }
    state.shelfBooksGridSizeRaw?.takeIf { it.isNotBlank() }?.let {
        set(
            UserPreferences.SHELF_BOOKS_GRID_SIZE,
            FireflyGridSize.fromStorageKey(it).storageKey
        )
    }
    state.shelfBooksGridStyleRaw?.takeIf { it.isNotBlank() }?.let {
        set(
            UserPreferences.SHELF_BOOKS_GRID_STYLE,
            FireflyGridStyle.fromStorageKey(it).storageKey
        )
    }

    // MutablePreferences.set returns Unit, which is non-null, so the elvis branch runs only when
    // the raw string is null or blank. That case removes the key, so a backup without a widget
    // order clears any order stored on this device.
    state.dashboardWidgetOrderRaw?.takeIf { it.isNotBlank() }?.let {
        set(UserPreferences.DASHBOARD_WIDGET_ORDER, it)
    } ?: remove(UserPreferences.DASHBOARD_WIDGET_ORDER)
    state.dashboardWidgetEnabledRaw?.takeIf { it.isNotBlank() }?.let {
        set(UserPreferences.DASHBOARD_WIDGET_ENABLED, it)
    } ?: remove(UserPreferences.DASHBOARD_WIDGET_ENABLED)
    // Same set-or-remove pattern, but the non-blank value is first normalised through
    // DashboardCurrentReadingMode, so the stored string is the parsed mode's storageKey rather
    // than the raw backup text.
    state.dashboardCurrentReadingModeRaw?.takeIf { it.isNotBlank() }?.let {
        set(
            UserPreferences.DASHBOARD_CURRENT_READING_MODE,
            DashboardCurrentReadingMode.fromStorageKey(it).storageKey
        )
    } ?: remove(UserPreferences.DASHBOARD_CURRENT_READING_MODE)
    // Only a positive id is stored. For example, 0 or -1 removes the pinned-book key instead of
    // writing that number.
    if (state.dashboardCurrentReadingPinnedBookId > 0) {
        set(
            UserPreferences.DASHBOARD_CURRENT_READING_PINNED_BOOK_ID,
            state.dashboardCurrentReadingPinnedBookId
        )
    } else {
        remove(UserPreferences.DASHBOARD_CURRENT_READING_PINNED_BOOK_ID)
    }
    // The daily goal, today, shelves and mini-stats variants each follow the normalise-or-remove
    // pattern, each through its own type's fromStorageKey.
    state.dashboardDailyGoalVariantRaw?.takeIf { it.isNotBlank() }?.let {
        set(
            UserPreferences.DASHBOARD_DAILY_GOAL_VARIANT,
            DashboardDailyGoalVariant.fromStorageKey(it).storageKey
        )
    } ?: remove(UserPreferences.DASHBOARD_DAILY_GOAL_VARIANT)
    state.dashboardTodayVariantRaw?.takeIf { it.isNotBlank() }?.let {
        set(
            UserPreferences.DASHBOARD_TODAY_VARIANT,
            DashboardTodayVariant.fromStorageKey(it).storageKey
        )
    } ?: remove(UserPreferences.DASHBOARD_TODAY_VARIANT)
    state.dashboardShelvesVariantRaw?.takeIf { it.isNotBlank() }?.let {
        set(
            UserPreferences.DASHBOARD_SHELVES_VARIANT,
            DashboardShelvesVariant.fromStorageKey(it).storageKey
        )
    } ?: remove(UserPreferences.DASHBOARD_SHELVES_VARIANT)
    state.dashboardMiniStatsVariantRaw?.takeIf { it.isNotBlank() }?.let {
        set(
            UserPreferences.DASHBOARD_MINI_STATS_VARIANT,
            DashboardMiniStatsVariant.fromStorageKey(it).storageKey
        )
    } ?: remove(UserPreferences.DASHBOARD_MINI_STATS_VARIANT)

    set(
        UserPreferences.CACHED_SERVER_RECOMMENDATIONS_JSON,
        state.cachedServerRecommendationsJson.ifBlank { "[]" }
    )
    set(
        UserPreferences.CACHED_SERVER_RECOMMENDATIONS_UPDATED_AT,
        state.cachedServerRecommendationsUpdatedAt.coerceAtLeast(0L)
    )
    // The error text is removed when blank. Its timestamp and the cached-recommendation timestamp
    // above are floored at 0L, so -5 is stored as 0, while the cached JSON falls back to "[]".
    state.lastServerRecommendationsError?.takeIf { it.isNotBlank() }?.let {
        set(UserPreferences.LAST_SERVER_RECOMMENDATIONS_ERROR, it)
    } ?: remove(UserPreferences.LAST_SERVER_RECOMMENDATIONS_ERROR)
    set(
        UserPreferences.LAST_SERVER_RECOMMENDATIONS_ERROR_AT,
        state.lastServerRecommendationsErrorAt.coerceAtLeast(0L)
    )

    set(UserPreferences.SECURITY_PIN_ENABLED, state.pinEnabled)
    // A blank hash removes the stored hash. The biometric flag written next is true only when the
    // backup has both biometricEnabled and pinEnabled set, so biometric true with pin false is
    // stored as false.
    state.pinHash?.takeIf { it.isNotBlank() }?.let {
        set(UserPreferences.SECURITY_PIN_HASH, it)
    } ?: remove(UserPreferences.SECURITY_PIN_HASH)
    set(UserPreferences.SECURITY_BIOMETRIC_ENABLED, state.biometricEnabled && state.pinEnabled)

    set(UserPreferences.DAILY_GOAL_MINUTES, state.dailyGoalMinutes.coerceAtLeast(1))
    // The daily goal just above is floored at 1 minute, so a backup value of 0 is stored as 1.
    // Reading goals use the set-or-remove pattern.
    state.readingGoalsRaw?.takeIf { it.isNotBlank() }?.let {
        set(UserPreferences.READING_GOALS, it)
    } ?: remove(UserPreferences.READING_GOALS)
    // isDarkTheme is a nullable Boolean, so a null removes the key instead of writing false. The
    // reminder time that follows is clamped to 0..1439 minutes, so 1500 is stored as 1439 and -10
    // as 0.
    state.isDarkTheme?.let {
        set(UserPreferences.IS_DARK_THEME, it)
    } ?: remove(UserPreferences.IS_DARK_THEME)
    set(UserPreferences.WEEKLY_BACKUP_ENABLED, state.weeklyBackupEnabled)
    set(UserPreferences.MOTIVATIONAL_PUSHES_ENABLED, state.motivationalPushesEnabled)
    set(UserPreferences.DAILY_READING_REMINDER_ENABLED, state.dailyReadingReminderEnabled)
    set(
        UserPreferences.DAILY_READING_REMINDER_TIME_MINUTES,
        state.dailyReadingReminderTimeMinutes.coerceIn(0, 24 * 60 - 1)
    )
    // Each account field is checked on its own. A backup with an id but a blank email stores the
    // id and removes the email key.
    state.googleAccountId?.takeIf { it.isNotBlank() }?.let {
        set(UserPreferences.GOOGLE_ACCOUNT_ID, it)
    } ?: remove(UserPreferences.GOOGLE_ACCOUNT_ID)
    state.googleAccountEmail?.takeIf { it.isNotBlank() }?.let {
        set(UserPreferences.GOOGLE_ACCOUNT_EMAIL, it)
    } ?: remove(UserPreferences.GOOGLE_ACCOUNT_EMAIL)
    // The Drive auto-backup mode and time pass through fromRaw and rawValue. The recovery
    // threshold is clamped to 1..60 and the frequency to 1..30, so a threshold of 90 becomes 60
    // and a frequency of 0 becomes 1. The sent and dismissed timestamps are floored at 0L.
    state.googleAccountDisplayName?.takeIf { it.isNotBlank() }?.let {
        set(UserPreferences.GOOGLE_ACCOUNT_DISPLAY_NAME, it)
    } ?: remove(UserPreferences.GOOGLE_ACCOUNT_DISPLAY_NAME)
    set(UserPreferences.GOOGLE_DRIVE_BACKUP_ENABLED, state.googleDriveBackupEnabled)
    set(
        UserPreferences.GOOGLE_DRIVE_LAST_SYNC_AT,
        state.googleDriveLastSyncAt.coerceAtLeast(0L)
    )
    set(
        UserPreferences.GOOGLE_DRIVE_AUTO_BACKUP_MODE,
        GoogleDriveAutoBackupMode.fromRaw(state.googleDriveAutoBackupMode).rawValue
    )
    set(
        UserPreferences.GOOGLE_DRIVE_AUTO_BACKUP_TIME,
        GoogleDriveAutoBackupTime.fromRaw(state.googleDriveAutoBackupTime).rawValue
    )
    set(UserPreferences.READING_RECOVERY_ENABLED, state.readingRecoveryEnabled)
    set(
        UserPreferences.READING_RECOVERY_THRESHOLD_DAYS,
        state.readingRecoveryThresholdDays.coerceIn(1, 60)
    )
    set(
        UserPreferences.READING_RECOVERY_FREQUENCY_DAYS,
        state.readingRecoveryFrequencyDays.coerceIn(1, 30)
    )
    set(
        UserPreferences.READING_RECOVERY_LAST_SENT_AT,
        state.readingRecoveryLastSentAt.coerceAtLeast(0L)
    )
    set(
        UserPreferences.APP_UPDATE_PROMPT_LAST_DISMISSED_AT,
        state.appUpdatePromptLastDismissedAt.coerceAtLeast(0L)
    )
    // A blank notification date removes the key. The quote id is floored at 0, and the ISBN cache
    // and VPS read and write flags are copied as they are.
    state.lastNotificationDate?.takeIf { it.isNotBlank() }?.let {
        set(UserPreferences.LAST_NOTIFICATION_DATE, it)
    } ?: remove(UserPreferences.LAST_NOTIFICATION_DATE)
    set(UserPreferences.LAST_QUOTE_ID, state.lastQuoteId.coerceAtLeast(0))
    set(UserPreferences.KEY_ISBN_CACHE_ENABLED, state.isbnCacheEnabled)
    set(UserPreferences.KEY_ISBN_CACHE_AUTOCLEAN, state.isbnCacheAutoCleanEnabled)
    set(UserPreferences.KEY_VPS_READ_ENABLED, state.vpsReadEnabled)
    set(UserPreferences.KEY_VPS_WRITE_ENABLED, state.vpsWriteEnabled)
    // The language code uses set-or-remove, while theme mode and calendar view mode fall back to
    // "classic" when blank. The statistics settings after it have no blank check; each raw value
    // goes straight into fromStorageKey. The enabled-blocks string is decoded and then re-encoded,
    // so what is stored is whatever encode produces from the decoded blocks, not the backup text.
    // The remaining onboarding and tip flags are copied unchanged.
    state.appLanguageCode?.takeIf { it.isNotBlank() }?.let {
        set(UserPreferences.APP_LANGUAGE_CODE, it)
    } ?: remove(UserPreferences.APP_LANGUAGE_CODE)
    set(
        UserPreferences.APP_THEME_MODE,
        state.appThemeMode.ifBlank { "classic" }
    )
    set(
        UserPreferences.CALENDAR_VIEW_MODE,
        state.calendarViewMode.ifBlank { "classic" }
    )
    set(
        UserPreferences.STATS_FORMAT_VISUALIZATION,
        StatisticsFormatVisualization.fromStorageKey(state.statsFormatVisualizationRaw).storageKey
    )
    set(
        UserPreferences.STATS_ACTIVITY_VISUALIZATION,
        StatisticsActivityVisualization.fromStorageKey(state.statsActivityVisualizationRaw).storageKey
    )
    set(
        UserPreferences.STATS_ACTIVITY_METRIC,
        StatisticsActivityMetric.fromStorageKey(state.statsActivityMetricRaw).storageKey
    )
    set(
        UserPreferences.STATS_RANKING_VISUALIZATION,
        StatisticsRankingVisualization.fromStorageKey(state.statsRankingVisualizationRaw).storageKey
    )
    set(
        UserPreferences.STATS_TASTE_CHART_STYLE,
        StatisticsTasteChartStyle.fromStorageKey(state.statsTasteChartStyleRaw).storageKey
    )
    set(
        UserPreferences.STATS_ENABLED_BLOCKS,
        StatisticsPremiumBlock.encode(StatisticsPremiumBlock.decode(state.statsEnabledBlocksRaw))
    )
    set(UserPreferences.STATS_FIREFLY_INSIGHTS_ENABLED, state.statsFireflyInsightsEnabled)
    set(UserPreferences.ONBOARDING_COMPLETED, state.onboardingCompleted)
    set(UserPreferences.LANGUAGE_SELECTION_COMPLETED, state.languageSelectionCompleted)
    set(UserPreferences.HOME_TIP_DISMISSED, state.homeTipDismissed)
    set(UserPreferences.BOOK_DETAIL_TIP_DISMISSED, state.bookDetailTipDismissed)
    set(UserPreferences.CALENDAR_TIP_DISMISSED, state.calendarTipDismissed)
    set(UserPreferences.SESSION_TIP_DISMISSED, state.sessionTipDismissed)
    set(UserPreferences.FIRST_ACTIONS_DISMISSED, state.firstActionsDismissed)
}
