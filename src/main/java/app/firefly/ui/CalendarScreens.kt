/*
 * Builds the library screen and the small shared Compose pieces around it: theme-aware filter and
 * icon chips, a detail label, a delete confirmation and a first-run profile dialog. LibraryScreen
 * collects every view-model flow as Compose state, keeps the add/edit form as separate remembered
 * holders, and passes both to LibraryContent. It relies on side effects to react to input: a sync
 * refresh on entry and on each resume, opening the form on request, and the scanned ISBN and
 * edited book feeding the form through helper calls. resetFields puts those same holders back to
 * their starting values and clears the view model's editing, lookup and message state.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import appcontext.AppContextViewModel as SyncViewModel
import app.theme.BookDiaryTheme
import app.theme.ThemeStyle
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import java.util.Locale

@Composable
fun FilterChip(text: String, selected: Boolean, onClick: () -> Unit) {
    // When the Lumi Forest theme is active, the chip uses translucent surface and secondary colors
    // and a slightly rounder shape; otherwise it uses the plain Material surface and
    // primary-container colors.
    val lumi = BookDiaryTheme.rippleTheme.current == ThemeStyle.LUMI_FOREST
    // The fully qualified name selects Material3's chip rather than this same-named function
    // declared in the same package.
    androidx.compose.material3.FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        enabled = true,
        shape = if (lumi) RoundedCornerShape(15) else RoundedCornerShape(12),
        colors = FilterChipDefaults.filterChipColors(
            containerColor = if (lumi) MaterialTheme.colorScheme.surface.copy(alpha = 0.76f) else MaterialTheme.colorScheme.surface,
            labelColor = MaterialTheme.colorScheme.onSurfaceVariant,
            selectedContainerColor = if (lumi) MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.46f) else MaterialTheme.colorScheme.primaryContainer,
            selectedLabelColor = if (lumi) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onPrimaryContainer
        ),
        border = FilterChipDefaults.filterChipBorder(
            enabled = true,
            selected = selected,
            borderColor = if (lumi) MaterialTheme.colorScheme.secondary.copy(alpha = 0.24f) else MaterialTheme.colorScheme.outlineVariant,
            selectedBorderColor = MaterialTheme.colorScheme.primary.copy(alpha = if (lumi) 0.46f else 0.45f)
        )
    )
}

@Composable
fun DetailLabel(text: String) {
    Text(
        text,
        modifier = Modifier.padding(end = 2.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelLarge
    )
}

@Composable
fun LibraryScreen(
    viewModel: BookViewModel,
    syncViewModel: SyncViewModel,
    onBookClick: (Book) -> Unit,
    onBookLongClick: (Book) -> Unit,
    onScanClick: () -> Unit,
    onOpenSettings: () -> Unit,
    onBack: (() -> Unit)?,
    scannedIsbn: String?,
    openAddForm: Boolean = false
) {
    // These holders come from remember, so they survive recomposition but start again when the
    // screen leaves composition.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val bookToDelete = remember { mutableStateOf<Book?>(null) }
    val recentlyDeletedBook = remember { mutableStateOf<Book?>(null) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    // Each collectAsState subscribes to a view-model flow, and a new emission recomposes the parts
    // that read the value.
    val books = viewModel.books.collectAsState()
    val searchQuery = viewModel.searchQuery.collectAsState()
    val sortOrder = viewModel.sortOrder.collectAsState()
    val statusFilter = viewModel.statusFilter.collectAsState()
    val genreFilter = viewModel.genreFilter.collectAsState()
    val favoritesOnly = viewModel.favoritesOnly.collectAsState()
    val viewMode = viewModel.viewMode.collectAsState()
    val isImporting = viewModel.isImporting.collectAsState()
    val statsYear = viewModel.statsYear.collectAsState()
    val finishedCount = viewModel.finishedCount.collectAsState()
    val readingCount = viewModel.readingCount.collectAsState()
    val plannedCount = viewModel.plannedCount.collectAsState()
    val yearlyGoal = viewModel.yearlyGoal.collectAsState()
    val yearlyProgress = viewModel.yearlyProgress.collectAsState()
    val finishedPages = viewModel.finishedPages.collectAsState()
    val readingPages = viewModel.readingPages.collectAsState()
    val plannedPages = viewModel.plannedPages.collectAsState()
    val customGenres = viewModel.customGenres.collectAsState()
    val authorSuggestions = viewModel.authorSuggestions.collectAsState()
    val isSelectionMode = viewModel.isSelectionMode.collectAsState()
    val selectedBookIds = viewModel.selectedBookIds.collectAsState()
    val defaultGenres = defaultGenreNames()
    // Built-in and user genres, trimmed, without blanks and without case-insensitive duplicates
    val genreOptions = remember(defaultGenres, customGenres.value) {
        (defaultGenres + customGenres.value)
            .map { it.trim() }
            .filter { it.length > 0 }
            .distinctBy { it.lowercase(Locale.ROOT) }
    }
    val minRating = viewModel.minRating.collectAsState()
    val sortAscending = viewModel.sortAscending.collectAsState()
    val groupBySeries = viewModel.groupBySeries.collectAsState()
    val editingBook = viewModel.editingBook.collectAsState()
    val formError = viewModel.formError.collectAsState()
    val isSaving = viewModel.isSaving.collectAsState()
    val savedMessage = viewModel.savedMessage.collectAsState()
    val profileName = viewModel.profileName.collectAsState()
    val isPremium = viewModel.isPremium.collectAsState()
    val syncState = syncViewModel.syncState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on Unit, so this runs once when the screen enters composition.
    LaunchedEffect(Unit) {
        syncViewModel.refresh()
    }
    // Also refreshes every time the lifecycle reaches ON_RESUME, such as when the user returns to
    // the app. Keying on lifecycleOwner re-registers the observer if the owner changes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) syncViewModel.refresh()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops refresh calls once the screen is gone.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    val showAddForm = remember { mutableStateOf(false) }
    val showSortMenu = remember { mutableStateOf(false) }
    // This only ever sets the flag. Passing false later does not close an open form, and the
    // effect reruns only when the argument changes.
    LaunchedEffect(openAddForm) {
        if (openAddForm) showAddForm.value = true
    }
    val showFilterSheet = remember { mutableStateOf(false) }
    val showProfileDialog = remember { mutableStateOf(false) }
    val formTitle = remember { mutableStateOf("") }
    val formAuthor = remember { mutableStateOf("") }
    val formGenre = remember { mutableStateOf("") }
    val formTags = remember { mutableStateOf("") }
    val formNotes = remember { mutableStateOf("") }
    val formRating = remember { mutableStateOf("") }
    val formStartDate = remember { mutableStateOf<Long?>(null) }
    val formFinishDate = remember { mutableStateOf<Long?>(null) }
    val formIsFavorite = remember { mutableStateOf(false) }
    val formQuote = remember { mutableStateOf("") }
    val formCoverUri = remember { mutableStateOf<String?>(null) }
    val formStatus = remember { mutableStateOf<String?>(null) }
    val formFormat = remember { mutableStateOf<String?>(null) }
    // Copies start at "1", not empty, and resetFields restores the same value.
    val formCopies = remember { mutableStateOf("1") }
    val formPageCount = remember { mutableStateOf("") }
    val formCurrentPage = remember { mutableStateOf("") }
    val formPublisher = remember { mutableStateOf("") }
    val formIsbn = remember { mutableStateOf("") }
    val formIsSeries = remember { mutableStateOf(false) }
    val formSeriesName = remember { mutableStateOf("") }
    val formIsLoaned = remember { mutableStateOf(false) }
    val formLoanedTo = remember { mutableStateOf("") }
    val formReview = remember { mutableStateOf("") }
    val isEditMode = remember { mutableStateOf(false) }

    // Re-evaluated whenever the stored name changes, so a name that is blank at any point brings
    // the profile dialog back.
    LaunchedEffect(profileName.value) {
        if (profileName.value.isBlank()) showProfileDialog.value = true
    }
    // Reruns each time a different scanned ISBN arrives, passing in the form and edit-mode
    // holders.
    LaunchedEffect(scannedIsbn) {
        applyScannedIsbn(scannedIsbn, viewModel, showAddForm, formTitle, formCopies, isEditMode)
    }
    // Runs whenever the edited book changes, including when it becomes null, and passes that book
    // with every form holder.
    LaunchedEffect(editingBook.value) {
        fillFormFromBook(
            editingBook.value, formNotes, formRating, formStartDate, formFinishDate, formIsFavorite, formQuote,
            formCoverUri, formStatus, formFormat, formPageCount, formCurrentPage, formPublisher, formIsbn,
            formIsSeries, formSeriesName, formIsLoaned, formLoanedTo, formReview, formTitle, formAuthor, formGenre,
            formTags, isEditMode, formCopies
        )
    }
    books.value.isEmpty()
    val lumiForest = BookDiaryTheme.rippleTheme.current == ThemeStyle.LUMI_FOREST
    val spacing = 0.dp

    Scaffold(
        topBar = { LibraryTopBar(onBack) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButton = { AddBookButton(viewModel, showAddForm, formCopies, lumiForest) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        LibraryContent(
            innerPadding, viewModel, spacing, lumiForest, genreOptions, onScanClick, scope, context, books,
            onBookLongClick, onBookClick, isSelectionMode, selectedBookIds, isPremium, showAddForm, searchQuery,
            showSortMenu, showFilterSheet, sortOrder, spacing, statusFilter, genreFilter, viewMode, favoritesOnly,
            minRating, isImporting, sortAscending, groupBySeries, customGenres, formError, isEditMode, savedMessage,
            isSaving, formTags, formCoverUri, formStatus, formFormat, formTitle, formAuthor, formGenre, formNotes,
            formRating, formStartDate, formFinishDate, formIsFavorite, formPageCount, formCurrentPage,
            formPublisher, formIsbn, formIsSeries, formSeriesName, formIsLoaned, formLoanedTo, formReview,
            formQuote, finishedCount, finishedPages, readingCount, readingPages, plannedCount, plannedPages,
            statsYear, yearlyGoal, yearlyProgress, formCopies, snackbarHostState, syncState, syncViewModel,
            authorSuggestions, bookToDelete, showDeleteDialog
        )
    }

    // Both the dismiss path and Cancel clear the flag and the pending book, so a later confirm
    // cannot act on an earlier target.
    if (showDeleteDialog.value) {
        AlertDialog(
            onDismissRequest = {
                showDeleteDialog.value = false
                bookToDelete.value = null
            },
            confirmButton = {
                DeleteBookConfirmButton(
                    context, viewModel, bookToDelete, recentlyDeletedBook, showDeleteDialog, snackbarHostState, scope
                )
            },
            dismissButton = {
                TextButton(onClick = {
                    showDeleteDialog.value = false
                    bookToDelete.value = null
                }) {
                    // Uses the platform's built-in Cancel string instead of an app resource.
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.delete_book_title)) },
            text = { Text(stringResource(R.string.delete_book_message)) }
        )
    }
    // Passing an empty onDismiss leaves saving as the only way out. The flag is cleared only after
    // saveProfile has been called.
    if (showProfileDialog.value) {
        ProfileSetupDialog(
            onDismiss = {},
            onSave = { name, age, gender ->
                viewModel.saveProfile(name, age, gender)
                showProfileDialog.value = false
            }
        )
    }
}

/**
 * Writes the given value into the holder. setActiveFlag below has the same body.
 */
