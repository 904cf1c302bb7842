package com.zalnelor.fireflybookdiary.data.cards

import com.zalnelor.fireflybookdiary.data.ReaderServerRepository
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import com.zalnelor.fireflybookdiary.data.UnlockedCardDao

/**
 * Opens a pack on the server and tracks newly unlocked cards locally.
 */
// 包開啟資料存取層
class PackOpeningRepository(
    private val readerRepo: ReaderServerRepository,
    private val unlockedCardDao: UnlockedCardDao
) {

    /**
     * Calls the server to open a pack, persists newly unlocked cards
     * to Room, and returns the list of cards revealed in the pack.
     *
     * @return list of cards from the opened pack, or null when the server returns no response.
     */
    suspend fun openPack(deviceId: String): List<UnlockedCard>? {
        // 向伺服器請求開包
        val result = readerRepo.openPack(deviceId) ?: return null

        // An empty server result returns an empty list, while null is kept for a missing server
        // response.
        if (result.cards.isEmpty()) return emptyList()

        return result.cards.map { card ->
            val unlocked = UnlockedCard(
                cardId = card.id,
                name = card.name,
                type = card.type,
                rarity = card.rarity,
                setId = card.setId ?: "base",
                description = card.description,
                flavorText = card.flavorText,
                imageUrl = card.imageUrl,
                null,
                null,
                isNew = !card.duplicate && card.isNew  // 重複卡不標記為新卡
            )
            // Only non-duplicate cards are written to Room, so a duplicate never changes the
            // locally stored row.
            if (!card.duplicate) {
                unlockedCardDao.insert(unlocked)
            }
            // Duplicates are still returned to the caller, but never flagged as new.
            if (card.duplicate) unlocked.copy(isNew = false) else unlocked
        }
    }
}
