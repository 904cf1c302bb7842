/*
 * Draws the library import flow in Compose and drives it from a LibraryImportState supplied by the
 * caller. libraryImportScreen shows one of four bodies: import progress, the result summary, a
 * preview of the parsed candidates, or the start screen. It can also layer a help dialog, a
 * catalog search dialog and a candidate dialog on top. The dialog flags, the search query, the
 * candidate being edited and the import selection are held locally with remember. Every user
 * action goes back out through callbacks: the chosen file Uri, the search query, a candidate
 * decision, or the preview together with the current selection. The small private helpers give
 * rows, bullets, chips and option toggles one shared look.
 */
package app.firefly.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.importer.ImportCatalogLookupState
import com.zalnelor.fireflybookdiary.data.importer.ImportCatalogMatchMethod
import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportSelection
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportState
import components.sectionCard

/**
 * Stacks a semibold title above a muted, smaller subtitle with 4dp between them; candidate rows,
 * the candidate dialog and option rows all use it.
 */
@Composable
private fun labeledValue(title: String, subtitle: String) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall
        )
        Text(
            text = subtitle,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Shows one candidate's title and author with a merge toggle. The checkbox reflects
 * candidate.isDuplicate of the object passed in, and each tap is reported at once through
 * onMergeChange while the dialog stays open. The two buttons differ: confirm only calls onDismiss,
 * while the cancel-labelled button calls onSkip.
 */
@Composable
private fun candidateDialog(
    candidate: LibraryCsvImporter.ImportCandidate,
    onDismiss: () -> Unit,
    onMergeChange: (Boolean) -> Unit,
    onSkip: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
        TextButton(onClick = onDismiss) {
            Text(text = stringResource(R.string.dialog_confirm))
        }
    },
        dismissButton = {
        TextButton(onClick = onSkip) {
            Text(text = stringResource(R.string.dialog_cancel))
        }
    },
        title = {
        Text(text = stringResource(R.string.import_library_candidate_title))
    },
        text = {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            labeledValue(title = candidate.title, subtitle = candidate.author)
            // Checked state comes from the candidate's duplicate flag, not from local state, so
            // the row only changes if the caller passes a changed candidate.
            importOptionRow(
                checked = candidate.isDuplicate,
                title = stringResource(R.string.import_library_merge_duplicate),
                description = stringResource(R.string.import_library_merge_duplicate_description),
                onCheckedChange = onMergeChange
            )
        }
    }
    )
}

/**
 * Shows the overwrite warning text with a single button; the button and an outside tap both close
 * it through onDismiss.
 */
@Composable
private fun importInfoDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
        TextButton(onClick = onDismiss) {
            Text(text = stringResource(R.string.dialog_confirm))
        }
    },
        title = {
        Text(text = stringResource(R.string.import_library_warning_overwrite_title))
    },
        text = {
        Text(text = stringResource(R.string.import_library_warning_overwrite_body))
    }
    )
}

/**
 * Lists the outcome of a finished import: the totals card, then lines for updated and skipped
 * books only when their counts are above zero, then every message as a bullet, then the done and
 * open-library buttons. For example, with updatedCount 0, skippedCount 2 and one message, it shows
 * the totals, the skipped line, the message and the two buttons.
 */
@Composable
private fun importResultList(
    contentPadding: PaddingValues,
    importedCount: Int,
    readingCount: Int,
    updatedCount: Int,
    skippedCount: Int,
    messages: List<String>,
    onDone: () -> Unit,
    onOpenLibrary: () -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(contentPadding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            importTotalsCard(bookCount = importedCount, readingCount = readingCount)
        }
        if (updatedCount > 0) {
            item {
                bulletText(text = stringResource(R.string.import_library_already_in_library, updatedCount))
            }
        }
        if (skippedCount > 0) {
            item {
                bulletText(text = stringResource(R.string.import_library_skipped_count, skippedCount))
            }
        }
        // Messages appear verbatim and in the order given; no key is set, so items are tracked by
        // position.
        items(messages) { message ->
            bulletText(text = message)
        }
        item {
            Button(onClick = onDone) {
                Text(text = stringResource(R.string.dialog_confirm))
            }
        }
        item {
            TextButton(onClick = onOpenLibrary) {
                Text(text = stringResource(R.string.import_library_open_library))
            }
        }
    }
}

