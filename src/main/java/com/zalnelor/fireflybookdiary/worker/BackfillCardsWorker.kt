/*
 * Runs once as a background job that grants card unlocks and resource rewards for books already
 * marked completed. It inserts card definitions not yet unlocked, tagging each with a book's ISBN
 * and title, and sums XP, dust and pack rewards over every completed book. The totals go to the
 * player profile in one call, and the books-read counter is then raised once per book. A
 * shared-preferences flag, written only after success, makes later runs return at once.
 */
package com.zalnelor.fireflybookdiary.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import com.zalnelor.fireflybookdiary.data.cards.CardDefinitionsRepository
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile
import kotlinx.coroutines.flow.first
import java.util.Locale

/**
 * Recovery worker:
 * створює карти + нараховує ресурси за ВСІ прочитані книги.
 * Фільтрує вже існуючі карти через getAllCardIds.
 */
class BackfillCardsWorker(
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val prefs = context.getSharedPreferences("firefly_prefs", Context.MODE_PRIVATE)
        // Бекфіл уже виконано — пропускаємо
        if (prefs.getBoolean("cards_backfill_v1", false)) return Result.success()

        // Any exception returns failure before the flag is written, so a later run starts over
        // from the beginning.
        return try {
            val db = BookDatabase.getDatabase(context)
            val bookDao = db.bookDao()
            val cardDao = db.unlockedCardDao()
            val profileDao = db.playerProfileDao()

            // Гарантуємо що профіль існує
            profileDao.insertIfAbsent(PlayerProfile())

            val completedBooks = bookDao.getAllBooks().first().filter { it.status == "COMPLETED" }
            // The set of existing ids is read once, before the loop, and is not updated as cards
            // are inserted.
            val existingCardIds = cardDao.getAllCardIds().toSet()
            val repo = CardDefinitionsRepository(context)

            var newCardsTotal = 0
            var xpDelta = 0
            var dustDelta = 0
            var packsDelta = 0

            // Worked example: a 750-page book adds 100 XP, 35 dust and 2 packs. A 450-page book
            // adds 100 XP, 35 dust and 1 pack.
            for (book in completedBooks) {
                // Скільки книг цього автора завершено
                val authorBookCount = bookDao.getCompletedBooksCountByAuthor(book.author).toInt()

                // Пропускаємо вже існуючі карти
                val newDefinitions = repo.loadCardDefinitions().filter { it.id !in existingCardIds }
                for (definition in newDefinitions) {
                    val rarity = when (definition.tier.lowercase(Locale.ROOT)) {
                        "legendary" -> "LEGENDARY"
                        "unique" -> "EPIC"
                        "epic" -> "EPIC"
                        "rare" -> "RARE"
                        "ukrainian_legend" -> "LEGENDARY"
                        else -> "COMMON"
                    }
                    val card = UnlockedCard(
                        definition.id,
                        definition.name,
                        "AUTHOR",
                        rarity,
                        definition.setId ?: "base",
                        definition.description,
                        null,
                        definition.image,
                        book.isbn,
                        book.title,
                        isNew = false
                    )
                    val inserted = cardDao.insert(card)
                    // Only inserts that do not return -1 count toward the logged total.
                    if (inserted != -1L) newCardsTotal++
                }

                xpDelta += 100
                dustDelta += if (book.pageCount >= 400) 35 else 20
                packsDelta += if (book.pageCount >= 700) 2 else 1
                // The count is the author's current total, not this book's position. With exactly
                // 3 completed books by one author, each of the three adds a bonus pack, for 3 in
                // total.
                if (authorBookCount == 3 || authorBookCount == 5) packsDelta += 1  // бонус за автора
            }

            if (xpDelta > 0 || dustDelta > 0 || packsDelta > 0) {
                profileDao.addRewards(xpDelta, dustDelta, packsDelta)
                // Оновлюємо лічильник прочитаних книг
                repeat(completedBooks.size) { profileDao.incrementBooksRead() }
            }

            android.util.Log.d("BackfillCards", "Done: ${completedBooks.size} books, $newCardsTotal cards, XP=$xpDelta dust=$dustDelta packs=$packsDelta")
            // The flag is written only here, after all rewards have been applied.
            prefs.edit().putBoolean("cards_backfill_v1", true).apply()
            Result.success()
        } catch (e: Exception) {
            android.util.Log.e("BackfillCards", "Error: ${e.message}")
            Result.failure()
        }
    }
}
