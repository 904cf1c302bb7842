package androidx.core.view

/**
 * The in-app update helper MainActivity keeps in `appUpdateHelper`: [a] is true while an update
 * flow runs, [b] holds the AppUpdateManager, [c] the registered install listener, [d] the callback
 * run once an update has been downloaded, and [e] the download progress in percent (null when
 * unknown).
 */
class c0_2 {
    @JvmField var a: Boolean = false
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: (() -> Unit)? = null
    @JvmField var e: Int? = null
}
