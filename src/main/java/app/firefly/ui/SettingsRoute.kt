/*
 * Builds the settings screen as one scrolling column whose rows collect UserPreferences flows as
 * Compose state and write each change back at once through coroutines; the language, motivation
 * and recovery choices go through BookViewModel instead. The screen leaves only through the
 * callbacks its caller passes, and the only state it owns is whether the language bottom sheet is
 * open. SecuritySection ties the biometric button to the PIN flag and to what the device can
 * authenticate. SettingsHeader and SettingsSwitch give the rows one shared title-and-subtitle
 * layout.
 */
package app.firefly.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.calendar.LanguageOptions
import app.widget.ReminderScheduler
import com.zalnelor.fireflybookdiary.R
import kotlinx.coroutines.launch

/** The theme styles the settings offer, with their stored keys (UserPreferences.appThemeMode). */
internal val settingsThemeStyles = listOf(
    "classic" to R.string.settings_theme_classic_title,
    "firefly" to R.string.settings_theme_firefly_title,
    "aurora" to R.string.settings_theme_aurora_title,
    "lumi_forest" to R.string.settings_theme_lumi_forest_title,
)

/**
 * The `settings` route: theme style and dark mode, app language, the Google account (on to the
 * profile), daily reminder, motivation push and come-back reminders, the book cache, the lab once it is switched on in About, and the
 * support block. Each choice is written to UserPreferences at once; the reminder switch plans or
 * cancels the daily reminder (ContextStateLambda). Kotlin form of SettingsScreensKt.SettingsRoute,
 * which PreferencesSettingsContent.java calls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsRoute(
    viewModel: BookViewModel,
    onBack: () -> Unit,
    onOpenProfile: () -> Unit = {},
    onOpenLab: () -> Unit = {},
    onOpenSupport: () -> Unit = {},
    onOpenDashboardWidgets: () -> Unit = {},
    onOpenSecurity: () -> Unit = {},
) {
    // The screen reads from and writes to this one preferences object.
    val prefs = viewModel.userPreferences
    // Writes launched in this scope are tied to the composition, so a write still running when the
    // screen leaves the composition is cancelled.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The account session is passed unchanged to AccountSection in the profile row.
    val account by viewModel.accountSession.collectAsState()
    // The lab row shows once the lab is switched on in About (the same flag AppScaffold writes).
    var languageSheet by remember { mutableStateOf(false) }
    // The flag is read once, when the screen enters the composition, because remember has no key.
    // A change made while the screen stays composed only shows after it is composed again.
    val labEnabled = remember { context.getSharedPreferences("firefly_lab", Context.MODE_PRIVATE).getBoolean("enabled", false) }
    // These initial values show until each flow first emits: the classic chip starts selected and
    // the dark switch starts off.
    val themeMode by prefs.appThemeMode.collectAsState(initial = "classic")
    val dark by prefs.isDarkTheme.collectAsState(initial = false)
    // Null matches no language code, so until the stored code arrives the language row shows the
    // first language without a mark.
    val language by prefs.appLanguageCode.collectAsState(initial = null)
    val reminder by prefs.dailyReadingReminderEnabled.collectAsState(initial = false)
    // Motivation, recovery, cache and auto-clean start on before their flows emit, while the daily
    // reminder starts off.
    val motivation by prefs.motivationalPushesEnabled.collectAsState(initial = true)
    val recovery by prefs.readingRecoveryEnabled.collectAsState(initial = true)
    val cache by prefs.isIsbnCacheEnabled.collectAsState(initial = true)
    val autoClean by prefs.isIsbnCacheAutoCleanEnabled.collectAsState(initial = true)
    // The top bar shows the settings title and takes the caller's back callback.
    Scaffold(topBar = { DetailLambda(stringResource(R.string.settings_title), onBack) }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            SettingsHeader(stringResource(R.string.settings_theme_style_title), stringResource(R.string.settings_theme_choose_subtitle))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A chip is selected only when the stored key equals its key, so a stored key that
                // is not in settingsThemeStyles leaves every chip unselected.
                settingsThemeStyles.forEach { (key, label) ->
                    FilterChip(
                        selected = themeMode == key,
                        onClick = { scope.launch { prefs.setAppThemeMode(key) } },
                        label = { Text(stringResource(label)) },
                    )
                }
            }
            // The switch only shows the stored value, so it flips once isDarkTheme emits the value
            // written here.
            SettingsSwitch(stringResource(R.string.firefly_lab_dark), dark) {
                scope.launch { prefs.setDarkTheme(it) }
            }
            // The language row opens the sheet of the app's languages; the choice is applied at the
            // next start (startup mirror). Before any choice the row shows the first language, unmarked.
            val current = LanguageOptions.languages.firstOrNull { it.code == language }
            Row(Modifier.fillMaxWidth().clickable { languageSheet = true }) {
                // The second argument is true only when the stored code matches a listed language.
                LanguageSettingSection(current ?: LanguageOptions.languages.first(), current != null, MaterialTheme.colorScheme)
            }
            // The whole account row is the tap target that opens the profile.
            Row(Modifier.fillMaxWidth().clickable(onClick = onOpenProfile)) { AccountSection(account) }
            // The security block draws its rows straight into this column.
            SecuritySection(viewModel, onOpenSecurity)
            // The home screen's blocks (CalendarSettingsContent 5, NavRouteAction 25: dashboard_widgets).
            Column(Modifier.fillMaxWidth().clickable(onClick = onOpenDashboardWidgets)) {
                SettingsHeader(stringResource(R.string.dashboard_widgets_settings_title), stringResource(R.string.dashboard_widgets_settings_subtitle))
            }
            // The preference is stored first and the schedule call follows in the same coroutine,
            // so scheduling starts only after the new value is written.
            SettingsSwitch(stringResource(R.string.settings_daily_reminder_title), reminder) {
                scope.launch {
                    prefs.setDailyReadingReminderEnabled(it)
                    ReminderScheduler.Daily.schedule(context, prefs)
                }
            }
            // The other notifications: the daily motivation push and the come-back reminders
            // (SettingToggleLambda 6, UriBackupHandler 3), each planned or cancelled with its switch.
            SettingsSwitch(stringResource(R.string.settings_motivational_pushes_title), motivation, stringResource(R.string.settings_motivational_pushes_subtitle)) {
                // This switch and the recovery switch below go through BookViewModel rather than
                // writing prefs in this screen.
                viewModel.setMotivationalPushesEnabled(it)
            }
            SettingsSwitch(stringResource(R.string.settings_recovery_enabled_label), recovery, stringResource(R.string.settings_recovery_enabled_subtitle)) {
                viewModel.setReadingRecoveryEnabled(it)
            }
            // The cache of looked-up books (CacheSettingsContent): what it is, the use switch, the
            // auto-clean switch and the clear button, both of them only while the cache is in use.
            SettingsHeader(stringResource(R.string.settings_cache_what_is), stringResource(R.string.settings_cache_description))
            Text(stringResource(R.string.settings_cache_pros_cons), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            // Switching the cache off disables the auto-clean switch and the clear button but
            // leaves the stored auto-clean value as it is.
            SettingsSwitch(stringResource(R.string.settings_cache_use_title), cache, stringResource(R.string.settings_cache_use_subtitle)) {
                scope.launch { prefs.setIsbnCacheEnabled(it) }
            }
            SettingsSwitch(stringResource(R.string.settings_cache_autoclean_title), autoClean, stringResource(R.string.settings_cache_autoclean_subtitle), enabled = cache) {
                scope.launch { prefs.setIsbnCacheAutoCleanEnabled(it) }
            }
            // The cutoff passed is the current time plus one millisecond, which lies after every
            // timestamp taken up to the moment of the tap.
            OutlinedButton(
                onClick = { scope.launch { viewModel.scrapedBookCacheDao.deleteOldCache(System.currentTimeMillis() + 1) } },
                modifier = Modifier.fillMaxWidth(),
                enabled = cache,
            ) { Text(stringResource(R.string.settings_cache_clear)) }
            // The lab row exists only while the lab flag read above was true.
            if (labEnabled) {
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(onClick = onOpenLab).padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(Icons.Filled.BugReport, contentDescription = null, tint = MaterialTheme.colorScheme.tertiary)
                    Column(Modifier.weight(1f)) {
                        Text(stringResource(R.string.firefly_lab_settings_title), fontWeight = FontWeight.SemiBold)
                        Text(
                            stringResource(R.string.firefly_lab_settings_subtitle),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
            // The block's clear action opens support through the caller's onOpenSupport.
            AboutAndClearDataContent(MaterialTheme.colorScheme, onClear = onOpenSupport)
        }
    }
    // The sheet is drawn outside the Scaffold; dismissing it only resets the flag, so no language
    // is changed.
    if (languageSheet) {
        ModalBottomSheet(onDismissRequest = { languageSheet = false }) {
            Column(Modifier.padding(bottom = 24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The sheet's header always shows the first language, marked.
                LanguageSheetHeader(LanguageOptions.languages.first(), true, MaterialTheme.colorScheme)
                LanguageOptions.languages.forEach { option ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable {
                            // One tap stores the code through the view model and closes the sheet.
                            viewModel.setAppLanguageCode(option.code)
                            languageSheet = false
                        }.padding(horizontal = 16.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        LanguageOptions.languageRow(option.code)
                        // The stored code, not the shown row, decides which option is bold and
                        // checked.
                        Text(option.name, modifier = Modifier.weight(1f), fontWeight = if (option.code == language) FontWeight.SemiBold else null)
                        // The radio button has no click handler of its own, so taps anywhere on
                        // the row go to the row's clickable.
                        RadioButton(selected = option.code == language, onClick = null)
                    }
                }
            }
        }
    }
}

/**
 * The Security section (SecuritySectionContent kind 0): the PIN button opens the PIN screen; the
 * biometric button, on only while a PIN is set, switches biometric unlock (StepCounterAction 1,
 * SettingToggleLambda 1); without biometrics on the device a note says so.
 */
