package app.notification

import appupdate.AppUpdatePhase

/** What the update dialog shows: the phase of the in-app update and its progress in percent. */
data class AppUpdateUiState(
    val phase: AppUpdatePhase = AppUpdatePhase.IDLE,
    val progress: Int? = null,
)
