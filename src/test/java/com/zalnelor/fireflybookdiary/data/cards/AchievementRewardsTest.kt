/*
 * Checks RewardsRepository.generateRewards against a fixed library and reading history, looking up
 * the results by achievement id. Three completed books and one book with no status set, three
 * daily logs of 40 pages and no quotes drive the book, page, streak and quote achievements.
 */
package com.zalnelor.fireflybookdiary.data.cards

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.RewardsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AchievementRewardsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun achievementsFollowBooksPagesAndTheCurrentStreak() {
        // Only the three books built in the List are COMPLETED; book 9 keeps its default status.
        val books = List(3) { Book(id = it + 1, title = "B$it", status = "COMPLETED") } + Book(id = 9, title = "P")
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        // Today, yesterday and the day before: a three-day streak.
        val logs = (0..2).map { ReadingLog(bookId = 1, date = now - it * day, pagesRead = 40, durationSeconds = 1200) }
        val rewards = RewardsRepository.generateRewards(context, books, logs, emptyList()).associateBy { it.id }
        assertTrue(rewards.getValue("book_3").isUnlocked)
        // Three of the four books are completed, so the four-book achievement is 3 / 4 = 0.75 of
        // the way.
        assertEquals(0.75f, rewards.getValue("book_4").progress)
        // Three logs of 40 pages make 120 pages, which is past the 100 mark.
        assertTrue(rewards.getValue("page_100").isUnlocked)
        assertTrue(rewards.getValue("streak_3").isUnlocked)
        // No quotes were passed, so the first quote achievement has no progress.
        assertEquals(0f, rewards.getValue("quote_1").progress)
        // Unlocked achievements are listed first.
        assertTrue(RewardsRepository.generateRewards(context, books, logs, emptyList()).first().isUnlocked)
    }
}
