package com.zalnelor.fireflybookdiary.data

import p3.e_2

/**
 * Progress is a fraction from 0 to 1, and createReward clamps it to that range.
 */
data class Reward(
    val id: String,
    val title: String,
    val description: String,
    val icon: e_2,
    val isUnlocked: Boolean,
    val progress: Float = 0f
)