/**
 * Shows two lines in a section card: the new book count and the reading entry count, each
 * formatted into its string resource.
 */
@Composable
private fun importTotalsCard(bookCount: Int, readingCount: Int) {
    sectionCard {
        Text(text = stringResource(R.string.import_library_new_books, bookCount))
        Text(text = stringResource(R.string.import_library_reading_entries, readingCount))
    }
}

/**
 * The message of an import error code, as the import screen's error card shows it (Kotlin form of
 * CalendarSheetContent index 3): codes match exactly, and any other code gets the generic message.
 */
@Composable
private fun importErrorMessage(code: String): String = stringResource(
    when (code) {
        "unsupported_firefly_json_version" -> R.string.import_library_error_firefly_json_version
        "empty_file" -> R.string.import_library_error_empty
        "unsupported_format" -> R.string.import_library_error_unsupported
        "too_many_books" -> R.string.import_library_error_too_many_books
        "text_too_large" -> R.string.import_library_error_text_too_large
        "archive_too_large", "archive_entry_too_large" -> R.string.import_library_error_archive_safe_limit
        "invalid_xlsx" -> R.string.import_library_error_xlsx
        "xlsx_too_wide" -> R.string.import_library_error_xlsx_too_wide
        "unrecognized_text" -> R.string.import_library_error_text
        "file_too_large" -> R.string.import_library_error_file_too_large
        "unrecognized_columns" -> R.string.import_library_error_unrecognized
        "too_much_history" -> R.string.import_library_error_too_much_history
        "archive_too_many_entries" -> R.string.import_library_error_archive_entries
        else -> R.string.import_library_error_generic
    }
)

/**
 * Splits the screen into a scrolling list that takes the remaining height and an action card
 * pinned below it. The search and pick buttons are disabled while isLoading, so a second request
 * can't start mid-load, but help stays usable. The error line appears only for a non-empty
 * message, which the caller has already mapped from its code. The open-library link appears only
 * when that callback is non-null.
 */
@Composable
private fun importStartScreen(
    contentPadding: PaddingValues,
    isLoading: Boolean,
    errorMessage: String,
    onPickFile: () -> Unit,
    onShowHelp: () -> Unit,
    onSearchCatalog: () -> Unit,
    onOpenLibrary: (() -> Unit)?
) {
    Column(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
        // weight(1f, fill = true) gives the list all the height the card doesn't need, which keeps
        // the action card at the bottom however short the list is.
        LazyColumn(
            modifier = Modifier.weight(1f, fill = true),
            contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item {
                bulletText(text = stringResource(R.string.import_library_intro))
            }
            if (isLoading) {
                item {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
            }
            if (errorMessage.isNotEmpty()) {
                item {
                    Text(text = errorMessage, color = MaterialTheme.colorScheme.error)
                }
            }
            if (onOpenLibrary != null) {
                item {
                    TextButton(onClick = onOpenLibrary) {
                        Text(text = stringResource(R.string.import_library_open_library))
                    }
                }
            }
        }
        sectionCard(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)
            ) {
                TextButton(onClick = onShowHelp) {
                    Text(text = stringResource(R.string.import_library_help))
                }
                OutlinedButton(onClick = onSearchCatalog, enabled = !isLoading) {
                    Text(text = stringResource(R.string.import_library_search_catalog))
                }
                Button(onClick = onPickFile, enabled = !isLoading) {
                    Text(text = stringResource(R.string.import_library_pick_file))
                }
            }
        }
    }
}

