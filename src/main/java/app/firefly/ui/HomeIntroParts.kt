/*
 * Small stateless pieces of the home screen's intro card: a badge image, a tile for one module,
 * and the text of the main button. Each draws only from its arguments and resources. The tile
 * hands its click to the caller.
 */
package app.firefly.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import theme.AccentColor

/** The intro card's badge: the premium icon, 32 dp, centred (ComposableSlot3 slot 8). */
@Composable
internal fun HomeIntroBadge() {
    // The Box centres the 32 dp image inside whatever space the parent gives it.
    Box(contentAlignment = Alignment.Center) {
        Image(painter = painterResource(R.drawable.ic_firefly_premium), contentDescription = null, modifier = Modifier.size(32.dp))
    }
}

/**
 * One Pro module as a tile: its icon, its name and whether it is active or available
 * (StatusContentLambda kind 0).
 */
@Composable
internal fun HomeShortcutTile(modifier: Modifier, iconRes: Int, label: String, highlighted: Boolean, onClick: () -> Unit) {
    // Surface with onClick makes the whole tile one click target. The tile is filled with
    // surfaceVariant at 60% alpha.
    Surface(onClick = onClick, modifier = modifier, shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.6f)) {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 11.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(30.dp))
            // The text column's weight(1f) takes the width left after the 30 dp icon. With
            // maxLines = 1 and an ellipsis, a long label is cut rather than wrapped.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(1.dp)) {
                Text(text = label, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelLarge)
                // The highlighted flag chooses both the status text (active or available) and its
                // colour (AccentColor or onSurfaceVariant).
                Text(
                    text = stringResource(if (highlighted) R.string.p53_home_active else R.string.p53_home_available),
                    color = if (highlighted) AccentColor else MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

/**
 * The main button's text (ActionLabelContent): the one available module's "open" text, otherwise
 * "explore".
 */
@Composable
internal fun HomePrimaryActionLabel(calendarAvailable: Boolean, shareAvailable: Boolean) {
    // Exactly one available module names that module. For example, calendarAvailable true with
    // shareAvailable false gives the open-calendar text. Both true or both false fall through to
    // explore.
    val label = when {
        calendarAvailable && !shareAvailable -> R.string.p53_home_open_calendar
        shareAvailable && !calendarAvailable -> R.string.p53_home_open_share
        else -> R.string.p53_home_explore
    }
    // No style is set here, so the text takes its style and colour from where the caller places
    // it, such as inside a button.
    Text(text = stringResource(label))
}
