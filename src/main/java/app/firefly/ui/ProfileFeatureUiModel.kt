/*
 * Bundles one profile feature's title, description, status text and icon resource id.
 */
package app.firefly.ui

data class ProfileFeatureUiModel(
    val title: String,
    val description: String,
    val status: String,
    val iconRes: Int
)
