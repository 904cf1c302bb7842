/*
 * Room access to motivation data: per-type state, a history of shown items, quote usage times and
 * a single global state row. History and quote usage are read through timestamp windows.
 * pruneHistory removes history entries older than a cutoff.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert

@Dao
interface MotivationDao {
    @Query("SELECT * FROM motivation_type_state WHERE typeKey = :key")
    suspend fun getTypeState(key: String): MotivationTypeState?

    @Upsert
    suspend fun upsertTypeState(item: MotivationTypeState)

    /**
     * This is an upsert, so an item whose key already exists replaces that row.
     */
    @Upsert
    suspend fun insertHistory(item: MotivationHistory)

    /**
     * Returns only non-null payloads created at or after sinceTs, newest first.
     */
    @Query("SELECT metaPayload FROM motivation_history WHERE typeKey = :typeName AND createdAt >= :sinceTs AND metaPayload IS NOT NULL ORDER BY createdAt DESC")
    suspend fun getRecentMetaForType(typeName: String, sinceTs: Long): List<String>

    @Query("DELETE FROM motivation_history WHERE createdAt < :olderThan")
    suspend fun pruneHistory(olderThan: Long)

    @Upsert
    suspend fun upsertQuoteUsage(item: QuoteUsage)

    /**
     * Returns IDs of quotes last used at or after sinceTs.
     */
    @Query("SELECT quoteId FROM quote_usage WHERE lastUsedAt >= :sinceTs")
    suspend fun getRecentlyUsedQuoteIds(sinceTs: Long): List<Int>

    @Query("SELECT * FROM quote_usage WHERE quoteId = :quoteId")
    suspend fun getQuoteUsage(quoteId: Int): QuoteUsage?

    @Query("SELECT * FROM motivation_state WHERE id = 1")
    suspend fun getState(): MotivationState?

    @Upsert
    suspend fun upsertState(state: MotivationState)

    /**
     * The lookup and the insert run in one transaction. An existing state is returned unchanged;
     * otherwise a default state is stored and returned.
     */
    @Transaction
    suspend fun ensureState(): MotivationState {
        val existing = getState()
        if (existing != null) return existing
        val state = MotivationState()
        upsertState(state)
        return state
    }
}
