/*
 * Lays out weekly challenge totals, then one status entry per challenge in list order, each wired
 * to a remembered claim action. The three stats share the row width equally. claimedIds is a
 * snapshot list also handed to each claim action, so reading it here ties this composition to its
 * later changes.
 */
package app.firefly.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import com.zalnelor.fireflybookdiary.R

class ChallengeStatsLambda(
    val challenges: List<WeeklyChallengeUiModel>,
    val readyCount: Int,
    val claimedIds: SnapshotStateList<String>,
    val onClaim: CoroutineScope,
    val context: Context,
    val kind: Int,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            showChallengeStatsRow(
                Modifier.weight(1f),
                stringResource(R.string.weekly_challenges_stat_total),
                challenges.size.toString()
            )
            showChallengeStatsRow(
                Modifier.weight(1f),
                stringResource(R.string.weekly_challenges_stat_ready),
                readyCount.toString()
            )
            showChallengeStatsRow(
                Modifier.weight(1f),
                stringResource(R.string.weekly_challenges_stat_claimed),
                claimedIds.size.toString()
            )
        }
        for (item in challenges) {
            // Re-read on each recomposition, so an id added to claimedIds flips this entry to
            // claimed.
            val claimed = claimedIds.contains(item.challengeId)
            // The claim action variant differs between the two kinds of this lambda.
            val onClick = remember(onClaim, context, item) {
                ChallengeClaimAction(onClaim, context, item, claimedIds, if (kind == 0) 1 else 0)
            }
            showChallengeStatus(item, claimed, onClick)
        }
    }
}
