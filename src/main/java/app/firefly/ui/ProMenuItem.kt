/*
 * One menu entry: icon, title, click action, optional icon resource.
 */
package app.firefly.ui

import androidx.compose.ui.graphics.vector.ImageVector

data class ProMenuItem(
    val icon: ImageVector,
    val title: String,
    val onClick: () -> Unit,
    val brandedIconRes: Int? = null,
)
