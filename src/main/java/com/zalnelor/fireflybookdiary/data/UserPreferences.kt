/*
 * Keeps the app's settings, profile, reading goals, entitlements, reading-session timer and server
 * caches in one Preferences DataStore, and maps each value from the whole snapshot into a Flow
 * with its default applied on read. Every write goes through dataStore.edit, a single
 * read-modify-write transaction, so changes that span several keys are committed together:
 * entitlement reconciliation, session pause and resume, account switches. Several keys depend on
 * each other. The plain daily goal follows the reading-goal list, biometric unlock follows the PIN
 * flag, each Share PRO flag travels with its source keys, and an account change resets the Drive
 * backup settings. buildBackupAppState and restoreBackupAppState carry most keys through
 * BackupAppState and normalise them on the way back, and the language is also mirrored into
 * SharedPreferences for synchronous startup reads. Server responses are cached under hashed key
 * names, and a schema version wipes them all when it changes.
 */
package com.zalnelor.fireflybookdiary.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.zalnelor.fireflybookdiary.data.pro.FireflyEntitlementPolicy
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsFormatVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsPremiumBlock
import com.zalnelor.fireflybookdiary.data.stats.StatisticsRankingVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsTasteChartStyle
import com.zalnelor.fireflybookdiary.data.stats.StatisticsVisualizationPreferences
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The delegate keeps a single DataStore instance for the file named user_settings. Because this is
 * a top-level extension, every Context and every UserPreferences reaches that same instance, which
 * DataStore requires for any one file.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_settings")

/**
 * Typed reads and writes over the app's Preferences DataStore. Every property is a Flow mapped from
 * the whole preferences snapshot; every setter is one edit transaction.
 */
class UserPreferences(context: Context) {
    // Only the application context is kept, so an Activity passed to the constructor is not
    // retained by this object. The same context is handed to writeStartupLanguageMirror after
    // language writes.
    private val context: Context = context.applicationContext
    // Resolved through the top-level extension, so every UserPreferences instance reads and writes
    // the same store and sees the others' edits.
    private val dataStore = this.context.dataStore

    // --- Profile ---
    val userName: Flow<String> = dataStore.data.map { it[USER_NAME] ?: "" }
    // 0 means no age was saved. saveUserProfile falls back to this value when no birthdate is
    // given, and migrateAgeToBirthdateIfNeeded only acts on a positive age.
    val userAge: Flow<Int> = dataStore.data.map { it[USER_AGE] ?: 0 }
    // 0L stands for "no birthdate". saveUserProfile never stores a value of 0 or below, and
    // migrateAgeToBirthdateIfNeeded only fills the key while it reads 0.
    val userBirthdateMillis: Flow<Long> = dataStore.data.map { it[USER_BIRTHDATE] ?: 0L }
    // No default is applied, so collectors get null until saveUserProfile has run once.
    val userGender: Flow<String?> = dataStore.data.map { it[USER_GENDER] }
    // Null when never set or after saveUserAvatarUri received null or a blank string, since that
    // call removes the key.
    val userAvatarUri: Flow<String?> = dataStore.data.map { it[USER_AVATAR_URI] }
    // The "neutral" default is also the value saveUserAvatarPreset writes for any key it does not
    // recognise, so unset and unknown look the same to readers.
    val userAvatarPreset: Flow<String> = dataStore.data.map { it[USER_AVATAR_PRESET] ?: "neutral" }
    // 0 when no book was recorded. restoreBackupAppState writes the backup's value as is,
    // including 0.
    val lastActiveBookId: Flow<Int> = dataStore.data.map { it[LAST_ACTIVE_BOOK_ID] ?: 0 }

    // --- Shelves and view settings ---
    val manualShelvesJson: Flow<String> = dataStore.data.map { it[MANUAL_SHELVES_JSON] ?: "[]" }
    // ManualShelfOrderFlow reads the same key with the same "{}" fallback, so both sources agree
    // when nothing is stored.
    val manualShelfBookOrderJson: Flow<String> = dataStore.data.map { it[MANUAL_SHELF_BOOK_ORDER_JSON] ?: "{}" }
    // Like manualShelvesJson, an empty JSON array is returned when the key is missing.
    // clearManualShelves removes all three shelf keys, which brings back these defaults.
    val shelfFolderOrderJson: Flow<String> = dataStore.data.map { it[SHELF_FOLDER_ORDER_JSON] ?: "[]" }
    /**
     * View settings are stored by storage key; null or unknown keys fall back to each enum's own
     * default (see its fromStorageKey).
     */
    val libraryViewMode: Flow<FireflyViewMode> =
        dataStore.data.map { FireflyViewMode.fromStorageKey(it[LIBRARY_VIEW_MODE]) }
    // Library, shelves and shelf-books each keep their own view mode and grid size keys. The
    // shelves screen has no grid style key of its own.
    val libraryGridSize: Flow<FireflyGridSize> =
        dataStore.data.map { FireflyGridSize.fromStorageKey(it[LIBRARY_GRID_SIZE]) }
    val libraryGridStyle: Flow<FireflyGridStyle> =
        dataStore.data.map { FireflyGridStyle.fromStorageKey(it[LIBRARY_GRID_STYLE]) }
    val shelvesViewMode: Flow<FireflyViewMode> =
        dataStore.data.map { FireflyViewMode.fromStorageKey(it[SHELVES_VIEW_MODE]) }
    val shelvesGridSize: Flow<FireflyGridSize> =
        dataStore.data.map { FireflyGridSize.fromStorageKey(it[SHELVES_GRID_SIZE]) }
    val shelfBooksViewMode: Flow<FireflyViewMode> =
        dataStore.data.map { FireflyViewMode.fromStorageKey(it[SHELF_BOOKS_VIEW_MODE]) }
    val shelfBooksGridSize: Flow<FireflyGridSize> =
        dataStore.data.map { FireflyGridSize.fromStorageKey(it[SHELF_BOOKS_GRID_SIZE]) }
    val shelfBooksGridStyle: Flow<FireflyGridStyle> =
        dataStore.data.map { FireflyGridStyle.fromStorageKey(it[SHELF_BOOKS_GRID_STYLE]) }

    // --- Dashboard widgets ---
    /**
     * Order and enabled set are stored apart; every widget type appears once, missing ones in
     * default order (DashboardWidgetDefaults.resolveConfig).
     */
    val dashboardWidgetConfig: Flow<List<DashboardWidgetConfig>> = dataStore.data.map {
        // Either raw string may be null: when never written, after resetDashboardWidgets, or after
        // a restore whose backup held a blank value. resolveConfig is handed the nulls as they
        // are.
        DashboardWidgetDefaults.resolveConfig(it[DASHBOARD_WIDGET_ORDER], it[DASHBOARD_WIDGET_ENABLED])
    }
    // Reset and restore remove this key instead of writing a default, so fromStorageKey gets null
    // in those cases.
    val dashboardCurrentReadingMode: Flow<DashboardCurrentReadingMode> =
        dataStore.data.map { DashboardCurrentReadingMode.fromStorageKey(it[DASHBOARD_CURRENT_READING_MODE]) }
    /**
     * 0 when no book is pinned; the stored id is returned as is, without checking against anything.
     */
    val dashboardCurrentReadingPinnedBookId: Flow<Int> =
        dataStore.data.map { it[DASHBOARD_CURRENT_READING_PINNED_BOOK_ID] ?: 0 }
    // The four variant keys share one pattern: the stored storage key goes through the enum's
    // fromStorageKey on every emission, and resetDashboardWidgets removes all of them.
    val dashboardDailyGoalVariant: Flow<DashboardDailyGoalVariant> =
        dataStore.data.map { DashboardDailyGoalVariant.fromStorageKey(it[DASHBOARD_DAILY_GOAL_VARIANT]) }
    val dashboardTodayVariant: Flow<DashboardTodayVariant> =
        dataStore.data.map { DashboardTodayVariant.fromStorageKey(it[DASHBOARD_TODAY_VARIANT]) }
    val dashboardShelvesVariant: Flow<DashboardShelvesVariant> =
        dataStore.data.map { DashboardShelvesVariant.fromStorageKey(it[DASHBOARD_SHELVES_VARIANT]) }
    val dashboardMiniStatsVariant: Flow<DashboardMiniStatsVariant> =
        dataStore.data.map { DashboardMiniStatsVariant.fromStorageKey(it[DASHBOARD_MINI_STATS_VARIANT]) }
    // "[]" is also what saveCachedServerRecommendations stores for a blank payload, so "nothing
    // cached" and "empty result" read alike.
    val cachedServerRecommendationsJson: Flow<String> =
        dataStore.data.map { it[CACHED_SERVER_RECOMMENDATIONS_JSON] ?: "[]" }
    // 0L until the first save. Writers clamp negative times to 0, so a stored value is never
    // negative.
    val cachedServerRecommendationsUpdatedAt: Flow<Long> =
        dataStore.data.map { it[CACHED_SERVER_RECOMMENDATIONS_UPDATED_AT] ?: 0L }

    // --- Security ---
    val pinEnabled: Flow<Boolean> = dataStore.data.map { it[SECURITY_PIN_ENABLED] ?: false }
    // Holds either a value passed to setPin or the salted SHA-256 hex written by setUserPin.
    // disablePin removes it, and restore removes it when the backup's hash is blank.
    val pinHash: Flow<String?> = dataStore.data.map { it[SECURITY_PIN_HASH] }
    // Every writer in this class stores false unless the PIN flag is on (setBiometricEnabled,
    // disablePin, restoreBackupAppState), so true here implies the PIN lock was on when it was
    // written.
    val biometricEnabled: Flow<Boolean> = dataStore.data.map { it[SECURITY_BIOMETRIC_ENABLED] ?: false }

    // --- Reading goals ---
    /**
     * The newest active daily minutes goal wins; without one, the plain daily goal value, 20 when
     * unset.
     */
    val dailyGoal: Flow<Int> = dataStore.data.map { prefs ->
        decodeReadingGoals(prefs[READING_GOALS]).filter(DailyGoalActiveFilter).maxByOrNull { it.createdAt }?.target
            ?: prefs[DAILY_GOAL_MINUTES] ?: 20
    }
    // Decoded again on every emission. Malformed lines are dropped silently, so the list can be
    // shorter than the stored text.
    val readingGoals: Flow<List<ReadingGoal>> = dataStore.data.map { decodeReadingGoals(it[READING_GOALS]) }

    // --- Entitlements ---
    /**
     * One resolution of every stored flag and source; the four entitlement flows below read it.
     * A calendar server code source counts only when the policy trusts it.
     */
    private val entitlements = dataStore.data.map { p ->
        FireflyEntitlementPolicy.resolve(
            fireflyProEnabled = p[FIREFLY_PRO] ?: false,
            fireflyProSource = p[FIREFLY_PRO_SOURCE],
            standaloneCalendarProEnabled = (p[CALENDAR_PRO] ?: false) ||
                FireflyEntitlementPolicy.isTrustedServerCodeSource(p[CALENDAR_PRO_SERVER_CODE_SOURCE]),
            premiumPackageEnabled = p[IS_PRO] ?: false,
            legacyShareProEnabled = p[SHARE_PRO] ?: false,
            legacyShareProSource = p[SHARE_PRO_SOURCE],
        )
    }
    // The four flows map the one shared resolution, so each emission of the store gives all four
    // from the same snapshot.
    val isFireflyPro: Flow<Boolean> = entitlements.map { it.hasFireflyPro }
    // Standalone Calendar PRO is true when CALENDAR_PRO is stored as true, or when a server code
    // source is stored that the policy trusts.
    val hasStandaloneCalendarPro: Flow<Boolean> = entitlements.map { it.hasStandaloneCalendarPro }
    val hasStandaloneSharePro: Flow<Boolean> = entitlements.map { it.hasStandaloneSharePro }
    val isSharePro: Flow<Boolean> = entitlements.map { it.hasSharePro }
    /**
     * Calendar features come with Firefly PRO or with a standalone Calendar PRO.
     */
    val isCalendarPro: Flow<Boolean> = entitlements.map { it.hasFireflyPro || it.hasStandaloneCalendarPro }

    // Alias of isFireflyPro
    @Deprecated("Use isFireflyPro")
    val isPro: Flow<Boolean> = isFireflyPro
    // Defaults to false while the key has never been written.
    val needsShareProEntitlementRepair: Flow<Boolean> =
        dataStore.data.map { it[NEEDS_SHARE_PRO_ENTITLEMENT_REPAIR] ?: false }
    val needsCalendarPurchaseEntitlementRepair: Flow<Boolean> =
        dataStore.data.map { it[NEEDS_CALENDAR_PURCHASE_ENTITLEMENT_REPAIR] ?: false }

