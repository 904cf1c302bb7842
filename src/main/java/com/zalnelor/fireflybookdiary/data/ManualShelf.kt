package com.zalnelor.fireflybookdiary.data

import java.util.UUID

/** A shelf the user made; stored as JSON in the preferences. */
data class ManualShelf(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val description: String? = null,
    val emoji: String? = null,
    val iconImagePath: String? = null,
    val orderIndex: Int = 0,
    val isPinned: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = createdAt
)
