/*
 * Immutable value pairing a title with integer XP and dust reward amounts.
 */
package app.firefly.ui

data class CombinationReveal(
    val title: String,
    val xpReward: Int,
    val dustReward: Int
)