    // --- Theme, backup, reminders ---
    val isDarkTheme: Flow<Boolean> = dataStore.data.map { it[IS_DARK_THEME] ?: false }
    // Separate from the Google Drive switch below, and not touched by resetDriveBackup on account
    // changes.
    val weeklyBackupEnabled: Flow<Boolean> = dataStore.data.map { it[WEEKLY_BACKUP_ENABLED] ?: false }
    // The three account fields are written by saveAccountSession, trimmed and with blanks removed,
    // and cleared together by clearAccountSession.
    val googleAccountId: Flow<String?> = dataStore.data.map { it[GOOGLE_ACCOUNT_ID] }
    val googleAccountEmail: Flow<String?> = dataStore.data.map { it[GOOGLE_ACCOUNT_EMAIL] }
    val googleAccountDisplayName: Flow<String?> = dataStore.data.map { it[GOOGLE_ACCOUNT_DISPLAY_NAME] }
    // resetDriveBackup sets this to false whenever the account is cleared or replaced.
    val googleDriveBackupEnabled: Flow<Boolean> = dataStore.data.map { it[GOOGLE_DRIVE_BACKUP_ENABLED] ?: false }
    // 0L means never synced. resetDriveBackup removes the key, which brings this default back.
    val googleDriveLastSyncAt: Flow<Long> = dataStore.data.map { it[GOOGLE_DRIVE_LAST_SYNC_AT] ?: 0L }
    // fromRaw receives null when the key is missing. resetDriveBackup writes MANUAL, the same
    // value buildBackupAppState exports for a missing key.
    val googleDriveAutoBackupMode: Flow<GoogleDriveAutoBackupMode> =
        dataStore.data.map { GoogleDriveAutoBackupMode.fromRaw(it[GOOGLE_DRIVE_AUTO_BACKUP_MODE]) }
    // resetDriveBackup writes NIGHT_2_AM, matching buildBackupAppState's default for a missing
    // key.
    val googleDriveAutoBackupTime: Flow<GoogleDriveAutoBackupTime> =
        dataStore.data.map { GoogleDriveAutoBackupTime.fromRaw(it[GOOGLE_DRIVE_AUTO_BACKUP_TIME]) }
    // Defaults to on, unlike the other notification switches here.
    val motivationalPushesEnabled: Flow<Boolean> = dataStore.data.map { it[MOTIVATIONAL_PUSHES_ENABLED] ?: true }
    val dailyReadingReminderEnabled: Flow<Boolean> =
        dataStore.data.map { it[DAILY_READING_REMINDER_ENABLED] ?: false }
    /**
     * Minutes since midnight; the default 1140 is 19:00.
     */
    val dailyReadingReminderTimeMinutes: Flow<Int> =
        dataStore.data.map { (it[DAILY_READING_REMINDER_TIME_MINUTES] ?: 1140).coerceIn(0, 1439) }
    // Reading recovery is on by default, with a threshold and a frequency of 7 days each.
    val readingRecoveryEnabled: Flow<Boolean> = dataStore.data.map { it[READING_RECOVERY_ENABLED] ?: true }
    // The setter and the restore clamp this to 1..60 when writing. The read path applies no clamp,
    // so any value written by other means comes through as stored.
    val readingRecoveryThresholdDays: Flow<Int> = dataStore.data.map { it[READING_RECOVERY_THRESHOLD_DAYS] ?: 7 }
    // Clamped to 1..30 on write by setReadingRecoveryFrequencyDays and restoreBackupAppState.
    val readingRecoveryFrequencyDays: Flow<Int> = dataStore.data.map { it[READING_RECOVERY_FREQUENCY_DAYS] ?: 7 }
    // 0L means never sent. markReadingRecoverySent writes the wall-clock time.
    val readingRecoveryLastSentAt: Flow<Long> = dataStore.data.map { it[READING_RECOVERY_LAST_SENT_AT] ?: 0L }
    // shouldShowAppUpdatePrompt subtracts this from the current time. A never-dismissed prompt
    // gives 0, so the gap is the full epoch time and exceeds the one-day default cooldown.
    val appUpdatePromptLastDismissedAt: Flow<Long> =
        dataStore.data.map { it[APP_UPDATE_PROMPT_LAST_DISMISSED_AT] ?: 0L }

    // --- Language, theme mode, calendar, statistics ---
    /**
     * Null means the system language.
     */
    val appLanguageCode: Flow<String?> = dataStore.data.map { it[APP_LANGUAGE_CODE] }
    // The same Flow object as appLanguageCode, not a second mapping of the store.
    val languageFlow: Flow<String?> = appLanguageCode
    // setAppThemeMode and restoreBackupAppState both write "classic" for null or blank input, so
    // this default and the written value agree.
    val appThemeMode: Flow<String> = dataStore.data.map { it[APP_THEME_MODE] ?: "classic" }
    // Written with the same trim, lowercase and "classic" fallback as the theme mode.
    val calendarViewMode: Flow<String> = dataStore.data.map { it[CALENDAR_VIEW_MODE] ?: "classic" }
    // Every field is rebuilt from its own key on each emission. Insights default to shown, and the
    // premium blocks come from decoding the stored text.
    val statisticsVisualizationPreferences: Flow<StatisticsVisualizationPreferences> = dataStore.data.map {
        StatisticsVisualizationPreferences(
            formatStyle = StatisticsFormatVisualization.fromStorageKey(it[STATS_FORMAT_VISUALIZATION]),
            activityStyle = StatisticsActivityVisualization.fromStorageKey(it[STATS_ACTIVITY_VISUALIZATION]),
            activityMetric = StatisticsActivityMetric.fromStorageKey(it[STATS_ACTIVITY_METRIC]),
            rankingStyle = StatisticsRankingVisualization.fromStorageKey(it[STATS_RANKING_VISUALIZATION]),
            tasteChartStyle = StatisticsTasteChartStyle.fromStorageKey(it[STATS_TASTE_CHART_STYLE]),
            enabledPremiumBlocks = StatisticsPremiumBlock.decode(it[STATS_ENABLED_BLOCKS]),
            showFireflyInsights = it[STATS_FIREFLY_INSIGHTS_ENABLED] ?: true
        )
    }

    // --- Onboarding and tips ---
    val onboardingCompleted: Flow<Boolean> = dataStore.data.map { it[ONBOARDING_COMPLETED] ?: false }
    // Onboarding, language selection and the tip flags all default to false. The dismiss methods
    // below only ever set true, and restoreBackupAppState can set them back to false.
    val languageSelectionCompleted: Flow<Boolean> = dataStore.data.map { it[LANGUAGE_SELECTION_COMPLETED] ?: false }
    val homeTipDismissed: Flow<Boolean> = dataStore.data.map { it[HOME_TIP_DISMISSED] ?: false }
    val bookDetailTipDismissed: Flow<Boolean> = dataStore.data.map { it[BOOK_DETAIL_TIP_DISMISSED] ?: false }
    val calendarTipDismissed: Flow<Boolean> = dataStore.data.map { it[CALENDAR_TIP_DISMISSED] ?: false }
    val sessionTipDismissed: Flow<Boolean> = dataStore.data.map { it[SESSION_TIP_DISMISSED] ?: false }
    val firstActionsDismissed: Flow<Boolean> = dataStore.data.map { it[FIRST_ACTIONS_DISMISSED] ?: false }

    // --- Reading-session timer ---
    val sessionStartTime: Flow<Long> = dataStore.data.map { it[SESSION_START_TIME] ?: 0L }
    // Whole seconds collected before the current run. pauseSession adds to it, and
    // startSessionIfNeeded resets it to 0 when a new session begins.
    val sessionAccumulatedSeconds: Flow<Long> = dataStore.data.map { it[SESSION_ACCUMULATED_SECONDS] ?: 0L }
    // True only between pauseSession and the next resumeSession or start. While paused, the start
    // time is 0.
    val sessionIsPaused: Flow<Boolean> = dataStore.data.map { it[SESSION_IS_PAUSED] ?: false }
    // 0 means no session. clearSessionAll writes 0 explicitly instead of removing the key.
    val sessionActiveBookId: Flow<Int> = dataStore.data.map { it[SESSION_ACTIVE_BOOK_ID] ?: 0 }
    // Stored as whatever text setLastNotificationDate receives; no format is checked.
    val lastNotificationDate: Flow<String?> = dataStore.data.map { it[LAST_NOTIFICATION_DATE] }
    val lastQuoteId: Flow<Int> = dataStore.data.map { it[LAST_QUOTE_ID] ?: 0 }

    // --- Server and ISBN cache ---
    /**
     * VPS reads and writes default off; the ISBN cache and its auto clean default on.
     */
    val isVpsReadEnabled: Flow<Boolean> = dataStore.data.map { it[KEY_VPS_READ_ENABLED] ?: false }
    // Each of these switches is a plain boolean with no dependency on other keys.
    val isVpsWriteEnabled: Flow<Boolean> = dataStore.data.map { it[KEY_VPS_WRITE_ENABLED] ?: false }
    val isIsbnCacheEnabled: Flow<Boolean> = dataStore.data.map { it[KEY_ISBN_CACHE_ENABLED] ?: true }
    val isIsbnCacheAutoCleanEnabled: Flow<Boolean> = dataStore.data.map { it[KEY_ISBN_CACHE_AUTOCLEAN] ?: true }

    // --- Entitlement writes ---
    /**
     * Access codes only take effect when they come from a trusted source. When the policy check
     * fails, the method returns without any edit and without signalling the caller.
     */
    suspend fun activateCalendarProFromServerAccessCode(source: String) {
        // Returns before touching DataStore when the policy rejects the source, so a rejected code
        // leaves every entitlement key as it was.
        if (!FireflyEntitlementPolicy.isTrustedServerCodeSource(source)) return
        // Only the server code source is stored, not CALENDAR_PRO. The entitlements flow counts a
        // trusted stored source as standalone Calendar PRO, and reconcileServerCalendarGrant can
        // later remove it without touching a purchased flag.
        dataStore.edit { it[CALENDAR_PRO_SERVER_CODE_SOURCE] = source }
    }

    /**
     * A legacy Firefly PRO flag whose source the policy does not trust as global is revoked.
     */
    suspend fun activateCalendarProFromVerifiedPurchase() {
        // One edit sets the purchase flag and performs any revocation, so no reader sees Calendar
        // PRO granted while an untrusted Firefly PRO flag is still present.
        dataStore.edit { prefs ->
            prefs[CALENDAR_PRO] = true
            // Read inside the same edit, so the check below uses the value that is committed
            // together with CALENDAR_PRO = true.
            val legacyFireflyPro = prefs[FIREFLY_PRO] ?: false
            // A false flag is left alone. A true flag survives only when its stored source passes
            // isTrustedGlobalSource.
            if (legacyFireflyPro && !FireflyEntitlementPolicy.isTrustedGlobalSource(prefs[FIREFLY_PRO_SOURCE])) {
                // The flag and its source are cleared together, as setFireflyProStatus and
                // repairEntitlementSeparationLocally also do, so a source is not left behind for a
                // flag that is off.
                prefs[FIREFLY_PRO] = false
                prefs.remove(FIREFLY_PRO_SOURCE)
            }
        }
    }

    // A source the local global-code check rejects ends the call with no write. An accepted one
    // sets the flag and records the source in the same edit.
    suspend fun activateFireflyProFromAccessCode(source: String) {
        if (!FireflyEntitlementPolicy.isTrustedLocalGlobalCodeSource(source)) return
        dataStore.edit { prefs ->
            prefs[FIREFLY_PRO] = true
            prefs[FIREFLY_PRO_SOURCE] = source
        }
    }

    /**
     * A Google Play source is never replaced by a code source.
     */
    suspend fun activateShareProFromAccessCode(source: String) {
        // Rejected share code sources end the call before any write; nothing is reported back.
        if (!FireflyEntitlementPolicy.isTrustedShareCodeSource(source)) return
        dataStore.edit { prefs ->
            prefs[SHARE_PRO] = true
            // Server sources and local code sources are kept under separate keys.
            // reconcileServerShareGrant can then drop a withdrawn server grant while a local code
            // keeps Share PRO on.
            if (FireflyEntitlementPolicy.isTrustedServerCodeSource(source)) {
                prefs[SHARE_PRO_SERVER_CODE_SOURCE] = source
            } else {
                prefs[SHARE_PRO_CODE_SOURCE] = source
            }
            // Example: if the current source is "google_play" it stays, while the code is still
            // recorded in its own key; any other current source, or none, is replaced by this code
            // source.
            if (prefs[SHARE_PRO_SOURCE] != GOOGLE_PLAY_SOURCE) prefs[SHARE_PRO_SOURCE] = source
        }
    }

