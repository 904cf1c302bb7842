/*
 * Room data-access interface for the unlocked_cards table, the locally stored card collection.
 * Reads return rows with the newest unlock first, and getAllFlow emits again whenever the table
 * changes. Each card carries two flags. isNew is cleared by markSeen or markAllSeen.
 * pendingServerSync is set by markPendingServerSync, read in unlock order by
 * getPendingServerSyncCards, and cleared with a timestamp by markServerSynced. updateMetadata
 * rewrites descriptive fields without touching either flag.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * DAO for [UnlockedCard] — the user's local card collection.
 */
@Dao
interface UnlockedCardDao {

    /**
     * A row that conflicts with an existing key is skipped rather than replaced, so the stored
     * unlockedAt and flags survive. The returned row id is -1 when the insert is skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(card: UnlockedCard): Long

    /**
     * The ignore rule applies per row, so a batch containing some existing cards still inserts the
     * rest.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(cards: List<UnlockedCard>)

    @Query("SELECT * FROM unlocked_cards ORDER BY unlockedAt DESC")
    suspend fun getAll(): List<UnlockedCard>

    @Query("SELECT * FROM unlocked_cards ORDER BY unlockedAt DESC")
    fun getAllFlow(): Flow<List<UnlockedCard>>

    @Query("SELECT * FROM unlocked_cards WHERE type = :type ORDER BY unlockedAt DESC")
    suspend fun getByType(type: String): List<UnlockedCard>

    @Query("SELECT * FROM unlocked_cards WHERE rarity = :rarity ORDER BY unlockedAt DESC")
    suspend fun getByRarity(rarity: String): List<UnlockedCard>

    @Query("SELECT * FROM unlocked_cards WHERE isNew = 1 ORDER BY unlockedAt DESC")
    suspend fun getNewCards(): List<UnlockedCard>

    @Query("UPDATE unlocked_cards SET isNew = 0")
    suspend fun markAllSeen()

    /**
     * Only rows whose cardId is in the list change; ids with no matching row are silently ignored.
     */
    @Query("UPDATE unlocked_cards SET isNew = 0 WHERE cardId IN (:cardIds)")
    suspend fun markSeen(cardIds: List<String>)

    @Query("SELECT COUNT(*) FROM unlocked_cards")
    suspend fun getCount(): Int

    @Query("SELECT cardId FROM unlocked_cards")
    suspend fun getAllCardIds(): List<String>

    /**
     * Returns null when no card has this id.
     */
    @Query("SELECT * FROM unlocked_cards WHERE cardId = :cardId LIMIT 1")
    suspend fun getById(cardId: String): UnlockedCard?

    @Query("SELECT * FROM unlocked_cards WHERE pendingServerSync = 1 ORDER BY unlockedAt ASC")
    suspend fun getPendingServerSyncCards(): List<UnlockedCard>

    @Query("SELECT COUNT(*) FROM unlocked_cards WHERE rarity = :rarity")
    suspend fun getCountByRarity(rarity: String): Int

    @Query("DELETE FROM unlocked_cards")
    suspend fun deleteAll()

    @Query("UPDATE unlocked_cards SET pendingServerSync = 1 WHERE cardId IN (:cardIds)")
    suspend fun markPendingServerSync(cardIds: List<String>)

    @Query("UPDATE unlocked_cards SET pendingServerSync = 0, lastServerSyncedAt = :syncedAt WHERE cardId IN (:cardIds)")
    suspend fun markServerSynced(cardIds: List<String>, syncedAt: Long)

    @Query("""
        UPDATE unlocked_cards
        SET name = :name,
            type = :type,
            rarity = :rarity,
            setId = :setId,
            description = :description,
            flavorText = :flavorText,
            imageUrl = :imageUrl
        WHERE cardId = :cardId
    """)
    /**
     * Returns the number of rows changed, which is 0 when cardId has no row. isNew, the sync
     * fields and unlockedAt are left as they were, so a metadata refresh neither re-marks a card
     * as new nor queues it for sync.
     */
    suspend fun updateMetadata(
        cardId: String,
        name: String,
        type: String,
        rarity: String,
        setId: String,
        description: String?,
        flavorText: String?,
        imageUrl: String?
    ): Int
}
