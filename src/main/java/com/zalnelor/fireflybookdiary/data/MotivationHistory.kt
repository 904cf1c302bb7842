/*
 * Records each motivation the app showed or sent, one row per event, with its channel and type and
 * an optional quote, book and extra text.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Indexes the time, channel and type, the columns the history is filtered and ordered by.
 */
@Entity(
    tableName = "motivation_history",
    indices = [Index("createdAt"), Index("channel"), Index("type")],
)
/**
 * quoteId and bookId have no foreign keys, so history rows stay when the quote or book is deleted.
 */
data class MotivationHistory(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val channel: String,
    val type: String,
    val quoteId: Int? = null,
    val bookId: Int? = null,
    val meta: String? = null,
)
