/*
 * Keeps the last time each motivation type was shown, one row per type key.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "motivation_type_state")
data class MotivationTypeState(
    @PrimaryKey val key: String,
    val lastShownAt: Long? = null,
)
