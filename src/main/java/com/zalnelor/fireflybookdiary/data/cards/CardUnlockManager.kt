package com.zalnelor.fireflybookdiary.data.cards

import android.content.Context
import android.util.Log
import com.zalnelor.fireflybookdiary.data.BookDao
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import com.zalnelor.fireflybookdiary.data.UnlockedCardDao
import kotlinx.coroutines.flow.first

/**
 * Central manager for all card unlock logic.
 * Uses CardDefinitionsRepository to find the cards to unlock and stores them as UnlockedCard entities.
 */
class CardUnlockManager(
    private val context: Context,
    private val bookDao: BookDao,
    private val unlockedCardDao: UnlockedCardDao,
    private val definitionsRepo: CardDefinitionsRepository = CardDefinitionsRepository(context)
) {

    /**
     * Inserts each card; only cards whose insert did not return -1 are reported as unlocked.
     */
    private suspend fun unlockAll(
        cards: List<CardDefinition>,
        bookIsbn: String? = null,
        bookTitle: String? = null
    ): List<UnlockedCard> {
        // Cards are inserted one at a time, so a failure partway leaves the earlier inserts
        // stored.
        return cards.mapNotNull { def ->
            val entity = def.toEntity(bookIsbn, bookTitle)
            val insertId = unlockedCardDao.insert(entity)
            // An insert that returns -1 added no row, so that card is left out of the result.
            if (insertId != -1L) entity else null
        }
    }

    /**
     * Uses: genre and completed book count → book cards, completed books by author → author cards.
     */
    suspend fun checkBookCompleted(
        genre: String?,
        bookIsbn: String?,
        bookTitle: String?,
        bookAuthor: String
    ): List<UnlockedCard> {
        // first() takes the current count once instead of observing further changes.
        val completedTotal = bookDao.getCompletedBooksCount().first()
        val completedByAuthor = bookDao.getCompletedBooksCountByAuthor(bookAuthor)

        // Owned ids are read once, before both lookups, and are not re-read between them.
        val alreadyOwned = unlockedCardDao.getAllCardIds().toSet()

        android.util.Log.d(
            "CardUnlock",
            "checkBookCompleted: author=$bookAuthor genre=$genre total=$completedTotal byAuthor=$completedByAuthor alreadyOwned=${alreadyOwned.size}"
        )

        // Author lookup also excludes ids already chosen for genre, so a card matching both is
        // inserted and reported once.
        val toUnlock = mutableListOf<CardDefinition>()

        // Book genre cards
        toUnlock += definitionsRepo.getCardsForBookCompleted(genre, completedTotal, alreadyOwned)

        // Author cards
        toUnlock += definitionsRepo.getCardsForAuthor(bookAuthor, completedByAuthor, alreadyOwned - toUnlock.map { it.id }.toSet())

        android.util.Log.d("CardUnlock", "toUnlock: ${toUnlock.map { "${it.id}/${it.name}" }}")

        return unlockAll(toUnlock, bookIsbn, bookTitle)
    }

    /**
     * Uses: total quotes count → quote cards.
     */
    suspend fun checkQuotes(quotesCount: Int): List<UnlockedCard> {
        val alreadyOwned = unlockedCardDao.getAllCardIds().toSet()
        val toUnlock = definitionsRepo.getCardsForQuotes(quotesCount, alreadyOwned)
        // No book is passed, so the source ISBN and title stay null.
        return unlockAll(toUnlock)
    }

    /**
     * Uses: streak days → streak cards.
     */
    suspend fun checkStreak(streakDays: Int): List<UnlockedCard> {
        val alreadyOwned = unlockedCardDao.getAllCardIds().toSet()
        val toUnlock = definitionsRepo.getCardsForStreak(streakDays, alreadyOwned)
        return unlockAll(toUnlock)
    }
}
