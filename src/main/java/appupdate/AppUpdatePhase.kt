package appupdate

/** Phases of an in-app update; UpdateDialogs and InstallStatusContent branch on these ordinals. */
enum class AppUpdatePhase {
    IDLE,
    AVAILABLE,
    PENDING,
    DOWNLOADING,
    DOWNLOADED,
    INSTALLING,
    FAILED,
    CANCELED,
}
