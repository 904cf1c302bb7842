package com.zalnelor.fireflybookdiary.worker

import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.UserPreferences
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** WorkManager's test driver, an empty database, and a wait for work done on other threads. */
fun startBackgroundTest(context: Context): BookDatabase {
    WorkManagerTestInitHelper.initializeTestWorkManager(
        context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
    )
    // One database and one preferences store serve every test of the run: no session is carried
    // over, and Room clears its tables off the main thread.
    runBlocking { UserPreferences(context).clearSessionAll() }
    return BookDatabase.getDatabase(context).also { thread { it.clearAllTables() }.join() }
}

fun waitUntil(what: String, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
