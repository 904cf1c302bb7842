/*
 * Runs the More tab's destinations in MainActivity under Robolectric. The tests cover settings
 * switches that enqueue or cancel WorkManager unique work, notifications posted by workers and by
 * the messaging service, clearing the book cache, the profile form, sign-in, access codes, a Pro
 * purchase, and the help, about and legal screens. The start rule resets WorkManager, the reader
 * server, recorded purchases and the DataStore before the compose rule starts the activity; setUp
 * then takes the activity's BookViewModel. Navigation goes through open(), which backs out to the
 * bottom bar and clicks labels read from string resources. Waits go through awaitUntil, which
 * pumps the main looper while other threads answer. A few tests call refusalStatus and
 * profileFormError directly.
 */
package com.zalnelor.fireflybookdiary.settings

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import app.message.FireflyMessagesViewModel
import com.google.firebase.messaging.RemoteMessage
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.MotivationPreferences
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.ReadingSession
import com.zalnelor.fireflybookdiary.service.FireflyMessagingService
import com.zalnelor.fireflybookdiary.worker.SmartMotivationWorker
import kotlin.concurrent.thread
import org.robolectric.Robolectric
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.firefly.ui.BookViewModel
import app.firefly.ui.RedeemStatus
import app.firefly.ui.handleSignInResult
import app.firefly.ui.profileFormError
import app.firefly.ui.refusalStatus
import androidx.datastore.preferences.core.edit
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.ScrapedBookCache
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.dataStore
import com.zalnelor.fireflybookdiary.data.pro.FireflyProProducts
import com.zalnelor.fireflybookdiary.data.pro.PlayBillingStandIn
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Settings, profile, Pro, access-code, help, about, legal, support, rate, lab and messages jobs,
 * each from MainActivity: its More tab, then the menu entry and the screens' own links.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /** Robolectric runs no startup provider, so WorkManager's test driver stands in for it. */
    @get:Rule(order = 0)
    val start = object : ExternalResource() {
        // Clears recorded purchases so a purchase from an earlier test cannot unlock Pro, and
        // marks onboarding done so the activity opens on its main screens.
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            WorkManagerTestInitHelper.initializeTestWorkManager(context)
            ReaderServerStandIn.start(null)
            PlayBillingStandIn.clearPurchasesForTest()
            // Blocks until both DataStore writes finish, so the activity that starts next reads
            // them.
            runBlocking {
                context.dataStore.edit { it.clear() }
                UserPreferences(context).setOnboardingCompleted(true)
            }
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var vm: BookViewModel

    @Before
    fun setUp() {
        // Asking the provider with the activity as owner returns the same BookViewModel the
        // activity's screens hold, so the tests can read and drive their state.
        vm = ViewModelProvider(compose.activity)[BookViewModel::class.java]
    }

    @After
    fun tearDown() {
        // Removes the purchase recorded by the Pro test so it does not leak into later tests.
        PlayBillingStandIn.clearPurchasesForTest()
    }

    private fun text(id: Int) = context.getString(id)

    /**
     * True when at least one node shows value, checked once without waiting.
     */
    private fun shown(value: String) = compose.onAllNodes(hasText(value)).fetchSemanticsNodes().isNotEmpty()

    /** Clicks the first (or [last]) node showing [value], scrolled into view where it sits in a scrolling list. */
    private fun click(value: String, last: Boolean = false) {
        val nodes = compose.onAllNodes(hasText(value))
        val node = if (last) nodes.onLast() else nodes.onFirst()
        // performScrollTo throws when the node has no scrollable ancestor; that failure is ignored
        // so the click still happens.
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    /** Opens [route] the way a reader does: back to the bottom bar, the More tab, its entry, then the screen's links. */
    private fun open(route: String) {
        // Presses back up to five times, stopping once the More label shows, and lets the screen
        // settle after each press. If the label is still hidden after five presses, the click
        // below fails.
        repeat(5) { if (!shown(text(R.string.nav_more))) compose.activity.onBackPressedDispatcher.onBackPressed().also { compose.waitForIdle() } }
        click(text(R.string.nav_more))
        // Maps each route to its More-menu entry and the links clicked after it, in order; an
        // unknown route throws with its name.
        val (entry, links) = when (route) {
            "settings" -> R.string.settings_title to emptyList()
            "profile" -> R.string.profile_title to emptyList()
            "profile_edit" -> R.string.profile_title to listOf(text(R.string.profile_edit))
            "premium_access_code" -> R.string.profile_title to listOf(text(R.string.p52_access_code_title))
            "pro_showcase_share" -> R.string.more_export_share to
                listOf(text(R.string.export_center_current_title), text(R.string.export_library_csv_share_pro_locked))
            "help" -> R.string.help_screen_title to emptyList()
            "about" -> R.string.profile_about to emptyList()
            "legal/privacy" -> R.string.profile_about to listOf("Privacy")
            "support" -> R.string.support_screen_title to emptyList()
            "rate_app" -> R.string.rate_app_menu_title to emptyList()
            "firefly_messages" -> R.string.firefly_messages_title to emptyList()
            else -> error(route)
        }
        waitForText(text(entry))
        // A menu section may carry its entry's word in its title; the entry comes after it.
        click(text(entry), last = true)
        // Each link is awaited before it is clicked, since the next screen may still be loading.
        links.forEach { waitForText(it); click(it) }
    }

    /** Runs the main looper until [done] holds; DataStore and the reader server answer on their own threads. */
    private fun awaitUntil(done: () -> Boolean) {
        // Gives up after 30 seconds, and check then throws with "timed out".
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs the tasks posted to the main looper, lets Compose recompose, then sleeps
            // briefly so other threads can progress before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            Thread.sleep(5)
        }
    }

    private fun waitForText(value: String) = awaitUntil {
        compose.onAllNodes(hasText(value)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun themeAndLanguageChosenInSettingsHoldAfterRestart() {
        open("settings")
        compose.onNodeWithText(text(R.string.settings_theme_aurora_title)).performClick()
        compose.onNodeWithText(text(R.string.settings_language_title)).performClick()
        waitForText(text(R.string.settings_language_sheet_subtitle))
        compose.onNodeWithText("English").performClick()
        // The startup mirror is written asynchronously, so the restart waits until it holds the
        // chosen language.
        awaitUntil { UserPreferences.readStartupLanguageMirror(context) == "en" }
        // The next start reads both back: the language from the startup mirror (MainActivity
        // applies it before its first frame), the theme from the stored mode.
        val before = compose.activity
        compose.activityRule.scenario.recreate()
        // recreate builds a new activity, and the identity check proves the values below come from
        // that new instance.
        assertTrue(before !== compose.activity)
        assertEquals("en", UserPreferences.readStartupLanguageMirror(context))
        runBlocking {
            assertEquals("aurora", compose.activity.userPrefs.appThemeMode.first())
            assertEquals("en", compose.activity.userPrefs.languageFlow.first())
        }
    }

    @Test
    fun dailyReminderSwitchPlansAndCancelsTheReminder() {
        open("settings")
        // The switches, in order: dark theme, daily reminder, motivation push, come-back reminders, cover cache.
        val reminder = compose.onAllNodes(isToggleable())[1]
        // Blocks on the WorkInfo future and counts the reminder as planned only when some entry of
        // the unique work is ENQUEUED, so cancelled work reads as not planned.
        fun planned() = WorkManager.getInstance(context).getWorkInfosForUniqueWork("DailyReadingReminder").get()
            .any { it.state == WorkInfo.State.ENQUEUED }
        reminder.performScrollTo().performClick()
        awaitUntil { planned() }
        // The second click turns the switch back off, and the test waits until no ENQUEUED entry
        // is left.
        reminder.performClick()
        awaitUntil { !planned() }
    }

    /**
     * Returns the first ENQUEUED WorkInfo of the unique work, or null when none is enqueued.
     */
    private fun planned(name: String) =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get().firstOrNull { it.state == WorkInfo.State.ENQUEUED }

    /**
     * The shadow is created lazily, on its first use in a test, from the app's
     * NotificationManager.
     */
    private val notifications by lazy { shadowOf(context.getSystemService(NotificationManager::class.java)) }

    /** A library of one book, "Dune", last read ten days ago. */
    private fun idleReaderOfDune() {
        val db = BookDatabase.getDatabase(context)
        // The tables are cleared on a separate thread that is joined, so the inserts below start
        // only on an empty database.
        thread { db.clearAllTables() }.join()
        // 10 × 86_400_000 ms is 864,000,000 ms, ten days; the Long literal makes the product and
        // the timestamp Long.
        val tenDaysAgo = System.currentTimeMillis() - 10 * 86_400_000L
        runBlocking {
            val id = db.bookDao().insertBook(Book(title = "Dune", status = "READING", currentPage = 120, pageCount = 400)).toInt()
            db.bookDao().insertLog(ReadingLog(bookId = id, date = tenDaysAgo, pagesRead = 20))
            db.bookDao().insertReadingSession(ReadingSession(bookId = id, startedAt = tenDaysAgo, endedAt = tenDaysAgo, status = "FINISHED"))
        }
    }

    /** Switches [index] off and on again, then lets the test driver run the work [name] it planned. */
    private fun switchOffAndOnThenRun(index: Int, name: String) {
        open("settings")
        // The switches, in order: dark theme, daily reminder, motivation push, come-back reminders, ...
        val switch = compose.onAllNodes(isToggleable())[index]
        // The switch is expected to start on: the first click must leave no ENQUEUED work, and the
        // second must enqueue it again, giving a fresh plan.
        switch.performScrollTo().performClick()
        awaitUntil { planned(name) == null }
        switch.performClick()
        awaitUntil { planned(name) != null }
        // Marks the planned work's initial delay as met so the test driver runs it at once. Either
        // !! throws if the driver or the plan is missing.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setInitialDelayMet(planned(name)!!.id)
    }

    @Test
    fun motivationSwitchPlansTheDailyPushAboutTheReadersBook() {
        idleReaderOfDune()
        // No quiet hours, so the run does not depend on the time of day.
        runBlocking { MotivationPreferences(context).setQuietHours(0, 0) }
        switchOffAndOnThenRun(2, "smart_motivation_daily")
        // Waits until the worker has posted its notification, then checks that its text names the
        // seeded book.
        awaitUntil { notifications.getNotification(SmartMotivationWorker.NOTIFICATION_ID) != null }
        val push = notifications.getNotification(SmartMotivationWorker.NOTIFICATION_ID)
        assertTrue(push.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Dune"))
    }

    @Test
    fun comeBackSwitchPlansTheCheckThatRecallsTheBookLeftAside() {
        idleReaderOfDune()
        switchOffAndOnThenRun(3, "reading_recovery_weekly")
        // Waits for the notification with id 202, then checks that its title names the seeded
        // book.
        awaitUntil { notifications.getNotification(202) != null }
        assertTrue(notifications.getNotification(202).extras.getString(Notification.EXTRA_TITLE)!!.contains("Dune"))
    }

    @Test
    fun theMoreMenuOpensTheMessagesInbox() {
        // The message JSON is queued on the reader server, and the inbox shows its title once it
        // has loaded.
        ReaderServerStandIn.addMessage("""{"id": 61, "type": "news", "title": "Autumn update", "body": "New covers"}""")
        open("firefly_messages")
        waitForText("Autumn update")
    }

    @Test
    fun aMessageOpenedFromItsNotificationCountsAsRead() {
        ReaderServerStandIn.addMessage("""{"id": 62, "type": "news", "title": "Winter update", "body": "A reading challenge"}""")
        // Builds and creates the service, then delivers a data message naming message 62, which
        // posts a notification.
        Robolectric.buildService(FireflyMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf("fireflyType" to "message", "messageId" to "62", "title" to "Winter update")))
        // Takes the intent saved inside the content PendingIntent of the most recently posted
        // notification.
        val tapped = shadowOf(notifications.allNotifications.last().contentIntent).savedIntent
        // The running app receives the notification's intent, as onNewIntent hands it on.
        compose.runOnUiThread { compose.activity.intentState.value = tapped }
        waitForText("A reading challenge")
        val inbox = ViewModelProvider(compose.activity)[FireflyMessagesViewModel::class.java]
        // The id is compared as a Long; the wait ends once the inbox state lists it as read.
        awaitUntil { 62L in inbox.uiState.value.readIds }
    }

    @Test
    fun bookCacheIsClearedAndItsControlsWaitWhileItIsOff() {
        // One entry is put in the scraped-book cache through the view model's DAO, so clearing it
        // has something to remove.
        runBlocking { vm.scrapedBookCacheDao.insertCache(ScrapedBookCache("9780306406157", "Forest Song", "Lesya Ukrainka", source = "test")) }
        open("settings")
        val clear = compose.onNodeWithText(text(R.string.settings_cache_clear))
        clear.performScrollTo().performClick()
        // Waits until the cache entry is gone.
        awaitUntil { runBlocking { vm.scrapedBookCacheDao.getCache("9780306406157") } == null }
        // The switches, in order: dark theme, daily reminder, motivation push, come-back reminders,
        // use cache, auto clean.
        compose.onAllNodes(isToggleable())[4].performScrollTo().performClick()
        awaitUntil { !runBlocking { UserPreferences(context).isIsbnCacheEnabled.first() } }
        clear.assertIsNotEnabled()
        compose.onAllNodes(isToggleable())[5].assertIsNotEnabled()
    }

    @Test
    fun settingsLeadToTheProfileAndToSupportWhichShowsWhatTheServerHolds() {
        // Two donations of 500 and 250 add up to the 750 the support screen is expected to show.
        ReaderServerStandIn.addDonation("""{"name": "Olena", "amountUah": 500}""")
        ReaderServerStandIn.addDonation("""{"name": "Taras", "amountUah": 250}""")
        open("settings")
        compose.onNodeWithText(text(R.string.account_google_title)).performScrollTo().performClick()
        waitForText(text(R.string.profile_title))
        // Returns from the profile to settings, where the support button sits.
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithText(text(R.string.about_support_btn)).performScrollTo().performClick()
        waitForText(text(R.string.support_server_title))
        waitForText(context.getString(R.string.support_server_collected, 750))
        compose.onNodeWithText("Olena").assertExists()
    }

    @Test
    fun labSwitchedOnInAboutPreviewsAThemeFromSettings() {
        open("about")
        // onNode requires exactly one toggleable node on the about screen, the lab switch.
        compose.onNode(isToggleable()).performClick()
        open("settings")
        compose.onNodeWithText(text(R.string.firefly_lab_settings_title)).performScrollTo().performClick()
        waitForText(text(R.string.firefly_lab_first_run_title))
        // Several nodes may read "AURORA", so the first is taken.
        compose.onAllNodesWithText("AURORA")[0].performScrollTo().performClick()
        // The title text can appear on more than one node; requiring a click action picks the
        // button.
        compose.onNode(hasText(text(R.string.firefly_lab_first_run_title)) and hasClickAction()).performScrollTo().performClick()
        waitForText(text(R.string.loading_status_library))
        compose.onNodeWithContentDescription(text(R.string.action_close)).performClick()
        waitForText(text(R.string.firefly_lab_first_run_body))
    }

    @Test
    fun rateAppOpensThePlayStoreListing() {
        open("rate_app")
        compose.onNodeWithText(text(R.string.rate_app_open_google_play)).performScrollTo().performClick()
        // The click must start an activity whose data is the store listing for this app's package
        // name.
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals("market://details?id=${context.packageName}", started.dataString)
    }

    @Test
    fun proPurchaseStaysUnpaidUntilTheTestSetsItThenTheFeatureOpens() {
        open("pro_showcase_share")
        // The same action label is clicked three times: with no purchase, after a purchase is
        // recorded, and once Pro is active.
        val unlock = text(R.string.p53_share_primary_action)
        waitForText(unlock)
        compose.onNodeWithText(unlock).performScrollTo().performClick()
        // With no purchase recorded, the billing-unavailable title shows and the stored share-Pro
        // flag stays false.
        waitForText(text(R.string.p53_billing_unavailable_title))
        assertFalse(runBlocking { UserPreferences(context).hasStandaloneSharePro.first() })

        PlayBillingStandIn.recordPurchaseForTest(FireflyProProducts.SHARE_PRO)
        compose.onNodeWithText(unlock).performScrollTo().performClick()
        // Waits for the view model to see the recorded purchase before the third click opens the
        // feature, which shows the profile edit label.
        awaitUntil { vm.isSharePro.value }
        compose.onNodeWithText(unlock).performScrollTo().performClick()
        waitForText(text(R.string.profile_edit))
    }

    @Test
    fun profileNameAndBirthDateSavedShowOnTheProfile() {
        open("profile")
        compose.onNodeWithText(text(R.string.profile_edit)).performClick()
        waitForText(text(R.string.edit_profile_save_button))
        compose.onNodeWithText(text(R.string.profile_name_hint)).performTextInput("Olena")
        // The birth date is typed as day.month.year, the form the profile then shows it in.
        compose.onNodeWithText(text(R.string.edit_profile_dob_label)).performTextInput("14.03.1990")
        compose.onNodeWithText(text(R.string.edit_profile_save_button)).performClick()
        waitForText("Olena")
        waitForText(context.getString(R.string.profile_dob_value, "14.03.1990"))
    }

    @Test
    fun profileFormRefusesAnEmptyNameAndAnImpossibleDate() {
        open("profile_edit")
        waitForText(text(R.string.edit_profile_save_button))
        compose.onNodeWithText(text(R.string.profile_name_hint)).performTextClearance()
        compose.onNodeWithText(text(R.string.edit_profile_save_button)).performClick()
        waitForText(text(R.string.edit_profile_error_name_required))
        // The date is read strictly: 31.02 is no date, and an empty date is refused too.
        assertEquals("date", profileFormError("Olena", "31.02.2024", "name", "date"))
        assertEquals("date", profileFormError("Olena", "", "name", "date"))
        assertEquals("name", profileFormError(" ", "31.02.2024", "name", "date"))
        assertEquals(null, profileFormError("Olena", "29.02.2024", "name", "date"))
    }

    /** With no name yet the library asks for a profile; the gender chosen there is the one the session wording reads. */
    @Test
    fun genderChosenInTheLibrarysProfileSetupIsStored() {
        // With no name stored, the library tab shows the profile setup first.
        click(text(R.string.nav_library))
        waitForText(text(R.string.profile_setup_title))
        compose.onNodeWithText(text(R.string.profile_name_hint)).performTextInput("Olena")
        // The gender field shows male at first; clicking it makes the female option appear, which
        // is then picked.
        compose.onNodeWithText(text(R.string.gender_male)).performClick()
        waitForText(text(R.string.gender_female))
        compose.onNodeWithText(text(R.string.gender_female)).performClick()
        compose.onNodeWithText(text(R.string.edit_profile_save_button)).performClick()
        // Waits for both the stored name and the setup screen closing.
        awaitUntil { runBlocking { UserPreferences(context).userName.first() } == "Olena" && !shown(text(R.string.profile_setup_title)) }
        awaitUntil { runBlocking { vm.readerGender.first() } == "female" }
    }

    @Test
    fun signInThroughTheStandInShowsTheAccountAndSignOutClearsIt() {
        open("profile")
        waitForText(text(R.string.account_more_signed_out))
        // The button opens the sign-in stand-in; its answer carries the account the test picked.
        compose.onNodeWithText(text(R.string.account_status_signed_in)).performClick()
        // The button must start the sign-in activity for a result; its request is answered below
        // with RESULT_OK and an email extra.
        val request = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", request.intent.action)
        val picked = Intent().putExtra(GoogleSignInClient.EXTRA_EMAIL, "reader@example.org")
        shadowOf(compose.activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, picked)
        waitForText(context.getString(R.string.account_more_signed_in, "reader@example.org"))
        // The view model's session must carry the same id as the account the sign-in API reports.
        assertEquals(GoogleSignIn.getLastSignedInAccount(context)!!.id, vm.accountSession.value.userId)

        // Signing out must empty both the sign-in API's last account and the stored account id.
        compose.onNodeWithText(text(R.string.account_status_signed_out)).performClick()
        waitForText(text(R.string.account_more_signed_out))
        assertEquals(null, GoogleSignIn.getLastSignedInAccount(context))
        assertFalse(runBlocking { UserPreferences(context).googleAccountId.first() != null })
    }

    @Test
    fun cancelledSignInSavesNoAccount() {
        GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN)
        // An Intent with no email is handled as a cancelled sign-in: the auth message is set and
        // no session starts.
        val job = vm.handleSignInResult(Intent())
        awaitUntil { job.isCompleted }
        assertEquals("GOOGLE_SIGN_IN_CANCELLED", vm.authMessage.value)
        assertFalse(vm.accountSession.value.isSignedIn)
    }

    @Test
    fun accessCodeIsRefusedByTheReaderServer() {
        // A reader signed in through the sign-in stand-in.
        GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN)
        // Signs in through the handler directly and waits for it, so the access-code screen opens
        // for a signed-in reader.
        val signIn = vm.handleSignInResult(Intent().putExtra(GoogleSignInClient.EXTRA_EMAIL, "reader@example.org"))
        awaitUntil { signIn.isCompleted }
        open("premium_access_code")
        compose.onNode(hasSetTextAction()).performTextInput("FREE-PRO-2026")
        compose.onNodeWithText(text(R.string.p52_access_code_action)).performClick()
        waitForText(text(R.string.p52_access_code_invalid))
        // The server refuses the typed code, which leaves the result INVALID and the stored Pro
        // flag false.
        assertEquals(RedeemStatus.INVALID, vm.accessCodeResult.value)
        assertFalse(runBlocking { UserPreferences(context).isFireflyPro.first() })
    }

    @Test
    fun accessCodeWithoutAccountAsksForSignIn() {
        // No account is signed in, so redeeming asks for sign-in instead of calling the server.
        open("premium_access_code")
        compose.onNode(hasSetTextAction()).performTextInput("ANY")
        compose.onNodeWithText(text(R.string.p52_access_code_action)).performClick()
        waitForText(text(R.string.p52_10_access_code_sign_in_required))
    }

    @Test
    fun refusalsMapToTheirMessages() {
        // A known reason picks the status directly; with no reason the HTTP code decides: 401
        // sign-in, 429 rate-limited, 503 unavailable. An unknown reason with 400 gives INVALID.
        assertEquals(RedeemStatus.EXPIRED, refusalStatus("expired", 403))
        assertEquals(RedeemStatus.ALREADY_REDEEMED, refusalStatus("already_redeemed", 409))
        assertEquals(RedeemStatus.SIGN_IN_REQUIRED, refusalStatus(null, 401))
        assertEquals(RedeemStatus.RATE_LIMITED, refusalStatus(null, 429))
        assertEquals(RedeemStatus.SERVICE_UNAVAILABLE, refusalStatus(null, 503))
        assertEquals(RedeemStatus.INVALID, refusalStatus("something_else", 400))
    }

    @Test
    fun helpShowsItsTopics() {
        open("help")
        waitForText(text(R.string.help_topic_add_book_title))
        compose.onNodeWithText(text(R.string.help_topic_add_book_body)).assertExists()
    }

    @Test
    fun aboutShowsTheVersionAndLeadsToTheLegalTexts() {
        open("about")
        // versionName may be null, and then the fixed fallback is expected instead.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "1.0.0"
        waitForText(version)
        compose.onNodeWithText("Licenses").performClick()
        waitForText(text(R.string.about_terms_of_use))
    }

    @Test
    fun legalDocumentsShowTheirRawText() {
        open("legal/privacy")
        waitForText(text(R.string.about_privacy_policy))
        // Trims each line of the raw policy, drops blank lines and takes index 1, the second
        // non-blank line; this throws if the file has fewer than two such lines.
        val firstLine = context.resources.openRawResource(R.raw.legal_privacy_policy).bufferedReader()
            .readLines().map { it.trim() }.filter { it.isNotBlank() }[1]
        compose.onNodeWithText(firstLine).assertExists()
    }
}
