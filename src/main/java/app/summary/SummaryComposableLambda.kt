/*
 * Maps an integer switchId to one piece of summary-screen UI or to one measuring rule, so a single
 * class holds several unrelated bodies. invoke draws an empty state, a plain label or a BookItem,
 * chosen by the id. measure enlarges the constraints by a layout inset on two opposite sides and
 * then shrinks the reported size back by the same amount. Ids 11 and 12 have no branch of their
 * own in invoke, and measure only tells 11 apart from every other id.
 */
package app.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarContentLambda
import app.calendar.LayoutInsets
import com.zalnelor.fireflybookdiary.R

/**
 * switchId is fixed at construction, so each instance always takes the same branch in both invoke
 * and measure.
 */
class SummaryComposableLambda(

    val switchId: Int,

    ) {
    @Composable
    operator fun invoke() {
        // Ids are matched one by one; any id without its own branch, 11 and 12 included, falls to
        // else and shows the retry label.
        when (switchId) {
            0 -> EmptyState(Modifier)
            1 -> Column(
                modifier = Modifier.padding(22.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                Text(
                    text = stringResource(R.string.monthly_summary_archive_empty_title),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge,
                    )
                Text(
                    text = stringResource(R.string.monthly_summary_archive_empty_body),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                    )
            }

            // Ids 2 through 6, 9, 10, 13 and 14 render only a string with no style of their own,
            // so they take their look from the LocalTextStyle set by the caller.
            2 -> Text(stringResource(R.string.monthly_summary_share_pro_open))
            3 -> Text(stringResource(R.string.monthly_summary_prompt_dismiss))
            4 -> Text(stringResource(R.string.yearly_summary_prompt_open))
            5 -> Text(stringResource(R.string.yearly_summary_prompt_dismiss))
            6 -> Text(stringResource(R.string.common_ok))
            7 -> BookItem()
            8 -> Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                Text(
                    text = stringResource(R.string.yearly_summary_empty_title),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge,
                    )
                Text(
                    text = stringResource(R.string.yearly_summary_empty_body),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                    )
            }

            9 -> Text(stringResource(R.string.yearly_summary_share_pro_open))
            10 -> Text(stringResource(R.string.yearly_summary_prompt_dismiss))
            13 -> Text(stringResource(R.string.update38_update_action))
            14 -> Text(stringResource(R.string.update38_install_action))
            else -> Text(stringResource(R.string.update38_retry_action))
        }
    }

    // Measures the content with the inset added on both sides and reports its size without that extra room.
    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult =
        when (switchId) {
            // Id 11 works on width. With an inset of 8px, size2 is 16, so both width bounds passed
            // to the child rise by 16, and a 216px-wide placeable is reported as 200px wide.
            11 -> {
                val pxHz = with(scope) { LayoutInsets.horizontal.roundToPx() }
                val size2 =
                    pxHz.plus(pxHz)
                val placeable =
                    measurable.measure(
                        constraints.offset(horizontal = size2),
                        )
                // Height passes through unchanged. CalendarContentLambda gets the one-side inset
                // pxHz and the flag 1, while the vertical branch passes 0.
                scope.layout(
                    width = placeable.width - size2,
                    height = placeable.height,
                    alignmentLines = emptyMap(),
                    placementBlock = CalendarContentLambda(pxHz, 1, placeable),
                    )
            }

            else -> {
                // Every other id does the same on height using LayoutInsets.vertical and keeps the
                // width as measured, even though the variable is still named pxHz.
                val pxHz = with(scope) { LayoutInsets.vertical.roundToPx() }
                val size2 =
                    pxHz.plus(pxHz)
                val placeable =
                    measurable.measure(
                        constraints.offset(vertical = size2),
                        )
                scope.layout(
                    width = placeable.width,
                    height = placeable.height - size2,
                    alignmentLines = emptyMap(),
                    placementBlock = CalendarContentLambda(pxHz, 0, placeable),
                    )
            }
        }

}
