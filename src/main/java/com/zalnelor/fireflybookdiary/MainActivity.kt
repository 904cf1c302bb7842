/*
 * Hosts the app's Compose UI and runs its startup and lifecycle work. onCreate applies the saved
 * language before super.onCreate, creates the reading-reminder channel, starts background
 * diagnostics and sync jobs, builds the activity-scoped view models, and wires the Play update
 * manager and install listener into the c0_2 helper before handing everything to MainAppStructure.
 * The public MutableState fields are how the UI, which receives this activity, sees new intents,
 * Play results and download state. onResume swaps the seasonal launcher alias, re-checks for
 * updates under a 30-second throttle and reports returns to the foreground. An onStop observer
 * reports backgrounding, and onDestroy unregisters the update listener.
 */
package com.zalnelor.fireflybookdiary

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.LocaleListCompat
import androidx.core.view.c0_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController

import appcontext.AppContextViewModel
import appcontext.AppContextViewModelFactory

import auth.BiometricAuthCallback

import app.awards.ui.AwardsViewModel

import bookdao.BookDaoViewModel

import app.firefly.ui.BookViewModel
import app.firefly.ui.BookViewModelFactory

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.UserPreferences

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import app.navigation2.Themes.DEFAULT_THEMES as ALL_ICON_ALIASES
import app.navigation2.UpdateStateListener

import shared.SharedViewModel

import support.AppUpdateInstallListener
import app.notification.AppUpdateUiState
import support.FireflyWidgetFactory

