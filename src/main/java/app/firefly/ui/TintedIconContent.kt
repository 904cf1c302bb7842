/*
 * Draws an icon tinted with the scheme's colour, centred in a Box at a size chosen by the variant,
 * and the class works as composable content like its sibling.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.material.ColorScheme
import app.material.Icon
import app.resources.IconResource

class TintedIconContent(
    val tint: ColorScheme,
    val icon: IconResource,
    val variant: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Variant 0 gives 22 dp; any other value, such as 1 or -1, gives 21 dp.
        val size = if (variant == 0) 22 else 21
        Box(Modifier, contentAlignment = Alignment.Center) {
            Icon(icon, null, Modifier.size(size.dp), tint.color)
        }
    }
}
