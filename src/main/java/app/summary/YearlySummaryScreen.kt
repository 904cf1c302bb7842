/*
 * Shows a modal dialog saying that one year's reading summary is ready, and reports the user's
 * answer through two callbacks. It keeps no state of its own, so the caller decides what Open does
 * and when the dialog stops showing.
 */
package app.summary

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod

/**
 * The year's summary prompt: the statistics icon, the title, "your summary of <year> is ready",
 * Open and Later; leaving the dialog counts as Later. Kotlin twin of YearlySummaryScreenKt.java.
 */
@Composable
fun YearlySummaryScreen(year: ReadingSummaryPeriod.Year, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Back presses and taps outside the dialog reach onDismissRequest, which is the same onDismiss
    // that the Later button calls. The year number fills the format argument of the body string.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.yearly_summary_prompt_open)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.yearly_summary_prompt_dismiss)) } },
        icon = { Image(painterResource(R.drawable.ic_firefly_nav_stats), null, Modifier.size(62.dp)) },
        title = { Text(stringResource(R.string.yearly_summary_prompt_title), fontWeight = FontWeight.Bold) },
        text = { Text(stringResource(R.string.yearly_summary_prompt_body, year.year), style = MaterialTheme.typography.bodyMedium) },
    )
}
