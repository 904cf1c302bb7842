/*
 * Checks UserPreferences against the real DataStore under Robolectric: each setter writes through
 * the store, and the matching Flow, read with first(), must show the normalised, clamped or
 * derived value. The before hook empties the shared store and creates a fresh UserPreferences, so
 * results do not depend on test order. Some tests read or edit raw keys to see what lies beneath
 * the flows. Others build a backup state, clear the store and restore it. A startup language
 * mirror is read and written through static functions, and the tests check that it follows the
 * stored language code.
 */
package com.zalnelor.fireflybookdiary.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.zalnelor.fireflybookdiary.data.pro.FireflyEntitlementPolicy
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric
import com.zalnelor.fireflybookdiary.data.stats.StatisticsPremiumBlock
import com.zalnelor.fireflybookdiary.data.stats.StatisticsRankingVisualization
import java.security.MessageDigest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserPreferencesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * lateinit because the instance is created only after the store has been cleared.
     */
    private lateinit var prefs: UserPreferences

    @Before
    fun clearStore() = runBlocking {
        // The store is one per process, so each test starts from an empty one.
        context.dataStore.edit { it.clear() }
        prefs = UserPreferences(context)
    }

    @Test
    fun languageIsStoredNormalisedAndMirroredForTheStart() = runBlocking {
        assertFalse(UserPreferences.hasStartupLanguageMirror(context))
        // The code is trimmed and lower-cased, so " DE " is stored and mirrored as "de".
        prefs.setAppLanguageCode(" DE ")
        assertEquals("de", prefs.languageFlow.first())
        assertEquals("de", UserPreferences.readStartupLanguageMirror(context))
        // The system language: no stored code, and a mirror that says so.
        prefs.setAppLanguageCode(" ")
        assertNull(prefs.appLanguageCode.first())
        // hasStartupLanguageMirror tells this case apart from the start of the test, when no
        // mirror had been written at all.
        assertTrue(UserPreferences.hasStartupLanguageMirror(context))
        assertNull(UserPreferences.readStartupLanguageMirror(context))
    }

    @Test
    fun themeAndCalendarModesFallBackToClassic() = runBlocking {
        assertEquals("classic", prefs.appThemeMode.first())
        // " Dark " is normalised to "dark", and a null calendar mode reads back as "classic".
        prefs.setAppThemeMode(" Dark ")
        prefs.setCalendarViewMode(null)
        // The dark-theme flag is a separate boolean, kept apart from the theme mode string.
        prefs.setDarkTheme(true)
        assertEquals("dark", prefs.appThemeMode.first())
        assertEquals("classic", prefs.calendarViewMode.first())
        assertTrue(prefs.isDarkTheme.first())
    }

    @Test
    fun profileSetsDailyGoalFromAgeAndMigratesAgeToBirthdate() = runBlocking {
        // Saving an age of 8 also stores a daily goal of 20 minutes, read here straight from the
        // raw key.
        prefs.saveUser("Ada", 8)
        assertEquals("Ada", prefs.userName.first())
        assertEquals(20, context.dataStore.data.first()[UserPreferences.DAILY_GOAL_MINUTES])
        // The birthdate is derived from the stored age and the given reference time: the reference
        // year minus 8 gives 2018, and the month and day come out as July and the 1st.
        prefs.migrateAgeToBirthdateIfNeeded(java.util.GregorianCalendar(2026, 0, 15).timeInMillis)
        val birth = java.util.Calendar.getInstance().apply { timeInMillis = prefs.userBirthdateMillis.first() }
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
        assertEquals(listOf(2018, java.util.Calendar.JULY, 1), listOf(birth.get(1), birth.get(2), birth.get(5)))
        prefs.saveUserAvatarPreset("Pirate")
        // An unknown preset name is stored as "neutral".
        assertEquals("neutral", prefs.userAvatarPreset.first())
    }

    @Test
    fun viewModesAndDashboardWidgetsAreKeptAndReset() = runBlocking {
        prefs.saveLibraryViewMode(FireflyViewMode.GRID)
        prefs.saveShelvesGridSize(FireflyGridSize.LARGE)
        // entries.last() checks that the final enum constant round-trips.
        prefs.saveDashboardTodayVariant(DashboardTodayVariant.entries.last())
        prefs.saveDashboardCurrentReadingMode(DashboardCurrentReadingMode.PINNED)
        prefs.saveDashboardCurrentReadingPinnedBookId(7)
        assertEquals(FireflyViewMode.GRID, prefs.libraryViewMode.first())
        assertEquals(FireflyGridSize.LARGE, prefs.shelvesGridSize.first())
        assertEquals(DashboardTodayVariant.entries.last(), prefs.dashboardTodayVariant.first())
        assertEquals(7, prefs.dashboardCurrentReadingPinnedBookId.first())
        // The reset puts the reading mode back to DEFAULT and the pinned book id back to 0.
        prefs.resetDashboardWidgets()
        assertEquals(DashboardCurrentReadingMode.DEFAULT, prefs.dashboardCurrentReadingMode.first())
        assertEquals(0, prefs.dashboardCurrentReadingPinnedBookId.first())
    }

    @Test
    fun biometricUnlockNeedsThePinLock() = runBlocking {
        prefs.setBiometricEnabled(true)
        // Without a PIN lock, enabling biometrics is ignored.
        assertFalse(prefs.biometricEnabled.first())
        prefs.setPin("abc123")
        prefs.setBiometricEnabled(true)
        assertTrue(prefs.pinEnabled.first() && prefs.biometricEnabled.first())
        // setPin stores its argument as the hash unchanged, unlike setUserPin below.
        assertEquals("abc123", prefs.pinHash.first())
        prefs.disablePin()
        // Disabling the PIN also turns biometrics off and removes the hash.
        assertFalse(prefs.pinEnabled.first() || prefs.biometricEnabled.first())
        assertNull(prefs.pinHash.first())
    }

    @Test
    fun userPinIsStoredAsSaltedSha256() = runBlocking {
        prefs.setUserPin("1234")
        val salt = prefs.getExistingUserPinSalt()!!
        // The digest is fed the salt first and then the PIN bytes, and the result is hex-encoded
        // with two lower-case digits per byte; any other order gives a different hash.
        val expected = MessageDigest.getInstance("SHA-256").apply { update(salt) }.digest("1234".toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(expected, prefs.pinHash.first())
    }

    @Test
    fun remindersAndRecoveryAreClampedWithDefaults() = runBlocking {
        // With nothing stored, the reminder time reads 1140 and recovery is enabled.
        assertEquals(1140, prefs.dailyReadingReminderTimeMinutes.first())
        assertTrue(prefs.readingRecoveryEnabled.first())
        prefs.setDailyReadingReminderEnabled(true)
        // Each setter clamps to its own range: 1500 becomes 1439, a threshold of 90 becomes 60,
        // and a frequency of 0 becomes 1.
        prefs.setDailyReadingReminderTimeMinutes(1500)
        prefs.setReadingRecoveryThresholdDays(90)
        prefs.setReadingRecoveryFrequencyDays(0)
        assertTrue(prefs.dailyReadingReminderEnabled.first())
        assertEquals(1439, prefs.dailyReadingReminderTimeMinutes.first())
        assertEquals(60, prefs.readingRecoveryThresholdDays.first())
        assertEquals(1, prefs.readingRecoveryFrequencyDays.first())
    }

    @Test
    fun statisticsVisualisationIsReadBackAsOneSetting() = runBlocking {
        // One flow bundles all visualisation settings, and insights are shown by default.
        assertTrue(prefs.statisticsVisualizationPreferences.first().showFireflyInsights)
        prefs.setStatisticsActivityMetric(StatisticsActivityMetric.PAGES)
        prefs.setStatisticsRankingVisualization(StatisticsRankingVisualization.entries.last())
        // Disabling one premium block leaves all the others enabled, so the set read back is every
        // entry except HABIT.
        prefs.setStatisticsPremiumBlockEnabled(StatisticsPremiumBlock.HABIT, false)
        prefs.setStatisticsFireflyInsightsEnabled(false)
        val read = prefs.statisticsVisualizationPreferences.first()
        assertEquals(StatisticsActivityMetric.PAGES, read.activityMetric)
        assertEquals(StatisticsRankingVisualization.entries.last(), read.rankingStyle)
        assertEquals(StatisticsPremiumBlock.entries.toSet() - StatisticsPremiumBlock.HABIT, read.enabledPremiumBlocks)
        assertFalse(read.showFireflyInsights)
    }

    @Test
    fun entitlementFlagsCountOnlyWithTrustedSources() = runBlocking {
        assertFalse(prefs.isFireflyPro.first() || prefs.isCalendarPro.first() || prefs.isSharePro.first())
        // Source strings that the policy does not recognise are ignored and grant nothing.
        prefs.activateShareProFromAccessCode("made_up_source")
        prefs.activateFireflyProFromAccessCode("made_up_source")
        assertFalse(prefs.isSharePro.first() || prefs.isFireflyPro.first())
        prefs.activateShareProFromAccessCode(FireflyEntitlementPolicy.SHARE_CODE_SOURCE)
        prefs.setCalendarProStatus(true)
        // The code source and the calendar setter grant the standalone share and calendar flags.
        assertTrue(prefs.hasStandaloneSharePro.first() && prefs.isSharePro.first())
        assertTrue(prefs.hasStandaloneCalendarPro.first() && prefs.isCalendarPro.first())
        // Neither of those grants implies Firefly PRO.
        assertFalse(prefs.isFireflyPro.first())
        prefs.setFireflyProStatus(true)
        assertTrue(prefs.isFireflyPro.first())
    }

    @Test
    fun lostPlayPurchaseFallsBackToCodeSourceOrIsRevoked() = runBlocking {
        prefs.activateShareProFromVerifiedPurchase()
        // A grant that rests only on a purchase is revoked when Play reports the product as not
        // owned.
        prefs.reconcileShareProGooglePlayOwnership(isOwned = false)
        assertFalse(prefs.isSharePro.first())
        prefs.activateShareProFromAccessCode(FireflyEntitlementPolicy.SHARE_CODE_SOURCE)
        prefs.activateShareProFromVerifiedPurchase()
        // With an access-code source recorded first, losing the purchase falls back to that source
        // instead of revoking.
        prefs.reconcileShareProGooglePlayOwnership(isOwned = false)
        assertTrue(prefs.isSharePro.first())
        assertEquals(FireflyEntitlementPolicy.SHARE_CODE_SOURCE, context.dataStore.data.first()[UserPreferences.SHARE_PRO_SOURCE])
    }

    @Test
    fun serverGrantsAreReconciledAndRepairRevokesImplicitFireflyPro() = runBlocking {
        // A server source grants the flag, and passing null takes the server grant back.
        prefs.reconcileServerShareGrant(FireflyEntitlementPolicy.SERVER_CODE_SOURCE)
        prefs.reconcileServerCalendarGrant(FireflyEntitlementPolicy.SERVER_CODE_SOURCE)
        assertTrue(prefs.isSharePro.first() && prefs.hasStandaloneCalendarPro.first())
        prefs.reconcileServerShareGrant(null)
        prefs.reconcileServerCalendarGrant(null)
        assertFalse(prefs.isSharePro.first() || prefs.hasStandaloneCalendarPro.first())
        // A Firefly PRO flag without a source that came with Calendar PRO is taken back.
        context.dataStore.edit { it[UserPreferences.FIREFLY_PRO] = true; it[UserPreferences.CALENDAR_PRO] = true }
        prefs.repairEntitlementSeparationLocally()
        // The flag is stored as false rather than removed, hence the comparison with false instead
        // of null.
        assertEquals(false, context.dataStore.data.first()[UserPreferences.FIREFLY_PRO])
    }

    @Test
    fun readingGoalsDriveTheDailyGoal() = runBlocking {
        // With no goals saved, the daily goal is 20.
        assertEquals(20, prefs.dailyGoal.first())
        prefs.upsertReadingGoal(ReadingGoal("d", GoalPeriod.DAILY, GoalMetric.MINUTES, 35, true, 1L))
        prefs.upsertReadingGoal(ReadingGoal("w", GoalPeriod.WEEKLY, GoalMetric.BOOKS, 2, true, 2L))
        // The weekly books goal is listed but does not change the daily minutes value.
        assertEquals(listOf("d", "w"), prefs.readingGoals.first().map { it.id })
        assertEquals(35, prefs.dailyGoal.first())
        prefs.deleteReadingGoal("d")
        assertEquals(listOf("w"), prefs.readingGoals.first().map { it.id })
        // Deleting the daily goal brings the daily value back to 20.
        assertEquals(20, prefs.dailyGoal.first())
    }

    @Test
    fun dashboardWidgetOrderKeepsEveryTypeOnce() = runBlocking {
        assertEquals(DashboardWidgetDefaults.defaultConfig, prefs.dashboardWidgetConfig.first())
        prefs.saveDashboardWidgetConfig(
            listOf(DashboardWidgetConfig(DashboardWidgetType.TODAY, false), DashboardWidgetConfig(DashboardWidgetType.SHELVES, true))
        )
        val config = prefs.dashboardWidgetConfig.first()
        assertEquals(DashboardWidgetType.entries.size, config.size)
        assertEquals(listOf(DashboardWidgetType.TODAY, DashboardWidgetType.SHELVES), config.take(2).map { it.type })
        assertEquals(listOf(DashboardWidgetType.SHELVES), config.filter { it.enabled }.map { it.type })
    }

    @Test
    fun anotherAccountResetsTheDriveBackupSettings() = runBlocking {
        // The id " u1 " is trimmed, since "u1" later counts as the same account.
        prefs.saveAccountSession(" u1 ", "a@example.org", "Ada")
        prefs.setGoogleDriveBackupEnabled(true)
        prefs.setGoogleDriveAutoBackupMode(GoogleDriveAutoBackupMode.WEEKLY)
        prefs.setGoogleDriveAutoBackupTime(GoogleDriveAutoBackupTime.EVENING_9_PM)
        prefs.saveAccountSession("u1", "a@example.org", " ")
        // The same account id keeps the Drive settings, and a blank display name is stored as
        // null.
        assertEquals(GoogleDriveAutoBackupTime.EVENING_9_PM, prefs.googleDriveAutoBackupTime.first())
        assertNull(prefs.googleAccountDisplayName.first())
        prefs.saveAccountSession("u2", "b@example.org", null)
        assertEquals("u2", prefs.googleAccountId.first())
        // A different account id resets backup to off, the mode to MANUAL and the time to
        // NIGHT_2_AM.
        assertFalse(prefs.googleDriveBackupEnabled.first())
        assertEquals(GoogleDriveAutoBackupMode.MANUAL, prefs.googleDriveAutoBackupMode.first())
        assertEquals(GoogleDriveAutoBackupTime.NIGHT_2_AM, prefs.googleDriveAutoBackupTime.first())
    }

    @Test
    fun backupAppStateRestoresTheSettingsAndTheLanguageMirror() = runBlocking {
        prefs.setAppLanguageCode("fr")
        prefs.setAppThemeMode("dark")
        prefs.setPin("hash")
        prefs.saveManualShelvesJson("""[{"name":"A"}]""")
        val state = prefs.buildBackupAppState()
        context.dataStore.edit { it.clear() }
        // Both the store and the mirror are wiped, so the restore has to rewrite each of them.
        UserPreferences.writeStartupLanguageMirror(context, null)
        prefs.restoreBackupAppState(state, restoreShelvesFromBackup = false)
        assertEquals("fr", prefs.appLanguageCode.first())
        assertEquals("fr", UserPreferences.readStartupLanguageMirror(context))
        assertEquals("dark", prefs.appThemeMode.first())
        assertEquals("hash", prefs.pinHash.first())
        // Shelves are not restored when restoreShelvesFromBackup is false, and the saved list
        // reads back as "[]".
        assertEquals("[]", prefs.manualShelvesJson.first())
    }

    @Test
    fun sessionTimerCountsRunningSecondsOnly() = runBlocking {
        prefs.startSessionIfNeeded(5, 10_000L)
        prefs.startSessionIfNeeded(5, 50_000L) // same book: the start stays
        // The pause adds (75_500 − 10_000) / 1000 = 65.5, stored as whole seconds, 65.
        prefs.pauseSession(75_500L)
        prefs.pauseSession(99_000L) // already paused: nothing added
        assertEquals(65L, prefs.sessionAccumulatedSeconds.first())
        assertTrue(prefs.sessionIsPaused.first())
        // Resuming moves the start time to the resume moment, so the paused span is never counted.
        prefs.resumeSession(100_000L)
        assertEquals(100_000L, prefs.sessionStartTime.first())
        prefs.startSessionIfNeeded(6, 120_000L) // another book restarts the session
        // The book id is widened with toLong so both values compare in one list of Longs.
        assertEquals(listOf(6L, 0L), listOf(prefs.sessionActiveBookId.first().toLong(), prefs.sessionAccumulatedSeconds.first()))
        prefs.clearSessionAll()
        // Clearing the session sets the active book id back to 0.
        assertEquals(0, prefs.sessionActiveBookId.first())
    }

    @Test
    fun serverResponseCacheMatchesEquivalentKeysAndIsDroppedOnSchemaChange() = runBlocking {
        // The schema version is set before writing, so the cache below belongs to version 1.
        prefs.ensureServerResponseCacheSchemaVersion(1)
        prefs.saveServerResponseCache(key = "Genre : Fantasy", rawJson = " [1] ", updatedAt = 42L)
        // Keys are normalised, so "Genre : Fantasy" matches "genre:fantasy", and the stored JSON
        // is trimmed.
        assertEquals("[1]", prefs.getServerResponseCacheJsonOnce("genre:fantasy"))
        prefs.ensureServerResponseCacheSchemaVersion(1)
        // Calling again with the same version keeps the cached entry.
        assertEquals(42L, prefs.getServerResponseCacheUpdatedAtOnce("genre:fantasy"))
        prefs.ensureServerResponseCacheSchemaVersion(2)
        // A different version drops the cache.
        assertNull(prefs.getServerResponseCacheJsonOnce("genre:fantasy"))
    }

    @Test
    fun appUpdatePromptWaitsForTheCooldown() = runBlocking {
        assertTrue(prefs.shouldShowAppUpdatePrompt())
        prefs.markAppUpdatePromptDismissed()
        // After a dismissal the default cooldown hides the prompt, while a zero cooldown shows it
        // again at once.
        assertFalse(prefs.shouldShowAppUpdatePrompt())
        assertTrue(prefs.shouldShowAppUpdatePrompt(cooldownMillis = 0L))
    }

    @Test
    fun backupRestoresTheShelfFolderOrder() = runBlocking {
        prefs.saveShelfFolderOrderJson("""["Poetry","Drama"]""")
        val state = prefs.buildBackupAppState()
        context.dataStore.edit { it.clear() }
        // With restoreShelvesFromBackup set to true, the folder order comes back exactly as saved.
        prefs.restoreBackupAppState(state, restoreShelvesFromBackup = true)
        assertEquals("""["Poetry","Drama"]""", prefs.shelfFolderOrderJson.first())
    }
}
