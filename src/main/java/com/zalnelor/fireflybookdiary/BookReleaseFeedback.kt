package com.zalnelor.fireflybookdiary

import android.util.Log

/** Reports non-fatal problems of a release build to the log. */
object BookReleaseFeedback {
    private const val TAG = "BookReleaseFeedback"

    fun reportDebugSummary(title: String, details: String) {
        Log.w(TAG, "$title: $details")
    }

    fun recordNonFatalThrowable(throwable: Throwable, debugMessage: String) {
        Log.e(TAG, debugMessage, throwable)
    }
}
