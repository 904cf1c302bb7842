/*
 * Counts how often each quote was used and when it was last used, keyed by the quote id.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No foreign key is declared, so a usage row stays after its quote is deleted.
 */
@Entity(tableName = "quote_usage")
data class QuoteUsage(
    @PrimaryKey val quoteId: Int,
    val lastUsedAt: Long? = null,
    val usedCount: Int = 0,
)