    // The purchase becomes the displayed source but the code-source keys are left in place.
    // reconcileShareProGooglePlayOwnership can fall back to them if ownership is later lost.
    suspend fun activateShareProFromVerifiedPurchase() {
        dataStore.edit { prefs ->
            prefs[SHARE_PRO] = true
            prefs[SHARE_PRO_SOURCE] = GOOGLE_PLAY_SOURCE
        }
    }

    // Keeps the stored server grant in step with the server: a trusted source is stored, anything
    // else (including null) removes it. CALENDAR_PRO is not touched, so a purchase keeps counting.
    suspend fun reconcileServerCalendarGrant(source: String?) {
        dataStore.edit { prefs ->
            if (FireflyEntitlementPolicy.isTrustedServerCodeSource(source)) {
                // requireNotNull depends on the trust check having rejected null. If it ever
                // passed null, this would throw inside the edit and DataStore would commit
                // nothing.
                prefs[CALENDAR_PRO_SERVER_CODE_SOURCE] = requireNotNull(source)
            } else {
                prefs.remove(CALENDAR_PRO_SERVER_CODE_SOURCE)
            }
        }
    }

    /**
     * A trusted server grant turns Share PRO on; without one, a Share PRO that came from the
     * server falls back to a trusted local code source, or is revoked.
     */
    suspend fun reconcileServerShareGrant(source: String?) {
        // All reads and writes happen in one transaction, so the decision uses the source and code
        // keys exactly as they are committed.
        dataStore.edit { prefs ->
            val existingSource = prefs[SHARE_PRO_SOURCE]
            // Only a local code source counts here. A value in the local key that is itself a
            // server source is ignored, since the server grant is what is being reconciled.
            val codeSource = prefs[SHARE_PRO_CODE_SOURCE]?.takeIf {
                FireflyEntitlementPolicy.isTrustedShareCodeSource(it) &&
                    !FireflyEntitlementPolicy.isTrustedServerCodeSource(it)
            }
            // Trusted grant: the server source is recorded and the flag is set whatever it was
            // before.
            if (FireflyEntitlementPolicy.isTrustedServerCodeSource(source)) {
                prefs[SHARE_PRO_SERVER_CODE_SOURCE] = requireNotNull(source)
                prefs[SHARE_PRO] = true
                // The displayed source switches to the server only when no purchase and no trusted
                // local code already owns it. Example: an existing "google_play" source stays
                // "google_play".
                if (existingSource != GOOGLE_PLAY_SOURCE && codeSource == null) prefs[SHARE_PRO_SOURCE] = source
            } else {
                // Withdrawn or untrusted grant: the server key is dropped in every case, but the
                // flag changes only when the displayed source was the server itself.
                prefs.remove(SHARE_PRO_SERVER_CODE_SOURCE)
                // A Share PRO shown as coming from a purchase or a local code keeps its state,
                // because that grant does not depend on the server.
                if (FireflyEntitlementPolicy.isTrustedServerCodeSource(existingSource)) {
                    setShareProOrRevoke(prefs, codeSource)
                }
            }
        }
    }

    /**
     * An owned purchase wins; a lost Google Play purchase falls back to a trusted code source, or
     * Share PRO is revoked.
     */
    suspend fun reconcileShareProGooglePlayOwnership(isOwned: Boolean) {
        // Runs as one edit, so the ownership result and any fallback are committed together.
        dataStore.edit { prefs ->
            val existingSource = prefs[SHARE_PRO_SOURCE]
            // Fallback order: a trusted local code source first, then a trusted server code
            // source. If neither exists, codeSource is null and a lost purchase revokes Share PRO.
            val codeSource = prefs[SHARE_PRO_CODE_SOURCE]?.takeIf {
                FireflyEntitlementPolicy.isTrustedShareCodeSource(it) &&
                    !FireflyEntitlementPolicy.isTrustedServerCodeSource(it)
            } ?: prefs[SHARE_PRO_SERVER_CODE_SOURCE]?.takeIf { FireflyEntitlementPolicy.isTrustedServerCodeSource(it) }
            // Owned: the purchase becomes the displayed source even when a code source was shown
            // before; the code keys stay for a later fallback.
            if (isOwned) {
                prefs[SHARE_PRO] = true
                prefs[SHARE_PRO_SOURCE] = GOOGLE_PLAY_SOURCE
            } else if (existingSource == GOOGLE_PLAY_SOURCE) {
                // Only reached when not owned and the displayed source was Google Play. A
                // code-sourced Share PRO is left as it is when the purchase is absent.
                setShareProOrRevoke(prefs, codeSource)
            }
        }
    }

    // Runs on the caller's MutablePreferences, so its writes join the caller's transaction. The
    // flag and source always move together: true with the given source, or false with the source
    // removed.
    private fun setShareProOrRevoke(prefs: MutablePreferences, codeSource: String?) {
        if (codeSource != null) {
            prefs[SHARE_PRO] = true
            prefs[SHARE_PRO_SOURCE] = codeSource
        } else {
            prefs[SHARE_PRO] = false
            prefs.remove(SHARE_PRO_SOURCE)
        }
    }

    /**
     * Separates the entitlements: an implicit Firefly PRO that came with Calendar PRO, or one
     * restored from a backup, is revoked; Share PRO code sources are moved to their own keys, and
     * a Share PRO without a trusted source is revoked.
     */
    suspend fun repairEntitlementSeparationLocally() {
        // All steps run in one edit, and each later step reads values that earlier steps may have
        // just changed within the same transaction.
        dataStore.edit { prefs ->
            val shouldRepairFireflyPro = (prefs[CALENDAR_PRO] ?: false) || prefs[IS_PRO] == true
            // Blank or missing sources count as implicit or unknown in the check below.
            val fireflySource = prefs[FIREFLY_PRO_SOURCE]
            val fireflyPro = prefs[FIREFLY_PRO] ?: false
            val hasImplicitOrUnknownFireflySource = fireflyPro && fireflySource.isNullOrBlank()
            // "backup_explicit" is revoked unconditionally. A blank source is revoked only when
            // CALENDAR_PRO or IS_PRO is set. Example: FIREFLY_PRO true, no source, CALENDAR_PRO
            // true gives a revoke; with both CALENDAR_PRO and IS_PRO unset, the flag stays.
            if ((fireflyPro && fireflySource == "backup_explicit") ||
                (shouldRepairFireflyPro && hasImplicitOrUnknownFireflySource)
            ) {
                prefs[FIREFLY_PRO] = false
                prefs.remove(FIREFLY_PRO_SOURCE)
            }
            // Captured before the steps below may rewrite SHARE_PRO_SOURCE. The server-source step
            // further down uses this earlier value.
            val shareSource = prefs[SHARE_PRO_SOURCE]
            // A Share PRO shown with a trusted code source, but with no copy in the local code
            // key, gets that copy so later reconciliation can fall back to it.
            if ((prefs[SHARE_PRO] ?: false) && FireflyEntitlementPolicy.isTrustedShareCodeSource(shareSource) &&
                prefs[SHARE_PRO_CODE_SOURCE].isNullOrBlank()
            ) {
                prefs[SHARE_PRO_CODE_SOURCE] = requireNotNull(shareSource)
            }
            // Re-read because the step above may have just filled the key.
            val storedCodeSource = prefs[SHARE_PRO_CODE_SOURCE]
            // A server source stored in the local key is moved to the server key, keeping local
            // and server code sources apart.
            if (FireflyEntitlementPolicy.isTrustedServerCodeSource(storedCodeSource)) {
                prefs[SHARE_PRO_SERVER_CODE_SOURCE] = requireNotNull(storedCodeSource)
                prefs.remove(SHARE_PRO_CODE_SOURCE)
            }
            // A displayed server source is also recorded in the server key when that key is empty,
            // so reconcileServerShareGrant can find it.
            if (FireflyEntitlementPolicy.isTrustedServerCodeSource(shareSource) &&
                prefs[SHARE_PRO_SERVER_CODE_SOURCE].isNullOrBlank()
            ) {
                prefs[SHARE_PRO_SERVER_CODE_SOURCE] = requireNotNull(shareSource)
            }
            // Local code source first, then server code source, each only if the policy trusts it
            // for its kind.
            val effectiveShareCodeSource =
                prefs[SHARE_PRO_CODE_SOURCE]?.takeIf { FireflyEntitlementPolicy.isTrustedShareCodeSource(it) }
                    ?: prefs[SHARE_PRO_SERVER_CODE_SOURCE]?.takeIf { FireflyEntitlementPolicy.isTrustedServerCodeSource(it) }
            // A flag that is off is switched back on when a trusted code source exists. Example:
            // SHARE_PRO false with a trusted local code source gives true, shown with that source.
            if (prefs[SHARE_PRO] != true && effectiveShareCodeSource != null) {
                prefs[SHARE_PRO] = true
                prefs[SHARE_PRO_SOURCE] = effectiveShareCodeSource
            }
            // Final pairing rule: a true flag needs a trusted share source, or it is revoked; a
            // false flag never keeps a source.
            if (prefs[SHARE_PRO] == true && !FireflyEntitlementPolicy.isTrustedShareSource(prefs[SHARE_PRO_SOURCE])) {
                prefs[SHARE_PRO] = false
                prefs.remove(SHARE_PRO_SOURCE)
            } else if (prefs[SHARE_PRO] != true) {
                prefs.remove(SHARE_PRO_SOURCE)
            }
        }
    }

    // Clears the flag and all three source keys in one edit. The Firefly PRO and Calendar PRO keys
    // are not touched.
    suspend fun clearStandaloneSharePro() {
        dataStore.edit { prefs ->
            prefs[SHARE_PRO] = false
            prefs.remove(SHARE_PRO_SOURCE)
            prefs.remove(SHARE_PRO_CODE_SOURCE)
            prefs.remove(SHARE_PRO_SERVER_CODE_SOURCE)
        }
    }

    // Writes only the flag. A trusted server code source stored under
    // CALENDAR_PRO_SERVER_CODE_SOURCE still counts as standalone Calendar PRO in the entitlements
    // flow after false is written here.
    suspend fun setCalendarProStatus(isActive: Boolean) {
        dataStore.edit { it[CALENDAR_PRO] = isActive }
    }

    /**
     * Turning Firefly PRO on records the source "explicit"; turning it off removes the source.
     */
    suspend fun setFireflyProStatus(isActive: Boolean) {
        // The flag and its source are written in one edit, so readers never see one without the
        // other.
        dataStore.edit { prefs ->
            prefs[FIREFLY_PRO] = isActive
            if (isActive) prefs[FIREFLY_PRO_SOURCE] = "explicit" else prefs.remove(FIREFLY_PRO_SOURCE)
        }
    }

    @Deprecated("Use setCalendarProStatus")
    suspend fun setProStatus(isActive: Boolean) {
        // Forwards to the Calendar PRO flag, not to Firefly PRO.
        setCalendarProStatus(isActive)
    }

