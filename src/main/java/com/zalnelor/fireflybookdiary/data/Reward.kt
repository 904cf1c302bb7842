/*
 * Holds one achievement's display data, its unlock state and a progress fraction that defaults to
 * zero.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.compose.ui.graphics.vector.ImageVector

data class Reward(
    val id: String,
    val title: String,
    val description: String,
    val icon: ImageVector,
    val isUnlocked: Boolean,
    val progress: Float = 0f
)
