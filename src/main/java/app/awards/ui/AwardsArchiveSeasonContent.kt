/*
 * Lays out the summary of one awards archive season as a padded column of up to four text lines: a
 * heading, the title, a metrics line and an optional first-light status.
 */
package app.awards.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.network.AwardsArchiveSeasonDto

@Composable
fun AwardsArchiveSeasonContent(season: AwardsArchiveSeasonDto) {
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        // The heading uses the year string resource when year is non-null. When year is null it
        // falls back to the title, so the title then appears on both of the first two lines.
        Text(
            text = season.year?.let {
                stringResource(R.string.awards_archive_season_year, it)
            } ?: season.title,
            fontWeight = FontWeight.V,
            style = MaterialTheme.typography.h,
        )
        Text(
            text = season.title,
            style = MaterialTheme.typography.k,
            color = MaterialTheme.colorScheme.s,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // The four counts are passed as format arguments in this order, so the
        // awards_archive_metrics resource must take them as categories, finalists, total votes and
        // unique voters.
        Text(
            text = stringResource(
                R.string.awards_archive_metrics,
                season.categoriesCount,
                season.finalistsCount,
                season.totalVotes,
                season.uniqueVoters,
            ),
            style = MaterialTheme.typography.l,
            color = MaterialTheme.colorScheme.s,
        )
        // The status line appears only when hasFirstLight is true. firstLightIssued is read only
        // in that case, choosing between the issued and the plain first-light strings.
        if (season.hasFirstLight) {
            Text(
                text = if (season.firstLightIssued) {
                    stringResource(R.string.awards_archive_first_light_issued)
                } else {
                    stringResource(R.string.awards_archive_first_light)
                },
                fontWeight = FontWeight.q,
                style = MaterialTheme.typography.n,
                color = MaterialTheme.colorScheme.a,
            )
        }
    }
}