    // --- Backup ---
    /**
     * Reads a single snapshot with first(), so every exported field comes from the same moment.
     * Arguments are positional, so their order must match the BackupAppState constructor exactly.
     * The ?: defaults only apply when a key has never been written.
     */
    suspend fun buildBackupAppState(): BackupAppState {
        // first() suspends until the store delivers its first snapshot and then stops collecting.
        val preferences = dataStore.data.first()
        // View settings and dashboard variants are exported raw and may be null, while the
        // statistics styles go through fromStorageKey, so unknown stored text is exported in
        // normalised form.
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
     * Values are normalised as they are written back; the language is mirrored for the start.
     */
    suspend fun restoreBackupAppState(state: BackupAppState, restoreShelvesFromBackup: Boolean) {
        // Every restored key is written in one transaction. The startup mirror is written only
        // after this edit returns.
        dataStore.edit { prefs ->
            prefs[LAST_ACTIVE_BOOK_ID] = state.lastActiveBookId
            // When false, the device's current shelves, book order and folder order are kept.
            if (restoreShelvesFromBackup) {
                // Blank texts become the same defaults the read flows use: "[]" for lists, "{}"
                // for the book order.
                prefs[MANUAL_SHELVES_JSON] = state.manualShelvesJson.ifBlank { "[]" }
                prefs[MANUAL_SHELF_BOOK_ORDER_JSON] = state.manualShelfBookOrderJson.ifBlank { "{}" }
                prefs[SHELF_FOLDER_ORDER_JSON] = state.shelfFolderOrderJson.ifBlank { "[]" }
            }
            // Null removes the key, so a value missing from the backup falls back to its read-time
            // default instead of keeping the device's current value.
            fun <T> putOrRemove(key: Preferences.Key<T>, value: T?) {
                if (value == null) prefs.remove(key) else prefs[key] = value
            }
            fun String?.orNullIfBlank() = this?.takeIf { it.isNotBlank() }
            // Unlike putOrRemove, a blank or null raw view setting leaves the current key
            // untouched. A non-blank one is stored as the storage key fromStorageKey resolves it
            // to.
            state.libraryViewModeRaw.orNullIfBlank()?.let { prefs[LIBRARY_VIEW_MODE] = FireflyViewMode.fromStorageKey(it).storageKey }
            state.libraryGridSizeRaw.orNullIfBlank()?.let { prefs[LIBRARY_GRID_SIZE] = FireflyGridSize.fromStorageKey(it).storageKey }
            state.libraryGridStyleRaw.orNullIfBlank()?.let { prefs[LIBRARY_GRID_STYLE] = FireflyGridStyle.fromStorageKey(it).storageKey }
            state.shelvesViewModeRaw.orNullIfBlank()?.let { prefs[SHELVES_VIEW_MODE] = FireflyViewMode.fromStorageKey(it).storageKey }
            state.shelvesGridSizeRaw.orNullIfBlank()?.let { prefs[SHELVES_GRID_SIZE] = FireflyGridSize.fromStorageKey(it).storageKey }
            state.shelfBooksViewModeRaw.orNullIfBlank()?.let { prefs[SHELF_BOOKS_VIEW_MODE] = FireflyViewMode.fromStorageKey(it).storageKey }
            state.shelfBooksGridSizeRaw.orNullIfBlank()?.let { prefs[SHELF_BOOKS_GRID_SIZE] = FireflyGridSize.fromStorageKey(it).storageKey }
            state.shelfBooksGridStyleRaw.orNullIfBlank()?.let { prefs[SHELF_BOOKS_GRID_STYLE] = FireflyGridStyle.fromStorageKey(it).storageKey }
            // Widget order and enabled set are stored as raw text without decoding. Blank removes
            // them, which gives resolveConfig nulls and so the defaults.
            putOrRemove(DASHBOARD_WIDGET_ORDER, state.dashboardWidgetOrderRaw.orNullIfBlank())
            putOrRemove(DASHBOARD_WIDGET_ENABLED, state.dashboardWidgetEnabledRaw.orNullIfBlank())
            putOrRemove(DASHBOARD_CURRENT_READING_MODE, state.dashboardCurrentReadingModeRaw.orNullIfBlank()
                ?.let { DashboardCurrentReadingMode.fromStorageKey(it).storageKey })
            // An id of 0 or below removes the pin, matching
            // saveDashboardCurrentReadingPinnedBookId.
            putOrRemove(DASHBOARD_CURRENT_READING_PINNED_BOOK_ID, state.dashboardCurrentReadingPinnedBookId.takeIf { it > 0 })
            putOrRemove(DASHBOARD_DAILY_GOAL_VARIANT, state.dashboardDailyGoalVariantRaw.orNullIfBlank()
                ?.let { DashboardDailyGoalVariant.fromStorageKey(it).storageKey })
            putOrRemove(DASHBOARD_TODAY_VARIANT, state.dashboardTodayVariantRaw.orNullIfBlank()
                ?.let { DashboardTodayVariant.fromStorageKey(it).storageKey })
            putOrRemove(DASHBOARD_SHELVES_VARIANT, state.dashboardShelvesVariantRaw.orNullIfBlank()
                ?.let { DashboardShelvesVariant.fromStorageKey(it).storageKey })
            putOrRemove(DASHBOARD_MINI_STATS_VARIANT, state.dashboardMiniStatsVariantRaw.orNullIfBlank()
                ?.let { DashboardMiniStatsVariant.fromStorageKey(it).storageKey })
            // Negative timestamps from a backup are stored as 0, the same value as "never".
            prefs[CACHED_SERVER_RECOMMENDATIONS_JSON] = state.cachedServerRecommendationsJson.ifBlank { "[]" }
            prefs[CACHED_SERVER_RECOMMENDATIONS_UPDATED_AT] = state.cachedServerRecommendationsUpdatedAt.coerceAtLeast(0L)
            putOrRemove(LAST_SERVER_RECOMMENDATIONS_ERROR, state.lastServerRecommendationsError.orNullIfBlank())
            prefs[LAST_SERVER_RECOMMENDATIONS_ERROR_AT] = state.lastServerRecommendationsErrorAt.coerceAtLeast(0L)
            // The PIN flag is restored as is, even when the hash below is blank and so removed.
            prefs[SECURITY_PIN_ENABLED] = state.pinEnabled
            putOrRemove(SECURITY_PIN_HASH, state.pinHash.orNullIfBlank())
            // Same rule as setBiometricEnabled: biometrics are only restored as on when the PIN
            // flag is on in the same backup.
            prefs[SECURITY_BIOMETRIC_ENABLED] = state.biometricEnabled && state.pinEnabled
            // A goal of 0 or below becomes 1. Example: 0 is stored as 1, 25 stays 25.
            prefs[DAILY_GOAL_MINUTES] = state.dailyGoalMinutes.coerceAtLeast(1)
            // The goals text is stored without decoding. decodeReadingGoals later drops any line
            // it cannot parse.
            putOrRemove(READING_GOALS, state.readingGoalsRaw.orNullIfBlank())
            // isDarkTheme is nullable in the backup; null removes the key so the read default
            // (false) applies.
            putOrRemove(IS_DARK_THEME, state.isDarkTheme)
            prefs[WEEKLY_BACKUP_ENABLED] = state.weeklyBackupEnabled
            prefs[MOTIVATIONAL_PUSHES_ENABLED] = state.motivationalPushesEnabled
            prefs[DAILY_READING_REMINDER_ENABLED] = state.dailyReadingReminderEnabled
            // 24 * 60 - 1 = 1439, the same upper bound the setter and the read flow use.
            prefs[DAILY_READING_REMINDER_TIME_MINUTES] = state.dailyReadingReminderTimeMinutes.coerceIn(0, 24 * 60 - 1)
            putOrRemove(GOOGLE_ACCOUNT_ID, state.googleAccountId.orNullIfBlank())
            putOrRemove(GOOGLE_ACCOUNT_EMAIL, state.googleAccountEmail.orNullIfBlank())
            putOrRemove(GOOGLE_ACCOUNT_DISPLAY_NAME, state.googleAccountDisplayName.orNullIfBlank())
            prefs[GOOGLE_DRIVE_BACKUP_ENABLED] = state.googleDriveBackupEnabled
            prefs[GOOGLE_DRIVE_LAST_SYNC_AT] = state.googleDriveLastSyncAt.coerceAtLeast(0L)
            // fromRaw maps the stored text to a known mode before rawValue is written back, so
            // only recognised values are stored.
            prefs[GOOGLE_DRIVE_AUTO_BACKUP_MODE] = GoogleDriveAutoBackupMode.fromRaw(state.googleDriveAutoBackupMode).rawValue
            prefs[GOOGLE_DRIVE_AUTO_BACKUP_TIME] = GoogleDriveAutoBackupTime.fromRaw(state.googleDriveAutoBackupTime).rawValue
            prefs[READING_RECOVERY_ENABLED] = state.readingRecoveryEnabled
            // Example: 90 days is stored as 60, 0 as 1. The frequency below is capped at 30
            // instead.
            prefs[READING_RECOVERY_THRESHOLD_DAYS] = state.readingRecoveryThresholdDays.coerceIn(1, 60)
            prefs[READING_RECOVERY_FREQUENCY_DAYS] = state.readingRecoveryFrequencyDays.coerceIn(1, 30)
            prefs[READING_RECOVERY_LAST_SENT_AT] = state.readingRecoveryLastSentAt.coerceAtLeast(0L)
            prefs[APP_UPDATE_PROMPT_LAST_DISMISSED_AT] = state.appUpdatePromptLastDismissedAt.coerceAtLeast(0L)
            putOrRemove(LAST_NOTIFICATION_DATE, state.lastNotificationDate.orNullIfBlank())
            // Negative quote ids are stored as 0.
            prefs[LAST_QUOTE_ID] = state.lastQuoteId.coerceAtLeast(0)
            prefs[KEY_ISBN_CACHE_ENABLED] = state.isbnCacheEnabled
            prefs[KEY_ISBN_CACHE_AUTOCLEAN] = state.isbnCacheAutoCleanEnabled
            prefs[KEY_VPS_READ_ENABLED] = state.vpsReadEnabled
            prefs[KEY_VPS_WRITE_ENABLED] = state.vpsWriteEnabled
            // A blank code removes the key, meaning the system language. The mirror written after
            // the edit normalises the same value again.
            putOrRemove(APP_LANGUAGE_CODE, state.appLanguageCode.orNullIfBlank())
            prefs[APP_THEME_MODE] = state.appThemeMode.ifBlank { "classic" }
            prefs[CALENDAR_VIEW_MODE] = state.calendarViewMode.ifBlank { "classic" }
            // Each statistics style is passed through fromStorageKey and written back as its
            // storage key, so the store only ever holds values the enums produce.
            prefs[STATS_FORMAT_VISUALIZATION] =
                StatisticsFormatVisualization.fromStorageKey(state.statsFormatVisualizationRaw).storageKey
            prefs[STATS_ACTIVITY_VISUALIZATION] =
                StatisticsActivityVisualization.fromStorageKey(state.statsActivityVisualizationRaw).storageKey
            prefs[STATS_ACTIVITY_METRIC] = StatisticsActivityMetric.fromStorageKey(state.statsActivityMetricRaw).storageKey
            prefs[STATS_RANKING_VISUALIZATION] =
                StatisticsRankingVisualization.fromStorageKey(state.statsRankingVisualizationRaw).storageKey
            prefs[STATS_TASTE_CHART_STYLE] = StatisticsTasteChartStyle.fromStorageKey(state.statsTasteChartStyleRaw).storageKey
            // Decoding then encoding rewrites the block list in the encoder's own form, leaving
            // out anything decode does not keep.
            prefs[STATS_ENABLED_BLOCKS] = StatisticsPremiumBlock.encode(StatisticsPremiumBlock.decode(state.statsEnabledBlocksRaw))
            prefs[STATS_FIREFLY_INSIGHTS_ENABLED] = state.statsFireflyInsightsEnabled
            prefs[ONBOARDING_COMPLETED] = state.onboardingCompleted
            prefs[LANGUAGE_SELECTION_COMPLETED] = state.languageSelectionCompleted
            prefs[HOME_TIP_DISMISSED] = state.homeTipDismissed
            prefs[BOOK_DETAIL_TIP_DISMISSED] = state.bookDetailTipDismissed
            prefs[CALENDAR_TIP_DISMISSED] = state.calendarTipDismissed
            prefs[SESSION_TIP_DISMISSED] = state.sessionTipDismissed
            prefs[FIRST_ACTIONS_DISMISSED] = state.firstActionsDismissed
        }
        // The app language is mirrored separately so the start can read it synchronously
        writeStartupLanguageMirror(context, state.appLanguageCode)
    }

    /**
     * Applies saved shelves and view modes handed in as parameters; null leaves a value as it is.
     */
    suspend fun applyLkgdata(
        newShelves: Map<String, Int>?,
        shelfBookOrderJson: String?,
        libMode: String?,
        shelvesMode: String?
    ) {
        // One edit for all four values. Null parameters leave their keys as they are.
        dataStore.edit { prefs ->
            if (newShelves != null) prefs[MANUAL_SHELVES_JSON] = Gson().toJson(newShelves)
            // Stored exactly as given; no blank check or parsing is applied here.
            if (shelfBookOrderJson != null) prefs[MANUAL_SHELF_BOOK_ORDER_JSON] = shelfBookOrderJson
            // Both view modes go through fromStorageKey, so only a storage key the enum produces
            // is stored.
            if (libMode != null) prefs[LIBRARY_VIEW_MODE] = FireflyViewMode.fromStorageKey(libMode).storageKey
            if (shelvesMode != null) prefs[SHELVES_VIEW_MODE] = FireflyViewMode.fromStorageKey(shelvesMode).storageKey
        }
    }

    // --- Account ---
    /**
     * Null or blank values remove the key. When another account signs in, the Drive backup
     * settings go back to their defaults and the last sync time is dropped.
     */
    suspend fun saveAccountSession(userId: String?, email: String?, displayName: String?) {
        // Trimmed values that end up blank become null, and null removes the key below.
        val normalizedUserId = userId?.trim()?.takeIf { it.isNotBlank() }
        val normalizedEmail = email?.trim()?.takeIf { it.isNotBlank() }
        val normalizedDisplayName = displayName?.trim()?.takeIf { it.isNotBlank() }
        dataStore.edit { prefs ->
            val previousUserId = prefs[GOOGLE_ACCOUNT_ID]
            val previousEmail = prefs[GOOGLE_ACCOUNT_EMAIL]
            // && binds tighter than ||, so each side means "an identity was stored and it
            // differs". Example: stored id "a", new id "b" is a change; nothing stored and new id
            // "a" is not; stored id "a" with new null is a change.
            val accountChanged = previousUserId.orEmpty().isNotBlank() && previousUserId != normalizedUserId ||
                previousEmail.orEmpty().isNotBlank() && previousEmail != normalizedEmail
            // Identity keys are written before the reset, in the same edit, so readers never see
            // the new account alongside the old Drive settings.
            if (normalizedUserId != null) prefs[GOOGLE_ACCOUNT_ID] = normalizedUserId else prefs.remove(GOOGLE_ACCOUNT_ID)
            if (normalizedEmail != null) prefs[GOOGLE_ACCOUNT_EMAIL] = normalizedEmail else prefs.remove(GOOGLE_ACCOUNT_EMAIL)
            if (normalizedDisplayName != null) {
                prefs[GOOGLE_ACCOUNT_DISPLAY_NAME] = normalizedDisplayName
            } else {
                prefs.remove(GOOGLE_ACCOUNT_DISPLAY_NAME)
            }
            // On a first sign-in or the same account, the Drive settings and last sync time stay
            // as they were.
            if (accountChanged) resetDriveBackup(prefs)
        }
    }

    /**
     * Removes the account identity and puts the Drive backup settings back to their defaults.
     */
    suspend fun clearAccountSession() {
        // Identity removal and Drive reset are committed together.
        dataStore.edit { prefs ->
            prefs.remove(GOOGLE_ACCOUNT_ID)
            prefs.remove(GOOGLE_ACCOUNT_EMAIL)
            prefs.remove(GOOGLE_ACCOUNT_DISPLAY_NAME)
            resetDriveBackup(prefs)
        }
    }

    // Called only inside a caller's edit. MANUAL and NIGHT_2_AM are also the values
    // buildBackupAppState exports when these keys were never written.
    private fun resetDriveBackup(prefs: MutablePreferences) {
        prefs.remove(GOOGLE_DRIVE_LAST_SYNC_AT)
        prefs[GOOGLE_DRIVE_BACKUP_ENABLED] = false
        prefs[GOOGLE_DRIVE_AUTO_BACKUP_MODE] = GoogleDriveAutoBackupMode.MANUAL.rawValue
        prefs[GOOGLE_DRIVE_AUTO_BACKUP_TIME] = GoogleDriveAutoBackupTime.NIGHT_2_AM.rawValue
    }

    // --- Server response caches ---
    /**
     * Removes every hashed server response, the cached recommendations and the last error.
     */
    suspend fun clearAllServerResponseCache() {
        // Clears hashed responses and recommendation data in one transaction. The schema version
        // key is kept.
        dataStore.edit { prefs ->
            removeServerResponseCaches(prefs)
        }
    }

    private fun removeServerResponseCaches(prefs: MutablePreferences) {
        // filter copies the matching keys into a list before any removal, so the map is not
        // changed while it is being iterated.
        prefs.asMap().keys.filter { key ->
            key.name.startsWith(SERVER_RESPONSE_CACHE_JSON_PREFIX) ||
                key.name.startsWith(SERVER_RESPONSE_CACHE_UPDATED_AT_PREFIX)
        }.forEach { prefs.remove(it) }
        // The recommendation cache and its error live under fixed names, so they are removed by
        // name rather than by prefix.
        prefs.remove(CACHED_SERVER_RECOMMENDATIONS_JSON)
        prefs.remove(CACHED_SERVER_RECOMMENDATIONS_UPDATED_AT)
        prefs.remove(LAST_SERVER_RECOMMENDATIONS_ERROR)
        prefs.remove(LAST_SERVER_RECOMMENDATIONS_ERROR_AT)
    }

    /**
     * Blank keys are ignored. Otherwise the response and its timestamp for that raw key go.
     */
    suspend fun clearServerResponseCache(rawKey: String) {
        // Blank keys return before any hashing or write.
        if (rawKey.isBlank()) return
        dataStore.edit { prefs ->
            prefs.remove(serverResponseCacheJsonKey(rawKey))
            prefs.remove(serverResponseCacheUpdatedAtKey(rawKey))
        }
    }

    /**
     * Non-positive versions are ignored. The first version is only recorded; a different stored
     * version drops every cached server response before the new one is recorded.
     */
    suspend fun ensureServerResponseCacheSchemaVersion(currentVersion: Int) {
        // Versions of 0 or below return without reading or writing.
        if (currentVersion <= 0) return
        dataStore.edit { prefs ->
            val storedVersion = prefs[SERVER_RESPONSE_CACHE_SCHEMA_VERSION]
            // Example: stored 2 and current 3 wipes the caches and stores 3; stored 3 and current
            // 3 only rewrites 3; nothing stored records the version and keeps any caches.
            if (storedVersion != null && storedVersion != currentVersion) removeServerResponseCaches(prefs)
            prefs[SERVER_RESPONSE_CACHE_SCHEMA_VERSION] = currentVersion
        }
    }

    suspend fun getCachedServerRecommendationsJsonOnce(): String = cachedServerRecommendationsJson.first()

    suspend fun getCachedServerRecommendationsUpdatedAtOnce(): Long = cachedServerRecommendationsUpdatedAt.first()

    suspend fun getLastNotificationDateOnce(): String? = lastNotificationDate.first()

    suspend fun getLastQuoteIdOnce(): Int = lastQuoteId.first()

    // Returns null when nothing is cached under this raw key's hashed name.
    suspend fun getServerResponseCacheJsonOnce(rawKey: String): String? =
        dataStore.data.first()[serverResponseCacheJsonKey(rawKey)]

    // 0 when no timestamp is stored, the same value used for "never".
    suspend fun getServerResponseCacheUpdatedAtOnce(rawKey: String): Long =
        dataStore.data.first()[serverResponseCacheUpdatedAtKey(rawKey)] ?: 0L

    // A missing key compares unequal to true, so it reads as false.
    suspend fun getIsRecommendationsApplied(): Boolean = dataStore.data.first()[IS_RECOMMENDATIONS_APPLIED] == true

    /**
     * A blank payload is stored as an empty JSON array. Saving clears the last error.
     */
    suspend fun saveCachedServerRecommendations(json: String, updatedAt: Long) {
        // Example: "  " and "" are both stored as "[]". Other text is stored trimmed but not
        // parsed.
        val payload = json.trim().ifBlank { "[]" }
        dataStore.edit { prefs ->
            prefs[CACHED_SERVER_RECOMMENDATIONS_JSON] = payload
            // Negative times are stored as 0. A successful save also drops the previous error and
            // its time.
            prefs[CACHED_SERVER_RECOMMENDATIONS_UPDATED_AT] = updatedAt.coerceAtLeast(0)
            prefs.remove(LAST_SERVER_RECOMMENDATIONS_ERROR)
            prefs.remove(LAST_SERVER_RECOMMENDATIONS_ERROR_AT)
        }
    }

    /**
     * A blank message clears the error and its time; a message is kept to 500 characters.
     */
    suspend fun saveServerRecommendationsError(message: String?, occurredAt: Long = System.currentTimeMillis()) {
        // Example: "  timeout " becomes "timeout"; null, "" or spaces clear the error instead.
        val normalized = message?.trim()?.takeIf { it.isNotBlank() }
        dataStore.edit { prefs ->
            if (normalized == null) {
                prefs.remove(LAST_SERVER_RECOMMENDATIONS_ERROR)
                prefs.remove(LAST_SERVER_RECOMMENDATIONS_ERROR_AT)
            } else {
                // Messages longer than 500 characters are cut to their first 500.
                prefs[LAST_SERVER_RECOMMENDATIONS_ERROR] = normalized.take(500)
                prefs[LAST_SERVER_RECOMMENDATIONS_ERROR_AT] = occurredAt.coerceAtLeast(0L)
            }
        }
    }

    /**
     * Nothing is cached for a blank key or a blank payload. The payload and its timestamp are
     * written in one edit under the raw key's hashed names.
     */
    suspend fun saveServerResponseCache(key: String, rawJson: String, updatedAt: Long) {
        val normalizedJson = rawJson.trim()
        // Checked before hashing, so nothing is cached for a blank key or an empty body.
        if (key.isBlank() || normalizedJson.isBlank()) return
        dataStore.edit { prefs ->
            prefs[serverResponseCacheJsonKey(key)] = normalizedJson
            prefs[serverResponseCacheUpdatedAtKey(key)] = updatedAt.coerceAtLeast(0L)
        }
    }

    // --- Shelves, view modes and dashboard writes ---
    /**
     * All three shelf keys are removed in one transaction.
     */
    suspend fun clearManualShelves() {
        // All three are removed, so each read flow returns its default again.
        dataStore.edit { prefs ->
            prefs.remove(MANUAL_SHELVES_JSON)
            prefs.remove(MANUAL_SHELF_BOOK_ORDER_JSON)
            prefs.remove(SHELF_FOLDER_ORDER_JSON)
        }
    }

    // Shelf texts are stored as given, with no check that they parse.
    suspend fun saveManualShelvesJson(json: String) = dataStore.edit { it[MANUAL_SHELVES_JSON] = json }

    suspend fun saveManualShelfBookOrderJson(json: String) = dataStore.edit { it[MANUAL_SHELF_BOOK_ORDER_JSON] = json }

    suspend fun saveShelfFolderOrderJson(json: String) = dataStore.edit { it[SHELF_FOLDER_ORDER_JSON] = json }

    // No range check: 0 and negative ids are stored as passed.
    suspend fun saveLastActiveBookId(bookId: Int) = dataStore.edit { it[LAST_ACTIVE_BOOK_ID] = bookId }

    // Each view and grid setter stores the enum's storage key, the same text the read flows pass
    // back to fromStorageKey.
    suspend fun saveLibraryViewMode(mode: FireflyViewMode) = dataStore.edit { it[LIBRARY_VIEW_MODE] = mode.storageKey }

    suspend fun saveLibraryGridSize(size: FireflyGridSize) = dataStore.edit { it[LIBRARY_GRID_SIZE] = size.storageKey }

    suspend fun saveLibraryGridStyle(style: FireflyGridStyle) = dataStore.edit { it[LIBRARY_GRID_STYLE] = style.storageKey }

    suspend fun saveShelvesViewMode(mode: FireflyViewMode) = dataStore.edit { it[SHELVES_VIEW_MODE] = mode.storageKey }

    suspend fun saveShelvesGridSize(size: FireflyGridSize) = dataStore.edit { it[SHELVES_GRID_SIZE] = size.storageKey }

    suspend fun saveShelfBooksViewMode(mode: FireflyViewMode) = dataStore.edit { it[SHELF_BOOKS_VIEW_MODE] = mode.storageKey }

    suspend fun saveShelfBooksGridSize(size: FireflyGridSize) = dataStore.edit { it[SHELF_BOOKS_GRID_SIZE] = size.storageKey }

    suspend fun saveShelfBooksGridStyle(style: FireflyGridStyle) =
        dataStore.edit { it[SHELF_BOOKS_GRID_STYLE] = style.storageKey }

    /**
     * Order (normalised, every type once) and enabled set are written in one edit; the enabled
     * set is taken from the input list as given.
     */
    suspend fun saveDashboardWidgetConfig(config: List<DashboardWidgetConfig>) {
        // The enabled set comes from the input list's flags, not from the normalised order, so it
        // only holds types that appear in the input.
        val order = DashboardWidgetDefaults.normalizeOrder(config.map { it.type })
        val enabled = config.filter { it.enabled }.map { it.type }.toSet()
        dataStore.edit { prefs ->
            prefs[DASHBOARD_WIDGET_ORDER] = DashboardWidgetDefaults.encode(order)
            prefs[DASHBOARD_WIDGET_ENABLED] = DashboardWidgetDefaults.encode(enabled)
        }
    }

    // Writes only the enabled set; the stored order is left unchanged.
    suspend fun saveDashboardWidgetEnabled(enabled: Set<DashboardWidgetType>) =
        dataStore.edit { it[DASHBOARD_WIDGET_ENABLED] = DashboardWidgetDefaults.encode(enabled) }

    // Writes the order as given, without normalizeOrder; resolveConfig handles it on read.
    suspend fun saveDashboardWidgetOrder(order: List<DashboardWidgetType>) =
        dataStore.edit { it[DASHBOARD_WIDGET_ORDER] = DashboardWidgetDefaults.encode(order) }

    suspend fun saveDashboardCurrentReadingMode(mode: DashboardCurrentReadingMode) =
        dataStore.edit { it[DASHBOARD_CURRENT_READING_MODE] = mode.storageKey }

    /**
     * An id of 0 or below unpins.
     */
    suspend fun saveDashboardCurrentReadingPinnedBookId(bookId: Int) {
        // Non-positive ids remove the key, so the read flow gives its 0 default.
        dataStore.edit { prefs ->
            if (bookId > 0) {
                prefs[DASHBOARD_CURRENT_READING_PINNED_BOOK_ID] = bookId
            } else {
                prefs.remove(DASHBOARD_CURRENT_READING_PINNED_BOOK_ID)
            }
        }
    }

    suspend fun saveDashboardDailyGoalVariant(variant: DashboardDailyGoalVariant) =
        dataStore.edit { it[DASHBOARD_DAILY_GOAL_VARIANT] = variant.storageKey }

    suspend fun saveDashboardTodayVariant(variant: DashboardTodayVariant) =
        dataStore.edit { it[DASHBOARD_TODAY_VARIANT] = variant.storageKey }

    suspend fun saveDashboardShelvesVariant(variant: DashboardShelvesVariant) =
        dataStore.edit { it[DASHBOARD_SHELVES_VARIANT] = variant.storageKey }

    suspend fun saveDashboardMiniStatsVariant(variant: DashboardMiniStatsVariant) =
        dataStore.edit { it[DASHBOARD_MINI_STATS_VARIANT] = variant.storageKey }

    /**
     * Every dashboard widget setting goes back to its default.
     */
    suspend fun resetDashboardWidgets() {
        // Removing the keys, rather than writing defaults, lets each read flow and resolveConfig
        // supply its own default.
        dataStore.edit { prefs ->
            listOf(
                DASHBOARD_WIDGET_ORDER, DASHBOARD_WIDGET_ENABLED, DASHBOARD_CURRENT_READING_MODE,
                DASHBOARD_CURRENT_READING_PINNED_BOOK_ID, DASHBOARD_DAILY_GOAL_VARIANT, DASHBOARD_TODAY_VARIANT,
                DASHBOARD_SHELVES_VARIANT, DASHBOARD_MINI_STATS_VARIANT,
            ).forEach { prefs.remove(it) }
        }
    }

    // --- Profile writes ---
    /**
     * The daily goal follows the age: 15 minutes up to 6, 20 up to 9, 30 up to 13, else 45.
     */
    suspend fun saveUser(name: String, age: Int) {
        // The plain daily goal is overwritten from the age on every call. The dailyGoal flow still
        // prefers an active daily minutes reading goal.
        dataStore.edit { prefs ->
            prefs[USER_NAME] = name
            prefs[USER_AGE] = age
            // Example: age 8 stores 20 minutes, age 13 stores 30, age 14 stores 45.
            prefs[DAILY_GOAL_MINUTES] = dailyGoalForAge(age)
        }
    }

    /**
     * A birthdate of 0 or below is not stored, and the stored age sets the daily goal instead.
     */
    suspend fun saveUserProfile(name: String, birthdateMillis: Long, gender: String) {
        // Name, gender and the daily goal are written on every call; the birthdate only when
        // positive.
        dataStore.edit { prefs ->
            prefs[USER_NAME] = name
            // A birthdate of 0 or below does not remove one already stored.
            if (birthdateMillis > 0L) prefs[USER_BIRTHDATE] = birthdateMillis
            prefs[USER_GENDER] = gender
            // The age is recomputed from the birthdate on each save, and USER_AGE is not updated
            // by this method.
            val age = if (birthdateMillis > 0L) {
                val dob = Calendar.getInstance().apply { timeInMillis = birthdateMillis }
                val now = Calendar.getInstance()
                var years = now.get(Calendar.YEAR) - dob.get(Calendar.YEAR)
                // Subtracts a year while the current day of the year is before the birth day.
                // Example: born on day 200, checked on day 150 thirty years later gives 29; on day
                // 250 it gives 30.
                if (now.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) years--
                years.coerceAtLeast(0)
            } else {
                // Without a birthdate, the stored age picks the goal. A missing age gives 0, and
                // so 15 minutes.
                prefs[USER_AGE] ?: 0
            }
            prefs[DAILY_GOAL_MINUTES] = dailyGoalForAge(age)
        }
    }

    // Negative ages fall through to the last branch. Example: age -1 gives 45, age 0 gives 15.
    private fun dailyGoalForAge(age: Int): Int = when (age) {
        in 0..6 -> 15
        in 7..9 -> 20
        in 10..13 -> 30
        else -> 45
    }

    /**
     * Unknown presets fall back to "neutral".
     */
    suspend fun saveUserAvatarPreset(presetKey: String) {
        // Matching ignores case. Example: "Female" is stored as "female", and "robot" as
        // "neutral".
        val normalized = when (presetKey.lowercase(Locale.ROOT)) {
            "male", "female", "neutral" -> presetKey.lowercase(Locale.ROOT)
            else -> "neutral"
        }
        dataStore.edit { it[USER_AVATAR_PRESET] = normalized }
    }

    /**
     * Null or blank clears the entry.
     */
    suspend fun saveUserAvatarUri(uri: String?) {
        // Null, empty or whitespace-only URIs remove the key; others are stored untrimmed.
        dataStore.edit { prefs ->
            if (uri.isNullOrBlank()) prefs.remove(USER_AVATAR_URI) else prefs[USER_AVATAR_URI] = uri
        }
    }

    /**
     * Older installs stored an age only. Their birthdate becomes July 1 of (current year - age),
     * local midnight; an existing birthdate is never overwritten.
     */
    suspend fun migrateAgeToBirthdateIfNeeded(nowMillis: Long) {
        // Read and write happen in one edit, so a birthdate saved at the same time is not
        // overwritten.
        dataStore.edit { prefs ->
            val existingBirthdate = prefs[USER_BIRTHDATE] ?: 0L
            val legacyAge = prefs[USER_AGE] ?: 0
            // Runs only when no birthdate is stored and the old age is positive. Repeat calls
            // after the first migration do nothing.
            if (existingBirthdate == 0L && legacyAge > 0) {
                // The year comes from nowMillis in the default time zone. Example: now in year Y
                // with age 30 gives year Y - 30.
                val year = Calendar.getInstance().apply { timeInMillis = nowMillis }.get(Calendar.YEAR) - legacyAge
                // set(year, month, day, hour, minute, second) leaves the milliseconds from
                // getInstance in place, so they are cleared separately to get an exact local
                // midnight.
                prefs[USER_BIRTHDATE] = Calendar.getInstance().apply {
                    set(year, Calendar.JULY, 1, 0, 0, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
            }
        }
    }

    // --- Reading goals writes ---
    /**
     * Removes a goal by id. The plain daily goal then follows the newest remaining active daily
     * minutes goal; with no daily minutes goal left it is removed.
     */
    suspend fun deleteReadingGoal(goalId: String) {
        // Decode, filter and rewrite happen in one edit, so concurrent goal edits are not lost
        // between read and write.
        dataStore.edit { prefs ->
            val remaining = decodeReadingGoals(prefs[READING_GOALS]).filterNot { it.id == goalId }
            // An empty list removes the key instead of storing an empty text; decodeReadingGoals
            // treats both the same.
            if (remaining.isEmpty()) prefs.remove(READING_GOALS) else prefs[READING_GOALS] = encodeReadingGoals(remaining)
            // Uses the same filter and newest-first rule as the dailyGoal flow, so the mirrored
            // value matches what that flow would emit.
            val compatGoal = remaining.filter(DailyGoalActiveFilter).maxByOrNull { it.createdAt }
            if (compatGoal != null) {
                prefs[DAILY_GOAL_MINUTES] = compatGoal.target
            } else if (remaining.none { it.period == GoalPeriod.DAILY && it.metric == GoalMetric.MINUTES }) {
                prefs.remove(DAILY_GOAL_MINUTES)
            }
        }
    }

    /**
     * Goals are matched by id. A match is replaced in place, and an unknown id is appended. Only an
     * active daily minutes goal with a positive target is mirrored into the plain daily goal.
     */
    suspend fun upsertReadingGoal(goal: ReadingGoal) {
        // The whole list is decoded, changed and re-encoded within one edit.
        dataStore.edit { prefs ->
            val goals = decodeReadingGoals(prefs[READING_GOALS]).toMutableList()
            // Matches on id alone, so a changed period or metric replaces the old goal in place.
            val index = goals.indexOfFirst { it.id == goal.id }
            // An existing goal keeps its position in the list; a new one goes to the end.
            if (index >= 0) goals[index] = goal else goals.add(goal)
            prefs[READING_GOALS] = encodeReadingGoals(goals)
            // Saving a goal that does not pass the filter leaves the plain daily goal unchanged,
            // so deactivating a goal does not lower it here.
            if (DailyGoalActiveFilter(goal)) prefs[DAILY_GOAL_MINUTES] = goal.target
        }
    }

    // One goal per line: id|period|metric|target|active(1/0)|createdAt
    internal fun decodeReadingGoals(raw: String?): List<ReadingGoal> {
        // Null, empty or whitespace-only text gives an empty list.
        if (raw.isNullOrBlank()) return emptyList()
        // lineSequence splits on \n, \r\n and \r, and each line is parsed on its own.
        return raw.lineSequence().mapNotNull { line ->
            val parts = line.split("|")
            // A line with fewer than six fields, an unknown period or metric, or a non-numeric
            // target or createdAt drops only this line. Only the exact text "1" marks it active.
            if (parts.size < 6) return@mapNotNull null
            // Fields after the sixth are ignored. Example: "g1|DAILY|MINUTES|30|1|1000" gives an
            // active 30-minute daily goal created at 1000.
            try {
                ReadingGoal(
                    parts[0],
                    GoalPeriod.valueOf(parts[1]),
                    GoalMetric.valueOf(parts[2]),
                    parts[3].toInt(),
                    parts[4] == "1",
                    parts[5].toLong()
                )
            } catch (e: Exception) {
                // valueOf and the number parsing throw on bad input; the catch turns that into a
                // dropped line.
                null
            }
        }.toList()
    }

    /**
     * Writes the format that decodeReadingGoals reads, one goal per line. Ids must contain
     * neither "|" nor a line break.
     */
    internal fun encodeReadingGoals(goals: List<ReadingGoal>): String =
        goals.joinToString(separator = "\n") { goal ->
            listOf(
                goal.id,
                goal.period.name,
                goal.metric.name,
                goal.target.toString(),
                if (goal.isActive) "1" else "0",
                goal.createdAt.toString()
            ).joinToString("|")
        }

    // --- Security writes ---
    /**
     * Stores an already computed hash and turns the PIN lock on.
     */
    suspend fun setPin(pinOrNull: String) {
        // The string is stored as given under the hash key, and no salt is written here, so
        // USER_PIN_SALT keeps whatever it held before.
        dataStore.edit { prefs ->
            prefs[SECURITY_PIN_ENABLED] = true
            prefs[SECURITY_PIN_HASH] = pinOrNull
        }
    }

    /**
     * A fresh 32-byte salt is drawn on every change, so the same PIN never gives the same stored
     * hash twice. The digest covers the salt bytes, then the PIN's UTF-8 bytes, as lowercase hex;
     * the salt is kept Base64 (NO_WRAP). The PIN enabled flag is not written here.
     */
    suspend fun setUserPin(pin: String) {
        // Salt and hash are written in the same edit, so a stored hash always comes with the salt
        // it was computed from.
        dataStore.edit { prefs ->
            val salt = ByteArray(32)
            // A new SecureRandom fills all 32 bytes for each call.
            SecureRandom().nextBytes(salt)
            // Stored as Base64 without line breaks; getExistingUserPinSalt decodes it with the
            // same flag.
            prefs[USER_PIN_SALT] = android.util.Base64.encodeToString(salt, android.util.Base64.NO_WRAP)
            // SHA-256 gives 32 bytes, which become 64 lowercase hex characters.
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(salt)
            // update(salt) followed by digest(pinBytes) hashes the salt and the PIN as one
            // sequence, salt first.
            prefs[SECURITY_PIN_HASH] = digest.digest(pin.toByteArray()).joinToString("") { "%02x".format(it) }
        }
    }

    suspend fun getExistingUserPinSalt(): ByteArray? {
        // Null when no salt has ever been stored. Otherwise the Base64 text is decoded back to the
        // raw salt bytes.
        val encodedSalt = dataStore.data.first()[USER_PIN_SALT] ?: return null
        return android.util.Base64.decode(encodedSalt, android.util.Base64.NO_WRAP)
    }

    /**
     * Turns the lock off: the hash goes, and biometrics go off with the PIN.
     */
    suspend fun disablePin() {
        // The PIN flag, the hash and the biometric flag change in one edit. The salt key stays.
        dataStore.edit { prefs ->
            prefs[SECURITY_PIN_ENABLED] = false
            prefs.remove(SECURITY_PIN_HASH)
            prefs[SECURITY_BIOMETRIC_ENABLED] = false
        }
    }

    /**
     * Biometric unlock can only be on while the PIN lock is on.
     */
    suspend fun setBiometricEnabled(enabled: Boolean) {
        // The PIN flag is read inside the same edit, so enabling biometrics while the PIN is off
        // stores false.
        dataStore.edit { prefs ->
            prefs[SECURITY_BIOMETRIC_ENABLED] = (prefs[SECURITY_PIN_ENABLED] ?: false) && enabled
        }
    }

    // --- Tips ---
    suspend fun dismissHomeTip() = dataStore.edit { it[HOME_TIP_DISMISSED] = true }

    // Dismiss methods only ever write true. restoreBackupAppState is the only method here that
    // writes these flags back to false.
    suspend fun dismissBookDetailTip() = dataStore.edit { it[BOOK_DETAIL_TIP_DISMISSED] = true }

    suspend fun dismissCalendarTip() = dataStore.edit { it[CALENDAR_TIP_DISMISSED] = true }

    suspend fun dismissSessionTip() = dataStore.edit { it[SESSION_TIP_DISMISSED] = true }

    suspend fun dismissFirstActions() = dataStore.edit { it[FIRST_ACTIONS_DISMISSED] = true }

    // Unlike the tip dismissals, these two flags can be set either way.
    suspend fun setOnboardingCompleted(completed: Boolean) = dataStore.edit { it[ONBOARDING_COMPLETED] = completed }

    suspend fun setLanguageSelectionCompleted(completed: Boolean) =
        dataStore.edit { it[LANGUAGE_SELECTION_COMPLETED] = completed }

    // --- Language, theme, calendar ---
    /**
     * Example: " EN " becomes "en". Null or blank clears the stored code (system language). The
     * DataStore edit finishes before the startup mirror is written.
     */
    suspend fun setAppLanguageCode(code: String?) {
        val normalized = code?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotBlank() }
        // A normalised code is stored; null removes the key, so appLanguageCode emits null.
        dataStore.edit { prefs ->
            if (normalized != null) prefs[APP_LANGUAGE_CODE] = normalized else prefs.remove(APP_LANGUAGE_CODE)
        }
        // Mirror the choice so it is available synchronously at startup
        writeStartupLanguageMirror(context, normalized)
    }

    // Example: "  Dark " is stored as "dark", and null or "" as "classic".
    suspend fun setAppThemeMode(raw: String?) {
        val mode = raw?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotBlank() } ?: "classic"
        dataStore.edit { it[APP_THEME_MODE] = mode }
    }

    // Independent of the theme mode text above; both keys are stored side by side.
    suspend fun setDarkTheme(isDark: Boolean) = dataStore.edit { it[IS_DARK_THEME] = isDark }

    /**
     * Same normalization as the theme mode.
     */
    suspend fun setCalendarViewMode(raw: String?) {
        val mode = raw?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotBlank() } ?: "classic"
        dataStore.edit { it[CALENDAR_VIEW_MODE] = mode }
    }

