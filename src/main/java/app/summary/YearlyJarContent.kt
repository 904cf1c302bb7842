/*
 * Builds a yearly jar card from top to bottom: a labeled header, a fixed-height canvas that draws
 * the jar through SummaryBackgroundDraw, the year subtitle in bold, and an active-months line. The
 * colors arrive as Long values and go to the draw call unchanged, together with the fill level.
 * This composable does no color conversion of its own. The jar name is used only as the canvas's
 * accessibility description.
 */
package app.summary

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.work.impl.r_2
import com.zalnelor.fireflybookdiary.R

@Composable
fun ColumnScope.YearlyJarContent(
    yearValue: Int,
    jarName: String,
    fillColor: Long,
    borderColor: Long,
    textColor: Long,
    shadowColor: Long,
    fillLevel: Float,
    activeMonths: Int,
    trackColor: Long,
) {
    Column(
        modifier = Modifier.padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header pairs the jar title with the year subtitle, which is formatted with
        // yearValue.
        LabeledValue(
            label = stringResource(R.string.yearly_summary_jar_title),
            value = stringResource(R.string.yearly_summary_jar_subtitle, yearValue),
        )
        // The canvas spans the full width at a fixed 292dp height. A Canvas has no text of its
        // own, so its semantics expose jarName as the content description for accessibility
        // services.
        Canvas(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(292.dp)
                    .semantics { contentDescription = jarName },
        ) {
            // This runs in the canvas draw scope, so it runs again on every redraw, and fillLevel
            // is handed over as remainingFraction.
            SummaryBackgroundDraw(
                fill = fillColor,
                border = borderColor,
                text = textColor,
                shadow = shadowColor,
                targetAspectRatio = yearValue,
                shapeStyle = trackColor,
                remainingFraction = fillLevel,
            )
        }
        Text(
            text = stringResource(R.string.yearly_summary_jar_subtitle, yearValue),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
        // activeMonths is passed through r_2.i together with 0 and 12, and that result fills the
        // active-months format string.
        Text(
            text =
                stringResource(
                    R.string.yearly_summary_active_months,
                    r_2.i(activeMonths, 0, 12),
                ),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
