/*
 * Builds the achievement list from books, reading logs and quotes. generateRewards first derives
 * five totals: completed books, pages read, the current consecutive-day streak, minutes read and
 * quote count. It then adds one reward for each milestone in fixed target lists, passing the
 * matching total to createReward, which sets progress and unlock state. Book milestones run 1 to
 * 10, then every 5 up to 50, then every 10 up to 100. The list is sorted unlocked first, then by
 * progress descending, and stable sorting keeps generation order for ties.
 */
package com.zalnelor.fireflybookdiary.data

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.LibraryBooks
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.filled.FormatQuote
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material.icons.filled.Timer
import androidx.compose.ui.graphics.vector.ImageVector
import com.zalnelor.fireflybookdiary.R
import java.util.Calendar

object RewardsRepository {

    fun generateRewards(
        context: Context,
        books: List<Book>,
        logs: List<ReadingLog>,
        quotes: List<Quote>
    ): List<Reward> {
        val allRewards = mutableListOf<Reward>()
        
        // 1. Reading Time (Historical Data)
        // 总时长计算
        val totalSeconds = logs.sumOf { it.durationSeconds }
        // Integer division truncates, so 119 seconds count as one minute.
        val totalMinutes = totalSeconds / 60
        
        // 连续阅读天数 (Streak)
        val streakCount = calculateStreak(logs)
        
        // 2. Annotative Notes & Quotes (批注与摘录)
        val quotesCount = quotes.size
        
        // 3. Sequence of Books (书籍读完序列) & Page Counts
        val completedBooks = books.count { it.status == "COMPLETED" }
        // Pages are summed from logs rather than from books, so a book with no logs adds no pages.
        val totalPagesRead = logs.sumOf { it.pagesRead }

        // --- Rewards Generation ---

        // Sequence of Books (1-10, 15-50, 60-100)
        ((1..10).toList() + (15..50 step 5).toList() + (60..100 step 10).toList())
            .forEach { count ->
                allRewards.add(
                    createReward(
                        id = "book_$count",
                        title = context.getString(R.string.reward_title_bibliophile, count),
                        desc = context.getString(R.string.reward_desc_books, count),
                        icon = Icons.AutoMirrored.Filled.MenuBook,
                        current = completedBooks,
                        target = count
                    )
                )
            }

        // Page Counts Milestones
        val pageTargets = listOf(100, 500, 1000, 2500, 5000, 10000, 25000, 50000, 100000)
        // Every page milestone shares one title, and only the description carries the target.
        pageTargets.forEach { target ->
            allRewards.add(
                createReward(
                    id = "page_$target",
                    title = context.getString(R.string.reward_title_page_master),
                    desc = context.getString(R.string.reward_desc_pages, target),
                    icon = Icons.AutoMirrored.Filled.LibraryBooks,
                    current = totalPagesRead,
                    target = target
                )
            )
        }

        // 连续阅读天数 (Streaks)
        val streakTargets = listOf(3, 7, 14, 21, 30, 45, 60, 90, 100, 180, 365)
        // These rewards use the current streak rather than the longest one, so a streak reward
        // locks again once the streak breaks.
        streakTargets.forEach { target ->
            allRewards.add(
                createReward(
                    id = "streak_$target",
                    title = context.getString(R.string.reward_title_fire, target),
                    desc = context.getString(R.string.reward_desc_streak, target),
                    icon = Icons.Filled.LocalFireDepartment,
                    current = streakCount,
                    target = target
                )
            )
        }

        // 总时长计算 (Reading Time)
        // 单位是分钟
        val timeTargets = listOf(60, 300, 600, 1200, 3000, 6000) 
        // Descriptions show whole hours, so 300 minutes shows as 5, and every target here is a
        // multiple of 60.
        timeTargets.forEach { targetMinutes ->
            allRewards.add(
                createReward(
                    id = "time_$targetMinutes",
                    title = context.getString(R.string.reward_title_time),
                    desc = context.getString(R.string.reward_desc_hours, targetMinutes / 60),
                    icon = Icons.Filled.Timer,
                    current = totalMinutes.toInt(),
                    target = targetMinutes
                )
            )
        }

        // Annotative Notes & Excerpts (摘录)
        val quoteTargets = listOf(1, 5, 10, 20, 50, 100)
        quoteTargets.forEach { target ->
            allRewards.add(
                createReward(
                    id = "quote_$target",
                    title = context.getString(R.string.reward_title_collector),
                    desc = context.getString(R.string.reward_desc_quotes, target),
                    icon = Icons.Filled.FormatQuote,
                    current = quotesCount,
                    target = target
                )
            )
        }

        // Sort: Unlocked first (by progress desc), then locked (by progress desc)
        return allRewards.sortedWith(
            compareByDescending<Reward> { it.isUnlocked }
                .thenByDescending { it.progress }
        )
    }

    private fun createReward(
        id: String,
        title: String,
        desc: String,
        icon: ImageVector,
        current: Int,
        target: Int
    ): Reward {
        // For example, 3 of 7 gives about 0.43, while 12 of 10 is clamped to 1.
        val progress = (current.toFloat() / target).coerceIn(0f, 1f)
        // A reward unlocks at equality, so 7 of 7 counts as unlocked.
        val isUnlocked = current >= target
        return Reward(id, title, desc, icon, isUnlocked, progress)
    }

    private fun calculateStreak(logs: List<ReadingLog>): Int {
        if (logs.isEmpty()) return 0

        // One Calendar is reused for every log, and distinct then collapses several logs on the
        // same local date into one key.
        val calendar = Calendar.getInstance()
        // Extract unique days as local day-number keys, newest first
        val logDays = logs.map {
            calendar.timeInMillis = it.date
            dayKey(calendar)
        }.distinct().sortedDescending()

        val today = Calendar.getInstance()
        val todayKey = dayKey(today)

        // If user hasn't read today or yesterday, the streak is broken
        if (!logDays.contains(todayKey) && !logDays.contains(todayKey - 1)) {
            // If neither today nor yesterday has a log, the streak has already ended.
            return 0
        }

        var streak = 0
        // Starting from yesterday when today has no log lets a streak survive until the day ends.
        var currentCheck = if (logDays.contains(todayKey)) todayKey else todayKey - 1

        // Each key that matches the expected day adds one and moves the expected day back, and
        // keys later than it are skipped. For example, keys today, today-1 and today-3 give 2.
        for (day in logDays) {
            if (day == currentCheck) {
                streak++
                currentCheck--
            } else if (day < currentCheck) {
                // Gap found in consecutive days
                break
            }
        }
        return streak
    }

    /**
     * Adding the zone and daylight offsets before dividing by the milliseconds in a day yields a
     * local day number, so local midnight rather than UTC midnight separates days.
     */
    private fun dayKey(calendar: Calendar): Long =
        (calendar.timeInMillis + calendar.get(Calendar.ZONE_OFFSET) +
            calendar.get(Calendar.DST_OFFSET)) / 86_400_000L
}
