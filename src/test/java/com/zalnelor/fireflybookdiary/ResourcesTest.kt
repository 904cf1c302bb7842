package com.zalnelor.fireflybookdiary

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun stringsTakeTheArgumentsTheirCallersPass() {
        // MainActivity's notification channel and biometric prompt.
        assertEquals("Reading reminders", context.getString(R.string.notification_channel_reading_name))
        assertTrue(context.getString(R.string.main_biometric_title).isNotBlank())
        // ReadingRecoveryWorker: book title, then idle days.
        assertEquals(
            "“Dune” has waited 12 days. Shall we start?",
            context.getString(R.string.notification_recovery_planning_recent, "Dune", 12),
        )
        // CsvExportJob passes the file count as quantity and argument.
        val res = context.resources
        assertEquals("Done: 1 file exported", res.getQuantityString(R.plurals.export_status_done_files_count, 1, 1))
        assertEquals("Done: 3 files exported", res.getQuantityString(R.plurals.export_status_done_files_count, 3, 3))
        assertEquals(7, res.getStringArray(R.array.days_of_week_short).size)
    }

    @Test
    fun manifestDeclaresTheIconAliasesMainActivitySwitches() {
        val pm = context.packageManager
        val names = listOf("Default", "Easter", "BookDay", "Vyshyvanka", "Independence", "Autumn", "Christmas")
        for (name in names) {
            val alias = ComponentName(context.packageName, "${context.packageName}.alias.MainActivity$name")
            val info = pm.getActivityInfo(alias, PackageManager.MATCH_DISABLED_COMPONENTS)
            assertEquals("${context.packageName}.MainActivity", info.targetActivity)
            assertEquals(name == "Default", info.enabled)
        }
        val launch = pm.getLaunchIntentForPackage(context.packageName)
        assertEquals("${context.packageName}.alias.MainActivityDefault", launch?.component?.className)
        assertTrue(pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(context.packageName), 0).size == 1)
    }
}