/**
 * Entry screen for importing a library. It picks its body from state and keeps the UI-only choices
 * local: the selection, whether help or search is open, the query text and the candidate under
 * edit. A file is picked with the system document picker, and the Uri is handed to onFileSelected.
 * Import starts with the preview that is on screen and whatever selection the user last set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun libraryImportScreen(
    state: LibraryImportState,
    onFileSelected: (Uri) -> Unit,
    onSearchCatalog: (String) -> Unit,
    onResolveCandidate: (LibraryCsvImporter.ImportCandidate, Boolean) -> Unit,
    onStartImport: (LibraryCsvImporter.ImportPreview, LibraryImportSelection) -> Unit,
    onCancel: () -> Unit,
    onBack: () -> Unit,
    onDone: () -> Unit,
    onOpenLibrary: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            onFileSelected(uri)
        }
    }
    // Survives recomposition and is reset by the effect below whenever a state arrives without a
    // preview, so a later preview starts from the defaults.
    var selection by remember { mutableStateOf(LibraryImportSelection()) }
    var showHelp by remember { mutableStateOf(false) }
    var showSearch by remember { mutableStateOf(false) }
    var query by remember { mutableStateOf("") }
    // While non-null, the candidate dialog is shown for this candidate; setting it back to null
    // closes the dialog.
    var editingCandidate by remember { mutableStateOf<LibraryCsvImporter.ImportCandidate?>(null) }
    LaunchedEffect(state) {
        // A state without a preview starts over with the default selection
        if (state.preview == null) {
            selection = LibraryImportSelection()
        }
    }
    // The container is transparent so whatever lies behind the screen shows through. Zero content
    // insets make innerPadding account only for the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
        TopAppBar(
            title = {
                Text(text = stringResource(R.string.import_library_title))
            },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
    },
        containerColor = Color.Transparent,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        val preview = state.preview
        val result = state.result
        // Branch order sets priority: isImporting wins over a result, a result wins over a
        // preview, and a preview wins over the start screen. A state with both a preview and
        // isImporting true therefore shows progress.
        when {
            state.isImporting -> importProgressText(
                contentPadding = innerPadding,
                current = state.processedCount,
                total = state.totalCount,
                onCancel = onCancel
            )
            // When onOpenLibrary is null, the open-library button falls back to onDone, so the
            // result list always has a target for it.
            result != null -> importResultList(
                contentPadding = innerPadding,
                importedCount = result.importedCount,
                readingCount = result.readingCount,
                updatedCount = result.updatedCount,
                skippedCount = result.skippedCount,
                messages = result.messages,
                onDone = onDone,
                onOpenLibrary = onOpenLibrary ?: onDone
            )
            // onImport reads preview and selection when clicked, so the import uses the selection
            // as it stands at that moment.
            preview != null -> importPreviewList(
                contentPadding = innerPadding,
                preview = preview,
                selection = selection,
                onSelectionChange = { selection = it },
                onEditCandidate = { editingCandidate = it },
                onCancel = onCancel,
                onImport = { onStartImport(preview, selection) }
            )
            else -> importStartScreen(
                contentPadding = innerPadding,
                isLoading = state.isLoading,
                errorMessage = state.errorMessage?.let { importErrorMessage(it) }.orEmpty(),
                onPickFile = { launcher.launch(arrayOf("*/*")) },
                onShowHelp = { showHelp = true },
                onSearchCatalog = { showSearch = true },
                onOpenLibrary = onOpenLibrary
            )
        }
        // Dialogs are composed after the body within the same content block, so they appear over
        // whichever body is current.
        if (showHelp) {
            importInfoDialog(onDismiss = { showHelp = false })
        }
        // The query lives at screen level, so it is kept between openings of the dialog. Searching
        // sends the current text and closes the dialog in one step.
        if (showSearch) {
            catalogSearchDialog(
                query = query,
                isSearching = state.isLoading,
                onQueryChange = { query = it },
                onDismiss = { showSearch = false },
                onSearch = {
                    onSearchCatalog(query)
                    showSearch = false
                }
            )
        }
        // A merge toggle sends the chosen value and leaves the dialog open; skip resolves with
        // false and then closes it.
        editingCandidate?.let { candidate ->
            candidateDialog(
                candidate = candidate,
                onDismiss = { editingCandidate = null },
                onMergeChange = { merge -> onResolveCandidate(candidate, merge) },
                onSkip = {
                    onResolveCandidate(candidate, false)
                    editingCandidate = null
                }
            )
        }
    }
}

/**
 * A 7dp filled circle in the primary color followed by body text, spaced 8dp apart in a full-width
 * row.
 */