    // --- Statistics visualisation ---
    suspend fun setStatisticsFormatVisualization(mode: StatisticsFormatVisualization) =
        dataStore.edit { it[STATS_FORMAT_VISUALIZATION] = mode.storageKey }

    // Each statistics setter stores the enum's storage key, the same form restoreBackupAppState
    // writes back.
    suspend fun setStatisticsActivityVisualization(mode: StatisticsActivityVisualization) =
        dataStore.edit { it[STATS_ACTIVITY_VISUALIZATION] = mode.storageKey }

    suspend fun setStatisticsActivityMetric(metric: StatisticsActivityMetric) =
        dataStore.edit { it[STATS_ACTIVITY_METRIC] = metric.storageKey }

    suspend fun setStatisticsRankingVisualization(mode: StatisticsRankingVisualization) =
        dataStore.edit { it[STATS_RANKING_VISUALIZATION] = mode.storageKey }

    suspend fun setStatisticsTasteChartStyle(style: StatisticsTasteChartStyle) =
        dataStore.edit { it[STATS_TASTE_CHART_STYLE] = style.storageKey }

    /**
     * Adds or removes one block in the stored set of enabled premium blocks.
     */
    suspend fun setStatisticsPremiumBlockEnabled(block: StatisticsPremiumBlock, enabled: Boolean) {
        // The change is applied to a set: enabling a block already on, or disabling one already
        // off, writes back an unchanged set.
        dataStore.edit { prefs ->
            val current = StatisticsPremiumBlock.decode(prefs[STATS_ENABLED_BLOCKS]).toMutableSet()
            if (enabled) current.add(block) else current.remove(block)
            prefs[STATS_ENABLED_BLOCKS] = StatisticsPremiumBlock.encode(current)
        }
    }

