/*
 * Room row for a collectible card the player has unlocked, keyed by card id;
 * CardDefinition.toEntity builds these rows and PackEngine inserts them.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The SQL column defaults mark rows added without these values as new, pending server sync and
 * never synced.
 */
@Entity(tableName = "unlocked_cards")
data class UnlockedCard(
    @PrimaryKey val cardId: String,
    val name: String,
    val type: String,
    val rarity: String,
    val setId: String,
    val description: String? = null,
    val flavorText: String? = null,
    val imageUrl: String? = null,
    val bookIsbn: String? = null,
    val bookTitle: String? = null,
    val unlockedAt: Long = System.currentTimeMillis(),
    @ColumnInfo(defaultValue = "1") val isNew: Boolean = true,
    @ColumnInfo(defaultValue = "1") val pendingServerSync: Boolean = true,
    @ColumnInfo(defaultValue = "0") val serverSyncedAt: Long = 0,
)
