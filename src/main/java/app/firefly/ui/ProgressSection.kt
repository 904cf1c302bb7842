/*
 * Builds the progress-editing part of a book form, choosing which input fields appear from a
 * format code. After those fields it always adds an optional error line and two date boxes. Each
 * field takes a current string value and a callback that receives the edited string. The caller
 * therefore owns all the state, and a field only shows a new value once the caller recomposes with
 * updated text. Ebook shows total and percent, and audio shows current and total minutes. Mixed
 * shows page, percent and minute fields, and any other format shows the total, start and current
 * page row.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.BookFormat

/** Progress block driven by [BookFormat]. */
internal class ProgressSection(
    private val formatCode: String,
    private val totalText: String,
    private val totalStyle: (String) -> Unit,
    private val percentText: String,
    private val percentStyle: (String) -> Unit,
    private val subtitle: String?,
    private val startMillis: Long?,
    private val onStartDateClick: () -> Unit,
    private val onStartDateChange: () -> Unit,
    private val finishMillis: Long?,
    private val onFinishDateClick: () -> Unit,
    private val onFinishDateChange: () -> Unit,
    private val audioCurrentText: String,
    private val audioCurrentStyle: (String) -> Unit,
    private val audioTotalText: String,
    private val audioTotalStyle: (String) -> Unit,
    private val startText: String,
    private val startStyle: (String) -> Unit,
    private val currentText: String,
    private val currentStyle: (String) -> Unit,
) {

    /**
     * Every field in all branches is emitted straight into the caller's layout. The Row children
     * get Modifier.weight from their own RowScope.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The code is parsed again on each composition, so when the caller changes formatCode the
        // layout switches on the next recomposition.
        val stableFormat = BookFormat.from(formatCode)
        // Any result other than EBOOK, AUDIO or MIXED falls to the page-based row in the else
        // branch.
        when (stableFormat) {
            BookFormat.EBOOK -> {
                // Total uses the number keyboard. The percent field below uses the decimal
                // keyboard so that a value like 42.5 can be typed. Both fields take the full width
                // because they are outside a Row.
                QuickSetHintField(
                    totalText,
                    totalStyle,
                    stringResource(R.string.label_total),
                    KeyboardType.Number,
                )
                QuickSetHintField(
                    percentText,
                    percentStyle,
                    stringResource(R.string.rf_ebook_percent_label),
                    KeyboardType.Decimal,
                )
                Text(
                    text = stringResource(R.string.rf_ebook_percent_future_hint),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            BookFormat.AUDIO -> {
                // Both minute fields have weight 1f, so they split the row width equally after the
                // 10 dp gap.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    QuickSetHintField(
                        audioCurrentText,
                        audioCurrentStyle,
                        stringResource(R.string.rf_audio_current_minute_label),
                        KeyboardType.Number,
                        Modifier.weight(1f),
                    )
                    QuickSetHintField(
                        audioTotalText,
                        audioTotalStyle,
                        stringResource(R.string.rf_audio_total_minutes_label),
                        KeyboardType.Number,
                        Modifier.weight(1f),
                    )
                }
                Text(
                    text = stringResource(R.string.rf_audio_progress_hint),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // Mixed reuses the same value and callback pairs as the other branches. A total,
            // percent or minute value typed here is the same one the ebook, audio or page layouts
            // would show for the same book.
            BookFormat.MIXED -> {
                Text(
                    text = stringResource(R.string.rf_mixed_progress_edit_hint),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                // The three fields have weight 1f each, so each takes a third of the row width
                // left after the two 10 dp gaps.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    QuickSetHintField(
                        totalText,
                        totalStyle,
                        stringResource(R.string.label_total),
                        KeyboardType.Number,
                        Modifier.weight(1f),
                    )
                    QuickSetHintField(
                        startText,
                        startStyle,
                        stringResource(R.string.bdx_book_detail_start_short),
                        KeyboardType.Number,
                        Modifier.weight(1f),
                    )
                    QuickSetHintField(
                        currentText,
                        currentStyle,
                        stringResource(R.string.bdx_book_detail_current_short),
                        KeyboardType.Number,
                        Modifier.weight(1f),
                    )
                }
                // Percent sits alone between the page row and the minute row, taking the full
                // width.
                QuickSetHintField(
                    percentText,
                    percentStyle,
                    stringResource(R.string.rf_ebook_percent_label),
                    KeyboardType.Decimal,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    QuickSetHintField(
                        audioCurrentText,
                        audioCurrentStyle,
                        stringResource(R.string.rf_audio_current_minute_label),
                        KeyboardType.Number,
                        Modifier.weight(1f),
                    )
                    QuickSetHintField(
                        audioTotalText,
                        audioTotalStyle,
                        stringResource(R.string.rf_audio_total_minutes_label),
                        KeyboardType.Number,
                        Modifier.weight(1f),
                    )
                }
            }

            else -> {
                // This is the same three-field page row as in mixed mode, without the hint text,
                // the percent field or the minute fields.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    QuickSetHintField(
                        totalText,
                        totalStyle,
                        stringResource(R.string.label_total),
                        KeyboardType.Number,
                        Modifier.weight(1f),
                    )
                    QuickSetHintField(
                        startText,
                        startStyle,
                        stringResource(R.string.bdx_book_detail_start_short),
                        KeyboardType.Number,
                        Modifier.weight(1f),
                    )
                    QuickSetHintField(
                        currentText,
                        currentStyle,
                        stringResource(R.string.bdx_book_detail_current_short),
                        KeyboardType.Number,
                        Modifier.weight(1f),
                    )
                }
            }
        }

        // A null subtitle and a blank one, such as "" or "  ", both show nothing. Any other
        // subtitle appears in the error color, after the format fields and before the dates.
        subtitle?.let { sub ->
            if (sub.isNotBlank()) {
                Text(
                    text = sub,
                    modifier = Modifier.padding(horizontal = 4.dp),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // Both date boxes appear for every format. A null millis is passed through unchanged. Each
        // change callback is wired to onClear, while the click callback is wired to onClick.
        TitledValueBox(
            title = stringResource(R.string.bdx_book_detail_start_date),
            millis = startMillis,
            onClick = onStartDateClick,
            onClear = onStartDateChange,
        )
        TitledValueBox(
            title = stringResource(R.string.bdx_book_detail_finish_date),
            millis = finishMillis,
            onClick = onFinishDateClick,
            onClear = onFinishDateChange,
        )
    }
}
