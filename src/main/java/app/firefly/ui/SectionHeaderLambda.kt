/*
 * Draws one selectable section header row. The left side holds an icon, a subtitle and the section
 * title in upper case; the right side holds a circular badge. All of them are styled by whether
 * the section is selected. The object itself is the column-scope composable function, and invoke
 * passes the scope, composer and flags on to content, which reads the four constructor values.
 */
package app.firefly.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale
import app.calendar.SectionIcon
import app.calendar.SectionInfo

/**
 * In this file accentColor tints the text, fill and border only when selected, but
 * SelectionBadgeContent receives it in both states.
 */
class SectionHeaderLambda(
    val selected: Boolean,
    val accentColor: Color,
    val theme: ColorScheme,
    val info: SectionInfo,
) : (ColumnScope, Composer, Int) -> Unit {

    /**
     * info.title is read once and used both as the icon's argument and as the small uppercase
     * line.
     */
    private val content: @Composable ColumnScope.() -> Unit = {
        val title = info.title
        val selected = selected
        val accentColor = accentColor
        val theme = theme
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(13.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SectionIcon(title)
                Column {
                    // The subtitle is the larger top line, set in titleMedium. It is bold when
                    // selected and medium otherwise.
                    Text(
                        text = info.subtitle,
                        color = theme.onSurface,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // Locale.ROOT makes the uppercasing give the same result on every device
                    // locale, so language-specific case rules don't apply.
                    Text(
                        text = title.uppercase(Locale.ROOT),
                        color = if (selected) accentColor else theme.onSurfaceVariant,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            // When selected, the badge uses the accent at 0.16 alpha for the fill and 0.62 for the
            // border. Otherwise it uses surfaceVariant at 0.18 and outlineVariant at 0.34, which
            // keeps the unselected badge faint.
            Surface(
                modifier = Modifier.size(30.dp),
                shape = CircleShape,
                color = if (selected) accentColor.copy(alpha = 0.16f) else theme.surfaceVariant.copy(alpha = 0.18f),
                border = BorderStroke(
                    1.dp,
                    if (selected) accentColor.copy(alpha = 0.62f) else theme.outlineVariant.copy(alpha = 0.34f),
                ),
            ) {
                // The selected flag and accent colour are passed on so the badge's inner content
                // can match the ring's state.
                SelectionBadgeContent(accentColor, selected)
            }
        }
    }

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // At runtime a composable lambda takes the composer and change flags as trailing arguments.
        @Suppress("UNCHECKED_CAST")
        (content as (ColumnScope, Composer, Int) -> Unit)(scope, composer, changed)
    }
}