    suspend fun setStatisticsFireflyInsightsEnabled(enabled: Boolean) =
        dataStore.edit { it[STATS_FIREFLY_INSIGHTS_ENABLED] = enabled }

    // --- Backup, reminders, recovery, server switches ---
    suspend fun setWeeklyBackupEnabled(enabled: Boolean) = dataStore.edit { it[WEEKLY_BACKUP_ENABLED] = enabled }

    // Turning the Drive backup on or off leaves the account, mode, time and last sync time as they
    // are.
    suspend fun setGoogleDriveBackupEnabled(enabled: Boolean) = dataStore.edit { it[GOOGLE_DRIVE_BACKUP_ENABLED] = enabled }

    suspend fun setGoogleDriveAutoBackupMode(mode: GoogleDriveAutoBackupMode) =
        dataStore.edit { it[GOOGLE_DRIVE_AUTO_BACKUP_MODE] = mode.rawValue }

    suspend fun setGoogleDriveAutoBackupTime(time: GoogleDriveAutoBackupTime) =
        dataStore.edit { it[GOOGLE_DRIVE_AUTO_BACKUP_TIME] = time.rawValue }

    // Stored as passed. Only restoreBackupAppState clamps this to 0 or above.
    suspend fun setGoogleDriveLastSyncAt(timestampMillis: Long) =
        dataStore.edit { it[GOOGLE_DRIVE_LAST_SYNC_AT] = timestampMillis }

