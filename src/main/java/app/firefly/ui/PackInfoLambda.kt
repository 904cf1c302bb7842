/*
 * Renders one of several small pack and yearly composables, chosen by kind. The meaning of index
 * and total depends on the branch. In kind 0 they are string resource ids for a heading and a
 * subtitle. In kinds 2 and 3 they are format arguments. In kind 4 they are compared for equality.
 * Kind 1 and the fallback pass them unchanged to importProgressPreview and YearlyJar.
 */
package app.firefly.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.firefly.yearly.YearlyJar
import com.zalnelor.fireflybookdiary.R

internal class PackInfoLambda(
    private val index: Int,
    private val total: Int,
    private val kind: Int,
) {
    // The third argument is ignored.
    constructor(index: Int, total: Int, changed: Int, kind: Int) : this(index, total, kind)

    @Composable
    operator fun invoke() {
        // Every kind outside 0–4, including negative values, falls through to YearlyJar.
        when (kind) {
            0 ->
                Row(
                    modifier = Modifier.padding(14.dp),
                    horizontalArrangement = Arrangement.spacedBy(11.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Surface(
                        modifier = Modifier.size(34.dp),
                        shape = CircleShape,
                        color = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f),
                        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.18f)),
                    ) {
                        PackInfoBadge()
                    }
                    Column(
                        Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // index and total are resolved with stringResource here, so both must be
                        // valid string ids, unlike in the other branches.
                        Text(stringResource(index), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                        Text(stringResource(total), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                    }
                }
            1 -> importProgressPreview(index, total)
            // Both numbers are inserted as format arguments into pack_duplicates_reward, in
            // index-then-total order.
            2 -> Text(
                text = stringResource(R.string.pack_duplicates_reward, index, total),
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontWeight = FontWeight.Bold,
            )
            // Same layout as kind 2, but with the pack_card_position string, a muted color and
            // medium weight.
            3 -> Text(
                text = stringResource(R.string.pack_card_position, index, total),
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Medium,
            )
            4 ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = index.toString(),
                        fontWeight = if (index == total) FontWeight.Bold else FontWeight.Normal,
                    )
                    // The spacer and the label appear together, so no gap is left when the label
                    // is absent.
                    if (index == total) {
                        Spacer(Modifier.width(6.dp))
                        Text(stringResource(R.string.release_export_current_year), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelSmall)
                    }
                }
            else -> YearlyJar(index, total)
        }
    }
}
