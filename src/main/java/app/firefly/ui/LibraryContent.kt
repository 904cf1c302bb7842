/*
 * Builds the library screen in Jetpack Compose: a top bar, an add button, a search card with a
 * fold-out filter and sort panel, the add/edit book form, list/grid view chips, and then either
 * the books or an empty message. Nearly all state is hoisted. The caller owns the State and
 * MutableState holders, and these composables read them and write back either into the holders or
 * through BookViewModel setters. Form fields are filled by fillFormFromBook or applyScannedIsbn.
 * Saving passes through validatedFormBook, then viewModel.saveBook, then resetFields. Deleting
 * takes two steps: a card's delete icon only marks the book and opens the dialog, and
 * DeleteBookConfirmButton does the actual delete.
 */
package app.firefly.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import appcontext.AppContextViewModel
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.FireflyViewMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Kotlin twin of the library screen's body (LibraryScreenContent.kt and the form, filter and list
// lambdas it builds), in the shape LibraryScreen calls it: the search card with its filter panel,
// the book form, the view options, then the books or the empty message.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibraryTopBar(onBack: (() -> Unit)?) {
    TopAppBar(
        title = { Text(stringResource(R.string.nav_library)) },
        navigationIcon = {
            if (onBack != null) {
                // The arrow is composed only when a back callback is given. A null onBack leaves
                // the bar with the title alone.
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            }
        }
    )
}

/** Opens an empty form for a new book. */
@Composable
fun AddBookButton(
    viewModel: BookViewModel,
    showAddForm: MutableState<Boolean>,
    copies: MutableState<String>,
    lumiForest: Boolean
) {
    // Clearing the view model's editing book first makes the form open as a new book rather than
    // an edit. Only the editing book, the form messages, the copies count and the form's
    // visibility change here. The other field states keep whatever values they already hold.
    FloatingActionButton(
        onClick = {
            viewModel.mutableEditingBook.value = null
            viewModel.clearFormMessages()
            copies.value = "1"
            setVisibleFlag(showAddForm, true)
        },
        shape = RoundedCornerShape(if (lumiForest) 18.dp else 16.dp)
    ) {
        // The content description gives the icon-only button a spoken label for accessibility
        // services.
        Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.first_actions_add_book))
    }
}

/** A scanned ISBN opens the add form as a new book and looks the book up. */
fun applyScannedIsbn(
    isbn: String?,
    viewModel: BookViewModel,
    showAddForm: MutableState<Boolean>,
    title: MutableState<String>,
    copies: MutableState<String>,
    isEditMode: MutableState<Boolean>
) {
    // A null or blank code, such as "" or "   ", returns before anything changes, so the form
    // stays closed.
    if (isbn.isNullOrBlank()) return
    // Edit mode is switched off so the lookup result is treated as a new book. Only the title and
    // copies are cleared here; every other field keeps its value until the lookup fills it.
    isEditMode.value = false
    title.value = ""
    copies.value = "1"
    setVisibleFlag(showAddForm, true)
    // The lookup starts only after the form is already visible.
    viewModel.lookupIsbn(isbn)
}

/**
 * Fills the form from the book being edited, or from a looked-up book (id 0, a new one). Null
 * leaves the fields as they are.
 */
