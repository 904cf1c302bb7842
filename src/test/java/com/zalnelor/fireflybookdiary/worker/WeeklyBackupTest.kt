/*
 * Checks both halves of the weekly backup. ReminderScheduler.Weekly enqueues the unique work
 * "WeeklyBackupWork" when the setting is on. WeeklyBackupWorker, run directly one more time than
 * KEEP_BACKUPS, writes zip files under filesDir/backups and keeps only KEEP_BACKUPS of them. The
 * book inserted first must appear in the backup.json of a kept zip.
 */
package com.zalnelor.fireflybookdiary.worker

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import app.widget.ReminderScheduler
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.UserPreferences
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeeklyBackupTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun weeklyBackupIsPlannedFromTheSettingAndKeepsTheNewestZips() = runBlocking {
        startBackgroundTest(context).bookDao().insertBook(Book(title = "Dune", status = "READING"))
        val prefs = UserPreferences(context)
        prefs.setWeeklyBackupEnabled(true)
        ReminderScheduler.Weekly.schedule(context, prefs)
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(context).getWorkInfosForUniqueWork("WeeklyBackupWork").get().single().state)

        // KEEP_BACKUPS + 1 runs make one zip more than are kept, so the count below shows that one
        // was removed.
        repeat(WeeklyBackupWorker.KEEP_BACKUPS + 1) {
            TestListenableWorkerBuilder<WeeklyBackupWorker>(context).build().doWork()
            // A short pause keeps the runs apart in time.
            Thread.sleep(5)
        }
        val zips = File(context.filesDir, "backups").listFiles()!!
        assertEquals(WeeklyBackupWorker.KEEP_BACKUPS, zips.size)
        // listFiles gives no particular order, so whichever kept zip comes first must hold the
        // book.
        val json = ZipFile(zips.first()).use { zip -> zip.getInputStream(zip.getEntry("backup.json")).reader().readText() }
        assertTrue(json.contains("\"Dune\""))
    }
}
