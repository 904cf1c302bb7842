/*
 * Groups every part of a backup under one root, BackupData, which nests the user profile, Room
 * rows, shelves, file assets, preference snapshots, settings and card-game state. Files such as
 * covers and voice notes travel inside the payload as base64 text, next to the ids of the rows
 * they belong to. Every field of BackupData has a default (empty lists, null parts), so a payload
 * can be built with only the parts at hand. The smaller classes have no defaults, so each of their
 * fields must be passed when they are constructed.
 */
package com.zalnelor.fireflybookdiary.data

import com.zalnelor.fireflybookdiary.data.cards.InventoryPack
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile
import com.zalnelor.fireflybookdiary.data.cards.RewardEvent

// The local backup's payload (serialized with Gson) and its parts.

data class BackupData(
    /** Version of the payload layout; null for backups written before it was recorded. */
    val version: Int? = null,
    val userProfile: UserProfileBackup? = null,
    val books: List<Book> = emptyList(),
    val quotes: List<Quote> = emptyList(),
    val readingLogs: List<ReadingLog> = emptyList(),
    val bookEditions: List<BookEdition> = emptyList(),
    val readingSessions: List<ReadingSession> = emptyList(),
    val voiceNotes: List<VoiceNote> = emptyList(),
    val bookNotes: List<BookNote> = emptyList(),
    val manualShelves: List<ManualShelfBackup> = emptyList(),
    val coverAssets: List<BackupCoverAsset> = emptyList(),
    val voiceNoteAssets: List<BackupVoiceNoteAsset> = emptyList(),
    val calendarSharePreferences: List<BackupNamedPreferences>? = null,
    val quoteStudioPreferences: BackupNamedPreferences? = null,
    val calendarShareBackgroundAsset: BackupCalendarShareBackgroundAsset? = null,
    val appState: BackupAppState? = null,
    val unlockedCards: List<UnlockedCard> = emptyList(),
    val playerProfileState: PlayerProfile? = null,
    val pendingInventoryPacks: List<InventoryPack> = emptyList(),
    val pendingRewardEvents: List<RewardEvent> = emptyList()
)

/**
 * The user's profile fields; each one is nullable, so a profile with nothing set backs up as all
 * nulls.
 */
data class UserProfileBackup(
    val userName: String?,
    val userBirthdateMillis: Long?,
    val userGender: String?,
    val userAvatarUri: String?,
    val userAvatarPreset: String?,
    val userAge: Int?
)

/**
 * Carries the same fields as ManualShelf except iconImagePath, so a shelf's custom icon image is
 * not part of the backup.
 */
data class ManualShelfBackup(
    val id: String,
    val name: String,
    val description: String?,
    val emoji: String?,
    val orderIndex: Int,
    val isPinned: Boolean,
    val createdAt: Long,
    val updatedAt: Long
)

/**
 * One cover image file for the book with id bookId; the file's bytes are the base64 text, and
 * mimeType and fileName describe it. originalPath may be null.
 */
data class BackupCoverAsset(
    val bookId: Int,
    val fileName: String,
    val originalPath: String?,
    val mimeType: String,
    val base64: String
)

/**
 * Keyed by both the voice note's id and its book's id, so the audio file can be matched to its
 * note row and its book.
 */
data class BackupVoiceNoteAsset(
    val voiceNoteId: Int,
    val bookId: Int,
    val fileName: String,
    val originalPath: String?,
    val mimeType: String,
    val base64: String
)

/**
 * The calendar share background image as a file name and base64 content only, without a mime type
 * or an original path.
 */
data class BackupCalendarShareBackgroundAsset(val fileName: String, val base64: String)

/** One SharedPreferences entry; [type] is string, boolean, int, long, float or string_set. */
data class BackupPreferenceEntry(
    val key: String,
    val type: String,
    val value: String? = null,
    val stringSet: List<String>? = null
)

/**
 * One named preferences file with all its entries. BackupData holds a list of these for calendar
 * sharing but a single one for the quote studio.
 */
data class BackupNamedPreferences(val name: String, val entries: List<BackupPreferenceEntry>)

/**
 * The settings a backup carries, in the order UserPreferences.buildBackupAppState passes them.
 * Pro entitlements are always exported as inactive and never restored.
 */
data class BackupAppState(
    val lastActiveBookId: Int,
    val manualShelvesJson: String,
    val manualShelfBookOrderJson: String,
    val shelfFolderOrderJson: String,
    val libraryViewModeRaw: String?,
    val libraryGridSizeRaw: String?,
    val libraryGridStyleRaw: String?,
    val shelvesViewModeRaw: String?,
    val shelvesGridSizeRaw: String?,
    val shelfBooksViewModeRaw: String?,
    val shelfBooksGridSizeRaw: String?,
    val shelfBooksGridStyleRaw: String?,
    val dashboardWidgetOrderRaw: String?,
    val dashboardWidgetEnabledRaw: String?,
    val dashboardCurrentReadingModeRaw: String?,
    val dashboardCurrentReadingPinnedBookId: Int,
    val dashboardDailyGoalVariantRaw: String?,
    val dashboardTodayVariantRaw: String?,
    val dashboardShelvesVariantRaw: String?,
    val dashboardMiniStatsVariantRaw: String?,
    val cachedServerRecommendationsJson: String,
    val cachedServerRecommendationsUpdatedAt: Long,
    val lastServerRecommendationsError: String?,
    val lastServerRecommendationsErrorAt: Long,
    val pinEnabled: Boolean,
    val pinHash: String?,
    val biometricEnabled: Boolean,
    val dailyGoalMinutes: Int,
    val readingGoalsRaw: String?,
    val isCalendarPro: Boolean,
    val isFireflyPro: Boolean,
    val isSharePro: Boolean,
    val proEntitlementSource: String?,
    val isDarkTheme: Boolean?,
    val weeklyBackupEnabled: Boolean,
    val motivationalPushesEnabled: Boolean,
    val dailyReadingReminderEnabled: Boolean,
    val dailyReadingReminderTimeMinutes: Int,
    val googleAccountId: String?,
    val googleAccountEmail: String?,
    val googleAccountDisplayName: String?,
    val googleDriveBackupEnabled: Boolean,
    val googleDriveLastSyncAt: Long,
    val googleDriveAutoBackupMode: String,
    val googleDriveAutoBackupTime: String,
    val readingRecoveryEnabled: Boolean,
    val readingRecoveryThresholdDays: Int,
    val readingRecoveryFrequencyDays: Int,
    val readingRecoveryLastSentAt: Long,
    val appUpdatePromptLastDismissedAt: Long,
    val lastNotificationDate: String?,
    val lastQuoteId: Int,
    val isbnCacheEnabled: Boolean,
    val isbnCacheAutoCleanEnabled: Boolean,
    val vpsReadEnabled: Boolean,
    val vpsWriteEnabled: Boolean,
    val appLanguageCode: String?,
    val appThemeMode: String,
    val calendarViewMode: String,
    val statsFormatVisualizationRaw: String,
    val statsActivityVisualizationRaw: String,
    val statsActivityMetricRaw: String,
    val statsRankingVisualizationRaw: String,
    val statsTasteChartStyleRaw: String,
    val statsEnabledBlocksRaw: String,
    val statsFireflyInsightsEnabled: Boolean,
    val onboardingCompleted: Boolean,
    val languageSelectionCompleted: Boolean,
    val homeTipDismissed: Boolean,
    val bookDetailTipDismissed: Boolean,
    val calendarTipDismissed: Boolean,
    val sessionTipDismissed: Boolean,
    val firstActionsDismissed: Boolean
)
