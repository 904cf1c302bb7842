/*
 * Draws a full-width banner: a gradient-filled box holding a row with a 68 dp framed tile on the
 * left and a title above a subtitle on the right. The highlighted flag is checked at each styling
 * point and switches the gradient stops, the tile's fill and border alphas, and both text colors
 * between two sets taken from colors. The tile's content comes from a DetailRowFactory built from
 * variant, colors and highlighted.
 */
package app.firefly.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

class SubtitledBanner(
    val highlighted: Boolean,
    val colors: u1.t1_2,
    val title: String,
    val subtitle: String,
    val variant: Int,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Highlighted stops run at alpha 0.62, 0.76, then 0.08, so the far end is nearly
        // transparent and shows what lies behind the banner.
        val heroBrush = if (highlighted) {
            Brush.linearGradient(
                listOf(
                    colors.h.copy(alpha = 0.62f),
                    colors.p.copy(alpha = 0.76f),
                    colors.a.copy(alpha = 0.08f)
                )
            )
        } else {
            // The plain gradient starts fully opaque and ends at 0.46 alpha.
            Brush.linearGradient(
                listOf(
                    colors.a,
                    colors.a.copy(alpha = 0.92f),
                    colors.l.copy(alpha = 0.46f)
                )
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(heroBrush)
                .padding(18.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                // In both modes the border alpha is about twice the fill alpha: 0.26 against 0.1,
                // and 0.24 against 0.13.
                Surface(
                    shape = b1.e_2.a,
                    color = if (highlighted) colors.a.copy(alpha = 0.1f) else colors.b.copy(alpha = 0.13f),
                    border = BorderStroke(
                        1.dp,
                        if (highlighted) colors.a.copy(alpha = 0.26f) else colors.b.copy(alpha = 0.24f)
                    ),
                    modifier = Modifier.size(68.dp),
                ) {
                    // The factory is built and invoked at once, so each recomposition creates a
                    // new instance.
                    DetailRowFactory(variant, colors, highlighted)()
                }

                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = title,
                        style = u1.gd.a.current.f,
                        color = if (highlighted) colors.q else colors.b,
                        fontWeight = o4.n.V,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                    // In plain mode the subtitle reuses the title color at 0.82 alpha, and it may
                    // run one line longer than the title.
                    Text(
                        text = subtitle,
                        style = u1.gd.a.current.k,
                        color = if (highlighted) colors.s else colors.b.copy(alpha = 0.82f),
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}
