/*
 * Draws the custom-colors panel of the calendar share editor: a header with title and description,
 * a "disabled" badge while `enabled` is false, a scrollable row of preset accent swatches, and the
 * manual color editor below it. The component keeps no state of its own. Every value arrives from
 * the caller and every choice goes back out through a callback, so the caller owns the selected
 * mode and the hue, saturation and brightness values.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R

@Composable
internal fun CalendarShareColorsContent(
    enabled: Boolean,
    customHue: Float,
    customSaturation: Float,
    customBrightness: Float,
    customAccentKey: String,
    selectedMode: Accent,
    onAccentChange: (String) -> Unit,
    onSaturationChange: (Float) -> Unit,
    onBrightnessChange: (Float) -> Unit,
    onModeSelected: (Accent) -> Unit
) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the text column take whatever width the badge leaves, so long
            // descriptions shrink to two ellipsized lines instead of pushing the badge off the
            // row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.calendar_share_custom_colors_title),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    text = stringResource(R.string.calendar_share_custom_colors_desc),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // Pill badge shown while custom colors are not available.
            if (!enabled) {
                Surface(
                    shape = RoundedCornerShape(percent = 99),
                    color = Color.Black.copy(alpha = 0.1f)
                ) {
                    Text(
                        text = stringResource(R.string.calendar_share_custom_disabled_hint),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier.padding(12.dp)
                    )
                }
            }
        }
        Text(
            text = stringResource(R.string.calendar_share_custom_color_quick_title),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelLarge
        )
        // The remembered scroll state lets the row scroll sideways when the swatches are wider
        // than the panel, and keeps its position across recompositions.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // MANUAL is left out of the presets because the editor below represents it. Each
            // swatch is marked selected only when it matches `selectedMode`, receives the inverted
            // `enabled` flag, and reports its own option through `onModeSelected`.
            Accent.values().filterNot { it == Accent.MANUAL }.forEach { option ->
                Swatch(option, option == selectedMode, !enabled, { onModeSelected(option) })
            }
        }
        // The manual editor is flagged active only when `selectedMode` is MANUAL. It receives the
        // current hue, saturation, brightness and accent key together with their change callbacks.
        ColorSwatchItem(enabled, customHue, customSaturation, customBrightness, customAccentKey, selectedMode == Accent.MANUAL, onAccentChange, onSaturationChange, onBrightnessChange)
    }
}
