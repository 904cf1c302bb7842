/*
 * Holds an icon, a title and body text for one help entry.
 */
package app.firefly.ui

import androidx.compose.ui.graphics.vector.ImageVector as IconResource

data class HelpTopic(
    val icon: IconResource,
    val title: String,
    val text: String
)
