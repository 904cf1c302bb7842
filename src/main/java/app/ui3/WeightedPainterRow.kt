/*
 * Draws a row with a tinted 24 dp icon beside a title and a subtitle, both looked up from string
 * resource ids during composition. Icon and texts align at the top, inside 15 dp padding, with 12
 * dp between them.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The two Int parameters must be valid string resource ids. They are resolved only when the row is
 * composed, so a bad id fails at composition, not at construction.
 */
class WeightedPainterRow(
    val painter: ImageVector,
    val tint: Color,
    val titleRes: Int,
    val subtitleRes: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(15.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The icon has a null description, so only the texts next to it are announced.
            Icon(
                imageVector = painter,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = tint
            )
            // Title and subtitle take the remaining width next to the icon.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Color.Unspecified makes the title take its color from the style or the
                // surrounding content color.
                Text(
                    text = stringResource(titleRes),
                    color = Color.Unspecified,
                    fontWeight = FontWeight.V,
                    style = MaterialTheme.typography.i
                )
                // Unlike the title, the subtitle sets an explicit color scheme color and a
                // different typography style.
                Text(
                    text = stringResource(subtitleRes),
                    color = MaterialTheme.colorScheme.s,
                    style = MaterialTheme.typography.l
                )
            }
        }
    }
}