fun fillFormFromBook(
    book: Book?,
    notes: MutableState<String>,
    rating: MutableState<String>,
    startDate: MutableState<Long?>,
    finishDate: MutableState<Long?>,
    isFavorite: MutableState<Boolean>,
    quote: MutableState<String>,
    coverUri: MutableState<String?>,
    status: MutableState<String?>,
    format: MutableState<String?>,
    pageCount: MutableState<String>,
    currentPage: MutableState<String>,
    publisher: MutableState<String>,
    isbn: MutableState<String>,
    isSeries: MutableState<Boolean>,
    seriesName: MutableState<String>,
    isLoaned: MutableState<Boolean>,
    loanedTo: MutableState<String>,
    review: MutableState<String>,
    title: MutableState<String>,
    author: MutableState<String>,
    genre: MutableState<String>,
    tags: MutableState<String>,
    isEditMode: MutableState<Boolean>,
    copies: MutableState<String>
) {
    // A null book returns before any field is touched. Even with a book, isFavorite, quote,
    // isLoaned, loanedTo and copies are never set here, so they keep their earlier values.
    if (book == null) return
    title.value = book.title
    author.value = book.author
    genre.value = book.genre.orEmpty()
    // Tags are joined into one editable string, for example ["sf", "space"] becomes "sf, space".
    tags.value = book.tags.joinToString(", ")
    notes.value = book.description.orEmpty()
    // A rating of 0 or below shows an empty field instead of "0". A rating of 4 shows as "4". The
    // page count and current page follow the same rule.
    rating.value = if (book.rating > 0) book.rating.toString() else ""
    startDate.value = book.startDate
    finishDate.value = book.finishDate
    // The locally stored cover path is preferred. The remote cover URL is used only when there is
    // no local path.
    coverUri.value = book.localCoverPath ?: book.coverUrl
    status.value = book.status
    format.value = book.bookType
    pageCount.value = if (book.pageCount > 0) book.pageCount.toString() else ""
    currentPage.value = if (book.currentPage > 0) book.currentPage.toString() else ""
    publisher.value = book.publisher.orEmpty()
    isbn.value = book.isbn.orEmpty()
    // The series switch depends on the series text not being blank. A series of "  " gives
    // isSeries false, yet seriesName still receives "  ".
    isSeries.value = !book.series.isNullOrBlank()
    seriesName.value = book.series.orEmpty()
    review.value = book.review.orEmpty()
    // Only a positive id opens the form in edit mode. A looked-up book with id 0 is filled in as a
    // new book.
    isEditMode.value = book.id > 0
}

/** Built-in genres offered before the reader's own (the genre shelves' names). */
@Composable
fun defaultGenreNames(): List<String> = listOf(
    stringResource(R.string.dashboard_shelf_fantasy),
    stringResource(R.string.dashboard_shelf_detective),
    stringResource(R.string.dashboard_shelf_scifi),
    stringResource(R.string.dashboard_shelf_horror),
    stringResource(R.string.dashboard_shelf_romance),
    stringResource(R.string.dashboard_shelf_history),
    stringResource(R.string.dashboard_shelf_adventure),
    stringResource(R.string.dashboard_shelf_biography),
    stringResource(R.string.dashboard_shelf_children)
)

/** Deletes the book chosen for deletion, keeps it as the last deleted one and says so. */
@Composable
fun DeleteBookConfirmButton(
    context: Context,
    viewModel: BookViewModel,
    bookToDelete: MutableState<Book?>,
    recentlyDeletedBook: MutableState<Book?>,
    showDeleteDialog: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope
) {
    // The chosen book is read before the dialog is closed and bookToDelete is cleared. Both happen
    // even when no book was chosen, so a null choice simply closes the dialog.
    TextButton(onClick = {
        val book = bookToDelete.value
        showDeleteDialog.value = false
        bookToDelete.value = null
        if (book != null) {
            viewModel.deleteBook(book)
            // The deleted book is kept in recentlyDeletedBook right after deleteBook is called.
            recentlyDeletedBook.value = book
            // showSnackbar suspends until the snackbar is dismissed, so it runs in a launched
            // coroutine and the click handler returns at once. The message is the book's title.
            scope.launch { snackbarHostState.showSnackbar(book.title) }
        }
    }) {
        Text(stringResource(R.string.action_delete))
    }
}

/** A blank name is refused with a message; otherwise the profile is handed to onSave. */
@Composable
fun ProfileConfirmButton(
    context: Context,
    onSave: (String, String, String) -> Unit,
    age: MutableState<String>,
    name: MutableState<String>,
    errorMessage: MutableState<String?>,
    gender: MutableState<String>
) {
    // isBlank treats whitespace-only names as empty, so a name of "   " shows the error and onSave
    // is not called.
    TextButton(onClick = {
        if (name.value.isBlank()) {
            errorMessage.value = context.getString(R.string.welcome_error_name)
        } else {
            errorMessage.value = null
            // The error is cleared before saving. The name and age are trimmed, for example " Ann
            // " becomes "Ann", while the gender key is passed as it is.
            onSave(name.value.trim(), age.value.trim(), gender.value)
        }
    }) {
        Text(stringResource(R.string.edit_profile_save_button))
    }
}

