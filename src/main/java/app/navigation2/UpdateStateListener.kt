/*
 * Handles app update events for MainActivity, with kind choosing the branch. 0 starts an update
 * check, and 1 turns a Play AppUpdateInfo into an AppUpdatePhase and publishes it. Any other value
 * publishes an AppUpdateUiState it is given. Publishing writes activity.uiState, and some phases
 * also set activity.authenticatedState to true.
 */
package app.navigation2

import appupdate.AppUpdatePhase
import androidx.lifecycle.lifecycleScope
import app.notification.AppUpdateUiState
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.zalnelor.fireflybookdiary.MainActivity
import kotlinx.coroutines.launch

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
            val authenticatedState = activity.authenticatedState
            val updateHelper = activity.appUpdateHelper
            // Values of 0 or less are stored as null.
            updateHelper.e = info.availableVersionCode().takeIf { it > 0 }
            // Install status: 1 pending, 2 downloading, 3 installing, 5 failed, 6 canceled, 11 downloaded
            val phase = when (info.installStatus()) {
                InstallStatus.PENDING -> AppUpdatePhase.PENDING
                InstallStatus.DOWNLOADING -> AppUpdatePhase.DOWNLOADING
                InstallStatus.INSTALLING -> AppUpdatePhase.INSTALLING
                InstallStatus.FAILED -> AppUpdatePhase.FAILED
                InstallStatus.CANCELED -> AppUpdatePhase.CANCELED
                InstallStatus.DOWNLOADED -> AppUpdatePhase.DOWNLOADED
                else -> if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) AppUpdatePhase.AVAILABLE else AppUpdatePhase.IDLE
                } else {
                    AppUpdatePhase.IDLE
                }
            }
            // The UI state carries the version code stored just above, together with the mapped
            // phase.
            val state = AppUpdateUiState(phase, updateHelper.e)
            activity.uiState.value = state
            when (state.phase) {
                AppUpdatePhase.IDLE -> Unit
                AppUpdatePhase.AVAILABLE -> {
                    // An AVAILABLE phase starts StartupCheckCoroutine(activity, 0) in the
                    // activity's lifecycle scope and passes it the new coroutine's own scope.
                    activity.lifecycleScope.launch { StartupCheckCoroutine(activity, 0).invoke(this) }
                }
                // Every phase except IDLE and AVAILABLE ends by setting authenticatedState to
                // true.
                AppUpdatePhase.PENDING, AppUpdatePhase.DOWNLOADING, AppUpdatePhase.INSTALLING, AppUpdatePhase.DOWNLOADED -> authenticatedState.value = true
                AppUpdatePhase.FAILED, AppUpdatePhase.CANCELED -> authenticatedState.value = true
            }
            Unit
        }
        else -> {
            val state = p1 as AppUpdateUiState
            activity.uiState.value = state
            // Here only DOWNLOADED, FAILED and CANCELED set authenticatedState. PENDING,
            // DOWNLOADING and INSTALLING publish the state without touching it, unlike in the kind
            // 1 branch.
            if (state.phase in listOf(AppUpdatePhase.DOWNLOADED, AppUpdatePhase.FAILED, AppUpdatePhase.CANCELED)) {
                activity.authenticatedState.value = true
            }
            Unit
        }
    }
}