fun setVisibleFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }

fun setActiveFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }

/**
 * Returns every form holder to the value LibraryScreen first gives it: empty strings, null for
 * dates, cover, status and format, false for toggles, and "1" for copies. It then hides the form
 * through adding and clears the view model's editing book, lookup result and form messages, in
 * that order.
 */
fun resetFields(
    viewModel: BookViewModel,
    title: MutableState<String>,
    author: MutableState<String>,
    genre: MutableState<String>,
    tags: MutableState<String>,
    notes: MutableState<String>,
    rating: MutableState<String>,
    startDate: MutableState<Long?>,
    finishDate: MutableState<Long?>,
    isFavorite: MutableState<Boolean>,
    pageCount: MutableState<String>,
    currentPage: MutableState<String>,
    publisher: MutableState<String>,
    isbn: MutableState<String>,
    isSeries: MutableState<Boolean>,
    seriesName: MutableState<String>,
    isLoaned: MutableState<Boolean>,
    loanedTo: MutableState<String>,
    review: MutableState<String>,
    quote: MutableState<String>,
    coverUri: MutableState<String?>,
    status: MutableState<String?>,
    format: MutableState<String?>,
    copies: MutableState<String>,
    adding: MutableState<Boolean>
) {
    title.value = ""; author.value = ""; genre.value = ""; tags.value = ""
    notes.value = ""; rating.value = ""; startDate.value = null; finishDate.value = null
    isFavorite.value = false
    pageCount.value = ""; currentPage.value = ""; publisher.value = ""; isbn.value = ""
    isSeries.value = false; seriesName.value = ""; isLoaned.value = false
    loanedTo.value = ""; review.value = ""; quote.value = ""
    coverUri.value = null; status.value = null; format.value = null
    // Restored to "1" to match the initial copies value, not to an empty string.
    copies.value = "1"
    // adding is the visibility flag for the add/edit form, so resetting also closes it.
    setVisibleFlag(adding, false)
    // Writes the view model's mutable backing holder directly so no book stays selected for
    // editing.
    viewModel.mutableEditingBook.value = null
    viewModel.clearLookupResult()
    viewModel.clearFormMessages()
}

