/*
 * Builds two pieces of statistics UI. A generic helper returns a composable lambda that places the
 * import selection body inside a SectionCard. ImportLibraryContent renders a padded column with a
 * taste-summary header card followed by two rows of progress cards: first the genre and author
 * counts, then the top genre and top author.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportSelection
import components.SectionCard
import stats.ProgressStatCard
import stats.StatValueCard

// Import selection step wrapped in a section card; the receiver scope is not used.
internal fun <S> importSelectionStep(
    selection: LibraryImportSelection,
    onAction: (LibraryImportSelection) -> Unit,
    selectedCount: Int,
    totalCount: Int
): @Composable S.() -> Unit = {
    SectionCard {
        // Selection, callback and both counts are forwarded unchanged; the lambda adds nothing
        // beyond the card wrapper.
        ImportSelectionBody(selection, onAction, selectedCount, totalCount)
    }
}

/**
 * Expects the top genre and top author already resolved as display strings; they are shown
 * verbatim, while the two counts are converted with toString.
 */
@Composable
fun ColumnScope.ImportLibraryContent(
    topGenre: String,
    genreCount: Int,
    authorCount: Int,
    topAuthor: String
) {
    // The nested column adds 16 dp padding and 12 dp vertical gaps between the header and the two
    // rows.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The header's value is a fixed subtitle string rather than a computed number, and color
        // is passed as null.
        StatValueCard(
            iconRes = R.drawable.ic_firefly_favorite,
            title = stringResource(R.string.stats34_taste_summary_title),
            value = stringResource(R.string.stats34_taste_summary_subtitle),
            color = null
        )

        // Добавляем строку с двумя плашками
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {

            // In both rows each card gets weight 1, so the two cards split the width left after
            // the 10 dp gap.
            ProgressStatCard(
                title = stringResource(R.string.stats34_genres),
                value = genreCount.toString(),
                subtitle = stringResource(R.string.stats34_in_statistics),
                modifier = Modifier.weight(1f)
            )

            ProgressStatCard(
                title = stringResource(R.string.stats34_authors),
                value = authorCount.toString(),
                subtitle = stringResource(R.string.stats34_unique),
                modifier = Modifier.weight(1f)
            )

        }


        // Добавляем строку с двумя плашками
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {


            // Плашка Top Genre
            ProgressStatCard(
                title = stringResource(R.string.stats34_top_genre),
                value = topGenre,
                subtitle = stringResource(R.string.stats34_main_vibe),
                modifier = Modifier.weight(1f)
            )

            // Плашка Top Author
            ProgressStatCard(
                title = stringResource(R.string.stats34_top_author),
                value = topAuthor,
                subtitle = stringResource(R.string.stats34_most_often_near),
                modifier = Modifier.weight(1f)
            )
        }

    }
}
