/*
 * Room row for one card pack granted to the player; openedAt stays null until something sets it.
 */
package com.zalnelor.fireflybookdiary.data.cards

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The indexes on packType and openedAt serve queries by pack kind and by opened state.
 */
@Entity(tableName = "inventory_packs", indices = [Index("packType"), Index("openedAt")])
data class InventoryPack(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val packType: String,
    val sourceType: String,
    val sourceRef: String? = null,
    val grantedAt: Long = System.currentTimeMillis(),
    val openedAt: Long? = null,
)
