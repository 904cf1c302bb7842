/*
 * Runs one startup task picked by mode: 0 may raise the app-update prompt, 1 runs
 * ReminderScheduler.Startup, 2 schedules weekly reminders, and any other value schedules daily
 * ones.
 */
package app.navigation2

import app.widget.ReminderScheduler
import com.zalnelor.fireflybookdiary.MainActivity
import kotlinx.coroutines.CoroutineScope

class StartupCheckCoroutine(
    val activity: MainActivity,
    val mode: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                if (activity.userPrefs.shouldShowAppUpdatePrompt()) {
                    // This path only sets the flag and never clears it.
                    activity.showAppUpdatePrompt.value = true
                }
            }
            1 -> ReminderScheduler.Startup.run(activity)
            2 -> ReminderScheduler.Weekly.schedule(activity, activity.userPrefs)
            else -> ReminderScheduler.Daily.schedule(activity, activity.userPrefs)
        }
    }
}
