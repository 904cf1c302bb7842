package com.zalnelor.fireflybookdiary

import android.app.Application
import java.time.LocalDate

/**
 * The tests' application (robolectric.properties): the summary prompt is judged on the 10th of
 * this month, outside every prompt window, so no test finds it over its screen unless it moves the
 * day itself.
 */
class TestApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        summaryPromptDay = { LocalDate.now().withDayOfMonth(10) }
    }
}
