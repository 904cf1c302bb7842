/*
 * Holds the display data for one weekly challenge: its text, progress, completion state and
 * rewards.
 */
package app.firefly.ui

data class WeeklyChallengeUiModel(val id: String, val title: String, val description: String, val progressLabel: String, val progress: Float, val completed: Boolean, val xpReward: Int, val dustReward: Int)
