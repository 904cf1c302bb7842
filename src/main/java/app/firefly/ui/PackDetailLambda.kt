/*
 * Renders one of three composables from a single object. Each public constructor stores a kind tag
 * and packs its arguments into the same generic fields (label, value, extra, detail, count).
 * invoke() then reads the tag and casts those fields back to the types that constructor stored.
 * Kind 0 draws statTile, kind 1 draws StatRow, and kind 2 draws an icon card with a title, a
 * colored value and a caption.
 */
package app.firefly.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.firefly.stats.StatRow

internal class PackDetailLambda private constructor(
    private val kind: Int,
    private val label: String,
    private val value: Any?,
    private val extra: Long,
    private val detail: Any?,
    private val count: Int,
) {
    /**
     * Kind 2 card: the icon resource id goes into count, the color into extra and the caption into
     * detail, while the title and text become label and value.
     */
    constructor(iconRes: Int, title: String, text: String, color: Long, caption: String) : this(2, label = title, value = text, extra = color, detail = caption, count = iconRes)
    /**
     * Kind 0 tile: the text style goes into value and the modifier into detail, and extra holds
     * the color passed as style.
     */
    constructor(label: String, body: TextStyle, style: Long, color: Modifier, unused: Int, weight: Int) : this(0, label = label, value = body, extra = style, detail = color, count = weight)
    /**
     * Kind 1 row: intTo goes into extra and lineHeight into count, in the argument order that
     * StatRow expects.
     */
    constructor(intTo: Long, text: String, faceStyle: String, lineHeight: Int, modifier: Modifier, changed: Int) : this(1, label = text, value = faceStyle, extra = intTo, detail = modifier, count = lineHeight)

    @Composable
    operator fun invoke() {
        // The casts below hold only because the private constructor is reachable solely through
        // the three public ones, and each of those fixes both the kind and the types of the
        // fields.
        when (kind) {
            // extra holds a packed color value
            0 -> statTile(label, value as TextStyle, Color(extra.toULong()), detail as Modifier)
            1 -> StatRow(extra, label, value as String, count, detail as Modifier)
            else -> Column(
                modifier = Modifier.padding(18.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                // count holds a drawable resource id here, so it must name an image resource or
                // painterResource fails.
                Image(painterResource(count), contentDescription = null, modifier = Modifier.size(44.dp))
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        label,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // Long values are cut to two lines with an ellipsis, tinted with the color
                    // packed in extra.
                    Text(
                        value as String,
                        color = Color(extra.toULong()),
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.headlineMedium,
                    )
                    Text(
                        detail as String,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
