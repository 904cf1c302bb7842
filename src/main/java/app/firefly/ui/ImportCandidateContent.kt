/*
 * Builds a composable lambda that renders one CSV import candidate as a card body, instead of
 * being a composable function itself, so string resources and theme values are resolved only when
 * the caller invokes it inside composition. Data flows top to bottom: the imported title and
 * author, then catalog match lines if a match exists, then a badge chosen by lookup state, then a
 * duplicate badge. The only interaction is the alternative button, which hands the candidate back
 * through onAlternativeSelected.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.importer.ImportCatalogLookupState
import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter

// Content of one import candidate: title, author, catalog match details, lookup status and duplicate badge.
internal fun importCandidateContent(
    candidate: LibraryCsvImporter.ImportCandidate,
    onAlternativeSelected: (LibraryCsvImporter.ImportCandidate) -> Unit,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(text = candidate.title, fontWeight = FontWeight.f, maxLines = 4, overflow = TextOverflow.Ellipsis)
            Text(
                text = candidate.author,
                style = MaterialTheme.typography.l,
                color = MaterialTheme.colorScheme.s,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // Match lines appear only when catalogMatch is non-null; each canonical field falls
            // back to the imported value, so a match with a null canonicalTitle repeats
            // candidate.title.
            candidate.catalogMatch?.let { match ->
                Text(
                    text = stringResource(
                        R.string.import_library_catalog_match_summary,
                        match.canonicalTitle ?: candidate.title,
                        match.canonicalAuthor ?: candidate.author,
                    ),
                    style = MaterialTheme.typography.o,
                    color = MaterialTheme.colorScheme.a,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
                // The confidence line combines the label returned by matchMethodLabel for the
                // match method with the raw match score.
                Text(
                    text = stringResource(
                        R.string.import_library_catalog_confidence_line,
                        matchMethodLabel(match.method),
                        match.score,
                    ),
                    style = MaterialTheme.typography.o,
                    color = MaterialTheme.colorScheme.s,
                )
            }
        }
        // Only MATCHED and AMBIGUOUS show anything here; every other lookup state adds no badge.
        when (candidate.catalogLookupState) {
            // If the state is MATCHED but catalogMatch is null, the badge falls back to a score of
            // 0.
            ImportCatalogLookupState.MATCHED -> statusText(
                label = stringResource(R.string.import_library_catalog_confidence_badge, candidate.catalogMatch?.score ?: 0),
                matched = true,
            )
            ImportCatalogLookupState.AMBIGUOUS -> {
                statusText(label = stringResource(R.string.import_library_catalog_review_badge), matched = false)
                // The choose-alternate button is hidden when there are no alternatives, leaving
                // just the review badge.
                if (candidate.catalogAlternatives.isNotEmpty()) {
                    // The click passes the whole candidate back, not a specific alternative, so
                    // the caller decides which alternatives to offer.
                    OutlinedButton(
                        onClick = { onAlternativeSelected(candidate) },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(16),
                    ) {
                        Text(stringResource(R.string.import_library_catalog_choose_alternate))
                    }
                }
            }
            else -> Unit
        }
        if (candidate.isDuplicate) {
            // Each reason and its SOURCE_ form share one label, so "ISBN" and "SOURCE_ISBN" both
            // show the ISBN text; a null or unknown reason gets the generic duplicate badge.
            val duplicateLabel = when (candidate.duplicateReason) {
                "ISBN", "SOURCE_ISBN" -> stringResource(R.string.import_library_duplicate_isbn)
                "EDITION", "SOURCE_EDITION" -> stringResource(R.string.import_library_duplicate_edition)
                "WORK", "SOURCE_WORK" -> stringResource(R.string.import_library_duplicate_work)
                "TITLE_AUTHOR", "SOURCE_TITLE_AUTHOR" -> stringResource(R.string.import_library_duplicate_title_author)
                else -> stringResource(R.string.import_library_duplicate_badge)
            }
            // Duplicate badges always pass matched = false.
            statusText(label = duplicateLabel, matched = false)
        }
    }
}
