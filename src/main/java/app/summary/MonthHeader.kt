/*
 * Shows the prompt that offers a month's reading summary. The month's standalone name in the
 * default locale is put into the body text. The outside tap, the dismiss button and the confirm
 * button hand control back to the caller's two callbacks.
 */
package app.summary

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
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
import java.time.format.TextStyle
import java.util.Locale

/**
 * The month's summary prompt: as the year's, naming the month on its own (FULL_STANDALONE, first
 * letter capitalised). Kotlin twin of MonthHeaderKt.java.
 */
@Composable
fun MonthDialog(month: ReadingSummaryPeriod.Month, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val locale = Locale.getDefault()
    // FULL_STANDALONE gives the month name as used on its own rather than inside a date. Only a
    // lowercase first character is title-cased, so a name that already starts in uppercase is kept
    // as it is.
    val name = month.asYearMonth().month.getDisplayName(TextStyle.FULL_STANDALONE, locale)
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
    // Tapping outside the dialog and pressing the dismiss button both call onDismiss, so the
    // caller must hide the dialog itself in either case.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.monthly_summary_prompt_open)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.monthly_summary_prompt_dismiss)) } },
        icon = { Image(painterResource(R.drawable.ic_firefly_nav_stats), null, Modifier.size(58.dp)) },
        title = { Text(stringResource(R.string.monthly_summary_prompt_title), fontWeight = FontWeight.Bold) },
        text = { Text(stringResource(R.string.monthly_summary_prompt_body, name)) },
    )
}
