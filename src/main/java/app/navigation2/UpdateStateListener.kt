package app.navigation2

import appupdate.AppUpdatePhase
import androidx.lifecycle.lifecycleScope
import app.notification.AppUpdateUiState
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.zalnelor.fireflybookdiary.MainActivity
import kotlinx.coroutines.launch

/**
 * A kind of 0 starts an update check, 1 maps an update info object to a phase, and any other value
 * applies a given AppUpdateUiState.
 */
class UpdateStateListener(
    val activity: MainActivity,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            MainActivity.checkForAppUpdate(activity)
            Unit
        }
        1 -> {
            val info = p1 as AppUpdateInfo
            activity.pendingUpdateInfo = info
            val uiModeManager = activity.authenticatedState
            val activityLauncher = activity.appUpdateHelper
            // Values of 0 or less are stored as null; line 328 reads this back as Int?.
            activityLauncher.e = info.availableVersionCode().takeIf { it > 0 }
            // Install status: 1 pending, 2 downloading, 3 installing, 5 failed, 6 canceled, 11 downloaded
            val phase = when (info.installStatus()) {
                1 -> AppUpdatePhase.PENDING
                2 -> AppUpdatePhase.DOWNLOADING
                3 -> AppUpdatePhase.INSTALLING
                5 -> AppUpdatePhase.FAILED
                6 -> AppUpdatePhase.CANCELED
                11 -> AppUpdatePhase.DOWNLOADED
                else -> if (info.updateAvailability() == 2) {
                    if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) AppUpdatePhase.AVAILABLE else AppUpdatePhase.IDLE
                } else {
                    AppUpdatePhase.IDLE
                }
            }
            val state = AppUpdateUiState(phase, activityLauncher.e as Int?)
            // uiState is updated before the phase is acted on.
            activity.uiState.value = state
            when (state.phase) {
                AppUpdatePhase.IDLE -> Unit
                AppUpdatePhase.AVAILABLE -> {
                    activity.lifecycleScope.launch { StartupCheckCoroutine(activity, 0).invoke(this) }
                }
                // authenticatedState is set to true for every phase except IDLE and AVAILABLE.
                AppUpdatePhase.PENDING, AppUpdatePhase.DOWNLOADING, AppUpdatePhase.INSTALLING, AppUpdatePhase.DOWNLOADED -> uiModeManager.value = true
                AppUpdatePhase.FAILED, AppUpdatePhase.CANCELED -> uiModeManager.value = true
            }
            Unit
        }
        else -> {
            val state = p1 as AppUpdateUiState
            activity.uiState.value = state
            // Unlike kind 1, only DOWNLOADED, FAILED and CANCELED set authenticatedState here;
            // PENDING, DOWNLOADING and INSTALLING leave it unchanged.
            if (state.phase in listOf(AppUpdatePhase.DOWNLOADED, AppUpdatePhase.FAILED, AppUpdatePhase.CANCELED)) {
                activity.authenticatedState.value = true
            }
            Unit
        }
    }
}