/**
 * Main activity for the Firefly Book Diary application.
 *
 * This activity:
 * 1. Initializes the Jetpack Compose environment.
 * 2. Manages global state via the shared [BookViewModel].
 * 3. Integrates Google Play In-App Update (AppUpdate) functionality.
 * 4. Applies language preferences.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Holds the launch intent and any later one from onNewIntent, so the UI can react to intents
     * delivered while the activity already exists.
     */
    val intentState = mutableStateOf<Intent?>(null)
    /**
     * Set to true by the lambda that onCreate stores in appUpdateHelper.d; nothing in this class
     * sets it back to false.
     */
    val updateDownloaded = mutableStateOf(false)
    val uiState = mutableStateOf(AppUpdateUiState())
    val showAppUpdatePrompt = mutableStateOf(false)
    val authenticatedState = mutableStateOf(false)
    /**
     * Assigned in onCreate; onResume and onDestroy check isInitialized before using it.
     */
    lateinit var appUpdateHelper: c0_2
    lateinit var userPrefs: UserPreferences
    /**
     * Assigned once in onCreate; onResume calls it with ?. so a null value is skipped.
     */
    private var mainViewModel: BookViewModel? = null
    /**
     * False until the first onResume, so the launch resume is not reported as a return to the
     * foreground.
     */
    private var hasResumedOnce = false
    /**
     * Last AppUpdateInfo from Play; null before any query succeeds and after a failed one.
     */
    var pendingUpdateInfo: AppUpdateInfo? = null
    /**
     * elapsedRealtime of the last update query that passed the throttle; 0 means no query yet.
     */
    private var lastUpdateCheckMillis = 0L

    public override fun onCreate(savedInstanceState: Bundle?) {
        userPrefs = UserPreferences(requireNotNull(applicationContext))

        // The synchronous mirror of the language setting is used when present; only without it
        // does runBlocking stall the main thread until languageFlow emits its first value.
        val mirroredLanguageTag =
            if (UserPreferences.hasStartupLanguageMirror(applicationContext)) {
                UserPreferences.readStartupLanguageMirror(applicationContext)
            } else {
                runBlocking {
                    userPrefs.languageFlow.first()
                }
            }
        // Example: " EN-us " becomes "en-us", while null, empty or whitespace-only input becomes
        // null.
        val normalizedLanguageTag = mirroredLanguageTag
            ?.trim()
            ?.lowercase()
            ?.takeIf { it.isNotBlank() }
        // An empty locale list tells AppCompat to follow the system locale.
        val appLocales = if (normalizedLanguageTag == null) {
            LocaleListCompat.getEmptyLocaleList()
        } else {
            LocaleListCompat.forLanguageTags(normalizedLanguageTag)
        }
        // Set before super.onCreate, ahead of the delegate's setup and before any content exists.
        AppCompatDelegate.setApplicationLocales(appLocales)

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        intentState.value = intent

        // 1. Create the reading reminder notification channel
        val context = applicationContext
        val name = context.getString(R.string.notification_channel_reading_name)
        val descriptionText = context.getString(R.string.notification_channel_reading_description)
        val importance = android.app.NotificationManager.IMPORTANCE_DEFAULT
        // Creating a channel whose id already exists keeps the importance the user chose, so
        // repeating this on every start keeps user changes.
        val channel = android.app.NotificationChannel("reading_reminders", name, importance).apply {
            description = descriptionText
        }
        val notificationManager: android.app.NotificationManager =
            context.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        notificationManager.createNotificationChannel(channel)

        // 2. Refresh widgets on every app start
        FireflyWidgetFactory.forceRefresh(context)

        // The three launches below run independently on Dispatchers.Default inside lifecycleScope,
        // so they do not hold up the UI and are cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Default) {
            try {
                val unavailableYearsWithCoordinates = BookDatabase.getDatabase(applicationContext)
                    .bookDao()
                    .getUnavailableBookCoverYearsWithCoordinates()
                // An empty result sends no report; otherwise entries are joined as a bracketed
                // list, e.g. entries x and y give [x,y].
                if (unavailableYearsWithCoordinates.isNotEmpty()) {
                    val unavailableYearsJson = unavailableYearsWithCoordinates.joinToString(
                        separator = ",",
                        prefix = "[",
                        postfix = "]",
                    )
                    BookReleaseFeedback.reportDebugSummary(
                        title = "Main DB unavailable cover years",
                        details = "Books with unavailable cover years: $unavailableYearsJson",
                    )
                }
            } catch (t: Throwable) {
                // Any Throwable, errors included, is recorded as non-fatal so the startup
                // coroutine ends without crashing.
                BookReleaseFeedback.recordNonFatalThrowable(
                    throwable = t,
                    debugMessage = "Failed to query unavailableCoverYear from books database",
                )
            }
        }
        lifecycleScope.launch(Dispatchers.Default) {
            BookViewModel.syncUnassignedBooksForAuthenticatedUser(applicationContext)
        }
        lifecycleScope.launch(Dispatchers.Default) {
            FlavorFeatureUtils.logDiagnostics(
                context = applicationContext,
                source = "analytics_startup",
            )
        }

        val database = BookDatabase.getDatabase(applicationContext)
        val bookDao = database.bookDao()
        val scrapedCacheDao = database.scrapedBookCacheDao()

        // The update manager goes into field b; later code casts b back to AppUpdateManager for
        // queries and listener calls.
        val helper = c0_2()
        helper.b = AppUpdateManagerFactory.create(applicationContext)
        appUpdateHelper = helper

        mainViewModel = run {
            val factory = BookViewModelFactory(
                bookDao,
                scrapedCacheDao,
                userPrefs,
                applicationContext
            )
            // ViewModelProvider returns the existing BookViewModel after a configuration change,
            // so the factory only builds it the first time.
            ViewModelProvider(this, factory)[BookViewModel::class.java]
        }
        // Cannot be null because it was assigned just above; the local copy is captured by the
        // onStop observer.
        val viewModel = mainViewModel!!
        viewModel.let { vm ->
            // Refresh subscription status in the background
            if (vm.isLoggedIn.value && vm.subscriptionStatus.value) {
                // Runs only when the user is both logged in and currently marked as subscribed.
                vm.refreshSubscriptionStatusFromFirestore()
            }
        }

        // isChangingConfigurations excludes stops caused by rotation or other recreation, so only
        // real backgrounding reaches the view model; onResume reports the matching return.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                if (!isChangingConfigurations) {
                    viewModel.onAppBackgrounded()
                }
            }
        })

        // All four view models are scoped to this activity; the anonymous factory passes the DAO
        // and application into BookDaoViewModel.
        val appContextViewModel = ViewModelProvider(
            this,
            AppContextViewModelFactory(requireNotNull(applicationContext))
        )[AppContextViewModel::class.java]
        val bookDaoViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                BookDaoViewModel(bookDao, application) as T
        })[BookDaoViewModel::class.java]
        val awardsViewModel = ViewModelProvider(this)[AwardsViewModel::class.java]
        val sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]

        // Start listening for in-app update install state changes
        appUpdateHelper.d = { updateDownloaded.value = true }
        // The null check prevents registering a second listener while one is held in c; onDestroy
        // unregisters it and clears c.
        if (appUpdateHelper.c == null) {
            val listener = AppUpdateInstallListener(appUpdateHelper)
            appUpdateHelper.c = listener
            (appUpdateHelper.b as AppUpdateManager).registerListener(listener)
        }
        // This first check sets lastUpdateCheckMillis, so the onResume that follows within 30
        // seconds skips its own query.
        checkForAppUpdate(this)

        setContent {
            MainAppStructure(
                viewModel,
                sharedViewModel,
                this,
                bookDao,
                appContextViewModel,
                awardsViewModel,
                bookDaoViewModel
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // getIntent is not updated here, so the UI depends on intentState to see intents that
        // arrive while the activity exists.
        intentState.value = intent
    }

    override fun onResume() {
        super.onResume()

        // Icon Switcher Logic on Resume
        val targetIcon = seasonalIcon(Calendar.getInstance())

        // Storing the alias name avoids PackageManager calls on every resume; with nothing stored
        // the value is Default, so a Default target changes nothing on first run.
        val prefs = getSharedPreferences("icon_switcher_prefs", Context.MODE_PRIVATE)
        val currentIcon = prefs.getString("active_icon", "Default") ?: "Default"

        if (currentIcon != targetIcon) {
            val pm = packageManager
            val aliasPrefix = "$packageName.alias.MainActivity"

            // Enable the target alias first
            val targetComponent = ComponentName(packageName, "$aliasPrefix$targetIcon")
            // The target is enabled before the others are disabled, so at no point is every
            // launcher alias off; failures such as an undeclared alias are swallowed by
            // runCatching.
            runCatching { pm.setComponentEnabledSetting(targetComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP) }

            // Disable all other aliases
            ALL_ICON_ALIASES.filter { it != targetIcon }.forEach { alias ->
                val component = ComponentName(packageName, "$aliasPrefix$alias")
                runCatching { pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP) }
            }

            // Commit state
            prefs.edit().putString("active_icon", targetIcon).apply()
        }
        // Passes through the 30-second throttle in checkForAppUpdate.
        if (::appUpdateHelper.isInitialized) {
            checkForAppUpdate(this)
        }
        // Example: the launch resume only sets the flag, while a later resume after onStop calls
        // onAppForegrounded.
        if (hasResumedOnce) {
            mainViewModel?.onAppForegrounded()
        } else {
            hasResumedOnce = true
        }
    }

    fun openPlayStoreListing() {
        val packageName = applicationContext.packageName
        // The market scheme opens the Play Store app, and the https form is the fallback when no
        // app handles that scheme.
        val marketIntent = Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val storeIntent = Intent(
            Intent.ACTION_VIEW,
            "https://play.google.com/store/apps/details?id=$packageName".toUri()
        )
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // If startActivity throws, recoverCatching tries the web address; a second failure stays
        // inside the Result and is dropped.
        runCatching { startActivity(marketIntent) }
            .recoverCatching { startActivity(storeIntent) }
    }

    override fun onDestroy() {
        // Unregistering the listener and clearing c and d releases the helper's references to this
        // activity's listener and lambda; a is reset to false.
        if (::appUpdateHelper.isInitialized) {
            val helper = appUpdateHelper
            val listener = helper.c as AppUpdateInstallListener?
            if (listener != null) {
                (helper.b as AppUpdateManager).unregisterListener(listener)
            }
            helper.c = null
            helper.d = null
            helper.a = false
        }
        super.onDestroy()
    }

    companion object {
        /** The launcher icon alias for [today]'s date: a holiday's when one falls near it, else "Default". */
        fun seasonalIcon(today: Calendar): String {
            val month = today.get(Calendar.MONTH)
            val dayOfMonth = today.get(Calendar.DAY_OF_MONTH)
            val year = today.get(Calendar.YEAR)

            // Orthodox Easter (Julian calendar), shifted by 13 days to the Gregorian calendar below
            var easterDay: Int
            var easterMonth: Int
            run {
                // Integer arithmetic yields a Julian-calendar month and day, e.g. d + e + 114 =
                // 128 gives month 128 / 31 = 4 and day 128 % 31 + 1 = 5.
                val a = year % 4
                val b = year % 7
                val c = year % 19
                val d = (19 * c + 15) % 30
                val e = (2 * a + 4 * b - d + 34) % 7
                easterMonth = (d + e + 114) / 31
                easterDay = ((d + e + 114) % 31) + 1
            }
            // Calendar months are zero-based, hence easterMonth - 1; adding 13 days rolls over
            // month ends.
            val easterCal = Calendar.getInstance().apply { set(year, easterMonth - 1, easterDay); add(Calendar.DAY_OF_MONTH, 13) }
            val todayCal = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
            // Both calendars keep the current time of day from getInstance, so the millisecond gap
            // is close to whole days and the division truncates toward zero.
            val diff = ((todayCal.timeInMillis - easterCal.timeInMillis) / (1000 * 60 * 60 * 24)).toInt()

            // Branches are tried in order, so the Easter window, from 14 days before to 7 days
            // after, wins over a later match such as BookDay in late April.
            return when {
                diff in -14..7 -> "Easter"
                month == Calendar.APRIL && dayOfMonth in 21..25 -> "BookDay"
                month == Calendar.MAY && run {
                    val cal = Calendar.getInstance().apply { set(year, Calendar.MAY, 1) }
                    var count = 0
                    var thirdThursday = 0
                    // May has 31 days, so every day is visited; e.g. if May 1 is a Thursday, the
                    // third Thursday is the 15th and the window runs from the 13th to the 17th.
                    for (i in 1..31) {
                        cal.set(Calendar.DAY_OF_MONTH, i)
                        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
                            count++
                            if (count == 3) thirdThursday = i
                        }
                    }
                    dayOfMonth in (thirdThursday - 2)..(thirdThursday + 2)
                } -> "Vyshyvanka"
                month == Calendar.AUGUST && dayOfMonth in 20..28 -> "Independence"
                month == Calendar.NOVEMBER -> "Autumn"
                month == Calendar.DECEMBER && dayOfMonth in 20..27 -> "Christmas"
                else -> "Default"
            }
        }

        /**
         * Plain reads of the state value; a read made during composition subscribes the caller to
         * changes.
         */
        fun readBooleanState(state: MutableState<Boolean>): Boolean =
            state.value

        fun useLargeIcons(largeIconsState: MutableState<Boolean>): Boolean =
            largeIconsState.value

        /**
         * Requests update info from Play, at most once every 30 seconds.
         */
        fun checkForAppUpdate(activity: MainActivity) {
            // elapsedRealtime counts from boot and ignores wall-clock changes; e.g. a query at
            // 100000 blocks calls until 130000, and with the field still 0 a call within 30
            // seconds of boot is skipped as well.
            val now = SystemClock.elapsedRealtime()
            if (now - activity.lastUpdateCheckMillis < 30000L) {
                return
            }
            activity.lastUpdateCheckMillis = now
            // The query is asynchronous and both listeners run later, so pendingUpdateInfo is not
            // yet updated when this method returns.
            val task = (activity.appUpdateHelper.b as AppUpdateManager).appUpdateInfo
            task.addOnSuccessListener { info ->
                activity.pendingUpdateInfo = info
                UpdateStateListener(activity, 1).invoke(info)
            }.addOnFailureListener {
                activity.pendingUpdateInfo = null
            }
        }

        /**
         * On success biometricError is cleared and unlocked becomes true; on error biometricError
         * holds the system message and unlocked is left unchanged.
         */
        fun authenticateWithBiometrics(
            activity: AppCompatActivity?,
            context: android.content.Context,
            biometricError: MutableState<String?>,
            unlocked: MutableState<Boolean>
        ) {
            // No BiometricPrompt can be shown without an activity, so only the error message is
            // set.
            if (activity == null) {
                biometricError.value = context.getString(R.string.main_auth_biometric_open_failed)
                return
            }

            val biometricManager = BiometricManager.from(activity)

            val allowedAuthenticators =
                BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL
            // Either strong biometrics or the device PIN, pattern or password counts; any other
            // status, such as no enrolment or no hardware, ends with the unavailable message.
            val canAuthenticate = biometricManager.canAuthenticate(allowedAuthenticators)

            if (canAuthenticate != BiometricManager.BIOMETRIC_SUCCESS) {
                biometricError.value = context.getString(R.string.main_auth_biometric_unavailable)
                return
            }

            val title = context.getString(R.string.main_biometric_title)
            val subtitle = context.getString(R.string.main_biometric_subtitle)

            // The first lambda handles success and the second handles errors, user cancellation
            // included, which leaves unlocked as it was.
            val callback = BiometricAuthCallback(
                { _ ->
                    biometricError.value = null
                    unlocked.value = true
                },
                { _, errString ->
                    biometricError.value = errString.toString()
                }
            )
            // The main executor runs the callbacks on the main thread, where the MutableState
            // writes are made.
            val executor = ContextCompat.getMainExecutor(activity)

            val biometricPrompt = BiometricPrompt(activity, executor, callback)

            // No negative button is set, because the library rejects one when DEVICE_CREDENTIAL is
            // allowed.
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setAllowedAuthenticators(allowedAuthenticators)
                .build()

            biometricPrompt.authenticate(promptInfo)
        }

        /**
         * Pops the back stack and navigates to the dashboard when nothing could be popped.
         */
        fun ensureDashboardRoute(router: NavHostController) {
            // popBackStack returns false when nothing was popped, and that is the only case that
            // navigates.
            if (router.popBackStack()) return

            // launchSingleTop avoids stacking a second dashboard, and restoreState = false opens
            // it fresh instead of from saved state.
            router.navigate("dashboard") {
                launchSingleTop = true
                restoreState = false
            }
        }
    }
}
