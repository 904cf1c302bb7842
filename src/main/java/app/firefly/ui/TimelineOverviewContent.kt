/*
 * Renders a summary header from values the caller has already computed and does no counting of its
 * own. The layout is a title, then a subtitle with the note count and the number of day groups,
 * then a row of three equal-width StatColumns, then a best-day line. The three columns show total
 * minutes, the most active day and the goal days.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.firefly.stats.StatColumn
import com.zalnelor.fireflybookdiary.R

/** Summary header above the timeline groups: totals, three stats and the best day. */
@Composable
fun TimelineOverviewContent(
    noteCount: Int,
    dayGroups: List<*>,
    mostActiveDayLabel: String,
    mostActiveDay: String,
    totalMinutes: Long,
    bestDay: String,
    goalDays: Int,
) {
    val colors = MaterialTheme.colorScheme
    val typography = MaterialTheme.typography
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = stringResource(R.string.timeline2_overview_title),
                color = colors.onSurface,
                fontWeight = FontWeight.Bold,
                style = typography.titleMedium,
            )
            // Only the size of dayGroups is used, which is why its element type is left open. For
            // example, 12 notes across 5 groups fill the two format arguments with 12 and 5.
            Text(
                text = stringResource(R.string.timeline2_overview_subtitle, noteCount, dayGroups.size),
                color = colors.onSurfaceVariant,
                style = typography.bodyMedium,
            )
        }
        // Each StatColumn gets weight(1f), so the three split the row width equally after the two
        // 8dp gaps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            StatColumn(
                stringResource(R.string.timeline2_stat_time),
                stringResource(R.string.timeline2_minutes_value, totalMinutes),
                modifier = Modifier.weight(1f),
            )
            // Unlike its neighbours, this column's label comes from the caller rather than a fixed
            // string resource.
            StatColumn(mostActiveDayLabel, mostActiveDay, modifier = Modifier.weight(1f))
            // goalDays is shown as its plain toString value, with no format resource around it.
            StatColumn(stringResource(R.string.timeline2_stat_goal_days), goalDays.toString(), modifier = Modifier.weight(1f))
        }
        Text(
            text = stringResource(R.string.timeline2_best_day, bestDay),
            color = colors.onSurfaceVariant,
            style = typography.labelLarge,
        )
    }
}
