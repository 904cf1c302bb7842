/*
 * Holds the motivation counters and last-sent markers in one row.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id defaults to 1, so every state built without an id shares the same key; pushCountToday is
 * the count for the day in pushCountDate.
 */
@Entity(tableName = "motivation_state")
data class MotivationState(
    @PrimaryKey val id: Int = 1,
    val lastInAppShownAt: Long? = null,
    val lastPushSentAt: Long? = null,
    val lastMotivationTypeSent: String? = null,
    val lastQuoteIdUsed: Int? = null,
    val pushCountDate: String? = null,
    val pushCountToday: Int = 0,
)
