/*
 * Builds the body of a goal statistics card as a composable lambda for a Column. It puts an
 * optional overlay on a horizontal gradient from the palette, then stacks an icon badge, title,
 * subtitle, progress bar and progress label. The two flags pick among three looks: locked shows a
 * padlock and grey text, unlocked shows the goal-type icon in palette colours, and completed takes
 * over the tints of the icon, bar and label. The caller supplies the palette, texts and progress
 * state, and the content only reads them.
 */
package app.stats.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoStories
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// ─── Stat card content ───────────────────────────────────────────────────────

internal fun statCardContent(
    palette: StatCardPalette,
    isCompleted: Boolean,
    isUnlocked: Boolean,
    title: String,
    subtitle: String,
    progress: State<Float>,
    progressLabel: String,
    goalProgress: ReadingGoalProgress,
): @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Brush.horizontalGradient(listOf(palette.gradientStart, palette.gradientEnd))),
    ) {
        // The overlay uses matchParentSize, so it takes the size of the gradient box without
        // adding to it. It is declared first so that the column is drawn above it.
        if (isCompleted) {
            // Soft gold glow behind a completed card
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(20.dp))
                    .background(Color(0xFFFFD600).copy(alpha = 0.08f)),
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The badge circle is a little more opaque when unlocked: 0.15 against 0.1 alpha of
            // the accent.
            Box(
                modifier = Modifier
                    .size(68.dp)
                    .background(palette.accent.copy(alpha = if (isUnlocked) 0.15f else 0.1f), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // Unlocked cards show the icon of the goal type, locked ones a padlock
                val icon = if (isUnlocked) {
                    // The icon follows the position of the goal type in its enum, not its name.
                    // Positions 0 to 4 map to the five icons, so reordering the constants changes
                    // which icon appears, and any further position throws.
                    when (goalProgress.goal.type.ordinal) {
                        0 -> Icons.Filled.AutoStories
                        1 -> Icons.Filled.Timer
                        2 -> Icons.Filled.LocalFireDepartment
                        3 -> Icons.Filled.CalendarMonth
                        4 -> Icons.Filled.EmojiEvents
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    Icons.Filled.Lock
                }
                // Tint is checked in order: completed first, then unlocked, then a fixed grey. A
                // card that is both completed and unlocked therefore takes the completed colour.
                // Locked icons are drawn smaller, 28 dp against 34.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(if (isUnlocked) 34.dp else 28.dp),
                    tint = if (isCompleted) Color(0xFFFFD600)
                    else if (isUnlocked) palette.accent
                    else Color(0xFFBDBDBD),
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The explicit fontSize, fontWeight and lineHeight override the matching values of the
            // theme style. Title and subtitle each stop at two lines with an ellipsis, which keeps
            // the card height bounded.
            Text(
                text = title,
                color = if (isUnlocked) palette.content else Color(0xFFBDBDBD),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleSmall,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = subtitle,
                color = if (isUnlocked) palette.content.copy(alpha = 0.65f) else Color(0xFFBDBDBD),
                fontSize = 11.sp,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall,
            )
            // This weighted spacer takes whatever height the column has left, so the bar and label
            // sit at the bottom when the card is taller than its text. It relies on the
            // ColumnScope receiver of the returned lambda.
            Spacer(modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.height(10.dp))
            // The State is read inside the progress lambda, so the indicator takes its value when
            // it runs that lambda rather than when this content is composed.
            LinearProgressIndicator(
                progress = { progress.value },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(6.dp)
                    .clip(RoundedCornerShape(999.dp)),
                color = if (isCompleted) Color(0xFFFFD600) else palette.highlight,
                trackColor = palette.accent.copy(alpha = 0.12f),
                strokeCap = StrokeCap.Round,
            )
            Spacer(modifier = Modifier.height(6.dp))
            // The label colour follows the same order as the icon tint, completed first, but uses
            // its own colours for the completed and locked cases.
            Text(
                text = progressLabel,
                color = if (isCompleted) Color(0xFFFF9800)
                else if (isUnlocked) palette.highlight
                else Color(0xFF9E9E9E),
                fontSize = 11.sp,
                fontWeight = if (isUnlocked) FontWeight.SemiBold else FontWeight.Medium,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
