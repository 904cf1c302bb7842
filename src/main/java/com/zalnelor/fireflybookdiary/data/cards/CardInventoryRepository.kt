/*
 * Records a finished book's rewards: pack rewards become inventory rows, the optional player
 * profile gets its XP, dust and pack totals and its books-read count raised, and the whole payload
 * is then stored as a JSON reward event.
 */
package com.zalnelor.fireflybookdiary.data.cards

import com.google.gson.Gson
import com.zalnelor.fireflybookdiary.data.BookDao

class CardInventoryRepository(
    private val bookDao: BookDao,
    private val gson: Gson = Gson(),
    private val playerProfileDao: PlayerProfileDao? = null
) {
    suspend fun grantBookFinishedRewards(payload: BookFinishRewardPayload) {
        payload.rewards.filter { it.kind == "pack" }.forEach { pack ->
            repeat(pack.amount ?: 1) {
                bookDao.insertInventoryPack(
                    InventoryPack(packType = pack.key, sourceType = "book_finished", sourceRef = payload.bookId.toString())
                )
            }
        }

        // Обновляем прогресс игрока
        playerProfileDao?.let { dao ->
            dao.insertIfAbsent(PlayerProfile())

            val xp         = payload.rewards.filter { it.kind == "xp"   }.sumOf { it.amount ?: 0 }
            val dust       = payload.rewards.filter { it.kind == "dust" }.sumOf { it.amount ?: 0 }
            // Uses the same null-as-one default as the insert loop, so amounts 2 and null give
            // packsDelta 3.
            val pendingPacks = payload.rewards.filter { it.kind == "pack" }.sumOf { it.amount ?: 1 }

            if (xp > 0 || dust > 0 || pendingPacks > 0) {
                dao.addRewards(xpDelta = xp, dustDelta = dust, packsDelta = pendingPacks)
            }
            // Runs even when every delta is zero, so each call counts one more book read.
            dao.incrementBooksRead()
        }

        // Written last, and whether or not a profile DAO was supplied, so the event keeps every
        // reward kind, tokens included.
        bookDao.insertRewardEvent(
            RewardEvent(type = "BOOK_FINISHED", payloadJson = gson.toJson(payload))
        )
    }
}