/**
 * A column with the name field, the age field (labelled as a birthdate), a gender picker and an
 * optional error line. It shares its name, age, gender and error holders with
 * ProfileConfirmButton.
 */
@Composable
fun ProfileForm(
    name: MutableState<String>,
    errorMessage: MutableState<String?>,
    age: MutableState<String>,
    genderMenuExpanded: MutableState<Boolean>,
    genderLabel: String,
    gender: MutableState<String>
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
            value = name.value,
            onValueChange = { name.value = it },
            label = { Text(stringResource(R.string.profile_name_hint)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        OutlinedTextField(
            value = age.value,
            onValueChange = { age.value = it },
            label = { Text(stringResource(R.string.welcome_birthdate_label)) },
            placeholder = { Text(stringResource(R.string.welcome_birthdate_placeholder)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Text(stringResource(R.string.welcome_gender_label), style = MaterialTheme.typography.labelLarge)
        // The button shows the genderLabel the caller passes in. It does not work out the label
        // from the gender state itself.
        OutlinedButton(onClick = { genderMenuExpanded.value = true }) { Text(genderLabel) }
        DropdownMenu(expanded = genderMenuExpanded.value, onDismissRequest = { genderMenuExpanded.value = false }) {
            // The keys "male", "female" and "other" are what get stored in gender. Only their
            // labels come from string resources.
            listOf("male" to R.string.gender_male, "female" to R.string.gender_female, "other" to R.string.gender_other)
                .forEach { (key, label) ->
                    DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = {
                        gender.value = key
                        genderMenuExpanded.value = false
                    })
                }
        }
        // The error line is composed only while errorMessage holds a non-null text.
        errorMessage.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}

/** Status filter chips of the filter panel, in BookFilter order. */
@Composable
private fun bookFilterLabel(filter: BookFilter): String = when (filter) {
    // Because this when is an expression over an enum, it must be exhaustive. Adding a BookFilter
    // value will not compile until a label branch is added here.
    BookFilter.ALL -> stringResource(R.string.home_filter_all)
    BookFilter.LIBRARY -> stringResource(R.string.library_mode_library)
    BookFilter.READING -> stringResource(R.string.home_filter_reading)
    BookFilter.COMPLETED -> stringResource(R.string.home_filter_completed)
    BookFilter.PLANNING -> stringResource(R.string.home_filter_planning)
}

@Composable
private fun sortOrderLabel(order: SortOrder3): String = when (order) {
    // The same exhaustiveness rule applies here: every SortOrder3 value needs a label branch.
    SortOrder3.DEFAULT_STATUS -> stringResource(R.string.library3_sort_default_status)
    SortOrder3.DATE_DESC -> stringResource(R.string.home_sort_newest)
    SortOrder3.DATE_ASC -> stringResource(R.string.home_sort_oldest)
    SortOrder3.RATING_DESC -> stringResource(R.string.home_sort_rating)
    SortOrder3.TITLE_ASC -> stringResource(R.string.home_sort_title_az)
}

/** The status a book is saved with, by its filter chip; ALL and LIBRARY save LIBRARY. */
private val formStatuses = listOf("PLANNING", "READING", "COMPLETED", "LIBRARY")

/**
 * Lays out the screen top to bottom in one Column. It reads State values, so it recomposes
 * whenever they change. Filter, sort and view-mode changes go through viewModel setters, while the
 * search text is written straight into viewModel.searchQuery.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LibraryContent(
    innerPadding: PaddingValues,
    viewModel: BookViewModel,
    spacing: Dp,
    lumiForest: Boolean,
    genreOptions: List<String>,
    onScanClick: () -> Unit,
    scope: CoroutineScope,
    context: Context,
    books: State<List<Book>>,
    onBookLongClick: (Book) -> Unit,
    onBookClick: (Book) -> Unit,
    isSelectionMode: State<Boolean>,
    selectedBookIds: State<Set<Int>>,
    isPremium: State<Boolean>,
    showAddForm: MutableState<Boolean>,
    searchQuery: State<String>,
    showSortMenu: MutableState<Boolean>,
    showFilterSheet: MutableState<Boolean>,
    sortOrder: State<SortOrder3>,
    itemSpacing: Dp,
    statusFilter: State<BookFilter>,
    genreFilter: State<String?>,
    viewMode: State<FireflyViewMode>,
    favoritesOnly: State<Boolean>,
    minRating: State<Int>,
    isImporting: State<Boolean>,
    sortAscending: State<Boolean>,
    groupBySeries: State<Boolean>,
    customGenres: State<List<String>>,
    formError: State<String?>,
    isEditMode: MutableState<Boolean>,
    savedMessage: State<String?>,
    isSaving: State<Boolean>,
    formTags: MutableState<String>,
    formCoverUri: MutableState<String?>,
    formStatus: MutableState<String?>,
    formFormat: MutableState<String?>,
    formTitle: MutableState<String>,
    formAuthor: MutableState<String>,
    formGenre: MutableState<String>,
    formNotes: MutableState<String>,
    formRating: MutableState<String>,
    formStartDate: MutableState<Long?>,
    formFinishDate: MutableState<Long?>,
    formIsFavorite: MutableState<Boolean>,
    formPageCount: MutableState<String>,
    formCurrentPage: MutableState<String>,
    formPublisher: MutableState<String>,
    formIsbn: MutableState<String>,
    formIsSeries: MutableState<Boolean>,
    formSeriesName: MutableState<String>,
    formIsLoaned: MutableState<Boolean>,
    formLoanedTo: MutableState<String>,
    formReview: MutableState<String>,
    formQuote: MutableState<String>,
    finishedCount: State<Int>,
    finishedPages: State<Int>,
    readingCount: State<Int>,
    readingPages: State<Int>,
    plannedCount: State<Int>,
    plannedPages: State<Int>,
    statsYear: State<Int>,
    yearlyGoal: State<Int>,
    yearlyProgress: State<Int>,
    formCopies: MutableState<String>,
    snackbarHostState: SnackbarHostState,
    syncState: State<*>,
    syncViewModel: AppContextViewModel,
    authorSuggestions: State<List<String>>,
    bookToDelete: MutableState<Book?>,
    showDeleteDialog: MutableState<Boolean>
) {
    val colors = MaterialTheme.colorScheme
    Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
        // Search card; the filter panel expands below it
        Card(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 6.dp),
            shape = RoundedCornerShape(26.dp),
            colors = CardDefaults.cardColors(containerColor = colors.surface)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = 8.dp)) {
                // The field shows the searchQuery parameter but writes to viewModel.searchQuery.
                // Typing only shows up if the caller's searchQuery state follows that same
                // view-model value.
                OutlinedTextField(
                    value = searchQuery.value,
                    onValueChange = { viewModel.searchQuery.value = it },
                    placeholder = { Text(stringResource(R.string.home_search_hint)) },
                    leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                    singleLine = true,
                    modifier = Modifier.weight(1f).padding(vertical = 6.dp)
                )
                // One button both opens and closes the filter panel by flipping showFilterSheet.
                IconButton(onClick = { showFilterSheet.value = !showFilterSheet.value }) {
                    Icon(Icons.Filled.FilterList, contentDescription = stringResource(R.string.home_filters))
                }
            }
        }
        // AnimatedVisibility animates the panel in and out instead of showing or hiding it
        // abruptly.
        AnimatedVisibility(visible = showFilterSheet.value) {
            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(stringResource(R.string.home_filters), style = MaterialTheme.typography.labelLarge)
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The chips follow the enum's declaration order. A chip is selected when its
                    // value equals the current statusFilter.
                    items(BookFilter.values().toList()) { filter ->
                        FilterChip(bookFilterLabel(filter), statusFilter.value == filter) { viewModel.setBookFilter(filter) }
                    }
                }
                Text(stringResource(R.string.home_sorting), style = MaterialTheme.typography.labelLarge)
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The sort chips follow SortOrder3's declaration order. Tapping one calls
                    // setSortOrder, and the chip that equals sortOrder is shown as selected.
                    items(SortOrder3.values().toList()) { order ->
                        FilterChip(sortOrderLabel(order), sortOrder.value == order) { viewModel.setSortOrder(order) }
                    }
                }
            }
        }

        // Book form
        if (showAddForm.value) {
            // The form exists in the composition only while showAddForm is true. onClose just
            // hides it, so the typed values survive. onSaved passes every form holder and
            // showAddForm to resetFields.
            BookForm(
                viewModel, context, onScanClick, formError, isSaving, isEditMode, formTitle, formAuthor, formGenre,
                formPageCount, formCurrentPage, formPublisher, formIsbn, formStatus, formTags, formSeriesName,
                formNotes, formReview, formRating, formCoverUri, formFormat, formStartDate, formFinishDate,
                // The form takes the room the screen has and scrolls inside it.
                modifier = Modifier.weight(1f, fill = false),
                onClose = { showAddForm.value = false },
                onSaved = {
                    resetFields(
                        viewModel, formTitle, formAuthor, formGenre, formTags, formNotes, formRating, formStartDate,
                        formFinishDate, formIsFavorite, formPageCount, formCurrentPage, formPublisher, formIsbn,
                        formIsSeries, formSeriesName, formIsLoaned, formLoanedTo, formReview, formQuote, formCoverUri,
                        formStatus, formFormat, formCopies, showAddForm
                    )
                }
            )
        }

        // View mode options
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each view chip is selected by comparing with viewMode. Tapping a chip sets that mode
            // through the view model and does not toggle it.
            FilterChip(stringResource(R.string.library3_view_list), viewMode.value == FireflyViewMode.LIST) {
                viewModel.setLibraryViewMode(FireflyViewMode.LIST)
            }
            FilterChip(stringResource(R.string.library3_view_grid), viewMode.value == FireflyViewMode.GRID) {
                viewModel.setLibraryViewMode(FireflyViewMode.GRID)
            }
        }

        // Empty message, or the books as a list or a grid
        val onDelete: (Book) -> Unit = { book ->
            bookToDelete.value = book
            showDeleteDialog.value = true
        }
        // The empty message appears for any empty books list. No other check is made here.
        if (books.value.isEmpty()) {
            Text(
                stringResource(R.string.home_empty_library),
                modifier = Modifier.fillMaxWidth().padding(48.dp),
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge
            )
        } else if (viewMode.value == FireflyViewMode.LIST) {
            LazyColumn(
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 80.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Keying items by book id ties each item's composition to its book when the list
                // reorders. Lazy lists throw on duplicate keys, so two books with the same id
                // would crash the list.
                items(books.value, key = { it.id }) { book ->
                    LibraryBookCard(book, { onBookClick(book) }, { onBookLongClick(book) }, onDelete)
                }
            }
        } else {
            // The grid has exactly three columns at any width and reuses the same card as the
            // list, with the same click, long-press and delete callbacks.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 80.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items(books.value, key = { it.id }) { book ->
                    LibraryBookCard(book, { onBookClick(book) }, { onBookLongClick(book) }, onDelete)
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LibraryBookCard(book: Book, onClick: () -> Unit, onLongClick: () -> Unit, onDelete: (Book) -> Unit) {
    // combinedClickable handles both a tap and a long press on the whole card. The delete icon
    // inside the card handles its own click.
    Card(modifier = Modifier.fillMaxWidth().combinedClickable(onClick = onClick, onLongClick = onLongClick)) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(book.title, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
                // The author line is left out when the author is blank, so the card then shows
                // only the title.
                if (book.author.isNotBlank()) {
                    Text(book.author, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
            // This click only passes the book to onDelete. In LibraryContent that marks the book
            // and opens the confirmation dialog, without deleting anything.
            IconButton(onClick = { onDelete(book) }) {
                Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.action_delete))
            }
        }
    }
}

/**
 * The add/edit form. Saving follows BookSaveAction's checks: a blank title saves nothing and
 * keeps the form open; a reading book needs a current page; a current page past a known page
 * count is refused with a message.
 */
@Composable
private fun BookForm(
    viewModel: BookViewModel,
    context: Context,
    onScanClick: () -> Unit,
    formError: State<String?>,
    isSaving: State<Boolean>,
    isEditMode: MutableState<Boolean>,
    title: MutableState<String>,
    author: MutableState<String>,
    genre: MutableState<String>,
    pageCount: MutableState<String>,
    currentPage: MutableState<String>,
    publisher: MutableState<String>,
    isbn: MutableState<String>,
    status: MutableState<String?>,
    tags: MutableState<String>,
    series: MutableState<String>,
    notes: MutableState<String>,
    review: MutableState<String>,
    rating: MutableState<String>,
    coverUri: MutableState<String?>,
    format: MutableState<String?>,
    startDate: MutableState<Long?>,
    finishDate: MutableState<Long?>,
    modifier: Modifier,
    onClose: () -> Unit,
    onSaved: () -> Unit
) {
    // The caller's modifier comes first, so the weight LibraryContent passes in still applies
    // before the width and padding here.
    Card(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), shape = RoundedCornerShape(22.dp)) {
        // The column scrolls inside the height the card was given. A long form stays usable
        // without pushing the book list off screen.
        Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.abrw_hero_kicker), style = MaterialTheme.typography.titleMedium)
            OutlinedButton(onClick = onScanClick) { Text(stringResource(R.string.abrw_scan_isbn_action)) }
            FormField(title, R.string.abfc_title_label)
            FormField(author, R.string.add_book_field_author)
            FormField(genre, R.string.add_book_field_genre)
            // The number keyboard only changes which keys are offered. It does not stop other
            // characters from being entered or pasted.
            FormField(isbn, R.string.add_book_field_isbn13, KeyboardType.Number)
            FormField(publisher, R.string.book_detail_publisher)
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                FormField(pageCount, R.string.abfc_pages_label, KeyboardType.Number, Modifier.weight(1f))
                // The current page field is labelled as the start page. Both page fields share the
                // row equally through weight(1f).
                FormField(currentPage, R.string.abfc_start_page_label, KeyboardType.Number, Modifier.weight(1f))
            }
            FormField(tags, R.string.abfc_tags_label)
            Text(stringResource(R.string.abrw_status_title), style = MaterialTheme.typography.labelLarge)
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(formStatuses) { s ->
                    val label = when (s) {
                        "PLANNING" -> stringResource(R.string.home_filter_planning)
                        "READING" -> stringResource(R.string.home_filter_reading)
                        "COMPLETED" -> stringResource(R.string.home_filter_completed)
                        else -> stringResource(R.string.library_mode_library)
                    }
                    // A null status shows the PLANNING chip as selected, but status stays null
                    // until a chip is tapped.
                    FilterChip(label, (status.value ?: "PLANNING") == s) { status.value = s }
                }
            }
            formError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Cancel only closes the form and leaves every field's value in place.
                TextButton(onClick = onClose) { Text(stringResource(android.R.string.cancel)) }
                // The button is disabled while isSaving is true. When validatedFormBook returns
                // null, the return skips both saveBook and onSaved, so the form stays open with
                // its values. The current editingBook is passed along with the raw field strings.
                Button(enabled = !isSaving.value, onClick = {
                    val book = validatedFormBook(
                        context, viewModel, viewModel.editingBook.value, title.value, author.value, genre.value,
                        pageCount.value, currentPage.value, publisher.value, isbn.value, status.value, tags.value,
                        series.value, notes.value, review.value, rating.value, coverUri.value, format.value,
                        startDate.value, finishDate.value
                    ) ?: return@Button
                    viewModel.saveBook(book)
                    onSaved()
                }) {
                    Text(stringResource(R.string.abrw_save_button))
                }
            }
        }
    }
}

/**
 * A shared single-line text field bound to one String state. It fills the width by default, and
 * callers in a Row pass a weighted modifier instead.
 */
@Composable
private fun FormField(
    state: MutableState<String>,
    label: Int,
    keyboardType: KeyboardType = KeyboardType.Text,
    modifier: Modifier = Modifier.fillMaxWidth()
) {
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        label = { Text(stringResource(label)) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        modifier = modifier
    )
}