@Composable
private fun bulletText(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Surface(
            modifier = Modifier.size(7.dp),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.primary
        ) {
        }
        Text(text = text, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The whole rounded surface is the toggle target, marked with the checkbox role for accessibility.
 * When enabled is false, no toggleable is attached and the background alpha drops from 0.28 to
 * 0.16, so the row looks inactive and ignores taps.
 */
@Composable
private fun importOptionRow(
    checked: Boolean,
    title: String,
    description: String,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {
    val rowModifier = Modifier.fillMaxWidth().padding(vertical = 3.dp)
    // Starts as the empty Modifier so a disabled row chains nothing onto rowModifier.
    var toggleModifier: Modifier = Modifier
    if (enabled) {
        toggleModifier = Modifier.toggleable(value = checked, role = Role.Checkbox, onValueChange = onCheckedChange)
    }
    Surface(
        modifier = rowModifier.then(toggleModifier),
        shape = RoundedCornerShape(18.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = if (enabled) 0.28f else 0.16f),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.24f))
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null onCheckedChange the checkbox only displays state; taps reach the row's
            // toggleable instead, so one tap is not handled twice.
            Checkbox(checked = checked, onCheckedChange = null, enabled = enabled)
            labeledValue(title = title, subtitle = description)
        }
    }
}

/**
 * Summarises a parsed file before import and lets the user review candidates. Counts are computed
 * over all candidates, while the list below shows at most 80 rows, so the totals can exceed what
 * is listed.
 */
@Composable
private fun importPreviewList(
    contentPadding: PaddingValues,
    preview: LibraryCsvImporter.ImportPreview,
    selection: LibraryImportSelection,
    onSelectionChange: (LibraryImportSelection) -> Unit,
    onEditCandidate: (LibraryCsvImporter.ImportCandidate) -> Unit,
    onCancel: () -> Unit,
    onImport: () -> Unit
) {
    // Every candidate is either a duplicate or new: 10 candidates with 3 duplicates give newCount
    // 7. readingEntries adds up history sizes over all candidates, duplicates included.
    val duplicateCount = preview.candidates.count { it.isDuplicate }
    val newCount = preview.candidates.size - duplicateCount
    val readingEntries = preview.candidates.sumOf { it.readingHistory.size }
    // Only the MATCHED and AMBIGUOUS lookup states are counted; candidates in any other state add
    // to neither number.
    val matchedCount = preview.candidates.count { it.catalogLookupState == ImportCatalogLookupState.MATCHED }
    val ambiguousCount = preview.candidates.count { it.catalogLookupState == ImportCatalogLookupState.AMBIGUOUS }
    // Rows that need review come first, then the rest, each row once, at most 80
    val editableCandidates = (preview.candidates
        .filter { candidate ->
            candidate.catalogLookupState == ImportCatalogLookupState.AMBIGUOUS || candidate.isDuplicate
        } + preview.candidates)
        .distinctBy { it.rowIndex }
        .take(80)
    // Same layout as the start screen: a weighted scrolling list above a pinned action card.
    Column(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
        LazyColumn(
            modifier = Modifier.weight(1f, fill = true),
            contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The ambiguous and duplicate lines appear only when their counts are above zero, and
            // both use the error color to draw the eye.
            item {
                sectionCard {
                    Text(text = stringResource(R.string.import_library_new_books, newCount))
                    Text(text = stringResource(R.string.import_library_matched_count, matchedCount))
                    if (ambiguousCount > 0) {
                        Text(
                            color = MaterialTheme.colorScheme.error,
                            text = stringResource(R.string.import_library_ambiguous_count, ambiguousCount)
                        )
                    }
                    if (duplicateCount > 0) {
                        Text(
                            color = MaterialTheme.colorScheme.error,
                            text = stringResource(R.string.import_library_already_in_library, duplicateCount)
                        )
                    }
                }
            }
            // Toggling copies the selection with only includeReadingHistory changed, so other
            // selection fields are kept.
            item {
                importOptionRow(
                    checked = selection.includeReadingHistory,
                    title = stringResource(R.string.import_library_options_readinghistory),
                    description = stringResource(R.string.import_library_reading_entries, readingEntries),
                    onCheckedChange = { onSelectionChange(selection.copy(includeReadingHistory = it)) }
                )
            }
            // Flagged rows come first, in their file order. For rows 0 to 4 where row 1 is a
            // duplicate and row 3 is ambiguous, the list is 1, 3, 0, 2, 4. distinctBy on rowIndex
            // guarantees the unique keys LazyColumn requires.
            items(editableCandidates, key = { it.rowIndex }) { candidate ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onEditCandidate(candidate) },
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(modifier = Modifier.weight(1f)) {
                        labeledValue(title = candidate.title, subtitle = candidate.author)
                    }
                    // A chip appears only when a match method is known; it is highlighted for new
                    // books and muted for duplicates.
                    val method = candidate.catalogMatchMethod
                    if (method != null) {
                        statusChip(text = matchMethodLabel(method), highlighted = !candidate.isDuplicate)
                    }
                }
            }
        }
        sectionCard(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)
            ) {
                TextButton(onClick = onCancel) {
                    Text(text = stringResource(R.string.import_library_cancel))
                }
                // Enabled when there is a new book, or when reading history is included and the
                // preview has any candidate. With 0 new and 4 duplicates it is enabled only with
                // history on; an empty preview keeps it disabled.
                Button(
                    onClick = onImport,
                    enabled = newCount > 0 || (selection.includeReadingHistory && preview.candidates.isNotEmpty())
                ) {
                    Text(text = stringResource(R.string.import_library_apply))
                }
            }
        }
    }
}

