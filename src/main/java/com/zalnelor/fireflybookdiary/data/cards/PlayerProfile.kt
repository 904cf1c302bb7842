/*
 * Single Room row of the player's totals; id defaults to 1, and PackEngine inserts it when absent.
 */
package com.zalnelor.fireflybookdiary.data.cards

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "player_profile")
data class PlayerProfile(
    @PrimaryKey val id: Int = 1,
    val xp: Int = 0,
    val dust: Int = 0,
    val packs: Int = 0,
    val totalBooksRead: Int = 0,
    val updatedAt: Long = System.currentTimeMillis(),
)
