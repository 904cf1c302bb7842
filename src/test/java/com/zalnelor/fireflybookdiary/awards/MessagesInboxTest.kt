package com.zalnelor.fireflybookdiary.awards

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.testing.WorkManagerTestInitHelper
import app.firefly.ui.onMessageAction
import app.message.FireflyMessagesViewModel
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MessagesInboxTest {
    /** WorkManager's test driver stands in for the startup provider. */
    @get:Rule(order = 0)
    val workManager = object : ExternalResource() {
        override fun before() = WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            ReaderServerStandIn.start(null)
            ReaderServerStandIn.addMessage("""{"id": 41, "type": "news", "title": "Spring update", "body": "New shelves"}""")
            ReaderServerStandIn.addMessage("""{"id": 42, "type": "update", "title": "Version 2", "summary": "Faster search", "pinned": true}""")
        }
    }

    /** The inbox view model MainActivity holds (its SharedViewModel), or a new one as after a restart. */
    private fun loaded(fresh: Boolean = false): FireflyMessagesViewModel {
        lateinit var vm: FireflyMessagesViewModel
        compose.activityRule.scenario.onActivity {
            vm = if (fresh) FireflyMessagesViewModel(it.application) else ViewModelProvider(it)[FireflyMessagesViewModel::class.java]
        }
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
        assertEquals(listOf(41L), loaded(fresh = true).uiState.value.archivedMessages.map { it.id })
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
        assertEquals(until, loaded(fresh = true).uiState.value.homeDismissedUntil[42L])
    }
}
