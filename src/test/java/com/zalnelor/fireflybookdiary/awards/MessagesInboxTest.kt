package com.zalnelor.fireflybookdiary.awards

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.firefly.ui.onMessageAction
import app.message.FireflyMessagesViewModel
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagesInboxTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            ReaderServerStandIn.start(null)
            ReaderServerStandIn.addMessage("""{"id": 41, "type": "news", "title": "Spring update", "body": "New shelves"}""")
            ReaderServerStandIn.addMessage("""{"id": 42, "type": "update", "title": "Version 2", "summary": "Faster search", "pinned": true}""")
        }
    }

    private fun loaded(): FireflyMessagesViewModel {
        val vm = FireflyMessagesViewModel(ApplicationProvider.getApplicationContext<Application>())
        vm.loadMessages(forCalendarPro = false, force = true)
        val end = System.currentTimeMillis() + 5_000
        while (vm.uiState.value.loadedLocaleTag == null) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return vm
    }

    @Test
    fun twoMessagesAreListedAndOneIsArchived() {
        val vm = loaded()
        assertEquals(listOf(41L, 42L), vm.uiState.value.activeMessages.map { it.id })
        assertEquals(2, vm.uiState.value.unreadCount)
        vm.archiveMessage(41)
        assertEquals(listOf(42L), vm.uiState.value.activeMessages.map { it.id })
        assertEquals(listOf(41L), vm.uiState.value.archivedMessages.map { it.id })
        // Archiving counts as reading, and the archive survives a new view model.
        assertEquals(1, vm.uiState.value.unreadCount)
        assertEquals(listOf(41L), loaded().uiState.value.archivedMessages.map { it.id })
    }

    @Test
    fun aPinnedBannerIsDismissedFromHomeForOneDay() {
        val vm = loaded()
        val pinned = vm.uiState.value.messages.first { it.id == 42L }
        val before = System.currentTimeMillis()
        vm.onMessageAction(9)(pinned)
        val until = vm.uiState.value.homeDismissedUntil.getValue(42L)
        assertTrue(until - before in 24L * 3_600_000 until 24L * 3_600_000 + 60_000)
        // A new load reads the stored dismissal back.
        assertEquals(until, loaded().uiState.value.homeDismissedUntil[42L])
    }
}
