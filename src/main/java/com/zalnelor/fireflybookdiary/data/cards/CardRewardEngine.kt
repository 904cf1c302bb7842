/*
 * Builds the reward payload for a finished book without writing anything. Every book earns a base
 * of 100 XP, 20 stardust and one standard pack. Bonuses are added from page count, genre and tag
 * keywords, and how many books by the author are completed. It also sums the reading logs into a
 * count, pages and seconds, and the result is what
 * CardInventoryRepository.grantBookFinishedRewards takes.
 */
package com.zalnelor.fireflybookdiary.data.cards

import android.content.Context
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.ReadingLog

class CardRewardEngine {
    fun buildBookFinishedRewards(
        context: Context,
        book: Book,
        logs: List<ReadingLog>,
        authorCompletedCount: Int
    ): BookFinishRewardPayload {
        val rewards = mutableListOf(
            RewardGrantPayload("xp", "reader_xp", 100, context.getString(R.string.reward_type_xp)),
            RewardGrantPayload("dust", "stardust", 20, context.getString(R.string.reward_type_dust)),
            RewardGrantPayload("pack", "standard_pack", 1, context.getString(R.string.reward_label_standard_pack))
        )

        // Бонусы
        val search = listOf(book.genre).plus(book.tags).joinToString(separator = " ").lowercase()
        // Genre and tags are joined and lowercased so each keyword check is a substring test. For
        // example, genre "Sci-Fi" with tag "Classics" gives "sci-fi classics", which earns both
        // the genre pack and the classic token.
        if (book.pageCount >= 400) {
            rewards += RewardGrantPayload("dust", "long_book_bonus", 15, context.getString(R.string.reward_label_long_book_bonus))
        }

        // Because these are substring tests, any word containing "sci", such as "science", also
        // qualifies, and the Cyrillic stems cover Russian genre names.
        val isFantasyOrScifi = "fantasy" in search || "фент" in search || "sci" in search || "науков" in search
        if (isFantasyOrScifi) {
            rewards += RewardGrantPayload("pack", "genre_pack_fantasy_scifi", 1, context.getString(R.string.reward_label_genre_pack))
        }

        val isClassic = "class" in search || "клас" in search
        if (isClassic) {
            rewards += RewardGrantPayload("token", "classic_token", 1, context.getString(R.string.reward_label_classic_token))
        }

        // Only the third or fifth completed book by the author earns this pack, so counts of 4 or
        // 6 add nothing.
        if (authorCompletedCount == 3 || authorCompletedCount == 5) {
            rewards += RewardGrantPayload("pack", "author_pack", 1, context.getString(R.string.reward_label_author_pack))
        }

        return BookFinishRewardPayload(
            bookId = book.id,
            bookTitle = book.title,
            bookAuthor = book.author,
            bookCoverUrl = book.coverUrl,
            localCoverPath = book.localCoverPath,
            finishDateMillis = book.finishDate ?: System.currentTimeMillis(),
            logCount = logs.size,
            totalPages = logs.sumOf { it.pagesRead },
            totalDurationSeconds = logs.sumOf { it.durationSeconds },
            rewards = rewards
        )
    }
}
