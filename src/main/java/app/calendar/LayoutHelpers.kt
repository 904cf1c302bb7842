/*
 * Two stateless composables that build themed pieces of the UI from MaterialTheme colors and type:
 * a horizontal icon-and-label row, and a full-width rounded, outlined card with a tappable padded
 * area. Neither holds state; both read the current theme when composed.
 */
package app.calendar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

object LayoutHelpers {

    /** Icon followed by a label, laid out in a row. */
    @Composable fun drawLabeledCard(icon: ImageVector, label: String) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // announce only the label text.
            Icon(imageVector = icon, contentDescription = null,
                tint = MaterialTheme.colorScheme.primary)
            Text(text = label, color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** Full-width rounded card whose content reacts to [onClick]. */
    @Composable fun drawBoxContent(modifier: Modifier, onClick: () -> Unit) {
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f))
        ) {
            // clickable comes before padding, so the tap target covers the whole 16 dp padded
            // area, not just the inset; the caller's modifier goes on the Card, with fillMaxWidth
            // appended, not on this Box.
            Box(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
        }
    }

}
