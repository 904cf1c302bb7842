/*
 * Shows a support text with a call to action in two layouts: a stacked one with a centered text, a
 * gap and a full-width filled button, and an inline row with a weighted hint beside an outlined,
 * error-tinted button. Both only forward the click to onClear and keep no state, so what happens
 * on click is decided entirely by the caller. Colors come from the passed ColorScheme, while
 * typography is read from MaterialTheme.
 */
package app.firefly.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zalnelor.fireflybookdiary.R

/**
 * Stacked variant. It emits its children without a container of its own, so they only stack
 * vertically when the caller places this inside a Column or similar layout.
 */
@Composable
fun AboutAndClearDataContent(colors: ColorScheme, onClear: () -> Unit) {
    Text(
        text = stringResource(R.string.about_support_text),
        modifier = Modifier.fillMaxWidth(),
        color = colors.onSurfaceVariant,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall,
    )
    // Separates the text from the button by a fixed 14dp gap.
    Spacer(Modifier.height(14.dp))
    // Full-width 50dp button filled with the scheme's primary color. It shows the
    // about_support_btn text but still calls onClear.
    Button(
        onClick = onClear,
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.primary,
        ),
    ) { Text(stringResource(R.string.about_support_btn)) }
}

/**
 * Inline variant that fits the hint and the button into one padded row, centered vertically and
 * 10dp apart.
 */
@Composable
fun AboutAndClearDataRowContent(colors: ColorScheme, onClear: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the hint all the width the button leaves over, so long hint text wraps
        // instead of pushing the button off the row.
        Text(
            text = stringResource(R.string.abrw_clear_data_hint),
            modifier = Modifier.weight(1f),
            color = colors.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // The border uses the error color at 0.28 alpha, so the outline is a faint tint while the
        // label keeps the full error color.
        OutlinedButton(
            onClick = onClear,
            shape = RoundedCornerShape(14.dp),
            border = BorderStroke(1.dp, colors.error.copy(alpha = 0.28f)),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        ) { Text(stringResource(R.string.abrw_clear_data_button), color = colors.error) }
    }
}
