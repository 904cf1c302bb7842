/*
 * Immutable display data for one combination entry: its text, progress value and label, completion
 * flag and XP and dust rewards.
 */
package app.firefly.ui

data class CombinationUiModel(
    val id: String,
    val title: String,
    val description: String,
    val progressLabel: String,
    val progress: Float,
    val completed: Boolean,
    val xpReward: Int,
    val dustReward: Int
)
