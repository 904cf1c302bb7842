/*
 * Renders two statistics sections from an untyped list, with `kind` deciding how the list is read.
 * Kind 0 treats `items` as award contenders: it draws a badge header whose title includes `total`,
 * one surface per contender, and an explanation line. Kind 1 treats `items` as daily activity
 * records: it draws a heatmap and legend, and computes the longest run of consecutive reading days
 * for a summary line. If the day list is empty or has no reading time, it shows an empty state
 * instead.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.stats.DailyActivityStats
import com.zalnelor.fireflybookdiary.network.AwardContenderDto
import java.time.LocalDate
import stats.HeatmapBody
import stats.HeatmapLegend
import stats.StatsEmptyState
import stats.StatsSectionHeader

// Kind 0 lists award contenders; kind 1 shows the reading heatmap with its streak summary.
class StatsContent2(
    val items: List<*>,
    val total: Int,
    val kind: Int) {
  @Composable
  operator fun invoke(scope: Any) {
    when (kind) {
      0 -> {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp), modifier = Modifier.padding(horizontal = 18.dp, vertical = 16.dp)) {
          Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            // A 42dp circular badge tinted with the accent colour at 18% alpha holds the shared
            // award icon.
            Surface(modifier = Modifier.size(42.dp), shape = CircleShape, color = AccentColor.copy(alpha = 0.18f),
 content = SharedComposables.awardBadgeIcon)
            // `weight(1f)` makes the title column take all row width left after the badge and the
            // 10dp gap.
            Column(modifier = Modifier.weight(1.0f)) {
              Text(text = stringResource(R.string.book_award_contender_title, total), color = MaterialTheme.colorScheme.onTertiaryContainer,
 fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
              Text(text = stringResource(R.string.book_award_contender_status), color = MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.72f),
 style = MaterialTheme.typography.labelMedium)
            }
          }
          // The unchecked cast only checks that `items` is a `List`. A wrong element type fails
          // with `ClassCastException` when `forEach` hands an element to the lambda.
          @Suppress("UNCHECKED_CAST")
          (items as List<AwardContenderDto>).forEach { contender ->
            Surface(shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.surface.copy(alpha = 0.78f)) {
              // Each contender is drawn by `AwardContenderContent` with fixed extra arguments `0`
              // and a zero byte.
              AwardContenderContent(contender, 0, 0.toByte())()
            }
          }
          Text(text = stringResource(R.string.book_award_contender_explanation), color = MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.78f),
 style = MaterialTheme.typography.bodySmall)
        }
      }
      else -> {
        StatsSectionHeader(R.drawable.ic_firefly_stats_heatmap,
 stringResource(R.string.stats3_heatmap_premium_title),
 stringResource(R.string.stats3_heatmap_premium_subtitle),
 MaterialTheme.colorScheme.primary)
        @Suppress("UNCHECKED_CAST")
        val days = items as List<DailyActivityStats>
        // The `any` check alone would also reject an empty list. Either way, a list of only
        // zero-minute days falls through to the empty state.
        if (days.isNotEmpty() && days.any { it.readingMinutes > 0 }) {
          HeatmapBody(days = days)
          Spacer(Modifier.height(2.dp))
          HeatmapLegend()
          // Longest run of consecutive calendar days with reading time
          var maxStreak = 0
          // Days must arrive sorted by date, since a streak only extends when the current date is
          // exactly one day after the previous element's date.
          var streak = 0
          var previousDate: LocalDate? = null
          for (day in days) {
            if (day.readingMinutes > 0) {
              // Example: days 1, 2 and 4, all with reading time, give streak values 1, 2 and 1, so
              // `maxStreak` is 2. A repeated date is not one day later, so it restarts the streak
              // at 1.
              if (previousDate != null && previousDate.plusDays(1L) == day.date) {
                streak++
              } else {
                streak = 1
              }
              maxStreak = Math.max(maxStreak, streak)
            } else {
              // A zero-minute day resets the streak. The next reading day then restarts at 1: it
              // either increments from 0 or is reset to 1 directly.
              streak = 0
            }
            // `previousDate` advances on every element, including days without reading, so
            // adjacency always compares neighbouring list entries.
            previousDate = day.date
          }
          // The summary gets `total`, the number of days supplied, and the longest streak, in that
          // order of format arguments.
          Text(text = stringResource(R.string.stats3_heatmap_summary, total, days.size, maxStreak),
 color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        } else {
          StatsEmptyState(message = stringResource(R.string.stats3_heatmap_empty))
        }
      }
    }
  }
}
