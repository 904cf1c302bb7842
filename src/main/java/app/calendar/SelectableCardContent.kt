/*
 * Renders one card row from the values held in its properties, with selected switching every
 * tinted part between two looks. A Box stacks, in draw order, an optional brush background and
 * SelectionHighlight, then the content row, then a bottom divider. The row lays out the leading
 * icon, count badge, title column and trailing slot from start to end. The properties are
 * read-only, so the caller changes the card by building a new instance.
 */
package app.calendar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Card row with optional leading icon, optional badge, title/subtitle and trailing content. */
class SelectableCardContent(
    val selected: Boolean,
    val background: Brush,
    val spacing: Dp,
    val colors: ColorScheme,
    val icon: (@Composable () -> Unit)?,
    val iconSize: Dp,
    val contentColor: Color,
    val showBadge: Boolean,
    val badgeSize: Dp,
    val trailing: @Composable RowScope.() -> Unit,
    val badgeCount: Int,
    val titleFontSize: TextUnit,
    val compact: Boolean,
    val title: String,
    val subtitle: String?,
) {
    @Composable
    operator fun invoke() {
        // The brush is applied only when selected; otherwise then(Modifier) adds nothing and this
        // Box paints no background of its own.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (selected) Modifier.background(background) else Modifier)
        ) {
            // It is the Box's first child, so it sits under the row; matchParentSize sizes it to
            // the Box without taking part in the Box's own measurement.
            if (selected) {
                SelectionHighlight(Modifier.matchParentSize())
            }
            // The row's height comes from its children's minimum intrinsic height, with a floor of
            // 92 dp when selected and 86 dp otherwise; the padding is uneven, 10 dp on top and 14
            // dp on the other sides.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .heightIn(min = if (selected) 92.dp else 86.dp)
                    .padding(start = 14.dp, top = 10.dp, end = 14.dp, bottom = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Copied to a local so the null check and the call below use the same value.
                val leadingIcon = icon
                if (leadingIcon != null) {
                    Surface(
                        modifier = Modifier.size(iconSize),
                        shape = CircleShape,
                        color = if (selected) colors.surface.copy(alpha = 0.58f) else contentColor.copy(alpha = 0.11f),
                        contentColor = contentColor,
                        border = BorderStroke(
                            1.dp,
                            if (selected) colors.secondary.copy(alpha = 0.36f) else contentColor.copy(alpha = 0.24f)
                        )
                    ) {
                        Box(contentAlignment = Alignment.Center) {
                            leadingIcon()
                        }
                    }
                }
                // The badge shows badgeCount as plain text whenever showBadge is true, so a count
                // of 0 still renders as "0"; selection thickens its border from 1 dp to 1.5 dp and
                // bolds the number.
                if (showBadge) {
                    Surface(
                        modifier = Modifier.size(badgeSize),
                        shape = CircleShape,
                        color = if (selected) colors.surface.copy(alpha = 0.38f) else contentColor.copy(alpha = 0.12f),
                        border = BorderStroke(
                            if (selected) 1.5.dp else 1.dp,
                            if (selected) colors.primary.copy(alpha = 0.34f) else contentColor.copy(alpha = 0.24f)
                        )
                    ) {
                        Box(contentAlignment = Alignment.Center) {
                            Text(
                                text = badgeCount.toString(),
                                fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                }
                // weight(1f) gives the text column all the width left after the icon, badge and
                // trailing row, which pushes the trailing row to the end; long text is cut to two
                // lines with an ellipsis rather than widening the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // titleFontSize replaces the size from titleMedium, while compact picks a 20
                    // sp line height over 23 sp.
                    Text(
                        text = title,
                        color = contentColor,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontSize = titleFontSize,
                            lineHeight = (if (compact) 20 else 23).sp
                        )
                    )
                    val subtitle = subtitle
                    // isNullOrBlank also hides subtitles made only of whitespace, and smart-casts
                    // subtitle to String for the Text below.
                    if (!subtitle.isNullOrBlank()) {
                        Text(
                            text = subtitle,
                            color = contentColor.copy(alpha = if (selected) 0.76f else 0.82f),
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    trailing()
                }
            }
            // Declared after the row, so it paints over any row content at the bottom; the
            // transparent end stops fade it out at both sides.
            if (selected) {
                // Thin gradient divider along the bottom edge of the selected card
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    Color.Transparent,
                                    colors.secondary.copy(alpha = 0.34f),
                                    colors.primary.copy(alpha = 0.28f),
                                    Color.Transparent
                                )
                            )
                        )
                )
            }
        }
    }
}