@Composable
private fun SecuritySection(viewModel: BookViewModel, onOpenSecurity: () -> Unit) {
    // The section reads and writes the same preferences object as the settings screen.
    val prefs = viewModel.userPreferences
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val pin by prefs.pinEnabled.collectAsState(initial = false)
    val biometric by prefs.biometricEnabled.collectAsState(initial = false)
    // This is checked once per entry into the composition. Any status other than
    // BIOMETRIC_SUCCESS, for a device with no hardware or nothing enrolled, hides the biometric
    // button and shows the note in the else branch.
    val supported = remember {
        BiometricManager.from(context).canAuthenticate(BIOMETRIC_STRONG or DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS
    }
    SettingsHeader(stringResource(R.string.security_title), stringResource(R.string.security_optional_explanation))
    OutlinedButton(onClick = onOpenSecurity, modifier = Modifier.fillMaxWidth()) {
        Icon(Icons.Filled.Lock, contentDescription = null)
        // The label is "change" once a PIN is set and "set up" before that.
        Text(stringResource(if (pin) R.string.security_pin_change_action else R.string.profile_pin_setup), Modifier.padding(start = 8.dp))
    }
    if (supported) {
        // Each tap writes the negation of the stored flag. Without a PIN the button is disabled,
        // but the stored biometric value is left as it is.
        OutlinedButton(onClick = { scope.launch { prefs.setBiometricEnabled(!biometric) } }, modifier = Modifier.fillMaxWidth(), enabled = pin) {
            Icon(Icons.Filled.Fingerprint, contentDescription = null)
            Text(stringResource(if (biometric) R.string.profile_biometric_enabled else R.string.profile_biometric_enable), Modifier.padding(start = 8.dp))
        }
        // The hint under the button also follows the PIN flag, so it tells the user whether
        // setting up a PIN comes first.
        Text(
            stringResource(if (pin) R.string.security_biometric_requires_pin else R.string.security_biometric_setup_first),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    } else {
        // Shown instead of the biometric button when the device check above failed.
        Text(stringResource(R.string.security_biometric_unavailable), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * A bold title over a smaller, muted subtitle; it is used both as a section header and as the body
 * of tappable rows.
 */
@Composable
private fun SettingsHeader(title: String, subtitle: String) {
    Column {
        Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * Only the Switch reacts to taps, not the whole row. The switch shows the caller's checked value
 * and sends the new value to onChange, so it changes only when the caller's state does. A null
 * subtitle leaves out the second line, and enabled = false greys out the switch.
 */
@Composable
private fun SettingsSwitch(title: String, checked: Boolean, subtitle: String? = null, enabled: Boolean = true, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            subtitle?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall) }
        }
        Switch(checked = checked, onCheckedChange = onChange, enabled = enabled)
    }
}
