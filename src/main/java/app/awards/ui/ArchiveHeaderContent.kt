/*
 * Shows an archive notice for a past awards season. It has a primary-coloured title, a body line
 * filled in with the season's year, and a button labelled with the platform's cancel string that
 * calls onDismiss. The composable holds no state of its own, so the year is worked out again from
 * the season on each recomposition.
 */
package app.awards.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.material.AppButton
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.network.AwardsSeasonDto

import java.time.LocalDate

@Composable
internal fun AwardsSummaryHeader(season: AwardsSeasonDto, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.awards_archive_viewing_title),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        // Season year from the metric start date, falling back to the current year
        val year = season.metricStartAt?.take(4)?.toIntOrNull()
            ?: LocalDate.now().year
        // take(4) keeps the first four characters, so a metricStartAt that begins with a
        // four-digit year gives that year. A null value, a shorter value or a non-numeric prefix
        // makes toIntOrNull return null, and the current year is used instead.
        Text(
            text = stringResource(R.string.awards_archive_viewing_body, year),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        // The button only passes the click on to onDismiss, and the caller decides what leaving
        // the archive view does.
        AppButton(onClick = onDismiss) {
            Text(stringResource(android.R.string.cancel))
        }
    }
}
