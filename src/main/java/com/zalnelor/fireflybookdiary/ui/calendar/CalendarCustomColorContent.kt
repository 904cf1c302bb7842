/*
 * Lays out an HSB color editor: a header row with a title, the given hex string and a round swatch
 * filled with color, followed by sliders for hue, saturation and brightness. It holds no state of
 * its own. Each slider shows the current value and reports moves through its callback, and the
 * caller passes the new values back in. Nothing here derives color or hexCode from the three
 * numbers, so the caller supplies all of them together. The enabled flag reaches only the sliders,
 * not the header.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R

@Composable 
fun CalendarCustomColorContent(
    hue: Float,
    enabled: Boolean,
    onHueChange: (Float) -> Unit,
    saturation: Float,
    onSaturationChange: (Float) -> Unit,
    brightness: Float,
    onBrightnessChange: (Float) -> Unit,
    color: Color,
    hexCode: String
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
            // weight(1f) gives the text column whatever width the fixed 44 dp swatch leaves, so
            // the swatch keeps its size at the row's end.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = stringResource(R.string.calendar_share_custom_color_exact_title),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelLarge
                )
                Text(
                    text = hexCode,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // RoundedCornerShape(99) rounds the corners by a percentage large enough that the 44
            // dp square draws as a circle. The empty content lambda leaves only the fill and the
            // border.
            Surface(
                modifier = Modifier.size(44.dp),
                shape = RoundedCornerShape(99),
                color = color,
                border = BorderStroke(2.dp, Color.White.copy(alpha = 0.72f))
            ) {}
        }
        // Hue runs over 0..360 and is shown truncated to whole degrees; for example, 123.9
        // displays as 123°.
        LabeledSliderHelper(
            title = stringResource(R.string.calendar_share_custom_color_hue),
            valueText = "${hue.toInt()}°",
            value = hue,
            range = 0f..360f,
            enabled = enabled,
            onValueChange = onHueChange
        )
        // Saturation is a 0..1 fraction shown as a percent by truncation; for example, 0.456
        // passes 45 to the format string.
        LabeledSliderHelper(
            title = stringResource(R.string.calendar_share_custom_color_saturation),
            valueText = stringResource(R.string.format_percent_value, (saturation * 100).toInt()),
            value = saturation,
            range = 0f..1f,
            enabled = enabled,
            onValueChange = onSaturationChange
        )
        // Brightness can go no lower than 0.45 here, so at that end the label reads 45.
        LabeledSliderHelper(
            title = stringResource(R.string.calendar_share_custom_color_brightness),
            valueText = stringResource(R.string.format_percent_value, (100 * brightness).toInt()),
            value = brightness,
            range = 0.45f..1f,
            enabled = enabled,
            onValueChange = onBrightnessChange
        )
    }
}
