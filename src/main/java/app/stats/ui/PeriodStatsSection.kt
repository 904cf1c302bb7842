/*
 * Draws a reading-rhythm statistics section as a composable function taking a ColumnScope, a
 * Composer and a changed mask. The section has a header card, then a regularity row that shows
 * active days against range days above a progress bar. Below that come two rows of equal-width
 * text cards: one row for the most frequent time and day, one for the light, steady and deep day
 * counts. All values arrive precomputed through the constructor. The code only clamps the ratio
 * denominator and the progress fraction before display.
 */
package app.stats.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.stats.PeriodStats

/**
 * Holds only display-ready values. The day counts are shown as given, and nothing here checks that
 * they add up to the active days.
 */
class PeriodStatsSection(
    private val progress: Float,
    private val periodStats: PeriodStats,
    private val mostOftenTime: String,
    private val mostActiveDay: String,
    private val lightDays: Int,
    private val steadyDays: Int,
    private val deepDays: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Reads typography and colours from MaterialTheme once and reuses them for every Text below.
     */
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        val typog = MaterialTheme.typography
        val colorScheme = MaterialTheme.colorScheme

        // Outer column with 16 dp padding that spaces its four children 12 dp apart.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Header card with the reading-timer icon and the rhythm title and subtitle. The
            // fourth argument is passed as null.
            StatValueCard(
                R.drawable.ic_firefly_reading_timer,
                stringResource(R.string.stats34_typical_rhythm_title),
                stringResource(R.string.stats34_typical_rhythm_subtitle),
                null
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(R.string.stats34_regularity),
                        color = colorScheme.onSurface,
                        fontWeight = o4.n.q,
                        style = typog.labelLarge
                    )
                    // The denominator is raised to at least 1, so an empty range is never passed
                    // as zero. For example, 5 active days in a 30-day range passes 5 and 30, while
                    // 0 active days in a 0-day range passes 0 and 1.
                    Text(
                        text = stringResource(
                            R.string.stats34_active_days_ratio,
                            periodStats.activeDays,
                            periodStats.rangeDays.coerceAtLeast(1)
                        ),
                        color = colorScheme.onSurfaceVariant,
                        fontWeight = o4.n.q,
                        style = typog.labelMedium
                    )
                }
                // Progress is clamped into 0 to 1, so 1.3 draws a full bar and -0.1 an empty one.
                // RoundedCornerShape(99) is percentage-based and rounds the ends of the 8 dp bar.
                LinearProgressIndicator(
                    progress = progress.coerceIn(0f, 1f),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .clip(RoundedCornerShape(99)),
                    color = colorScheme.primary,
                    trackColor = colorScheme.surfaceVariant
                )
            }
            // weight(1f) on both cards splits the row width equally after the 10 dp gap.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                showTextCard(
                    stringResource(R.string.stats34_time),
                    mostOftenTime,
                    stringResource(R.string.stats34_most_often),
                    Modifier.weight(1f)
                )
                showTextCard(
                    stringResource(R.string.stats34_day),
                    mostActiveDay,
                    stringResource(R.string.stats34_most_active),
                    Modifier.weight(1f)
                )
            }
            // Three weighted cards share this row, so each gets a third of the width left after
            // two 10 dp gaps.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The counts are shown with toString, so they appear as plain digits with no
                // grouping or locale formatting.
                showTextCard(
                    stringResource(R.string.stats34_light_days),
                    lightDays.toString(),
                    stringResource(R.string.stats34_short_days),
                    Modifier.weight(1f)
                )
                showTextCard(
                    stringResource(R.string.stats34_steady_days),
                    steadyDays.toString(),
                    stringResource(R.string.stats34_medium_rhythm),
                    Modifier.weight(1f)
                )
                showTextCard(
                    stringResource(R.string.stats34_deep_days),
                    deepDays.toString(),
                    stringResource(R.string.stats34_longer_reading),
                    Modifier.weight(1f)
                )
            }
        }
    }
}
