/*
 * Draws one calendar event row as a composable function object, with a rounded icon tile, a
 * weighted title and description column, and a trailing subtitle or icon. Every choice in invoke
 * comes from constructor values. isSelected and isEnabled set the tile's color and alpha, and
 * isActive dims the title, the description and the trailing icon. CalendarTaskIcon builds the
 * tile's content from isToday, colors, count, isSelected and icon.
 */
package app.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarTaskIcon

internal class CalendarEventItemContent(
    @JvmField val isSelected: Boolean,
    @JvmField val colors: ColorScheme,
    @JvmField val isEnabled: Boolean,
    @JvmField val subtitle: String?,
    @JvmField val isActive: Boolean,
    @JvmField val isToday: Boolean,
    @JvmField val count: Int?,
    @JvmField val icon: ImageVector,
    @JvmField val title: String,
    @JvmField val description: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Despite its name, this color is used for the description text and the trailing icon
        // tint, not for the row's background.
        val backgroundColor = colors.s
        Row(
            modifier = Modifier.padding(
                horizontal = 15.dp,
                vertical = 14.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.k,
        ) {
            val shape = RoundedCornerShape(16.dp)
            // The four alpha cases are 0.16 for selected and enabled, 0.12 for selected and
            // disabled, 0.42 for unselected and enabled, and 0.58 for unselected and disabled.
            val containerColor = if (isSelected) {
                colors.a.copy(alpha = if (isEnabled) 0.16f else 0.12f)
            } else {
                colors.h.copy(alpha = if (isEnabled) 0.42f else 0.58f)
            }
            Surface(
                shape = shape,
                color = containerColor,
                content = CalendarTaskIcon(isToday, colors, count, isSelected, icon),
            )

            // weight(1.0f) gives the column whatever width the tile and the trailing slot leave,
            // so those two keep their measured sizes.
            Column(
                modifier = Modifier.weight(1.0f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.m,
            ) {
                // An inactive title keeps the same color at 44% alpha rather than switching to
                // another color.
                val titleColor = if (isActive) {
                    colors.q
                } else {
                    colors.q.copy(alpha = 0.44f)
                }
                Text(
                    text = title,
                    color = titleColor,
                    fontWeight = FontWeight.q,
                    style = MaterialTheme.typography.i,
                )
                // A blank or whitespace-only description adds no Text, so the column's 2 dp
                // spacing is not applied to an empty line.
                if (description.isNotBlank()) {
                    // The description is capped at three lines with an ellipsis, and an inactive
                    // row shows it at 42% alpha.
                    Text(
                        text = description,
                        color = if (isActive) backgroundColor else backgroundColor.copy(alpha = 0.42f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = MaterialTheme.typography.l,
                    )
                }
            }
            // Trailing slot: the subtitle when present, otherwise an icon.
            if (subtitle != null && subtitle.isNotBlank()) {
                // With the row's 12 dp spacing on both sides of this spacer, the gap before the
                // subtitle is 12 + 2 + 12 = 26 dp, against 12 dp before the fallback icon.
                Spacer(Modifier.width(2.dp))
                Text(
                    text = subtitle,
                    color = colors.a,
                    fontWeight = FontWeight.f,
                    maxLines = 1,
                    style = MaterialTheme.typography.m,
                )
            } else {
                // This icon appears when subtitle is null or blank. Its tint is backgroundColor at
                // 74% alpha when the row is active, and Color.h otherwise.
                Icon(
                    imageVector = ra.f_2.s(),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = if (isActive) backgroundColor.copy(alpha = 0.74f) else Color.h,
                )
            }
        }
    }
}
