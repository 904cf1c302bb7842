/*
 * Draws a calendar day header as a composable function object, with an icon, a title and an
 * optional count circle in one horizontal row. The constructor fixes every input, and invoke reads
 * them to pick padding from isCompact and colors and font weight from isSelected. The circle's
 * inner content comes from CalendarUiLambda, which is given the same count, selection flag and
 * color scheme.
 */
package app.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.CalendarIcon
import app.icons.IconMode
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarUiLambda

internal class CalendarDayHeaderContent(
    @JvmField val isCompact: Boolean,
    @JvmField val isSelected: Boolean,
    @JvmField val colors: ColorScheme,
    @JvmField val icon: ImageVector,
    @JvmField val badge: Int?,
    @JvmField val title: String,
    @JvmField val count: Int?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Compact mode uses 8 dp vertical and 12 dp horizontal padding, against 10 dp and 13 dp
        // otherwise.
        val verticalPadding = if (isCompact) 8.dp else 10.dp
        val horizontalPadding = if (isCompact) 12.dp else 13.dp
        Row(
            Modifier.padding(
                horizontal = horizontalPadding,
                vertical = verticalPadding,
            ),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.k,
        ) {
            // contentDescription is null, so the icon carries no accessibility label of its own;
            // badge is passed through unchanged, null included.
            CalendarIcon(
                mode = IconMode.Adaptive,
                icon = icon,
                contentDescription = null,
                badge = badge,
                size = 19.dp,
                color = if (isSelected) colors.a else colors.s,
            )
            Text(
                text = title,
                fontWeight = if (isSelected) FontWeight.V else FontWeight.f,
                style = MaterialTheme.typography.m,
            )
            // The count badge is only shown for positive counts.
            if (count != null && count > 0) {
                // For example, count = 0 skips this Surface entirely, while count = 3 draws the
                // circle; its color follows selection, and CalendarUiLambda gets the same flags so
                // its content can match.
                Surface(
                    shape = CircleShape,
                    color = if (isSelected) colors.a else colors.r,
                    content = CalendarUiLambda(count, isSelected, colors),
                )
            }
        }
    }
}
