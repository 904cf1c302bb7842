/*
 * Renders a monthly reading summary header as a Compose column whose content is fixed by the
 * constructor values. Calling the instance like a function from a composable scope emits the title
 * and subtitle, then a third text only when availability equals PARTIAL. Styles and colors are
 * read from the current MaterialTheme on each composition, so the block follows theme changes
 * without keeping state of its own.
 */
package app.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryDataAvailability

/**
 * Header block of a monthly reading summary: title, subtitle and, when only part
 * of the month's data is available, a short note saying so.
 */
class MonthlySummaryContent(
    val title: String,
    val subtitle: String,
    val availability: ReadingSummaryDataAvailability,
    val variant: Int
) {

    @Composable
    operator fun invoke() {
        val typography = MaterialTheme.typography
        val colorScheme = MaterialTheme.colorScheme

        // The 4 dp spacing goes only between children, so showing the note adds exactly one more
        // gap.
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = typography.titleLarge,
                color = colorScheme.primary,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = subtitle,
                style = typography.bodySmall,
                color = colorScheme.onSurfaceVariant
            )
            // Any other availability value shows no note; its text comes from string resources, so
            // it follows the app's locale.
            if (availability == ReadingSummaryDataAvailability.PARTIAL) {
                Text(
                    text = stringResource(R.string.monthly_summary_partial_data),
                    style = typography.labelSmall,
                    color = colorScheme.tertiary
                )
            }
        }
    }
}
