package app.firefly.ui

import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.widget.ReminderScheduler
import com.zalnelor.fireflybookdiary.data.GoogleDriveAutoBackupMode
import com.zalnelor.fireflybookdiary.data.GoogleDriveAutoBackupTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The background switches of the backup and notification settings and the automatic Drive
// backup's choices: Kotlin form of SettingToggleLambda (cases 3, 6, 7 and 9), UriBackupHandler
// (modes 2 and 3) and the menu picks of BackupSettingsLambda (CalendarActionTask2 18 and 19).
// Each writes its setting, then plans or cancels its work.

/**
 * SettingToggleLambda 3: Google Drive backup on or off. Off also sets the automatic backup back to
 * manual, whose plan cancels the automatic work.
 */
fun BookViewModel.setGoogleDriveBackupEnabled(enabled: Boolean): Job = viewModelScope.launch {
    userPreferences.setGoogleDriveBackupEnabled(enabled)
    googleDriveBackupStatus.value = null
    if (!enabled) setGoogleDriveAutoBackupMode(GoogleDriveAutoBackupMode.MANUAL)
}

/** The automatic Drive backup's frequency, stored and planned (also after a sign-out: manual). */
suspend fun BookViewModel.setGoogleDriveAutoBackupMode(mode: GoogleDriveAutoBackupMode) {
    userPreferences.setGoogleDriveAutoBackupMode(mode)
    ReminderScheduler.GoogleDrive.schedule(context, userPreferences)
}

/** CalendarActionTask2 18: the frequency picked in its menu. */
fun BookViewModel.updateAutoBackupMode(mode: GoogleDriveAutoBackupMode): Job =
    viewModelScope.launch { setGoogleDriveAutoBackupMode(mode) }

/** CalendarActionTask2 19: the time of day picked in its menu; the plan moves to it. */
fun BookViewModel.updateAutoBackupTime(time: GoogleDriveAutoBackupTime): Job = viewModelScope.launch {
    userPreferences.setGoogleDriveAutoBackupTime(time)
    ReminderScheduler.GoogleDrive.schedule(context, userPreferences)
}

/** UriBackupHandler 2 (SettingToggleLambda 9): the local weekly backup, Sundays at 03:00, or none. */
fun BookViewModel.setWeeklyBackupEnabled(enabled: Boolean): Job = viewModelScope.launch {
    userPreferences.setWeeklyBackupEnabled(enabled)
    ReminderScheduler.Weekly.schedule(context, userPreferences)
}

/** UriBackupHandler 3 (SettingToggleLambda 7): the come-back reminders' check, or none. */
fun BookViewModel.setReadingRecoveryEnabled(enabled: Boolean): Job = viewModelScope.launch {
    userPreferences.setReadingRecoveryEnabled(enabled)
    if (enabled) {
        ReminderScheduler.scheduleReadingRecovery(context)
    } else {
        WorkManager.getInstance(context.applicationContext).cancelUniqueWork("reading_recovery_weekly")
    }
}

/** SettingToggleLambda 6, planned as its case 8 plans the push: the smart motivation push daily, or none. */
fun BookViewModel.setMotivationalPushesEnabled(enabled: Boolean): Job = viewModelScope.launch {
    userPreferences.setMotivationalPushesEnabled(enabled)
    if (enabled) {
        ReminderScheduler.scheduleSmartMotivation(context)
    } else {
        WorkManager.getInstance(context.applicationContext).cancelUniqueWork("smart_motivation_daily")
    }
}
