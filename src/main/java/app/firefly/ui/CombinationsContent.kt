/*
 * Builds a lambda, run inside the caller's Column, that shows a row of three equal-width counts
 * and then one card per combination. The counts are the size of the combinations list, the ready
 * count the caller passes in, and the current size of claimedCombinations. Because the lambda
 * reads these values when it runs, the stringResource lookups and weight modifiers apply at
 * composition time, not when this function is called. The mode argument only decides which mode
 * the cards receive: 0 passes 1 down, and any other value passes 0.
 */
package app.firefly.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import kotlinx.coroutines.CoroutineScope

/**
 * readyCount is not derived here, so it can differ from anything in combinations. The claimed
 * count is read from the snapshot list during composition, so a change to that list recomposes the
 * header.
 */
internal fun combinationsSummaryContent(
    combinations: List<Combination>,
    readyCount: Int,
    claimedCombinations: SnapshotStateList<String>,
    onAction: () -> Unit,
    scope: CoroutineScope,
    context: Context,
    dialogState: MutableState<*>,
    mode: Int,
): @Composable ColumnScope.() -> Unit = {
    when (mode) {
        // Mode is inverted on the way down. For example, mode 0 renders cards with mode = 1, while
        // mode 5 or -1 renders them with mode = 0.
        0 -> {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Each weight(1f) stat gets a third of the width left after the two 10 dp gaps.
                CombinationStat(
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.combinations_stat_total),
                    value = combinations.size.toString(),
                )
                CombinationStat(
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.combinations_stat_ready),
                    value = readyCount.toString(),
                )
                CombinationStat(
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.combinations_stat_claimed),
                    value = claimedCombinations.size.toString(),
                )
            }
            // Cards follow list order. An empty list leaves only the stats row, with a total of 0.
            for (combination in combinations) {
                // A surface at 92% alpha lets the background show through slightly, and zero
                // elevation keeps every card flat.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.92f),
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                ) {
                    // Every card gets the same callbacks, scope and dialog state as the others.
                    // They also share the claimedCombinations list that the header counts.
                    CombinationCardContent(
                        combination = combination,
                        onAction = onAction,
                        scope = scope,
                        context = context,
                        claimedCombinations = claimedCombinations,
                        dialogState = dialogState,
                        mode = 1,
                    )
                }
            }
        }
        else -> {
            // Any mode other than 0 lands here, including negative values.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                CombinationStat(
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.combinations_stat_total),
                    value = combinations.size.toString(),
                )
                CombinationStat(
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.combinations_stat_ready),
                    value = readyCount.toString(),
                )
                CombinationStat(
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.combinations_stat_claimed),
                    value = claimedCombinations.size.toString(),
                )
            }
            for (combination in combinations) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.92f),
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                ) {
                    // This is the only line that differs from the branch above: cards here get
                    // mode 0.
                    CombinationCardContent(
                        combination = combination,
                        onAction = onAction,
                        scope = scope,
                        context = context,
                        claimedCombinations = claimedCombinations,
                        dialogState = dialogState,
                        mode = 0,
                    )
                }
            }
        }
    }
}
