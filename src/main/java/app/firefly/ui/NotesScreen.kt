/*
 * Shows every book note in one searchable list. Notes are collected from the DAO flow and books
 * from allBooks. The books are indexed by id, so each note can display, link to and be matched by
 * its book's title. A single filtered and sorted list drives both the match count in the search
 * field and the cards. Setting the editing state opens NoteEditor above the screen and saving goes
 * through NoteSaveLambda, while deletion calls viewModel.deleteNote directly from a card.
 */
package app.firefly.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material.icons.filled.IosShare
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookNote
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * All notes of all books (route all_notes): search, open the book, edit and delete. Written from
 * its pieces: NotesHeroSection, NotesListContent 0 (search label), ScreenContent4 0 (the note
 * card) and NoteSaveLambda (saving an edit).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotesScreen(viewModel: BookViewModel, onBack: () -> Unit, onOpenBook: (Int) -> Unit, onExport: () -> Unit) {
    // Until the DAO flow emits, notes is the empty initial list, so the empty-state texts show
    // first.
    val notes by viewModel.bookDao.getAllBookNotes().collectAsState(initial = emptyList())
    val books by viewModel.allBooks.collectAsState()
    // Rebuilt only when the books list changes. A note whose bookId has no entry gets a null book,
    // so it shows the fallback link label and can't match by book title.
    val booksById = remember(books) { books.associateBy { it.id } }
    var query by remember { mutableStateOf("") }
    var showHelp by remember { mutableStateOf(false) }
    // Held as a MutableState object rather than a delegated var so the same holder can be handed
    // to NoteSaveLambda below.
    val editing = remember { mutableStateOf<BookNote?>(null) }
    // Trimmed, so a query of only spaces counts as blank and every note is shown.
    val search = query.trim()
    // A note matches by its title, its text or its book's title; the latest change comes first.
    val shown = remember(notes, booksById, search) {
        // Matching is a case-insensitive substring test, so "rose" finds a note whose text says "A
        // Rose". Sorting uses the later of updatedAt and createdAt: a note with createdAt 100 and
        // updatedAt 50 sorts by 100. This is the same time the card prints.
        notes.filter { note ->
            search.isBlank() || listOfNotNull(note.title, note.text, booksById[note.bookId]?.title)
                .any { it.contains(search, ignoreCase = true) }
        }.sortedByDescending { maxOf(it.updatedAt, it.createdAt) }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.notes_screen_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
                actions = {
                    IconButton(onClick = onExport) {
                        Icon(Icons.Default.IosShare, contentDescription = stringResource(R.string.notes_export_card_title))
                    }
                    IconButton(onClick = { showHelp = true }) {
                        Icon(Icons.Default.HelpOutline, contentDescription = stringResource(R.string.all_notes_help_title))
                    }
                },
            )
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item {
                // The hero subtitle counts all notes and their distinct books, not just the
                // filtered ones. For example, notes on books 1, 1 and 2 give 3 notes across 2
                // books, whatever the query.
                QuotesHeroCard(
                    title = stringResource(R.string.qn20_notes_hero_title),
                    subtitle = stringResource(R.string.qn20_notes_hero_subtitle, notes.size, notes.map { it.bookId }.distinct().size),
                    iconRes = R.drawable.ic_firefly_notes,
                )
            }
            item {
                // While a search is active, the placeholder is replaced by the match count of the
                // filtered list, passed as a string.
                QuotesSearchField(
                    query = query,
                    onQueryChange = { query = it },
                    placeholder = if (search.isBlank()) {
                        stringResource(R.string.notes_search_hint)
                    } else {
                        stringResource(R.string.all_notes_matches_count, shown.size.toString())
                    },
                )
            }
            // When nothing is shown, the texts tell apart having no notes at all from a query that
            // matches none.
            if (shown.isEmpty()) {
                item {
                    Column(Modifier.padding(vertical = 24.dp)) {
                        if (notes.isEmpty()) {
                            Text(stringResource(R.string.notes_empty), style = MaterialTheme.typography.titleMedium)
                            Text(stringResource(R.string.notes_screen_hint), color = MaterialTheme.colorScheme.onSurfaceVariant)
                        } else {
                            Text(stringResource(R.string.all_notes_nothing_found), style = MaterialTheme.typography.titleMedium)
                            Text(stringResource(R.string.qn20_notes_nothing_found_message), color = MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                    }
                }
            }
            // Keying by note id keeps each card's composition tied to its note when edits reorder
            // the list.
            items(shown, key = { it.id }) { note ->
                NoteListCard(
                    note = note,
                    book = booksById[note.bookId],
                    onOpenBook = { onOpenBook(note.bookId) },
                    onEdit = { editing.value = note },
                    onDelete = { viewModel.deleteNote(note) },
                )
            }
        }
    }
    // The editor is composed outside the Scaffold while editing holds a note, and dismissing it
    // clears the holder. It opens with that note's current title and text.
    editing.value?.let { note ->
        CalendarComposables.NoteEditor(
            title = note.title,
            text = note.text,
            onDismiss = { editing.value = null },
            onSave = NoteSaveLambda(viewModel, note, editing, 0),
        )
    }
    // The help dialog stays up until its dismiss callback clears showHelp.
    if (showHelp) {
        HelpDialog(
            title = stringResource(R.string.all_notes_help_title),
            message = stringResource(R.string.all_notes_help_message),
            onDismiss = { showHelp = false },
        )
    }
}

/** One note: its title (or the default), text, the book link and the time of the latest change. */
@Composable
private fun NoteListCard(note: BookNote, book: Book?, onOpenBook: () -> Unit, onEdit: () -> Unit, onDelete: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(containerColor = colors.surfaceVariant.copy(alpha = 0.38f)),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // A blank or whitespace-only title is replaced by the default note title string.
            Text(
                note.title.takeUnless { it.isBlank() } ?: stringResource(R.string.all_notes_default_note_title),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
            // Long note text is cut to six lines with an ellipsis; the full text is seen in the
            // editor.
            Text(note.text, style = MaterialTheme.typography.bodyMedium, maxLines = 6, overflow = TextOverflow.Ellipsis)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    // Without a matching book the link shows a generic open-book label. It stays
                    // clickable and still passes the note's bookId.
                    Text(
                        book?.title ?: stringResource(R.string.dashboard_open_book),
                        modifier = Modifier.clickable(onClick = onOpenBook),
                        color = colors.primary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    // A new formatter in the device locale is built on each composition. It prints
                    // the later of updatedAt and createdAt as epoch milliseconds, e.g. "3 March
                    // 2024, 14:05".
                    Text(
                        SimpleDateFormat("d MMMM yyyy, HH:mm", Locale.getDefault()).format(Date(maxOf(note.updatedAt, note.createdAt))),
                        color = colors.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                IconButton(onClick = onEdit) { Icon(Icons.Default.Edit, contentDescription = null) }
                IconButton(onClick = onDelete) {
                    // onDelete is called straight from the tap; it removes the note through
                    // viewModel.deleteNote.
                    Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.notes_delete))
                }
            }
        }
    }
}