    suspend fun setMotivationalPushesEnabled(enabled: Boolean) =
        dataStore.edit { it[MOTIVATIONAL_PUSHES_ENABLED] = enabled }

    suspend fun setDailyReadingReminderEnabled(enabled: Boolean) =
        dataStore.edit { it[DAILY_READING_REMINDER_ENABLED] = enabled }

    /**
     * Minutes since midnight, clamped to one day: 1500 is stored as 1439 and -5 as 0.
     */
    suspend fun setDailyReadingReminderTimeMinutes(minutes: Int) =
        dataStore.edit { it[DAILY_READING_REMINDER_TIME_MINUTES] = minutes.coerceIn(0, 1439) }

    suspend fun setReadingRecoveryEnabled(enabled: Boolean) = dataStore.edit { it[READING_RECOVERY_ENABLED] = enabled }

    // Example: 0 is stored as 1, and 100 as 60.
    suspend fun setReadingRecoveryThresholdDays(days: Int) =
        dataStore.edit { it[READING_RECOVERY_THRESHOLD_DAYS] = days.coerceIn(1, 60) }

    // Example: 45 days are stored as 30, and -2 as 1.
    suspend fun setReadingRecoveryFrequencyDays(days: Int) =
        dataStore.edit { it[READING_RECOVERY_FREQUENCY_DAYS] = days.coerceIn(1, 30) }

    // Uses the device's wall clock at the time of the write, not a passed-in time.
    suspend fun markReadingRecoverySent() = dataStore.edit { it[READING_RECOVERY_LAST_SENT_AT] = System.currentTimeMillis() }

    suspend fun setLastNotificationDate(dateKey: String) = dataStore.edit { it[LAST_NOTIFICATION_DATE] = dateKey }

    // Stored as passed; the restore path is the one that clamps negatives to 0.
    suspend fun setLastQuoteId(id: Int) = dataStore.edit { it[LAST_QUOTE_ID] = id }

    suspend fun setIsbnCacheEnabled(enabled: Boolean) = dataStore.edit { it[KEY_ISBN_CACHE_ENABLED] = enabled }

    suspend fun setIsbnCacheAutoCleanEnabled(enabled: Boolean) = dataStore.edit { it[KEY_ISBN_CACHE_AUTOCLEAN] = enabled }

    // The read and write switches are separate keys, so each can be on while the other is off.
    suspend fun setVpsReadEnabled(enabled: Boolean) = dataStore.edit { it[KEY_VPS_READ_ENABLED] = enabled }

    suspend fun setVpsWriteEnabled(enabled: Boolean) = dataStore.edit { it[KEY_VPS_WRITE_ENABLED] = enabled }

    // --- App update prompt ---
    suspend fun markAppUpdatePromptDismissed(nowMillis: Long = System.currentTimeMillis()) =
        dataStore.edit { it[APP_UPDATE_PROMPT_LAST_DISMISSED_AT] = nowMillis }

    /**
     * A prompt never dismissed shows; otherwise it shows again once the cooldown has passed. A clock
     * set back before the stored time gives a negative gap and hides the prompt.
     */
    suspend fun shouldShowAppUpdatePrompt(cooldownMillis: Long = APP_UPDATE_PROMPT_COOLDOWN_MS): Boolean =
        System.currentTimeMillis() - appUpdatePromptLastDismissedAt.first() >= cooldownMillis

    // --- Reading-session timer writes ---
    /**
     * Ids of zero or below are ignored. With no session a new one starts; another book restarts
     * it; a session of the same book keeps running, so repeat calls never move its start time.
     */
    suspend fun startSessionIfNeeded(bookId: Int, nowMillis: Long) {
        // Non-positive ids return before any read, so the session keys stay untouched.
        if (bookId <= 0) return
        dataStore.edit { prefs ->
            val active = prefs[SESSION_ACTIVE_BOOK_ID] ?: 0
            val startTime = prefs[SESSION_START_TIME] ?: 0L
            val accumulated = prefs[SESSION_ACCUMULATED_SECONDS] ?: 0L
            val paused = prefs[SESSION_IS_PAUSED] ?: false
            // An empty session has all four keys at their reset values, which is also what
            // clearSessionAll writes.
            val sessionEmpty = active == 0 && startTime == 0L && accumulated == 0L && !paused
            // A different book discards the old session, including any accumulated seconds.
            // Example: active book 5 with 300 s stored, start for book 7: book 7 begins with 0 s
            // at nowMillis.
            if (sessionEmpty || active != bookId) {
                prefs[SESSION_ACTIVE_BOOK_ID] = bookId
                prefs[SESSION_START_TIME] = nowMillis
                prefs[SESSION_ACCUMULATED_SECONDS] = 0L
                prefs[SESSION_IS_PAUSED] = false
            } else if (startTime == 0L && accumulated == 0L && !paused) {
                prefs[SESSION_START_TIME] = nowMillis
                prefs[SESSION_IS_PAUSED] = false
            }
        }
    }

    /**
     * Only a running session with a recorded start adds time: whole seconds, and a clock that went
     * backwards adds 0. Start 10000 ms and now 75500 ms add 65 seconds.
     */
    suspend fun pauseSession(nowMillis: Long) {
        dataStore.edit { prefs ->
            val startTime = prefs[SESSION_START_TIME] ?: 0L
            if (prefs[SESSION_IS_PAUSED] != true && startTime > 0L) {
                // Integer division drops the leftover milliseconds on each pause. Example: 1999 ms
                // adds 1 second.
                val elapsed = ((nowMillis - startTime) / 1000L).coerceAtLeast(0L)
                prefs[SESSION_ACCUMULATED_SECONDS] = (prefs[SESSION_ACCUMULATED_SECONDS] ?: 0L) + elapsed
                // A start time of 0 marks the session as not running; resumeSession only restarts
                // a session in that state.
                prefs[SESSION_START_TIME] = 0L
                prefs[SESSION_IS_PAUSED] = true
            }
        }
    }

    /**
     * Restarts the clock of a pending (paused or started) session that is not running.
     */
    suspend fun resumeSession(nowMillis: Long) {
        dataStore.edit { prefs ->
            val hasPendingSession = (prefs[SESSION_ACTIVE_BOOK_ID] ?: 0) != 0 ||
                (prefs[SESSION_ACCUMULATED_SECONDS] ?: 0L) != 0L || (prefs[SESSION_IS_PAUSED] ?: false)
            // A running session already has a start time and is left alone, so repeat resumes do
            // not move its start.
            if (hasPendingSession && (prefs[SESSION_START_TIME] ?: 0L) == 0L) {
                prefs[SESSION_START_TIME] = nowMillis
                prefs[SESSION_IS_PAUSED] = false
            }
        }
    }

