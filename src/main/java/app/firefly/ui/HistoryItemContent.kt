/*
 * Renders one reading-log entry for a history list. With the default mode 0 it draws a compact row
 * of an icon beside a column holding the session date, a duration-and-pages line and an optional
 * note; any other mode hands the whole log to HistoryItemCard. Every shown value comes from the
 * ReadingLog passed to the constructor.
 */
package app.firefly.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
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
import com.zalnelor.fireflybookdiary.data.ReadingLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HistoryItemContent(
    private val readingLog: ReadingLog,
    private val mode: Int = 0,
) {
    @Composable
    operator fun invoke() {
        if (mode != 0) {
            HistoryItemCard(readingLog)
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(14.dp),
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_firefly_today_pages),
                    contentDescription = null,
                    modifier = Modifier.size(51.dp),
                )
                // Weight 1 lets the text column take all row width left after the 51 dp icon and
                // the 12 dp gap, so long notes wrap and ellipsize instead of widening the row.
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A date of 0 is treated as unset and shows an empty line instead of the epoch
                    // date.
                    val dateText =
                        if (readingLog.date == 0L) {
                            ""
                        } else {
                            // The pattern keeps day, month and year in that order with dots, and a
                            // new formatter is created each time this row composes.
                            val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                            dateFormat.format(Date(readingLog.date))
                        }
                    Text(
                        style = MaterialTheme.typography.titleSmall,
                        color = MaterialTheme.colorScheme.onSurface,
                        text = dateText,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // The string resource receives the formatted duration and the page count as
                    // its two format arguments, in that order.
                    val metaText =
                        stringResource(
                            R.string.bd31_history_item_meta,
                            formatDuration(readingLog.durationSeconds),
                            readingLog.pagesRead,
                        )
                    Text(
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.62f),
                        text = metaText,
                    )
                    val compactNote = readingLog.sessionNote
                    // Null, empty and whitespace-only notes all skip both the spacer and the text,
                    // so no 4 dp gap is left behind.
                    if (!compactNote.isNullOrBlank()) {
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.76f),
                            text = compactNote,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                    }
                }
            }
        }
    }
}
