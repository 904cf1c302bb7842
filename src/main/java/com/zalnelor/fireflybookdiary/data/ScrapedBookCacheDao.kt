/*
 * Defines Room queries that store, look up, delete and expire cached scraped book records, looking
 * them up by ISBN.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ScrapedBookCacheDao {
    /**
     * REPLACE overwrites any existing row that conflicts on its primary key or a unique
     * constraint.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCache(cache: ScrapedBookCache)

    @Query("SELECT * FROM scraped_book_cache WHERE isbn = :isbn LIMIT 1")
    suspend fun getCache(isbn: String): ScrapedBookCache?

    @Query("DELETE FROM scraped_book_cache WHERE isbn = :isbn")
    suspend fun deleteByIsbn(isbn: String)

    /**
     * Removes rows updated strictly before the given cutoff instant, which the caller chooses.
     */
    @Query("DELETE FROM scraped_book_cache WHERE lastUpdated < :expiryTime")
    suspend fun deleteOldCache(expiryTime: Long)
}
