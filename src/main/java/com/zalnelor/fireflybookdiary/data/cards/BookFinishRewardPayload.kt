package com.zalnelor.fireflybookdiary.data.cards

/** One reward for finishing a book: [kind] is "xp", "dust", "pack" or "token". */
data class RewardGrantPayload(
    val kind: String,
    val key: String,
    val amount: Int?,
    val label: String
)

/** What finishing a book earned; stored as JSON in a BOOK_FINISHED reward event. */
data class BookFinishRewardPayload(
    val bookId: Int,
    val bookTitle: String,
    val bookAuthor: String,
    val bookCoverUrl: String?,
    val localCoverPath: String?,
    val finishDateMillis: Long,
    val logCount: Int,
    val totalPages: Int,
    val totalDurationSeconds: Long,
    val rewards: List<RewardGrantPayload>
)

object PowerEngine {
    /** A card's power and level; [progress] is the share of the way to the next level. */
    data class CardPower(val power: Int, val level: Int, val nextLevelAt: Int) {
        val progress: Float
            get() = if (nextLevelAt <= 0) 0f else (power.toFloat() / nextLevelAt).coerceIn(0f, 1f)
    }
}
