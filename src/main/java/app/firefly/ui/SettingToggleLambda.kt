/*
 * Writes one boolean setting, picked by a numeric case, as a suspend function that takes a
 * coroutine scope. A caller builds an instance with the view model, the new value and a case
 * number, then runs it. Most cases pass the value to one user preference setter. A few also reset
 * backup state, change scheduled work or start another job.
 */
package app.firefly.ui

import androidx.lifecycle.viewModelScope
import androidx.work.impl.WorkManagerImpl
import app.widget.ReminderScheduler
import com.zalnelor.fireflybookdiary.data.GoogleDriveAutoBackupMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Coroutine body behind the settings switches; [caseId] selects which
 * preference is written with [enabled].
 */
class SettingToggleLambda(
    private val viewModel: BookViewModel,
    private val enabled: Boolean,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Stays 0 unless the secondary constructor sets it, and only case 0 reads it.
     */
    private var label: Int = 0

    /**
     * The parameters come in a different order than in the primary constructor, and this form
     * always selects case 0.
     */
    constructor(enabled: Boolean, viewModel: BookViewModel, label: Int) : this(viewModel, enabled, 0) {
        this.label = label
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                // Turning case 0 on does nothing; turning it off launches the job on IO in the
                // view model scope, not in the passed scope.
                if (!enabled) {
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = SmartReadScoreLambda(label, 3, viewModel)
                    )
                }
            }
            1 -> {
                viewModel.userPreferences.setBiometricEnabled(enabled)
            }
            2 -> {
                viewModel.userPreferences.setDarkTheme(enabled)
            }
            3 -> {
                viewModel.userPreferences.setGoogleDriveBackupEnabled(enabled)
                // Clears the shown status on every change; when disabling, the mode goes back to
                // MANUAL before the disable hook runs.
                viewModel.googleDriveBackupStatus.value = null
                if (!enabled) {
                    viewModel.setGoogleDriveAutoBackupMode(GoogleDriveAutoBackupMode.MANUAL)
                    viewModel.onGoogleDriveBackupDisabled()
                }
            }
            4 -> {
                viewModel.userPreferences.setIsbnCacheAutoCleanEnabled(enabled)
            }
            5 -> {
                viewModel.userPreferences.setIsbnCacheEnabled(enabled)
            }
            6 -> {
                viewModel.userPreferences.setMotivationalPushesEnabled(enabled)
            }
            7 -> {
                viewModel.userPreferences.setReadingRecoveryEnabled(enabled)
            }
            8 -> {
                // With null motivation preferences nothing is stored, but the scheduling below
                // still runs if a context exists.
                viewModel.motivationPreferences?.setPushEnabled(enabled)

                val context = viewModel.appContext
                if (context != null) {
                    if (enabled) {
                        ReminderScheduler.scheduleSmartMotivation(context)
                    } else {
                        WorkManagerImpl.getInstance(context).a("smart_motivation_daily")
                    }
                }
            }
            else -> {
                // Any case id outside 0 to 8 lands here, so an unknown id writes the weekly backup
                // setting instead of failing.
                viewModel.userPreferences.setWeeklyBackupEnabled(enabled)
            }
        }
    }

}
