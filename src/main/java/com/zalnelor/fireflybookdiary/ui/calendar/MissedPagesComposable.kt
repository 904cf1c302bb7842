/*
 * Shows two equal-width inputs for the start and end of a missed reading span, with a message line
 * under them. The caller owns both MutableState strings, and each FormatCard writes its edits
 * straight into them, so the caller reads the typed values from those same holders. The message
 * either reports the computed delta or describes the allowed range, in a unit picked from the book
 * format.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind

/**
 * withDelta picks between the delta message and the range error. total is read only in the error
 * branch; when it is null, the generic invalid-progress text is shown.
 */
@Composable
fun MissedPagesComposable(
    format: BookFormat,
    withDelta: Boolean,
    delta: Double,
    total: Double?,
    fromPage: MutableState<String>,
    toPage: MutableState<String>,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both cards use weight(1f), so they split the row's width evenly after the 12dp gap.
        FormatCard(
            value = fromPage.value,
            onValueChange = {
                fromPage.value = it
            },
            labelResId = R.string.calendar_missed_page_from,
            format = format,
            modifier = Modifier.weight(1f),
        )

        FormatCard(
            value = toPage.value,
            onValueChange = {
                toPage.value = it
            },
            labelResId = R.string.calendar_missed_page_to,
            format = format,
            modifier = Modifier.weight(1f),
        )
    }

    // Progress is measured in percent for e-books, minutes for audio books and pages otherwise
    val kind = when (format) {
        BookFormat.EBOOK -> ReadingProgressKind.PERCENT
        BookFormat.AUDIO -> ReadingProgressKind.AUDIO_MINUTE
        else -> ReadingProgressKind.PAGE
    }
    val text = if (withDelta) {
        when (kind) {
            ReadingProgressKind.PERCENT -> stringResource(
                R.string.reading_moment_percent_delta,
                buildString {
                    // Whole-number percents print without a fraction, so 25.0 shows as "25" while
                    // 12.5 stays "12.5".
                    if (delta % 1.0 == 0.0) {
                        append(delta.toInt())
                    } else {
                        append(delta)
                    }
                },
            )
            // Minutes and pages are cut to whole numbers by toInt, so a delta of 3.9 shows as 3.
            ReadingProgressKind.AUDIO_MINUTE -> stringResource(R.string.reading_moment_audio_delta, delta.toInt())
            else -> stringResource(
                R.string.calendar_missed_calculated_pages,
                delta.toInt(),
            )
        }
    } else {
        when (kind) {
            ReadingProgressKind.PERCENT -> stringResource(R.string.rf_session_ebook_percent_over_total)
            // The error text names the total length, truncated to an int.
            ReadingProgressKind.AUDIO_MINUTE -> total
                ?.let { stringResource(R.string.rf_session_audio_over_total, it.toInt()) }
                ?: stringResource(R.string.reading_moment_progress_invalid)
            else -> total
                ?.let { stringResource(R.string.calendar_missed_error_page_limit, it.toInt()) }
                ?: stringResource(R.string.reading_moment_progress_invalid)
        }
    }

    // The text gets error styling exactly when no delta is shown.
    TitleText(text = text, isError = !withDelta)
}
