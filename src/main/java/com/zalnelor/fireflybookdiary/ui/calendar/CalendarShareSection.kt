/*
 * Private composables draw two small status pieces from their parameters alone, holding no state
 * of their own. The accent option card shows the accent as a solid dot and a translucent dot, adds
 * a check mark when active, then shows its label and an optional pro badge. The reading timer row
 * shows either a drawable icon or an emoji glyph. After that come an active or paused status and a
 * caller-given label, both tinted with the accent color.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R

// --- Accent ---

@Composable
private fun AccentOptionContent(section: Accent,
    isPro: Boolean,
    isActive: Boolean,
    accentColor: Color,

    ) {
    // The swatch row, label and optional badge stack vertically with 8dp between them.
    Column(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The solid swatch gets a white border at 65% alpha, which outlines it against
            // surfaces of a similar color.
            Surface(
                modifier = Modifier.size(24.dp),
                shape = RoundedCornerShape(99.dp),
                color = accentColor,
                border = BorderStroke(1.dp, Color.White.copy(alpha = 0.65f))
            ) {}
            // The second swatch previews the tinted form of the accent: fill at 34% alpha, border
            // at 42%.
            Surface(
                modifier = Modifier.size(24.dp),
                shape = RoundedCornerShape(99.dp),
                color = accentColor.copy(alpha = 0.34f),
                border = BorderStroke(1.dp, accentColor.copy(alpha = 0.42f))
            ) {}
            // The check mark appears only for the active option; inactive cards show just the two
            // swatches.
            if (isActive) {
                Text("✓", color = accentColor, fontWeight = FontWeight.Bold)
            }
        }
        // The label comes from accentLabel and is cut to one line with an ellipsis, so long names
        // don't grow the card.
        Text(
            text = accentLabel(section),
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelMedium
        )
        // The pro badge line appears only when isPro is true, in the muted onSurfaceVariant color.
        if (isPro) {
            Text(
                text = stringResource(R.string.calendar_share_pro_badge),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

// --- Reading timer ---

@Composable
private fun ReadingTimerStatusContent(label: String,
    showTimerIcon: Boolean,
    isPaused: Boolean,
    accentColor: Color,

    ) {
    Row(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 7.dp),
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With showTimerIcon the drawable is drawn at 36dp; otherwise an emoji text glyph takes
        // its place at bodyMedium size.
        if (showTimerIcon) {
            Image(
                painter = painterResource(R.drawable.ic_firefly_reading_timer),
                contentDescription = null,
                modifier = Modifier.size(36.dp)
            )
        } else {
            Text("\u23F1\uFE0F", style = MaterialTheme.typography.bodyMedium)
        }
        // isPaused picks which of two string resources forms the status text.
        val statusText = if (isPaused) {
            stringResource(R.string.reading_quick_access_widget_paused)
        } else {
            stringResource(R.string.reading_quick_access_widget_active)
        }
        Text(
            text = statusText,
            color = accentColor,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelLarge
        )
        // Unlike the status text, this line sets no ellipsis, so a long label is clipped at one
        // line. Its 82% alpha keeps it below the status in emphasis.
        Text(
            text = label,
            color = accentColor.copy(alpha = 0.82f),
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
