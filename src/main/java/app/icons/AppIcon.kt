/*
 * Draws an icon at a given size and tint, taking a drawable resource when the Adaptive style gets
 * a nonzero resource id and the vector otherwise.
 */
package app.icons

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How [AppIcon] draws: Adaptive uses the drawable when one is given, else the vector. */
enum class IconStyle { Adaptive }

@Composable
fun AppIcon(
    style: IconStyle,
    icon: ImageVector,
    contentDescription: String?,
    iconRes: Int = 0,
    size: Dp = 24.dp,
    tint: Color = LocalContentColor.current,
) {
    // iconRes defaults to 0, which stands for "no drawable", so the vector is drawn. The tint
    // defaults to the surrounding content colour.
    if (style == IconStyle.Adaptive && iconRes != 0) {
        Icon(painterResource(iconRes), contentDescription, Modifier.size(size), tint = tint)
    } else {
        Icon(icon, contentDescription, Modifier.size(size), tint = tint)
    }
}
