/*
 * Shows a highlighted book card: a header row with a tinted icon and a label, then the book's
 * title, its author and, when present, its rating. The mode argument only picks the header label.
 * A value of 0 selects the book-of-the-month string and any other value selects the
 * book-of-the-year one. Nothing else in the layout depends on it.
 */
package app.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.work.impl.r_2
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryBook

@Composable
fun ColumnScope.SummaryBookContent2(mode: Int, book: ReadingSummaryBook) {
    // The ColumnScope receiver means this can only be called inside a Column, but the body uses
    // none of that scope's modifiers and simply nests its own padded column.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The content description is null because the text beside it already names the row, so
            // accessibility services read the label once.
            Icon(
                imageVector = r_2.A(),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.tertiary,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = if (mode == 0) {
                    stringResource(R.string.monthly_summary_book_of_month)
                } else {
                    stringResource(R.string.yearly_summary_book_of_year)
                },
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        Text(
            text = book.title,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
        Text(
            text = book.author,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        // When rating is null the whole rating line is left out rather than shown empty. The value
        // is converted to Float so it matches the format argument of the rating string.
        book.rating?.let { rating ->
            Text(
                text = stringResource(R.string.monthly_summary_rating_value, rating.toFloat()),
                color = MaterialTheme.colorScheme.tertiary,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}
