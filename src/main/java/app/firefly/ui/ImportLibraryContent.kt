/*
 * Provides two composables for library import. One shows import progress with a spinner, a counted
 * label, a linear bar and a file-selection button. The other lists toggleable import options bound
 * to a LibraryImportSelection. The options list keeps no state: each toggle copies the current
 * selection with one flag flipped and hands the copy to onSelectionChange, so the caller must
 * store it and recompose before a row's check mark changes. Books are always on and locked, the
 * duplicates row appears only when hasDiaryImport is positive, and reading history depends on the
 * progress flag and on an available item count.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportSelection

/**
 * Draws the in-progress step; both counts come from the caller and are only displayed here.
 */
@Composable
private fun ImportStepContent(
    importedCount: Int,
    totalCount: Int,
    title: String,
    onSelectFile: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.padding(22.dp)
    ) {
        Text(
            text = stringResource(R.string.import_library_step_import),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = o4.n.q,
            style = MaterialTheme.typography.labelLarge
        )
        // An indeterminate spinner is shown alongside the determinate bar below.
        CircularProgressIndicator()
        Text(
            text = stringResource(
                R.string.import_library_importing,
                importedCount,
                totalCount
            ),
            fontWeight = o4.n.V,
            style = MaterialTheme.typography.titleMedium
        )
        // Progress is importedCount divided by totalCount, so 25 of 100 gives 0.25. A total of
        // zero or less yields 0 instead of a division by zero. The title becomes the bar's
        // accessibility description.
        LinearProgressIndicator(
            progress = { if (totalCount > 0) importedCount.toFloat() / totalCount else 0f },
            modifier = Modifier
                .fillMaxWidth()
                .semantics { contentDescription = title }
        )
        // The file-selection callback is wired straight to this full-width button.
        u1.h8_2.n(
            onClick = onSelectFile,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(18.dp)
        ) {
            Text(stringResource(R.string.import_library_select_file))
        }
    }
}

/**
 * hasDiaryImport is only tested for being above zero, and readingHistoryItemCount decides whether
 * the history row is usable.
 */
@Composable
private fun ImportOptionsContent(
    selection: LibraryImportSelection,
    onSelectionChange: (LibraryImportSelection) -> Unit,
    hasDiaryImport: Int,
    readingHistoryItemCount: Int,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
        modifier = Modifier.padding(14.dp)
    ) {
        Text(
            text = stringResource(R.string.import_library_choose_data_title),
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 6.dp),
            fontWeight = o4.n.V
        )
        // Books are always imported: the row is checked and disabled, and its toggle does nothing.
        ImportCapabilityRow.Option(
            checked = true,
            title = stringResource(R.string.import_library_option_books),
            body = stringResource(R.string.import_library_option_books_body),
            enabled = false,
            onToggle = {}
        )
        // The toggle copies the current selection with one field inverted, which keeps every other
        // flag; if the caller discards the copy, the row stays unchanged.
        ImportCapabilityRow.Option(
            checked = selection.includeProgressAndDates,
            title = stringResource(R.string.import_library_option_progress),
            body = stringResource(R.string.import_library_option_progress_body),
            onToggle = {
                onSelectionChange(selection.copy(includeProgressAndDates = !selection.includeProgressAndDates))
            }
        )
        ImportCapabilityRow.Option(
            checked = selection.includeRatingsAndReviews,
            title = stringResource(R.string.import_library_option_reviews),
            body = stringResource(R.string.import_library_option_reviews_body),
            onToggle = {
                onSelectionChange(selection.copy(includeRatingsAndReviews = !selection.includeRatingsAndReviews))
            }
        )
        ImportCapabilityRow.Option(
            checked = selection.includeTagsAndCollections,
            title = stringResource(R.string.import_library_option_tags),
            body = stringResource(R.string.import_library_option_tags_body),
            onToggle = {
                onSelectionChange(selection.copy(includeTagsAndCollections = !selection.includeTagsAndCollections))
            }
        )
        // The duplicates choice appears only when hasDiaryImport is above zero. At 0 or below, the
        // row is hidden but importDuplicatesAsSeparate keeps its stored value.
        if (hasDiaryImport > 0) {
            ImportCapabilityRow.Option(
                checked = selection.importDuplicatesAsSeparate,
                title = stringResource(R.string.import_library_option_duplicates),
                body = stringResource(R.string.import_library_option_duplicates_body),
                onToggle = {
                    onSelectionChange(selection.copy(importDuplicatesAsSeparate = !selection.importDuplicatesAsSeparate))
                }
            )
        }
        // The row shows as checked only when history is chosen, progress and dates are included
        // and history items exist. For example, includeReadingHistory true with
        // includeProgressAndDates false shows unchecked. The row is enabled only when items exist
        // and progress is on, so turning progress off greys it out while includeReadingHistory
        // keeps its value.
        ImportCapabilityRow.Option(
            checked = selection.includeReadingHistory &&
                selection.includeProgressAndDates &&
                readingHistoryItemCount > 0,
            title = stringResource(R.string.import_library_option_history),
            body = if (readingHistoryItemCount > 0) {
                // With items, the count fills the body text, so 12 gives that resource formatted
                // with 12.
                stringResource(R.string.import_library_option_history_body, readingHistoryItemCount)
            } else {
                // A count of zero or less falls back to the unavailable message, which takes no
                // arguments.
                stringResource(R.string.import_library_option_history_unavailable)
            },
            enabled = readingHistoryItemCount > 0 && selection.includeProgressAndDates,
            onToggle = {
                onSelectionChange(selection.copy(includeReadingHistory = !selection.includeReadingHistory))
            }
        )
    }
}
