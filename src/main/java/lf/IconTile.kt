package lf

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** How a tile draws its icon: Adaptive keeps the drawable's own colours, Utility tints it. */
enum class IconTileStyle { Adaptive, Utility }

/**
 * The icon of a shelf card (ShelfCardContent): the shelf's drawable when it has one, else the
 * vector [icon], centred in a [size] dp tile and inset by [padding] dp in all.
 */
@Composable
fun IconTile(style: IconTileStyle, icon: ImageVector, description: String?, iconRes: Int?, size: Int, padding: Int, tint: Color) {
    Box(Modifier.size(size.dp), contentAlignment = Alignment.Center) {
        val iconSize = Modifier.size((size - padding).coerceAtLeast(1).dp)
        when {
            iconRes == null -> Icon(icon, description, iconSize, tint)
            style == IconTileStyle.Adaptive -> Image(painterResource(iconRes), description, iconSize)
            else -> Icon(painterResource(iconRes), description, iconSize, tint)
        }
    }
}
