package app.navigation2

import android.app.PendingIntent
import appupdate.AppUpdatePhase
import app.notification.AppUpdateUiState
import com.zalnelor.fireflybookdiary.MainActivity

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
            val info = p1 as db.a_2
            activity.appUpdateListener = info
            val uiModeManager = activity.authenticatedState
            val activityLauncher = activity.appUpdateHelper
            // Values of 0 or less are stored as null; line 328 reads this back as Int?.
            activityLauncher.e = info.a.takeIf { it > 0 }
            // Install status: 1 pending, 2 downloading, 3 installing, 5 failed, 6 canceled, 11 downloaded
            val phase = when (info.c) {
                1 -> AppUpdatePhase.PENDING
                2 -> AppUpdatePhase.DOWNLOADING
                3 -> AppUpdatePhase.INSTALLING
                5 -> AppUpdatePhase.FAILED
                6 -> AppUpdatePhase.CANCELED
                11 -> AppUpdatePhase.DOWNLOADED
                else -> if (info.b == 2) {
                    db.m_2.a()
                    val pendingIntent: PendingIntent? = info.d
                    if (pendingIntent != null) AppUpdatePhase.AVAILABLE else AppUpdatePhase.IDLE
                } else {
                    AppUpdatePhase.IDLE
                }
            }
            val state = AppUpdateUiState(phase, activityLauncher.e as Int?)
            // uiState is updated before the phase is acted on.
            activity.uiState.setValue(state)
            when (state.phase) {
                AppUpdatePhase.IDLE -> Unit
                AppUpdatePhase.AVAILABLE -> {
                    vh.k0_2.r(androidx.lifecycle.x0_2.g(activity), null, StartupCheckCoroutine(activity, null, 0), 3)
                }
                // authenticatedState is set to true for every phase except IDLE and AVAILABLE.
                AppUpdatePhase.PENDING, AppUpdatePhase.DOWNLOADING, AppUpdatePhase.INSTALLING, AppUpdatePhase.DOWNLOADED -> uiModeManager.setValue(true)
                AppUpdatePhase.FAILED, AppUpdatePhase.CANCELED -> uiModeManager.setValue(true)
            }
            Unit
        }
        else -> {
            val state = p1 as AppUpdateUiState
            activity.uiState.setValue(state)
            // Unlike kind 1, only DOWNLOADED, FAILED and CANCELED set authenticatedState here;
            // PENDING, DOWNLOADING and INSTALLING leave it unchanged.
            if (state.phase in listOf(AppUpdatePhase.DOWNLOADED, AppUpdatePhase.FAILED, AppUpdatePhase.CANCELED)) {
                activity.authenticatedState.setValue(true)
            }
            Unit
        }
    }
}
