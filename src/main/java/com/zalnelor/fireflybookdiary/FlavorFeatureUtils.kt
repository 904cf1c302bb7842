/*
 * Logs the package name and installed version name under the caller's source label, writing "?"
 * when the package has no version name.
 */
package com.zalnelor.fireflybookdiary

import android.content.Context
import android.util.Log

/** Startup diagnostics of this build flavour. */
object FlavorFeatureUtils {
    fun logDiagnostics(context: Context, source: String) {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        Log.i("FlavorFeatureUtils", "$source: ${context.packageName} ${info.versionName ?: "?"}")
    }
}
