/*
 * Shows one of three result layouts built around a single count, with caseIndex choosing the
 * layout each time the composable runs. Cases 0 and 1 both pass their strings to
 * Components.InfoCard. They differ in which string resources take the count and in the trailing
 * positional values they pass. Every other index builds an archive row directly, from a leading
 * icon, two lines of text and a trailing icon. The class keeps no state of its own, so what it
 * draws depends only on count and caseIndex.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calendar.Components
import app.icons.SummaryIcons
import app.material.EmptyStateIcons
import app.material.IconComposables
import app.material.LocalColorScheme
import app.material.LocalTypography
import app.material.TextComposables
import app.resources.AppHelpers
import com.zalnelor.fireflybookdiary.R

// Shared content for the import result card (0), the awards contenders card (1)
// and the yearly archive entry row (any other value), selected by caseIndex.
class ResultDialogContent(
    val count: Int,
    val caseIndex: Int,
) {
    /**
     * The operator invoke lets a caller hold an instance and call it with a receiver scope, the
     * same way as a composable lambda.
     */
    @Composable
    operator fun invoke(scope: Any) {
        // Any value other than 0 or 1, including negative ones, falls through to the archive row,
        // so a new layout needs its own branch above else.
        when (caseIndex) {
            0 -> {
                // Here the count is formatted into the subtitle, while the title and chip text are
                // fixed strings; the helper takes its format arguments as an array, so the count
                // is wrapped in one.
                Components.InfoCard(
                    title = AppHelpers.stringResource(R.string.import_library_done_title),
                    subtitle = AppHelpers.stringResourceWithArgs(R.string.import_library_result_imported, arrayOf(count)),
                    modifier = null as Modifier?,
                    infoChipText = AppHelpers.stringResource(R.string.import_library_step_done),
                    leadingIcon = EmptyStateIcons.getDownload(),
                    124,
                    5,
                    5,
                )
            }

            1 -> {
                // This case puts the count into the title rather than the subtitle, so the same
                // InfoCard shows the number in its heading.
                Components.InfoCard(
                    title = AppHelpers.stringResourceWithArgs(R.string.awards_contenders_title, arrayOf(count)),
                    subtitle = AppHelpers.stringResource(R.string.awards_contenders_subtitle),
                    modifier = null as Modifier?,
                    infoChipText = AppHelpers.stringResource(R.string.awards_contenders_forming_badge),
                    leadingIcon = androidx.camera.core.impl.utils.f_2.A(),
                    158,
                    Int.MAX_VALUE,
                    Int.MAX_VALUE,
                )
            }

            else -> {
                // The 18dp padding and 14dp gaps keep the leading icon, the text block and the
                // trailing icon on one vertically centered line.
                Row(
                    modifier = Modifier.padding(18.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconComposables.Icon(
                        imageVector = SummaryIcons.getArchiveIcon(),
                        contentDescription = null,
                        tint = LocalColorScheme.current.primary,
                    )
                    // weight(1f) gives the text column all the width the two icons leave, which
                    // pushes the trailing icon to the end edge.
                    Column(modifier = Modifier.weight(1f)) {
                        // The heading is the only place the count appears in this layout; the body
                        // line below is a fixed string.
                        TextComposables.Text(
                            text =
                                AppHelpers.stringResourceWithArgs(
                                    R.string.yearly_summary_archive_entry_title,
                                    arrayOf(count),
                                ),
                            fontWeight = o4.n.V,
                            style = LocalTypography.current.h6,
                        )
                        TextComposables.Text(
                            text = AppHelpers.stringResource(R.string.yearly_summary_archive_entry_body),
                            color = LocalColorScheme.current.secondaryTint,
                            style = LocalTypography.current.body2,
                        )
                    }
                    // Only this trailing icon has a content description, naming the open action,
                    // so accessibility services announce the action and skip the decorative
                    // leading icon.
                    IconComposables.Icon(
                        imageVector = AppHelpers.getDownload(),
                        contentDescription = AppHelpers.stringResource(R.string.yearly_summary_open_action),
                    )
                }
            }
        }
    }
}
