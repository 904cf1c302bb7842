/*
 * Room row for one card the player owns, with its source and a count of duplicates.
 */
package com.zalnelor.fireflybookdiary.data.cards

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on cardId allows at most one row per card.
 */
@Entity(tableName = "owned_cards", indices = [Index(value = ["cardId"], unique = true)])
data class OwnedCard(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val cardId: String,
    val obtainedAt: Long = System.currentTimeMillis(),
    val sourceType: String,
    val sourceRef: String? = null,
    val isNew: Boolean = true,
    val duplicateCount: Int = 0,
)