    // Writes the reset values instead of removing the keys; the read flows give the same results
    // either way.
    suspend fun clearSessionAll() {
        dataStore.edit { prefs ->
            prefs[SESSION_ACTIVE_BOOK_ID] = 0
            prefs[SESSION_START_TIME] = 0L
            prefs[SESSION_ACCUMULATED_SECONDS] = 0L
            prefs[SESSION_IS_PAUSED] = false
        }
    }

    /**
     * The string passed to each key factory is the name written to disk, so changing it orphans
     * any stored value. Renaming the Kotlin property is harmless.
     */
    companion object {
        val USER_NAME = stringPreferencesKey("user_name")
        val USER_AGE = intPreferencesKey("user_age")
        val USER_BIRTHDATE = longPreferencesKey("user_birthdate")
        val USER_GENDER = stringPreferencesKey("user_gender")
        val USER_AVATAR_URI = stringPreferencesKey("user_avatar_uri")
        val USER_AVATAR_PRESET = stringPreferencesKey("user_avatar_preset")
        /**
         * Like the other keys here, each factory call builds a key by name, and equal names refer
         * to the same stored entry.
         */
        val LAST_ACTIVE_BOOK_ID = intPreferencesKey("last_active_book_id")
        /**
         * Unlike most entries, these stored names are uppercase. Lookups match names exactly, so
         * they must keep this spelling or saved shelves are lost.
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
        val CACHED_SERVER_RECOMMENDATIONS_JSON = stringPreferencesKey("cached_server_recommendations_json")
        val CACHED_SERVER_RECOMMENDATIONS_UPDATED_AT = longPreferencesKey("cached_server_recommendations_updated_at_ms")
        /**
         * These private keys are only reached through this class's methods: the recommendation
         * error and its time, and the cache schema version.
         */
        private val LAST_SERVER_RECOMMENDATIONS_ERROR = stringPreferencesKey("last_server_recommendations_error")
        private val LAST_SERVER_RECOMMENDATIONS_ERROR_AT = longPreferencesKey("last_server_recommendations_error_at_ms")
        private val SERVER_RESPONSE_CACHE_SCHEMA_VERSION = intPreferencesKey("server_response_cache_schema_version")
        val DASHBOARD_WIDGET_ORDER = stringPreferencesKey("dashboard_widget_order")
        val DASHBOARD_WIDGET_ENABLED = stringPreferencesKey("dashboard_widget_enabled")
        val DASHBOARD_CURRENT_READING_MODE = stringPreferencesKey("dashboard_current_reading_mode")
        val DASHBOARD_CURRENT_READING_PINNED_BOOK_ID = intPreferencesKey("dashboard_current_reading_pinned_book_id")
        val DASHBOARD_DAILY_GOAL_VARIANT = stringPreferencesKey("dashboard_daily_goal_variant")
        val DASHBOARD_TODAY_VARIANT = stringPreferencesKey("dashboard_today_variant")
        val DASHBOARD_SHELVES_VARIANT = stringPreferencesKey("dashboard_shelves_variant")
        val DASHBOARD_MINI_STATS_VARIANT = stringPreferencesKey("dashboard_mini_stats_variant")

        val SECURITY_PIN_ENABLED = booleanPreferencesKey("security_pin_enabled")
        val SECURITY_PIN_HASH = stringPreferencesKey("security_pin_hash")
        /**
         * Private, so the salt is only read through getExistingUserPinSalt and only written by
         * setUserPin.
         */
        private val USER_PIN_SALT = stringPreferencesKey("user_pin_salt")
        val SECURITY_BIOMETRIC_ENABLED = booleanPreferencesKey("security_biometric_enabled")

        val DAILY_GOAL_MINUTES = intPreferencesKey("daily_goal_minutes")
        val READING_GOALS = stringPreferencesKey("reading_goals")
        /**
         * IS_PRO and FIREFLY_PRO are separate stored entries under different names.
         */
        val IS_PRO = booleanPreferencesKey("is_pro")
        /**
         * FIREFLY_PRO and its source are written together by every method in this class that
         * writes them.
         */
        val FIREFLY_PRO = booleanPreferencesKey("firefly_pro")
        val FIREFLY_PRO_SOURCE = stringPreferencesKey("firefly_pro_source")
        val CALENDAR_PRO = booleanPreferencesKey("calendar_pro")
        val CALENDAR_PRO_SERVER_CODE_SOURCE = stringPreferencesKey("calendar_pro_server_code_source")
        /**
         * SHARE_PRO_SOURCE is public, while its code-source variants below are private.
         */
        val SHARE_PRO = booleanPreferencesKey("share_pro")
        val SHARE_PRO_SOURCE = stringPreferencesKey("share_pro_source")
        private val SHARE_PRO_CODE_SOURCE = stringPreferencesKey("share_pro_code_source")
        private val SHARE_PRO_SERVER_CODE_SOURCE = stringPreferencesKey("share_pro_server_code_source")
        private val NEEDS_SHARE_PRO_ENTITLEMENT_REPAIR = booleanPreferencesKey("needs_share_pro_entitlement_repair")
        private val NEEDS_CALENDAR_PURCHASE_ENTITLEMENT_REPAIR =
            booleanPreferencesKey("needs_calendar_purchase_entitlement_repair")
        /**
         * Compared by exact equality with SHARE_PRO_SOURCE. A Share PRO source stored with any
         * other spelling does not count as a purchase.
         */
        private const val GOOGLE_PLAY_SOURCE = "google_play"
        val IS_DARK_THEME = booleanPreferencesKey("is_dark_theme")
        val WEEKLY_BACKUP_ENABLED = booleanPreferencesKey("weekly_backup_enabled")
        val MOTIVATIONAL_PUSHES_ENABLED = booleanPreferencesKey("motivational_pushes_enabled")
        val DAILY_READING_REMINDER_ENABLED = booleanPreferencesKey("daily_reading_reminder_enabled")
        val DAILY_READING_REMINDER_TIME_MINUTES = intPreferencesKey("daily_reading_reminder_time_minutes")
        val GOOGLE_ACCOUNT_ID = stringPreferencesKey("google_account_id")
        val GOOGLE_ACCOUNT_EMAIL = stringPreferencesKey("google_account_email")
        val GOOGLE_ACCOUNT_DISPLAY_NAME = stringPreferencesKey("google_account_display_name")
        val GOOGLE_DRIVE_BACKUP_ENABLED = booleanPreferencesKey("google_drive_backup_enabled")
        val GOOGLE_DRIVE_LAST_SYNC_AT = longPreferencesKey("google_drive_last_sync_at")
        val GOOGLE_DRIVE_AUTO_BACKUP_MODE = stringPreferencesKey("google_drive_auto_backup_mode")
        val GOOGLE_DRIVE_AUTO_BACKUP_TIME = stringPreferencesKey("google_drive_auto_backup_time")
        val READING_RECOVERY_ENABLED = booleanPreferencesKey("reading_recovery_enabled")
        val READING_RECOVERY_THRESHOLD_DAYS = intPreferencesKey("reading_recovery_threshold_days")
        val READING_RECOVERY_FREQUENCY_DAYS = intPreferencesKey("reading_recovery_frequency_days")
        val READING_RECOVERY_LAST_SENT_AT = longPreferencesKey("reading_recovery_last_sent_at")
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
        val STATS_FIREFLY_INSIGHTS_ENABLED = booleanPreferencesKey("stats_firefly_insights_enabled")

        // Tips & Actions
        val HOME_TIP_DISMISSED = booleanPreferencesKey("home_tip_dismissed")
        val BOOK_DETAIL_TIP_DISMISSED = booleanPreferencesKey("book_detail_tip_dismissed")
        val CALENDAR_TIP_DISMISSED = booleanPreferencesKey("calendar_tip_dismissed")
        val SESSION_TIP_DISMISSED = booleanPreferencesKey("session_tip_dismissed")
        val FIRST_ACTIONS_DISMISSED = booleanPreferencesKey("first_actions_dismissed")
        val APP_UPDATE_PROMPT_LAST_DISMISSED_AT = longPreferencesKey("app_update_prompt_last_dismissed_at")
        /**
         * One day, that is 86,400,000 milliseconds, the default cooldown for
         * shouldShowAppUpdatePrompt.
         */
        private val APP_UPDATE_PROMPT_COOLDOWN_MS = TimeUnit.DAYS.toMillis(1)
        private val IS_RECOMMENDATIONS_APPLIED = booleanPreferencesKey("is_recommendations_applied")

        val SESSION_START_TIME = longPreferencesKey("session_start_time")
        /**
         * This stored name is uppercase too, unlike the other session keys, and must keep that
         * exact spelling to read existing values.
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
         * The name is the prefix followed by the 40-character hash, so removeServerResponseCaches
         * can find every entry by its prefix.
         */
        fun serverResponseCacheJsonKey(rawKey: String): Preferences.Key<String> =
            stringPreferencesKey("${SERVER_RESPONSE_CACHE_JSON_PREFIX}${rawKey.serverResponseCacheHash()}")

        /**
         * Uses the same hash as the JSON key, so a raw key's response and timestamp always share
         * the same suffix.
         */
        fun serverResponseCacheUpdatedAtKey(rawKey: String): Preferences.Key<Long> =
            longPreferencesKey("${SERVER_RESPONSE_CACHE_UPDATED_AT_PREFIX}${rawKey.serverResponseCacheHash()}")

        /**
         * The raw key is normalised first, then SHA-256 hashed and kept to its first 40 hex
         * characters. Example: "Title : Dune , Page=2" normalises to "title:dune,page=2" before
         * hashing.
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
         * The prefixes must not change once responses are stored, or removeServerResponseCaches
         * stops matching the old entries.
         */
        private const val SERVER_RESPONSE_CACHE_JSON_PREFIX = "server_response_cache_json_"
        private const val SERVER_RESPONSE_CACHE_UPDATED_AT_PREFIX = "server_response_cache_updated_at_"
        /**
         * 40 of the 64 hex characters of SHA-256, that is 160 bits of the digest.
         */
        private const val SERVER_RESPONSE_CACHE_HASH_LENGTH = 40
        /**
         * Applied after normalisation: two raw keys whose first 500 normalised characters agree
         * map to the same cache entry.
         */
        private const val SERVER_RESPONSE_CACHE_MAX_KEY_LENGTH = 500

        /**
         * The startup mirror: a plain SharedPreferences copy of the language, readable without
         * waiting on DataStore. Renaming this file or key makes previously stored mirrors
         * unreadable.
         */
        private const val STARTUP_LANGUAGE_PREFS_NAME = "firefly_startup_mirror"
        /**
         * Same text as the DataStore key name, but kept in a separate SharedPreferences file.
         */
        private const val STARTUP_LANGUAGE_KEY = "app_language_code"
        /**
         * Sentinel value for the system language. Being a fixed literal, it must not be changed
         * once values have been stored under it.
         */
        private const val SYSTEM_LANGUAGE_VALUE = "__system__"

        /**
         * Tells "never written" apart from "system language chosen", since the system choice is
         * stored as the sentinel rather than removed.
         */
        fun hasStartupLanguageMirror(context: Context): Boolean =
            context.applicationContext.startupPreferences().contains(STARTUP_LANGUAGE_KEY)

        /**
         * Returns null both when no mirror exists and when the sentinel is stored; use
         * hasStartupLanguageMirror to tell them apart.
         */
        fun readStartupLanguageMirror(context: Context): String? =
            context.applicationContext.startupPreferences()
                .getString(STARTUP_LANGUAGE_KEY, null)
                ?.takeUnless { it == SYSTEM_LANGUAGE_VALUE }

        /**
         * Normalises the same way as setAppLanguageCode, so the mirror and DataStore hold the same
         * code. apply() updates memory at once and writes to disk in the background.
         */
        fun writeStartupLanguageMirror(context: Context, code: String?) {
            val normalized = code?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotBlank() }
            context.applicationContext.startupPreferences()
                .edit()
                .putString(STARTUP_LANGUAGE_KEY, normalized ?: SYSTEM_LANGUAGE_VALUE)
                .apply()
        }

        /**
         * MODE_PRIVATE keeps the mirror file to this app.
         */
        private fun Context.startupPreferences() =
            getSharedPreferences(STARTUP_LANGUAGE_PREFS_NAME, Context.MODE_PRIVATE)
    }
}
