/*
 * Room access to the card_catalog_cache table, where both reads return rows newest sync first,
 * either once or as a Flow that emits again on table changes, and writes upsert by primary key.
 */
package com.zalnelor.fireflybookdiary.data.cards

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface CardCatalogCacheDao {

    @Query("SELECT * FROM card_catalog_cache ORDER BY syncedAt DESC")
    fun getAllFlow(): Flow<List<CardCatalogCache>>

    @Query("SELECT * FROM card_catalog_cache ORDER BY syncedAt DESC")
    suspend fun getAll(): List<CardCatalogCache>

    @Upsert
    suspend fun upsert(card: CardCatalogCache)

    @Upsert
    suspend fun upsertAll(cards: List<CardCatalogCache>)

    /**
     * Returns null when no row has this cardId.
     */
    @Query("SELECT * FROM card_catalog_cache WHERE cardId = :cardId LIMIT 1")
    suspend fun getById(cardId: String): CardCatalogCache?
}
