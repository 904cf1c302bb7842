/*
 * Loads messages through FireflyMessagesRepository against ReaderServerStandIn, then checks how
 * archive and delete change the archived, read and deleted id sets. Archiving marks a message
 * read, and deleting unarchives it but keeps it read.
 */
package com.zalnelor.fireflybookdiary.network

import com.zalnelor.fireflybookdiary.data.messages.FireflyMessagesRepository
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FireflyMessagesRepositoryTest {
    @Test
    fun messagesLoadAndArchivingReadsWhileDeletingUnarchives() = runBlocking {
        ReaderServerStandIn.start(null)
        val repository = FireflyMessagesRepository(RuntimeEnvironment.getApplication())
        assertTrue(repository.loadMessages("en-US", 308, calendarPro = false).ok)

        // Archiving id 7 puts it in both the archived and the read set.
        repository.archive(7L)
        assertEquals(setOf(7L) to setOf(7L), repository.archivedIds() to repository.readIds())
        // Deleting moves 7 out of the archived set, leaves it read and adds it to the deleted set.
        repository.delete(7L)
        assertEquals(Triple(emptySet<Long>(), setOf(7L), setOf(7L)), Triple(repository.archivedIds(), repository.readIds(), repository.deletedIds()))
    }
}