@Composable
fun IconLabelChip(icon: ImageVector, label: String, selected: Boolean, onClick: () -> Unit) {
    val lumi = BookDiaryTheme.rippleTheme.current == ThemeStyle.LUMI_FOREST
    // An integer passed to RoundedCornerShape is a percentage. 50 turns the chip into a full pill,
    // while Lumi's 14 gives softer corners.
    val shape = RoundedCornerShape(if (lumi) 14 else 50)
    // For example, selected without Lumi gives a secondaryContainer background. Unselected without
    // Lumi is transparent, and unselected with Lumi is a 30% surfaceVariant tint.
    val containerColor = if (selected) {
        if (lumi) MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.52f) else MaterialTheme.colorScheme.secondaryContainer
    } else if (lumi) {
        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)
    } else {
        Color.Transparent
    }
    // Content is onSecondaryContainer only when selected outside Lumi. In every other case,
    // including all Lumi states, it is primary.
    val contentColor = if (selected && !lumi) MaterialTheme.colorScheme.onSecondaryContainer else MaterialTheme.colorScheme.primary
    Surface(
        onClick = onClick,
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        tonalElevation = 0.dp
    ) {
        Row(
            modifier = Modifier.padding(horizontal = if (lumi) 12.dp else 14.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // The icon is decorative (no content description) because the label text beside it
            // carries the meaning.
            Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
            Text(label, style = MaterialTheme.typography.labelLarge, maxLines = 1)
        }
    }
}

@Composable
fun ProfileSetupDialog(onDismiss: () -> Unit, onSave: (String, String, String) -> Unit) {
    val context = LocalContext.current
    val name = remember { mutableStateOf("") }
    val age = remember { mutableStateOf("") }
    // Gender is stored as a key, not as display text, and starts as "male".
    val gender = remember { mutableStateOf("male") }
    val genderMenuExpanded = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // Any key other than "female" or "other", including the default, shows the male label.
    val genderLabel = when (gender.value) {
        "female" -> stringResource(R.string.gender_female)
        "other" -> stringResource(R.string.gender_other)
        else -> stringResource(R.string.gender_male)
    }
    // The dialog cannot be dismissed from outside; it closes only after saving
    AlertDialog(
        onDismissRequest = {},
        confirmButton = { ProfileConfirmButton(context, onSave, age, name, errorMessage, gender) },
        title = { Text(stringResource(R.string.profile_setup_title)) },
        text = { ProfileForm(name, errorMessage, age, genderMenuExpanded, genderLabel, gender) }
    )
}
