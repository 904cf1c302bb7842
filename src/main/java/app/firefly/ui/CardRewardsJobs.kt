package app.firefly.ui

import androidx.lifecycle.viewModelScope
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.FireflyIdentityProvider
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import com.zalnelor.fireflybookdiary.data.cards.CardDefinitionsRepository
import com.zalnelor.fireflybookdiary.data.cards.CardInventoryRepository
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The cards, packs and rewards jobs of BookViewModel, under the names their callers use:
 * OpenPackCoroutine, FinishBookAction, LoadCardsContinuation, BookCallbackLambda, ProPurchaseSyncJob.
 */

/** The rarities in the order the collection's filters and stats list them. */
val CARD_RARITIES = listOf("COMMON", "RARE", "EPIC", "LEGENDARY")

/** A card's rarity as the filters see it: an unknown rarity counts as common, as its label shows. */
fun UnlockedCard.rarityKey(): String = rarity.uppercase(Locale.ROOT).takeIf { it in CARD_RARITIES } ?: "COMMON"

/** ALL, then each rarity the collection holds, commonest first; an empty collection offers none. */
fun cardFilters(cards: List<UnlockedCard>): List<String> {
    val held = cards.map { it.rarityKey() }.toSet()
    return if (held.isEmpty()) emptyList() else listOf("ALL") + CARD_RARITIES.filter { it in held }
}

/** The id the reader server knows this install's cards by. */
fun BookViewModel.packId(): String = FireflyIdentityProvider.installationId(context)

/** The profile row exists before packs are spent from it. */
suspend fun BookViewModel.Companion.prepareDatabase(viewModel: BookViewModel, db: BookDatabase) =
    db.playerProfileDao().insertIfAbsent(PlayerProfile())

/**
 * Brings the collection's names, rarities and art up to the bundled card definitions; without
 * [force] only the cards that differ are written.
 */
suspend fun BookViewModel.loadCards(force: Boolean) = withContext(Dispatchers.IO) {
    val dao = BookDatabase.getDatabase(context).unlockedCardDao()
    val definitions = CardDefinitionsRepository(context).getDefinitions().associateBy { it.id }
    for (card in dao.getAll()) {
        val fresh = definitions[card.cardId]?.toEntity() ?: continue
        if (force || fresh.name != card.name || fresh.rarity != card.rarity || fresh.imageUrl != card.imageUrl) {
            dao.updateMetadata(card.cardId, fresh.name, fresh.type, fresh.rarity, fresh.setId, fresh.description, fresh.flavorText, fresh.imageUrl)
        }
    }
}

/** After a pack is opened the collection is read again from the definitions. */
suspend fun BookViewModel.refreshInventory(db: BookDatabase, packId: String) = loadCards(false)

/** Reports the cards opened on this install to the reader server; the ones it accepts are marked synced. */
suspend fun BookViewModel.syncCardCollection(db: BookDatabase, packId: String) {
    val dao = db.unlockedCardDao()
    val synced = dao.getPendingServerSyncCards().filter { readerServerRepository.syncOpenedCard(packId, it) }
    if (synced.isNotEmpty()) dao.markServerSynced(synced.map { it.cardId }, System.currentTimeMillis())
}

/**
 * The rewards of a book a session completed (FinishBookAction): built from the book and its logs,
 * stored as packs, profile points and a BOOK_FINISHED event (which the celebration shows), then
 * the cards the finish unlocks. It runs on the IO dispatcher, as FinishBookAction does.
 */
suspend fun BookViewModel.grantBookFinishRewards(bookId: Int) = withContext(Dispatchers.IO) {
    val book = bookDao.getBookByIdOnce(bookId) ?: return@withContext
    val logs = bookDao.getLogsForBookOnce(book.id)
    val authorCount = bookDao.getCompletedBooksCountByAuthor(book.author)
    val rewards = cardRewardEngine.value.buildBookFinishedRewards(context, book, logs, authorCount)
    val db = BookDatabase.getDatabase(context)
    CardInventoryRepository(bookDao = bookDao, playerProfileDao = db.playerProfileDao()).grantBookFinishedRewards(rewards)
    val unlocked = cardUnlockManager.value?.checkBookCompleted(book.genre, book.isbn, book.title, book.author).orEmpty()
    if (unlocked.isNotEmpty()) unlockedCardsFlow.value = unlocked
}

/** The celebration's rating of the book, 0 to 10, saved and sent on by BookRatingUpdater. */
fun BookViewModel.updateBook(bookId: Int, rating: Int): Job = viewModelScope.launch {
    BookRatingUpdater(this@updateBook, rating, bookId).update(this)
}

/** The celebration's note becomes the book's review; a blank one clears it. */
fun BookViewModel.saveBookReview(bookId: Int, text: String): Job = viewModelScope.launch {
    val review = text.trim().ifEmpty { null }
    bookDao.getBookByIdOnce(bookId)?.let { bookDao.updateBook(it.copy(review = review)) }
}

/** Closing the celebration marks its event shown, so it is not offered again. */
fun BookViewModel.markBookFinishedShown(eventId: Long): Job = viewModelScope.launch {
    bookDao.markRewardEventPresented(eventId)
    unlockedCardsFlow.value = emptyList()
}
