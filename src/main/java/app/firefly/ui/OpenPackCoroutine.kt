/*
 * Opens a card pack, preferring cards from the server and falling back to a locally generated pack
 * when the call throws or returns no cards. DAOs come from the view model's database, and server
 * cards are stored and one pack is consumed from the player profile. Each path ends by reporting
 * to the callback on the main thread. The server path always attempts a collection sync, while the
 * local path syncs only on success, and sync failures are ignored.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import com.zalnelor.fireflybookdiary.data.cards.CardDefinitionsRepository
import com.zalnelor.fireflybookdiary.data.cards.PackEngine
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.navigation2.PackResultCallback

internal class OpenPackCoroutine(
    private val viewModel: BookViewModel,
    private val callback: PackResultCallback,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Lets the instance be passed directly as a suspend block taking a scope, delegating to run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        // With no context no database can be opened, so failure is reported on the main thread and
        // the run stops.
        val context = viewModel.appContext ?: run {
            withContext(Dispatchers.Main) { callback.onPackFailed() }
            return
        }

        val db = BookDatabase.getDatabase(context)
        BookViewModel.prepareDatabase(viewModel, db)
        val profileDao = db.playerProfileDao()
        val unlockedCardDao = db.unlockedCardDao()
        val packId = viewModel.packId()

        // Any exception from the server call becomes null, so network errors take the local path
        // instead of failing the pack.
        val response = runCatching { viewModel.serverRepository.openPack(packId) }.getOrNull()
        // Without cards from the server the pack is generated locally.
        if (response == null || response.cards.isEmpty()) {
            finish(db, packId, PackEngine.openPack(profileDao, unlockedCardDao, CardDefinitionsRepository(context).loadCardDefinitions()))
            return
        }

        // Blank type, rarity and set ID fall back to AUTHOR, COMMON and base, and a null set ID
        // also becomes base. Every card gets the current time as its unlock time.
        val serverCards = response.cards.map { dto ->
            UnlockedCard(
                cardId = dto.id,
                name = dto.name,
                type = dto.type.ifBlank { "AUTHOR" },
                rarity = dto.rarity.ifBlank { "COMMON" },
                setId = dto.setId?.ifBlank { "base" } ?: "base",
                description = dto.description,
                flavorText = dto.flavorText,
                imageUrl = dto.imageUrl,
                null,
                null,
                isNew = dto.isNew,
                unlockedAt = System.currentTimeMillis(),
            )
        }
        // updateMetadata receives only the descriptive fields, not isNew or unlockedAt.
        for (card in serverCards) {
            // -1 means the card already exists, so only its metadata is refreshed.
            if (unlockedCardDao.insert(card) == -1L) {
                unlockedCardDao.updateMetadata(card.cardId, card.name, card.type, card.rarity, card.setId, card.description, card.flavorText, card.imageUrl)
            }
        }
        // The profile row is created if missing, so consumePack has a row to act on.
        profileDao.insertIfAbsent(PlayerProfile())
        profileDao.consumePack()
        // A failed sync does not stop the pack from being shown.
        runCatching { viewModel.syncCardCollection(db, packId) }

        withContext(Dispatchers.Main) { callback.onServerCards(serverCards) }
    }

    private suspend fun finish(db: BookDatabase, packId: String, result: PackEngine.PackResult) {
        // Inventory is marked and refreshed only for a successful local pack with cards, but the
        // callback gets the result either way, including failures.
        if (result.isSuccess && result.cards.isNotEmpty()) {
            viewModel.bookDao.markOldestInventoryPackOpened()
            viewModel.refreshInventory(db, packId)
            runCatching { viewModel.syncCardCollection(db, packId) }
        }

        withContext(Dispatchers.Main) { callback.onPackResult(result) }
    }
}
