/*
 * Draws either a search action's label or an empty-shelf message, depending on variant, and the
 * searching flag changes both forms. Variant 0 shows a spinner or an icon, then a gap and a
 * one-line label. Every other variant shows a padded column with a title and a subtitle. While
 * searching, that column uses the no-results strings; otherwise it uses the empty-shelf strings.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R

class ShelfContent(
    val variant: Int,
    val colors: ColorScheme,
    val searching: Boolean,
) {
    // scope is the RowScope (variant 0) or ColumnScope (other variants) the content is placed in
    @Composable
    operator fun invoke(scope: Any) {
        when (variant) {
            0 -> {
                if (searching) {
                    // Given the same 18dp as the icon, so the label keeps its position when
                    // searching toggles. It is tinted onPrimary to match the button content it
                    // sits in.
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = colors.onPrimary,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Icon(u3.c_2.x(), contentDescription = null, modifier = Modifier.size(18.dp))
                }
                Spacer(Modifier.width(6.dp))
                // Limited to one line with an ellipsis, so a long translation cannot grow the
                // action's height.
                Text(
                    text = stringResource(R.string.abrw_search_action),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            else -> Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The title and the subtitle below it pick their strings from the same searching
                // flag, so both always describe the same state.
                Text(
                    text = stringResource(
                        if (searching) R.string.collections_shelf_no_results_title
                        else R.string.collections_shelf_empty_title
                    ),
                    fontWeight = o4.n.q,
                    style = MaterialTheme.typography.titleSmall,
                )
                // Drawn in onSurfaceVariant to sit visually below the title.
                Text(
                    text = stringResource(
                        if (searching) R.string.collections_shelf_no_results_subtitle
                        else R.string.collections_shelf_empty_subtitle
                    ),
                    color = colors.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
