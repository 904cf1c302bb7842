/*
 * Runs BackfillCardsWorker synchronously with TestListenableWorkerBuilder against the app
 * database, which startBackgroundTest clears first. The tests check the player profile rewards for
 * COMPLETED books, that cards are unlocked, and that a second run pays nothing more. Each test
 * first inserts books and then calls doWork directly. The profile and card DAOs are read
 * afterwards.
 */
package com.zalnelor.fireflybookdiary.worker

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.zalnelor.fireflybookdiary.data.Book
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackfillCardsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun completedBooksAreRewardedOnceAndTheCardsAreCreated() = runBlocking {
        // Clears the shared database and the stored session, so earlier tests leave nothing
        // behind.
        val db = startBackgroundTest(context)
        db.bookDao().insertBook(Book(title = "Dune", author = "Frank Herbert", status = "COMPLETED", pageCount = 750))
        // A READING book earns nothing, so the totals below come from Dune alone.
        db.bookDao().insertBook(Book(title = "Emma", author = "Jane Austen", status = "READING", pageCount = 300))

        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<BackfillCardsWorker>(context).build().doWork())
        // The worker creates the profile, so it is not null here.
        val profile = db.playerProfileDao().get()!!
        // One completed book of 750 pages: 100 XP, 35 dust, 2 packs.
        assertEquals(listOf(100, 35, 2), listOf(profile.xp, profile.dust, profile.packs))
        // At least one card id was stored for the player.
        assertTrue(db.unlockedCardDao().getAllCardIds().isNotEmpty())

        // The done flag keeps a second run from paying again.
        TestListenableWorkerBuilder<BackfillCardsWorker>(context).build().doWork()
        // After the second run, XP stays at the 100 paid by the first.
        assertEquals(100, db.playerProfileDao().get()!!.xp)
    }

    @Test
    fun everyCompletedBookCountsAsRead() = runBlocking {
        val db = startBackgroundTest(context)
        db.bookDao().insertBook(Book(title = "Dune", author = "Frank Herbert", status = "COMPLETED", pageCount = 750))
        // Emma has fewer pages than Dune but still counts once it is completed.
        db.bookDao().insertBook(Book(title = "Emma", author = "Jane Austen", status = "COMPLETED", pageCount = 300))

        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<BackfillCardsWorker>(context).build().doWork())
        // Both COMPLETED books are counted, whatever their page counts.
        assertEquals(2, db.playerProfileDao().get()!!.totalBooksRead)
    }
}
