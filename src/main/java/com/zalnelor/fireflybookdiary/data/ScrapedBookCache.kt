/*
 * Room row in scraped_books_cache holding one book's details per ISBN, with a source label and a
 * timestamp that defaults to creation time.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "scraped_books_cache")
data class ScrapedBookCache(
    @PrimaryKey val isbn: String,
    val title: String,
    val author: String,
    val description: String? = null,
    val coverUrl: String? = null,
    val pageCount: Int = 0,
    val publisher: String? = null,
    val year: Int = 0,
    val source: String,
    val timestamp: Long = System.currentTimeMillis(),
)
