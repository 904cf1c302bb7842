package support

import androidx.core.view.c0_2
import appupdate.AppUpdatePhase
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Follows the install state of a flexible in-app update: keeps the download progress in the
 * helper and runs its callback once the update is downloaded.
 */
class AppUpdateInstallListener(private val helper: c0_2) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        val total = state.totalBytesToDownload()
        helper.e = if (total > 0) (state.bytesDownloaded() * 100 / total).toInt() else null
        if (phaseOf(state.installStatus()) == AppUpdatePhase.DOWNLOADED) {
            helper.a = false
            helper.d?.invoke()
        }
    }

    companion object {
        /** Install status: 1 pending, 2 downloading, 3 installing, 5 failed, 6 canceled, 11 downloaded. */
        fun phaseOf(installStatus: Int): AppUpdatePhase = when (installStatus) {
            InstallStatus.PENDING -> AppUpdatePhase.PENDING
            InstallStatus.DOWNLOADING -> AppUpdatePhase.DOWNLOADING
            InstallStatus.INSTALLING -> AppUpdatePhase.INSTALLING
            InstallStatus.FAILED -> AppUpdatePhase.FAILED
            InstallStatus.CANCELED -> AppUpdatePhase.CANCELED
            InstallStatus.DOWNLOADED -> AppUpdatePhase.DOWNLOADED
            else -> AppUpdatePhase.IDLE
        }
    }
}
