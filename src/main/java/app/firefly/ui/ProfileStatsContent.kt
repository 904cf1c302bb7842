/*
 * Lays out six profile statistics as two rows of three equally weighted cards, turning each count
 * into text for a StatCard.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Reward

/**
 * Extends ColumnScope so the two rows stack vertically inside the caller's column.
 */
@Composable
fun ColumnScope.ProfileStatsContent(
    readingCount: Int,
    planCount: Int,
    doneCount: Int,
    minutesCount: Int,
    streakCount: Int,
    rewardsEarned: Int,
    rewardsState: State<List<Reward>>
) {
    // Each card takes weight 1, so the three cards share the row width left after the two 10 dp
    // gaps.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        StatCard(Modifier.weight(1f), stringResource(R.string.profile_stat_reading), readingCount.toString())
        StatCard(Modifier.weight(1f), stringResource(R.string.profile_stat_plan), planCount.toString())
        StatCard(Modifier.weight(1f), stringResource(R.string.action_done), doneCount.toString())
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        StatCard(Modifier.weight(1f), stringResource(R.string.profile_stat_minutes), minutesCount.toString())
        StatCard(Modifier.weight(1f), stringResource(R.string.profile_stat_streak), streakCount.toString())
        // Shows earned over available: 3 earned of 10 rewards reads "3/10". Reading the State's
        // value here recomposes this content when the reward list changes.
        StatCard(Modifier.weight(1f), stringResource(R.string.profile_stat_rewards), "$rewardsEarned/${rewardsState.value.size}")
    }
}
