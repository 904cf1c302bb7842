/*
 * Shows the notes of one book: BookDetailScreen collects the book and its notes from the DAO as
 * flows, filters and sorts them by the search field, and lists each as a NoteCard under a banner
 * and a search field. Two pieces of screen state, the id of the note being edited and a flag for
 * the add dialog, decide which NoteEditor dialogs are composed. The editor only hands back trimmed
 * values, and the screen turns them into a save through the view model. Deletes also go straight
 * to the view model from a card's button.
 */
package app.firefly.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.BookDiaryTheme
import app.theme.ColorPalette
import app.theme.ThemeStyle
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.BookNote
import java.text.DateFormat
import java.util.Date

/**
 * The notes of one book (route book_notes/{bookId}): search, list, add, edit and delete. Kotlin
 * twin of CalendarComposables.java with the lambdas it names (BookSectionsContent 0,
 * CalendarContentSwitch 26, CardContent 1 and TextSubmitAction 1, FireflyScreenContent 5,
 * DeferredActionLambda 1, ItemComparator 15, SubtitledBanner 2).
 */
object CalendarComposables {

    /**
     * One note as a card; it only reports taps through the two callbacks and changes nothing
     * itself.
     */
    @Composable
    fun NoteCard(note: BookNote, onEdit: () -> Unit, onDelete: () -> Unit) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(26.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
        ) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A blank or whitespace-only title falls back to the default string;
                    // weight(1f) gives the title the remaining width, so the two icon buttons stay
                    // at full size at the row's end.
                    Text(
                        note.title.ifBlank { stringResource(R.string.all_notes_default_note_title) },
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.SemiBold,
                    )
                    IconButton(onClick = onEdit) { Icon(Icons.Default.Edit, contentDescription = null) }
                    IconButton(onClick = onDelete) {
                        Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.notes_delete))
                    }
                }
                Text(note.text, style = MaterialTheme.typography.bodyMedium)
                // Shows the later of the two timestamps, the same key the list sorts by, so the
                // dates read newest first down the list. Date takes them as epoch milliseconds,
                // formatted in the default locale and time zone; a note with updatedAt 0 shows its
                // creation date.
                Text(
                    DateFormat.getDateInstance().format(Date(maxOf(note.updatedAt, note.createdAt))),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }

    /** The add and edit dialog: saving needs a text; title and text are passed on trimmed. */
    @Composable
    fun NoteEditor(title: String = "", text: String = "", onDismiss: () -> Unit, onSave: (String, String) -> Unit) {
        // Seeded again only when another note's values come in; otherwise typing is kept.
        val titleState = remember(title) { mutableStateOf(title) }
        // Each field has its own key: opening another note with the same title but a different
        // text keeps whatever is typed in the title field and reseeds only the text.
        val textState = remember(text) { mutableStateOf(text) }
        // A tap outside or Back calls onDismiss; since callers then stop composing the editor, the
        // typed values are dropped.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = {
                    if (textState.value.isNotBlank()) {
                        // With a blank text, OK does nothing and the dialog stays open. A blank
                        // title is allowed and is passed on as an empty string.
                        onSave(titleState.value.trim(), textState.value.trim())
                    }
                }) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
            },
            title = { Text(stringResource(R.string.notes_dialog_title)) },
            text = {
                Column {
                    OutlinedTextField(
                        value = titleState.value,
                        onValueChange = { titleState.value = it },
                        label = { Text(stringResource(R.string.notes_field_title)) },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Spacer(Modifier.height(12.dp))
                    // Multi-line with at least six lines, so a note can hold line breaks; the
                    // search's contains() matches across them.
                    OutlinedTextField(
                        value = textState.value,
                        onValueChange = { textState.value = it },
                        label = { Text(stringResource(R.string.notes_field_text)) },
                        minLines = 6,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            },
        )
    }

    /**
     * The book's notes screen, keyed by bookId. It reads the book and notes from the view model's
     * DAO, and every change goes back through the view model's save and deleteNote.
     */
    @Composable
    fun BookDetailScreen(bookId: Int, viewModel: BookViewModel, onBack: () -> Unit) {
        val bookDao = viewModel.bookDao
        // Null until the DAO's first emission or if no book has this id; the top bar then shows
        // the fallback subtitle.
        val book by bookDao.observeBook(bookId).collectAsState(initial = null)
        val notes by bookDao.getBookNotes(bookId).collectAsState(initial = emptyList())
        // Saveable and keyed by bookId, so an open dialog survives recreation but is reset when
        // another book is shown. The search query below uses plain remember, so it is cleared on
        // recreation.
        var editingNoteId by rememberSaveable(bookId) { mutableStateOf<Int?>(null) }
        var showAddDialog by rememberSaveable(bookId) { mutableStateOf(false) }
        var searchQuery by remember { mutableStateOf("") }
        // No edit dialog opens for an id that is not among the current notes.
        val editingNote = editingNoteId?.let { id -> notes.firstOrNull { it.id == id } }
        // Back closes the edit dialog first, then the add dialog, and only then leaves.
        BackHandler {
            when {
                editingNoteId != null -> editingNoteId = null
                showAddDialog -> showAddDialog = false
                else -> onBack()
            }
        }
        // Trimmed once for matching only: typing "  fox " searches for "fox", while the field
        // keeps the raw text.
        val query = searchQuery.trim()
        // A blank query keeps every note; otherwise a note matches by title or text. The newest
        // change (or creation) comes first.
        val filtered = remember(notes, query) {
            // Example: a note created at 100 and updated at 300 sorts by 300, before a note
            // created at 200 with updatedAt 0.
            notes.filter { note ->
                query.isBlank() || listOf(note.title, note.text).any { it.contains(query, ignoreCase = true) }
            }.sortedByDescending { maxOf(it.updatedAt, it.createdAt) }
        }
        // A transparent container and zero insets mean the scaffold paints no background and
        // reserves no system-bar space of its own.
        Scaffold(
            topBar = {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Unlike the BackHandler, which closes one layer per press, this button clears
                    // both dialog flags and leaves at once.
                    IconButton(onClick = {
                        editingNoteId = null
                        showAddDialog = false
                        onBack()
                    }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                    Column {
                        Text(stringResource(R.string.book_detail_notes), style = MaterialTheme.typography.titleLarge)
                        Text(
                            book?.title ?: stringResource(R.string.qn20_book_notes_subtitle_fallback),
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
            },
            floatingActionButton = {
                FloatingActionButton(
                    onClick = { showAddDialog = true },
                    containerColor = ColorPalette.gold,
                    contentColor = ColorPalette.colorSurfaceDark,
                ) {
                    Icon(Icons.Default.Add, contentDescription = stringResource(R.string.all_notes_dialog_title))
                }
            },
            containerColor = Color.Transparent,
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
        ) { padding ->
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 96.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                item {
                    // The subtitle counts all of the book's notes, not just those matching the
                    // search.
                    NotesHeaderIcon(
                        title = stringResource(R.string.notes_screen_title),
                        subtitle = stringResource(R.string.qn20_book_notes_hero_subtitle, notes.size),
                    )
                }
                item {
                    // Gets the untrimmed query, so the text the reader types is not altered while
                    // typing.
                    QuotesSearchField(
                        query = searchQuery,
                        onQueryChange = { searchQuery = it },
                        placeholder = stringResource(R.string.qn20_book_notes_search_label),
                    )
                }
                // Two empty cases: the book has no notes at all, or notes exist but none match the
                // query.
                if (filtered.isEmpty()) {
                    item {
                        Text(
                            stringResource(if (notes.isEmpty()) R.string.notes_empty else R.string.all_notes_nothing_found),
                            modifier = Modifier.padding(vertical = 24.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
                // Keyed by note id, so an edited note that moves to the top keeps its item state.
                // LazyColumn requires these keys to be unique within the list.
                items(filtered, key = { it.id }) { note ->
                    NoteCard(note, onEdit = { editingNoteId = note.id }, onDelete = { viewModel.deleteNote(note) })
                }
            }
        }
        // A new note carries only bookId, title and text; its other fields take BookNote's
        // defaults. The dialog closes as soon as save is called, without waiting for it to finish.
        if (showAddDialog) {
            NoteEditor(onDismiss = { showAddDialog = false }, onSave = { title, text ->
                viewModel.save(BookNote(bookId = bookId, title = title, text = text))
                showAddDialog = false
            })
        }
        // Independent of the add dialog, so both can be composed in one pass.
        if (editingNote != null) {
            // editingNote comes from the latest notes list, so the copy keeps that note's id and
            // other fields and changes only title and text. If the note leaves the list,
            // editingNote becomes null and this dialog is no longer composed.
            NoteEditor(editingNote.title, editingNote.text, onDismiss = { editingNoteId = null }, onSave = { title, text ->
                viewModel.save(editingNote.copy(title = title, text = text))
                editingNoteId = null
            })
        }
    }

    /**
     * The notes banner: the notes picture beside a title and subtitle. The Lumi Forest style uses
     * corners of 34 instead of 32, the surface at 76% instead of primary, and a 1.2-wide border of
     * secondary at 30% instead of a 1-wide one at 16%.
     */
    @Composable
    fun NotesHeaderIcon(title: String, subtitle: String, modifier: Modifier = Modifier) {
        val colors = MaterialTheme.colorScheme
        // The theme style comes from the theme's composition local, so the banner recomposes when
        // the style changes.
        val isLumi = BookDiaryTheme.rippleTheme.current == ThemeStyle.LUMI_FOREST
        // The same card layout serves both styles; only shape, container color and border change,
        // as the doc comment lists.
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(if (isLumi) 34.dp else 32.dp),
            colors = CardDefaults.cardColors(containerColor = if (isLumi) colors.surface.copy(alpha = 0.76f) else colors.primary),
            border = BorderStroke(if (isLumi) 1.2.dp else 1.dp, colors.secondary.copy(alpha = if (isLumi) 0.3f else 0.16f)),
        ) {
            Row(Modifier.padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
                // Decorative picture with no description; the title and subtitle carry the
                // banner's meaning.
                Image(painterResource(R.drawable.ic_firefly_notes), contentDescription = null, modifier = Modifier.size(48.dp))
                Spacer(Modifier.width(16.dp))
                Column {
                    // On the Lumi surface the text uses onSurface and onSurfaceVariant. Otherwise
                    // both lines use onPrimary, so they stay readable on the primary container.
                    Text(title, color = if (isLumi) colors.onSurface else colors.onPrimary, style = MaterialTheme.typography.titleLarge)
                    Text(subtitle, color = if (isLumi) colors.onSurfaceVariant else colors.onPrimary, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
