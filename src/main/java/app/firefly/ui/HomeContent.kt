/*
 * Builds the body of a dismissible intro card. It has a header row with a circular badge, a title,
 * body text and a close button, then calendar and share shortcut tiles, then a full-width primary
 * button. The availability flags decide where taps go: an unavailable target sends its tile to
 * onFallbackClick. The primary button goes to a target only when exactly one is available. The
 * highlight flags reach the tiles only and never change routing.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import theme.AccentColor

internal fun homeIntroCardContent(
    calendarAvailable: Boolean,
    shareAvailable: Boolean,
    onCalendarClick: () -> Unit,
    onShareClick: () -> Unit,
    onFallbackClick: () -> Unit,
    onDismiss: () -> Unit,
    calendarHighlighted: Boolean,
    shareHighlighted: Boolean,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(13.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // This 48 dp circle, tinted with the accent color at 16% alpha, sits behind the badge.
            Surface(
                modifier = Modifier.size(48.dp),
                shape = CircleShape,
                color = AccentColor.copy(alpha = 0.16f),
            ) {
                HomeIntroBadge()
            }
            // weight(1f) gives the text column whatever width is left after the 48 dp badge, the
            // 36 dp close button and two 12 dp gaps.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(3.dp),
            ) {
                Text(
                    text = stringResource(R.string.p53_home_title),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    text = stringResource(R.string.p53_home_body),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Closing is handed entirely to onDismiss, because nothing in this lambda hides the
            // card itself.
            IconButton(onClick = onDismiss, modifier = Modifier.size(36.dp)) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // When calendarAvailable is false, a tap on this tile goes to onFallbackClick instead
            // of onCalendarClick.
            HomeShortcutTile(
                modifier = Modifier.weight(1f),
                iconRes = R.drawable.ic_firefly_nav_calendar,
                label = stringResource(R.string.p53_home_calendar),
                highlighted = calendarHighlighted,
                onClick = if (calendarAvailable) onCalendarClick else onFallbackClick,
            )
            HomeShortcutTile(
                modifier = Modifier.weight(1f),
                iconRes = R.drawable.ic_firefly_share,
                label = stringResource(R.string.p53_home_share),
                highlighted = shareHighlighted,
                onClick = if (shareAvailable) onShareClick else onFallbackClick,
            )
        }
        // The main button opens the only available target, otherwise the fallback
        val primaryAction = if (calendarAvailable && !shareAvailable) {
            // This branch is reached only for (calendar true, share false).
            onCalendarClick
        } else if (shareAvailable && !calendarAvailable) {
            onShareClick
        } else {
            // Both (true, true) and (false, false) end here. With both targets present, the button
            // still uses the fallback and the tiles are the way to pick one.
            onFallbackClick
        }
        Button(
            onClick = primaryAction,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
        ) {
            // The label receives the same two flags that chose primaryAction above.
            HomePrimaryActionLabel(
                calendarAvailable = calendarAvailable,
                shareAvailable = shareAvailable,
            )
        }
    }
}
