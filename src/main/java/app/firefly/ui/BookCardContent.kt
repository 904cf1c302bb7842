/*
 * Draws one card body whose layout is picked by the integer msg. The class is a function object
 * over a Composer and change flags. invoke switches on msg and lays out the stored title, value
 * and icon resource in one of five ways, handing any other code to showInfoCard. The secondary
 * constructors only reorder their arguments into the primary one, and the three-argument form
 * fixes msg at 0. All fields are read-only vals, so a given instance always draws the same branch.
 */
package app.firefly.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.material.LocalColorScheme
import app.material.LocalTypography
import app.resources.AppHelpers

/**
 * msg selects the branch in invoke. iconRes goes to painterResource in layouts 2 to 4 and is
 * passed on as a plain Int to the helpers in the other branches.
 */
class BookCardContent(
    private val kvTitle: String,
    private val iconRes: Int,
    private val msg: Int,
    private val kvValue: String,
) : (Composer, Int) -> Unit {
    // The fourth argument is not stored.
    constructor(kvTitle: String, iconRes: Int, kvValue: String, unused: Int, msg: Int) : this(
        kvTitle, iconRes, msg, kvValue
    )

    /**
     * Example: BookCardContent("Pages", "320", icon) stores msg 0, so invoke draws LabeledValue
     * with "Pages" and "320", and icon is never read.
     */
    constructor(kvTitle: String, kvValue: String, iconRes: Int) : this(
        kvTitle, iconRes, 0, kvValue
    )

    override fun invoke( composer: Composer,  changed: Int) {
        // Any msg outside 0..4, negative values included, reaches the else branch.
        when (msg) {
            0 -> {
                LabeledValue(
                    kvTitle = kvTitle,
                    kvValue = kvValue
                )
            }

            // Passes kvTitle, kvValue and iconRes to TitleSubtitleText as its titleRes, title and
            // subtitle arguments, in that order.
            1 -> {
                TitleSubtitleText(
                    titleRes = kvTitle,
                    title = kvValue,
                    subtitle = iconRes
                )
            }

            2 -> {
                // List-row layout. The image is fixed at 51dp, and the weighted column takes all
                // the width left after the image, the trailing chevron and the two 12dp gaps.
                Row(
                    modifier = Modifier.padding(14.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(51.dp)
                    )
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = kvTitle,
                            style = LocalTypography.current.titleStyle,
                            color = LocalColorScheme.current.onSurface,
                            fontWeight = FontWeight.f
                        )
                        // The value is dimmed to 58% alpha and cut with an ellipsis after two
                        // lines. The title above it has no line limit.
                        Text(
                            text = kvValue,
                            style = LocalTypography.current.subtitleStyle,
                            color = LocalColorScheme.current.onSurface.copy(alpha = 0.58f),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    // The trailing chevron is drawn at 42% alpha, fainter than the dimmed value
                    // text.
                    Icon(
                        imageVector = AppHelpers.getChevronRight(),
                        contentDescription = null,
                        tint = LocalColorScheme.current.onSurface.copy(alpha = 0.42f)
                    )
                }
            }

            3 -> {
                // Tile layout that stacks the image, title and value. Both texts are capped at one
                // line, so long strings end in an ellipsis instead of wrapping.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(39.dp)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = kvTitle,
                        style = LocalTypography.current.titleStyle,
                        color = LocalColorScheme.current.onSurface,
                        fontWeight = FontWeight.q,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = kvValue,
                        style = LocalTypography.current.labelStyle,
                        color = LocalColorScheme.current.onSurface.copy(alpha = 0.58f),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }

            4 -> {
                // Key-value row. After the 36dp image and two 10dp gaps, the two texts split the
                // remaining width 1.05 to 0.95. For example, with 200dp left, the title gets 105dp
                // and the value 95dp.
                Row(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 9.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(36.dp)
                    )
                    Text(
                        text = kvTitle,
                        modifier = Modifier.weight(1.05f),
                        style = LocalTypography.current.subtitleStyle,
                        color = LocalColorScheme.current.onSurface.copy(alpha = 0.62f),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                    // The value is bold-styled via FontWeight.q, right-aligned with TextAlign.End,
                    // and capped at two lines.
                    Text(
                        text = kvValue,
                        modifier = Modifier.weight(0.95f),
                        style = LocalTypography.current.captionStyle,
                        color = LocalColorScheme.current.onSurface,
                        fontWeight = FontWeight.q,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.End
                    )
                }
            }

            else -> {
                // Fallback for every unmatched msg. It receives title, value and icon in that
                // order.
                showInfoCard(kvTitle, kvValue, iconRes)
            }
        }
    }
}
