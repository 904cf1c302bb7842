/*
 * Builds a session-length summary screen with Jetpack Compose. drawSessionDistribution reads a
 * SessionDistributionUi model and shows a heading and a hint. With no sessions it then shows a
 * no-data message and stops. Otherwise it shows three stat rows through drawStatRow and one bar
 * per bucket through drawRatioBar. Every bar is scaled against the largest bucket count, so a
 * bucket with that count fills its whole track when the count is above zero.
 */
package app.stats.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R

/**
 * Shows one label and value pair, with the label muted at the start and the value in bold at the
 * end, pushed apart by SpaceBetween.
 */
@Composable
fun drawStatRow(
    label: String,
    value: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Text(
            text = value,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

/**
 * Draws a label and number above a rounded track whose filled part is value divided by max of the
 * track width; the caller here always passes a max of at least 1.
 */
@Composable
fun drawRatioBar(
    label: String,
    value: Int,
    max: Int,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Weight 1 gives the label all space left over after the spacer and count, so a long
            // label wraps instead of pushing the number off the row.
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = value.toString(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // For example, value 3 and max 12 give 0.25, which sets both the fill width and the
        // accessibility progress value in the 0 to 1 range.
        val ratio = value.toFloat() / max
        // Track with the filled part drawn on top of it
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(10.dp)
                    .semantics { progressBarRangeInfo = ProgressBarRangeInfo(ratio, 0f..1f) }
                    .background(color = MaterialTheme.colorScheme.surfaceVariant, shape = RoundedCornerShape(999.dp)),
        ) {
            // The inner box takes ratio of the parent width, so a ratio of 0 leaves the track
            // empty; the large corner radius gives rounded ends at any width.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth(ratio)
                        .height(10.dp)
                        .background(color = MaterialTheme.colorScheme.primary, shape = RoundedCornerShape(999.dp)),
            )
        }
    }
}

@Composable
fun drawSessionDistribution(
    model: SessionDistributionUi,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
    ) {
        Text(
            text = stringResource(R.string.session_dist_title),
            modifier = Modifier.semantics { heading() },
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            text = stringResource(R.string.session_dist_hint),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // Column is inline, so this return leaves drawSessionDistribution itself after the message
        // is emitted, and neither stats nor bars are drawn.
        if (model.totalSessions == 0) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.session_dist_no_data),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            return
        }
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            drawStatRow(
                label = stringResource(R.string.session_dist_sessions),
                value = model.totalSessions.toString(),
            )
            drawStatRow(
                label = stringResource(R.string.session_dist_median),
                value = stringResource(R.string.session_dist_minutes, model.medianMinutes),
            )
            drawStatRow(
                label = stringResource(R.string.session_dist_long),
                value = stringResource(R.string.session_dist_minutes, model.p90Minutes),
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // Largest bucket count, floored at 1; an empty bucket list or all-zero counts give 1, so
        // no bar divides by zero. Counts 2, 5 and 3 give cap 5, and the bar for 2 fills 0.4 of its
        // track.
        val cap = (model.buckets.maxOfOrNull { it.count } ?: 0).coerceAtLeast(1)
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A bucket with a null toMinExclusive uses the open-ended label with only fromMin;
            // otherwise the range label shows fromMin and the exclusive upper bound.
            model.buckets.forEach { bucket ->
                val label =
                    bucket.toMinExclusive?.let { to ->
                        stringResource(R.string.stats34_duration_range, bucket.fromMin, to)
                    } ?: stringResource(R.string.stats34_duration_open, bucket.fromMin)
                drawRatioBar(
                    label = label,
                    value = bucket.count,
                    max = cap,
                )
            }
        }
    }
}
