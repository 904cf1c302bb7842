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
    private val repository: BookViewModel,
    private val appScope: PackResultCallback,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        // Without an app context nothing is written, and the failure is reported on the main
        // thread.
        val context = repository.appContext ?: run {
            withContext(Dispatchers.Main) { appScope.onPackFailed() }
            return
        }

        val db = BookDatabase.getDatabase(context)
        BookViewModel.prepareDatabase(repository, db)
        val profileDao = db.playerProfileDao()
        val unlockedCardDao = db.unlockedCardDao()
        val packId = repository.packId()

        // Any exception from the server call becomes null, so network errors also fall back to
        // local generation.
        val response = runCatching { repository.serverRepository.openPack(packId) }.getOrNull()
        // Without cards from the server the pack is generated locally.
        if (response == null || response.cards.isEmpty()) {
            finish(db, packId, PackEngine.openPack(profileDao, unlockedCardDao, CardDefinitionsRepository(context).loadCardDefinitions()))
            return
        }

        // Blank type, rarity or set id fall back to defaults, and a null set id also becomes
        // "base".
        val serverFilteredCards = response.cards.map { dto ->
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
        for (card in serverFilteredCards) {
            // -1 means the card already exists, so only its metadata is refreshed.
            if (unlockedCardDao.insert(card) == -1L) {
                unlockedCardDao.updateMetadata(card.cardId, card.name, card.type, card.rarity, card.setId, card.description, card.flavorText, card.imageUrl)
            }
        }
        // The profile row is ensured before the pack is consumed.
        profileDao.insertIfAbsent(PlayerProfile())
        profileDao.consumePack()
        // A failed sync does not stop the pack from being shown.
        runCatching { repository.syncCardCollection(db, packId) }

        // The callback receives every mapped card, including ones that already existed.
        withContext(Dispatchers.Main) { appScope.onServerCards(serverFilteredCards) }
    }

    private suspend fun finish(db: BookDatabase, packId: String, result: PackEngine.PackResult) {
        // Inventory is marked and synced only for a successful, non-empty result. The callback
        // still runs either way.
        if (result.isSuccess && result.cards.isNotEmpty()) {
            repository.bookDao.markOldestInventoryPackOpened()
            repository.refreshInventory(db, packId)
            runCatching { repository.syncCardCollection(db, packId) }
        }

        withContext(Dispatchers.Main) { appScope.onPackResult(result) }
    }
}
