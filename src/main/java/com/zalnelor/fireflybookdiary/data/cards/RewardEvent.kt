/*
 * Room row for one reward event with its details as JSON, such as a BOOK_FINISHED event holding a
 * BookFinishRewardPayload.
 */
package com.zalnelor.fireflybookdiary.data.cards

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "reward_events", indices = [Index("type"), Index("presentedAt")])
data class RewardEvent(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val type: String,
    val payloadJson: String,
    val createdAt: Long = System.currentTimeMillis(),
    val presentedAt: Long? = null,
)