/**
 * Shows the count text with a spinner and a cancel button. The progress is determinate when total
 * is above zero and indeterminate otherwise, which avoids dividing by zero; with current 25 and
 * total 100 it reads 0.25.
 */
@Composable
private fun importProgressText(contentPadding: PaddingValues, current: Int, total: Int, onCancel: () -> Unit) {
    val progressAccessibilityLabel = stringResource(R.string.import_library_progress_accessibility, current, total)
    Box(
        modifier = Modifier.fillMaxSize().padding(contentPadding).padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        sectionCard {
            Text(
                modifier = Modifier.semantics {
                    contentDescription = progressAccessibilityLabel
                },
                text = stringResource(R.string.import_library_progress, current, total)
            )
            if (total > 0) {
                CircularProgressIndicator(
                    progress = { current / total.toFloat() },
                    modifier = Modifier.size(56.dp)
                )
            } else {
                CircularProgressIndicator(modifier = Modifier.size(56.dp))
            }
            TextButton(onClick = onCancel) {
                Text(text = stringResource(R.string.import_library_cancel))
            }
        }
    }
}

/**
 * A pill-shaped label: the 999dp radius exceeds any chip height, so the ends are fully rounded.
 * The highlighted style uses primaryContainer at 0.62 alpha, the other secondaryContainer at 0.54.
 */
@Composable
private fun statusChip(text: String, highlighted: Boolean) {
    val color = if (highlighted) {
        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.62f)
    } else {
        MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.54f)
    }
    Surface(
        shape = RoundedCornerShape(999.dp),
        color = color
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            text = text,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * A single-line query field with apply and cancel buttons. Apply is enabled only for a query with
 * non-whitespace text while no search runs. During a search, the field and cancel are disabled
 * too, though the outside-tap dismiss request still reaches onDismiss.
 */
@Composable
private fun catalogSearchDialog(
    query: String,
    isSearching: Boolean,
    onQueryChange: (String) -> Unit,
    onDismiss: () -> Unit,
    onSearch: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
        TextButton(onClick = onSearch, enabled = query.isNotBlank() && !isSearching) {
            Text(text = stringResource(R.string.dialog_apply))
        }
    },
        dismissButton = {
        TextButton(onClick = onDismiss, enabled = !isSearching) {
            Text(text = stringResource(R.string.dialog_cancel))
        }
    },
        title = {
        Text(text = stringResource(R.string.import_library_catalog_search_title))
    },
        text = {
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            enabled = !isSearching,
            singleLine = true
        )
    }
    )
}

/**
 * The when has no else branch, so it must name every enum entry; adding an entry to
 * ImportCatalogMatchMethod requires a new label here before the code compiles.
 */
@Composable
private fun matchMethodLabel(method: ImportCatalogMatchMethod): String {
    return when (method) {
        ImportCatalogMatchMethod.EDITION_ID -> stringResource(R.string.import_library_match_method_edition_id)
        ImportCatalogMatchMethod.WORK_ID -> stringResource(R.string.import_library_match_method_work_id)
        ImportCatalogMatchMethod.ISBN_13 -> stringResource(R.string.import_library_match_method_isbn13)
        ImportCatalogMatchMethod.ISBN_10 -> stringResource(R.string.import_library_match_method_isbn10)
        ImportCatalogMatchMethod.UDC -> stringResource(R.string.import_library_match_method_udc)
        ImportCatalogMatchMethod.TITLE_AUTHOR_EXACT -> stringResource(R.string.import_library_match_method_exact)
        ImportCatalogMatchMethod.TITLE_AUTHOR_FUZZY -> stringResource(R.string.import_library_match_method_fuzzy)
    }
}
