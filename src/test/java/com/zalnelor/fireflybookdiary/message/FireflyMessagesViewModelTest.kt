/*
 * Loads the message inbox through FireflyMessagesViewModel against ReaderServerStandIn and checks
 * that the state reports the device locale and no error. The result arrives asynchronously, so the
 * test drives the main looper until loadedLocaleTag is set.
 */
package com.zalnelor.fireflybookdiary.message

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.message.FireflyMessagesViewModel
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FireflyMessagesViewModelTest {
    @Test
    fun inboxLoadsFromTheReaderServerForTheDeviceLocale() {
        ReaderServerStandIn.start(null)
        val vm = FireflyMessagesViewModel(ApplicationProvider.getApplicationContext<Application>())
        vm.loadMessages(forCalendarPro = false, force = true)
        val end = System.currentTimeMillis() + 30_000
        // Robolectric's paused main looper runs posted work only when idle() is called, so the
        // loop drains it, sleeps briefly for background work and fails after 30 seconds.
        while (vm.uiState.value.loadedLocaleTag == null) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertFalse(vm.uiState.value.error)
        assertEquals(Locale.getDefault().toLanguageTag(), vm.uiState.value.loadedLocaleTag)
    }
}
