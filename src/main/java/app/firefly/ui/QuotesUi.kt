/*
 * Builds a Compose screen that gathers every saved quote and voice note across all books and lets
 * the user search, filter, group, sort and play them back. AllQuotesScreen collects the view
 * model's book, quote, favorite-quote and voice-note flows, then passes quotes through filter,
 * sort and group steps, each cached with remember, before a LazyColumn lays out group headers,
 * quote cards and finally the voice notes. All screen state lives in remembered mutable states
 * inside AllQuotesScreen. The smaller composables below are stateless: they take values and report
 * taps through callbacks. Playback is shared between playingNoteId and the view model, whose
 * completion callback clears that id.
 */
package app.firefly.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.VoiceNote

import app.calendar.AppTheme

import app.theme.BookDiaryTheme.rippleTheme as LocalThemeStyle
import app.theme.ThemeStyle

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Top-level quotes screen. Quotes reach the list in four steps: a source list chosen by the
 * favorites filter, a search and notes filter, a sort by dateAdded, and grouping by day or by
 * book. Voice notes follow a separate, shorter path and are listed after all groups. When embedded
 * is true the hero card is hidden and the filter panel is told to be compact. onOpen gets a quote
 * id and its book id, and onOpenBook gets a voice note's book id.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AllQuotesScreen(
    viewModel: BookViewModel,
    onBack: () -> Unit,
    onOpenBook: (Int) -> Unit,
    onOpen: (Int, Int) -> Unit,
    embedded: Boolean = false,
) {
    val books by viewModel.allBooks.collectAsState()
    // Each DAO flow starts as an empty list, so the screen first renders with no items and zero
    // counts until the database emits.
    val quotes by viewModel.bookDao.getAllQuotes().collectAsState(initial = emptyList())
    val favoriteQuotes by viewModel.bookDao.getFavoriteQuotes().collectAsState(initial = emptyList())
    val voiceNotes by viewModel.bookDao.getAllVoiceNotes().collectAsState(initial = emptyList())
    
    // Id-to-book lookup, rebuilt only when the book list changes; a quote or note whose bookId is
    // missing here gets a null book, which later shows as the unknown-book text.
    val booksMap = remember(books) { books.associateBy { it.id } }
    
    val context = LocalContext.current
    // These UI states use plain remember, so they persist across recompositions but reset to their
    // defaults when the screen leaves composition.
    val searchQuery = remember { mutableStateOf("") }
    val filterFavorites = remember { mutableStateOf(false) }
    val filterWithNotes = remember { mutableStateOf(false) }
    val groupBy = remember { mutableStateOf(QuoteGrouping.DATE) }
    val sortOrder = remember { mutableStateOf(QuoteSortOrder.NEWEST) }
    val showSummary = remember { mutableStateOf(true) }
    val showSortMenu = remember { mutableStateOf(false) }
    val showHelpDialog = remember { mutableStateOf(false) }
    // Id of the voice note currently playing; null means nothing is playing, and it drives the
    // play/pause icon on each VoiceNoteCard.
    val playingNoteId = remember { mutableStateOf<Int?>(null) }
    
    // Keyed on Unit, so this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.initExportFile(context)
    }

    DisposableEffect(Unit) {
        // Stops any playing voice note when the screen leaves composition, so audio does not
        // outlive the list that controls it.
        onDispose { viewModel.stopVoicePlayback() }
    }

    // Свёрнутые группы по ключу группы
    val collapsedGroups = remember { SnapshotStateMap<String, Boolean>() }

    // The trimmed query is used for matching and for the search summary, while the text field
    // keeps the raw input; a query of only spaces counts as blank and matches everything.
    val query = searchQuery.value.trim()
    // The favorites filter swaps the source flow rather than testing isFavorite, so favorite
    // quotes come from the DAO's own favorite query.
    val baseQuotes = if (filterFavorites.value) favoriteQuotes else quotes
    
    // Фильтруем цитаты
    val filteredQuotes = remember(baseQuotes, booksMap, query, filterWithNotes.value) {
        // A quote passes the search if the query occurs, ignoring case, in its text, note, page
        // number, book title or book author; null fields are dropped by listOfNotNull. Page
        // matching is a substring test, so the query "12" matches pages 12, 112 and 120.
        baseQuotes.filter { quote ->
            val book = booksMap[quote.bookId]
            val matchesSearch = if (query.isBlank()) true else {
                listOfNotNull(
                    quote.text,
                    quote.note,
                    quote.page?.toString(),
                    book?.title,
                    book?.author
                ).any { it.contains(query, ignoreCase = true) }
            }
            // With the notes filter on, a quote needs a note that is neither null nor
            // whitespace-only.
            val matchesNotes = if (filterWithNotes.value) !quote.note.isNullOrBlank() else true
            matchesSearch && matchesNotes
        }
    }

    // Recomputed only when the filtered list or the sort order changes; quotes with equal
    // dateAdded keep their filtered order because Kotlin's sorts are stable.
    val sortedQuotes = remember(filteredQuotes, sortOrder.value) {
        when (sortOrder.value) {
            QuoteSortOrder.NEWEST -> filteredQuotes.sortedByDescending { it.dateAdded }
            QuoteSortOrder.OLDEST -> filteredQuotes.sortedBy { it.dateAdded }
        }
    }

    // Голосовые заметки не показываются при включённых фильтрах цитат
    val voiceNotesList = remember(voiceNotes, booksMap, query, filterFavorites.value, filterWithNotes.value, sortOrder.value) {
        // The remember keys include both filter flags, so toggling either filter recomputes this
        // list even though the flags only decide whether it is empty.
        if (filterFavorites.value || filterWithNotes.value) {
            emptyList()
        } else {
            // Voice notes are matched only against their book's title and author, so a note whose
            // book is missing from booksMap never matches a non-blank query.
            voiceNotes.filter { note ->
                val book = booksMap[note.bookId]
                if (query.isBlank()) true else {
                    listOfNotNull(book?.title, book?.author).any { it.contains(query, ignoreCase = true) }
                }
            }.let { list ->
                when (sortOrder.value) {
                    QuoteSortOrder.NEWEST -> list.sortedByDescending { it.dateAdded }
                    QuoteSortOrder.OLDEST -> list.sortedBy { it.dateAdded }
                }
            }
        }
    }

    // Resolved here because stringResource can only be called from composable code, not inside the
    // remember block; it is also a key, so a locale change regroups the quotes.
    val unknownBookText = stringResource(R.string.all_quotes_unknown_book)
    
    // Builds the QuoteGroup list the LazyColumn renders. The group key doubles as the key into
    // collapsedGroups, so collapse state follows the group label rather than its position.
    val groups = remember(sortedQuotes, booksMap, groupBy.value, sortOrder.value, unknownBookText) {
        when (groupBy.value) {
            QuoteGrouping.DATE -> {
                val order = sortOrder.value
                val locale = Locale.getDefault()
                // Quotes fall into the same group when their dateAdded timestamps format to the
                // same day, month name and year in the device's default locale and time zone.
                val dateFormat = SimpleDateFormat("d MMMM yyyy", locale)
                val entries = sortedQuotes.groupBy { quote ->
                    dateFormat.format(Date(quote.dateAdded))
                }.entries.toList()
                when (order) {
                    // groupBy keeps the order in which keys first appear, and sortedQuotes is
                    // already ordered. Each group's first quote is therefore its newest under
                    // NEWEST or its oldest under OLDEST, and sorting by it puts the days in the
                    // chosen direction.
                    QuoteSortOrder.NEWEST -> entries.sortedByDescending { it.value.first().dateAdded }
                    QuoteSortOrder.OLDEST -> entries.sortedBy { it.value.first().dateAdded }
                }.map { (date, quotesList) ->
                    val label = date.replaceFirstChar { char -> 
                        if (char.isLowerCase()) char.titlecase(locale) else char.toString() 
                    }
                    // The key stays the raw formatted date. The title only differs when the label
                    // starts with a lowercase letter, which replaceFirstChar title-cases in the
                    // same locale.
                    QuoteGroup(
                        key = date,
                        title = label,
                        subtitle = null,
                        quotes = quotesList
                    )
                }
            }
            QuoteGrouping.BOOK -> {
                val order = sortOrder.value
                // Quotes are grouped by book title, so all quotes whose book is missing share one
                // group under the unknown-book text, and books with identical titles share a group
                // too.
                sortedQuotes.groupBy { quote ->
                    val book = booksMap[quote.bookId]
                    book?.title ?: unknownBookText
                }.entries
                    .sortedBy { it.key }
                    .map { (title, quotesList) ->
                        val book = booksMap[quotesList.first().bookId]
                        QuoteGroup(
                            key = title,
                            title = title,
                            subtitle = book?.author,
                            quotes = when (order) {
                                QuoteSortOrder.NEWEST -> quotesList.sortedByDescending { it.dateAdded }
                                QuoteSortOrder.OLDEST -> quotesList.sortedBy { it.dateAdded }
                            }
                        )
                    }
            }
        }
    }

    // These statistics use the full, unfiltered quote list, so the summary tiles do not change
    // with search or filters.
    val favoritesCount = remember(quotes) { quotes.count { it.isFavorite } }
    val notesCount = remember(quotes) { quotes.count { !it.note.isNullOrBlank() } }
    // Total shown in the hero card and stat row; for example, 3 quotes and 2 voice notes give 5.
    val totalCount = quotes.size + voiceNotes.size
    // Число разных книг среди цитат и голосовых заметок
    val booksCount = remember(quotes, voiceNotes) {
        (quotes.map { it.bookId } + voiceNotes.map { it.bookId }).distinct().size
    }

    // Counts non-default settings, including grouping and sort order as well as the two filters;
    // for example, favorites on with sort set to oldest gives 2.
    val activeFiltersCount = listOf(
        filterFavorites.value,
        filterWithNotes.value,
        groupBy.value == QuoteGrouping.BOOK,
        sortOrder.value == QuoteSortOrder.OLDEST
    ).count { it }
    
    // Each label is added under the same condition that counts toward activeFiltersCount, so this
    // list always has exactly that many entries.
    val filters = buildList {
        if (filterFavorites.value) add(stringResource(R.string.quotes_favorite))
        if (filterWithNotes.value) add(stringResource(R.string.all_quotes_filter_with_notes))
        if (groupBy.value == QuoteGrouping.BOOK) add(stringResource(R.string.all_quotes_group_by_books))
        if (sortOrder.value == QuoteSortOrder.OLDEST) add(stringResource(R.string.home_sort_oldest))
    }

    // The top bar and content backgrounds are transparent and window insets are zeroed, so
    // whatever surrounds this screen shows through and handles insets. The padding the Scaffold
    // supplies is passed to the list as contentPadding.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(R.string.title_all_quotes))
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.back)
                        )
                    }
                },
                actions = {
                    Box {
                        // The sort menu's open state is its own flag. Choosing either item sets
                        // the order and closes the menu, and tapping outside closes it without
                        // changing the order.
                        IconButton(onClick = { showSortMenu.value = true }) {
                            Icon(
                                imageVector = Icons.Default.SwapVert,
                                contentDescription = stringResource(R.string.home_sort_title)
                            )
                        }
                        DropdownMenu(
                            expanded = showSortMenu.value,
                            onDismissRequest = { showSortMenu.value = false }
                        ) {
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.home_sort_newest)) },
                                onClick = {
                                    sortOrder.value = QuoteSortOrder.NEWEST
                                    showSortMenu.value = false
                                }
                            )
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.home_sort_oldest)) },
                                onClick = {
                                    sortOrder.value = QuoteSortOrder.OLDEST
                                    showSortMenu.value = false
                                }
                            )
                        }
                    }
                    IconButton(onClick = { showHelpDialog.value = true }) {
                        Icon(
                            imageVector = Icons.Default.HelpOutline,
                            contentDescription = stringResource(R.string.all_quotes_help_title)
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent
                )
            )
        },
        containerColor = Color.Transparent,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            contentPadding = paddingValues,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            if (!embedded) {
                item {
                    // The hero card appears only when the screen stands alone; in embedded mode
                    // the stat row below is the first item.
                    QuotesHeroCard(
                        title = stringResource(R.string.title_all_quotes),
                        subtitle = totalCount.toString()
                    )
                }
            }
            item {
                // Tapping the stat row shows or hides the three summary tiles below it.
                QuotesStatRow(
                    title = stringResource(R.string.title_all_quotes),
                    value = totalCount.toString(),
                    iconRes = R.drawable.ic_firefly_quotes,
                    expanded = showSummary.value,
                    onClick = { showSummary.value = !showSummary.value }
                )
            }
            if (showSummary.value) {
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The three tiles share the row width equally through weight(1f): favorite
                        // count, count of quotes with notes, and number of distinct books across
                        // quotes and voice notes.
                        QuotesStatTile(
                            value = favoritesCount.toString(),
                            label = stringResource(R.string.all_quotes_favorite_dirs),
                            modifier = Modifier.weight(1f)
                        )
                        QuotesStatTile(
                            value = notesCount.toString(),
                            label = stringResource(R.string.all_quotes_notes_dirs),
                            modifier = Modifier.weight(1f)
                        )
                        QuotesStatTile(
                            value = booksCount.toString(),
                            label = stringResource(R.string.all_quotes_other_books),
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
            item {
                // resultCount includes voice notes as well as quotes, so the search summary counts
                // every item the list will show after filtering.
                QuotesFilterPanel(
                    query = searchQuery.value,
                    onQueryChange = { searchQuery.value = it },
                    compact = embedded,
                    onClearSearch = { searchQuery.value = "" },
                    activeFiltersCount = activeFiltersCount,
                    filters = filters,
                    favoritesOnly = filterFavorites.value,
                    onFavoritesOnlyChange = { filterFavorites.value = it },
                    withNotesOnly = filterWithNotes.value,
                    onWithNotesOnlyChange = { filterWithNotes.value = it },
                    grouping = groupBy.value,
                    onGroupingChange = { groupBy.value = it },
                    resultCount = sortedQuotes.size + voiceNotesList.size,
                    searchText = query
                )
            }
            // Each group adds one header item and, unless the group is collapsed, one item per
            // quote. A key absent from collapsedGroups counts as expanded because only an explicit
            // true collapses a group.
            groups.forEach { group ->
                val collapsed = collapsedGroups[group.key] == true
                item {
                    // Tapping the header writes the opposite of the collapsed value read during
                    // this composition into collapsedGroups, which recomposes the list with the
                    // group's quotes hidden or shown again.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { collapsedGroups[group.key] = !collapsed }
                    ) {
                        Text(
                            text = group.title,
                            style = MaterialTheme.typography.titleMedium
                        )
                        group.subtitle?.let {
                            Text(
                                text = it,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
                if (!collapsed) {
                    items(group.quotes) { quote ->
                        Card(
                            onClick = { onOpen(quote.id, quote.bookId) },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Column(modifier = Modifier.padding(16.dp)) {
                                Text(text = quote.text)
                                val note = quote.note
                                // The note line is drawn only when the note has non-blank text.
                                if (!note.isNullOrBlank()) {
                                    Text(
                                        text = note,
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Voice notes always come after every quote group and are never grouped, whatever
            // groupBy is set to.
            items(voiceNotesList) { note ->
                VoiceNoteCard(
                    note = note,
                    book = booksMap[note.bookId],
                    isPlaying = playingNoteId.value == note.id,
                    onPlayClick = {
                        // A second tap on the playing note stops it.
                        if (playingNoteId.value == note.id) {
                            viewModel.stopVoicePlayback()
                            playingNoteId.value = null
                        } else {
                            // playingNoteId is set before playback starts so the card shows the
                            // pause icon at once. The lambda passed to playVoiceNote clears it
                            // again when the view model reports playback has finished.
                            playingNoteId.value = note.id
                            viewModel.playVoiceNote(note.filePath) { playingNoteId.value = null }
                        }
                    },
                    onOpenClick = { onOpenBook(note.bookId) },
                    onDeleteClick = { viewModel.deleteVoiceNote(note) }
                )
            }
        }
    }
    
    // The help dialog is composed outside the Scaffold, above the whole screen, whenever its flag
    // is true; both the OK button and an outside tap clear the flag.
    if (showHelpDialog.value) {
        HelpDialog(
            title = stringResource(R.string.all_quotes_help_title),
            message = stringResource(R.string.all_quotes_help_message),
            onDismiss = { showHelpDialog.value = false }
        )
    }
}

/**
 * Row card for one voice note: a play/pause button, a clickable book title, author and date block,
 * and a delete button. All actions are passed in as callbacks, so the card holds no state. When
 * book is null the title falls back to the unknown-book text and the author line is omitted.
 */
@Composable
fun VoiceNoteCard(
    note: VoiceNote,
    book: Book?,
    isPlaying: Boolean,
    onPlayClick: () -> Unit,
    onOpenClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.38f)
        ),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.12f))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onPlayClick) {
                Icon(
                    imageVector = if (isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                    contentDescription = null
                )
            }
            // Only this middle column opens the book, so taps on the play and delete buttons do
            // not also trigger onOpenClick.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onOpenClick)
            ) {
                Text(
                    text = book?.title ?: stringResource(R.string.all_quotes_unknown_book),
                    style = MaterialTheme.typography.titleSmall
                )
                book?.author?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Text(
                    text = DateFormat.getDateInstance().format(Date(note.dateAdded)),
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // Delete calls onDeleteClick directly; this card has no confirmation step.
            IconButton(onClick = onDeleteClick) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Large header card with an icon, a title and a subtitle. Its look depends on the current theme
 * style: under LUMI_FOREST it uses a translucent surface fill, slightly rounder corners, a thicker
 * secondary-tinted border and onSurface text colors. Under any other style it fills with the
 * primary color and draws the text in onPrimary.
 */
@Composable
fun QuotesHeroCard(
    title: String,
    subtitle: String,
    iconRes: Int = R.drawable.ic_firefly_quotes,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val isLumiForest = LocalThemeStyle.current == ThemeStyle.LUMI_FOREST
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(if (isLumiForest) 34.dp else 32.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isLumiForest) colors.surface.copy(alpha = 0.76f) else colors.primary
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(
            if (isLumiForest) 1.2.dp else 1.dp,
            if (isLumiForest) colors.secondary.copy(alpha = 0.3f) else colors.onPrimary.copy(alpha = 0.16f)
        )
    ) {
        Row(
            modifier = Modifier.padding(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(48.dp)
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column {
                Text(
                    text = title,
                    color = if (isLumiForest) colors.onSurface else colors.onPrimary,
                    style = MaterialTheme.typography.titleLarge
                )
                Text(
                    text = subtitle,
                    color = if (isLumiForest) colors.onSurfaceVariant else colors.onPrimary,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * Tappable summary card showing a title and a value, with an expand or collapse arrow chosen by
 * expanded. The card and the trailing arrow button both call the same onClick, so a tap anywhere
 * toggles.
 */
@Composable
fun QuotesStatRow(
    title: String,
    value: String,
    iconRes: Int,
    expanded: Boolean,
    onClick: () -> Unit,
) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.26f)
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    text = value,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            IconButton(onClick = onClick) {
                Icon(
                    imageVector = if (expanded) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Simple information dialog whose single OK button, labeled with the platform's own ok string, and
 * outside dismissal both call onDismiss.
 */
@Composable
fun HelpDialog(
    title: String,
    message: String,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        title = { Text(text = title) },
        text = { Text(text = message) }
    )
}

/**
 * Small translucent tile with a large primary-colored value over a label. The modifier has no
 * default so the caller must supply it, as AllQuotesScreen does with weight(1f) to split a row
 * evenly.
 */
@Composable
fun QuotesStatTile(
    value: String,
    label: String,
    modifier: Modifier,
) {
    val colors = MaterialTheme.colorScheme
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(22.dp),
        color = colors.surface.copy(alpha = 0.68f)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                text = value,
                color = colors.primary,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                text = label,
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Pill-shaped toggle chip: a 999.dp corner radius is clamped to half the chip's height, giving
 * fully round ends. The selected state only changes the container, border and text colors, and the
 * chip keeps no state of its own.
 */
@Composable
fun FilterChipButton(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(999.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (selected) {
                colors.primaryContainer.copy(alpha = 0.88f)
            } else {
                colors.surface.copy(alpha = 0.72f)
            }
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(
            1.dp,
            if (selected) colors.primary.copy(alpha = 0.24f) else colors.outlineVariant.copy(alpha = 0.54f)
        )
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
            color = if (selected) colors.onPrimaryContainer else colors.onSurface,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * Search text field wrapped in a rounded translucent Surface. The TextField's container and
 * indicator colors are all transparent, so only the Surface's background and shape show.
 * singleLine keeps the query on one line.
 */
@Composable
fun QuotesSearchField(
    query: String,
    onQueryChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        color = colors.surfaceVariant.copy(alpha = 0.32f)
    ) {
        TextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = placeholder) },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null,
                    tint = colors.onSurfaceVariant
                )
            },
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
    }
}

/**
 * Segment chip for the grouping switch. When unselected its container alpha is 0, so only the text
 * shows against the surrounding Surface.
 */
@Composable
fun GroupOptionChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    Card(
        onClick = onClick,
        shape = RoundedCornerShape(999.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (selected) colors.primary else colors.surfaceVariant.copy(alpha = 0.0f)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            color = if (selected) colors.onPrimary else colors.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

@Preview
@Composable
fun FilterChipButtonPreview() {
    // Preview of a selected FilterChipButton inside the app theme.
    AppTheme(null) {
        FilterChipButton(label = "Favorites", selected = true, onClick = {})
    }
}

/**
 * Filter panel: a search field, a one-line status summary, a horizontally scrolling row of filter
 * chips and a date-or-book grouping switch. Every value comes from the caller and every change
 * goes back through a callback, so the panel holds only the scroll state of the chip row.
 */
@Composable
fun QuotesFilterPanel(
    query: String,
    onQueryChange: (String) -> Unit,
    compact: Boolean,
    onClearSearch: () -> Unit,
    activeFiltersCount: Int,
    filters: List<String>,
    favoritesOnly: Boolean,
    onFavoritesOnlyChange: (Boolean) -> Unit,
    withNotesOnly: Boolean,
    onWithNotesOnlyChange: (Boolean) -> Unit,
    grouping: QuoteGrouping,
    onGroupingChange: (QuoteGrouping) -> Unit,
    resultCount: Int,
    searchText: String,
) {
    val colors = MaterialTheme.colorScheme
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        QuotesSearchField(
            query = query,
            onQueryChange = onQueryChange,
            placeholder = stringResource(R.string.qn25_quotes_search_placeholder)
        )
        // A non-blank search shows the query and result count instead of the active-filters line,
        // so only one summary line shows at a time.
        if (searchText.isNotBlank()) {
            Text(
                text = stringResource(R.string.all_quotes_search_summary, searchText, resultCount),
                modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        } else if (activeFiltersCount > 0) {
            // Reached when there is no search but some setting differs from the default; the
            // labels are joined with a bullet, for example favorites and oldest sort give two
            // labels in one line.
            Text(
                text = stringResource(
                    R.string.all_quotes_active_filters_summary,
                    filters.joinToString(" \u2022 ")
                ),
                modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The "all" chip is selected only while both filters are off, and tapping it switches
            // both off.
            FilterChipButton(
                label = stringResource(R.string.home_filter_all),
                selected = !favoritesOnly && !withNotesOnly,
                onClick = {
                    onFavoritesOnlyChange(false)
                    onWithNotesOnlyChange(false)
                }
            )
            // The favorites and notes chips toggle on their own, so both can be on at once, which
            // leaves the "all" chip unselected.
            FilterChipButton(
                label = stringResource(R.string.all_quotes_filter_favorites_star),
                selected = favoritesOnly,
                onClick = { onFavoritesOnlyChange(!favoritesOnly) }
            )
            FilterChipButton(
                label = stringResource(R.string.all_quotes_filter_with_notes),
                selected = withNotesOnly,
                onClick = { onWithNotesOnlyChange(!withNotesOnly) }
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.qn25_quotes_group_label),
                modifier = Modifier.padding(start = 4.dp),
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
            Surface(
                shape = RoundedCornerShape(999.dp),
                color = colors.surface.copy(alpha = 0.52f)
            ) {
                Row(modifier = Modifier.padding(4.dp)) {
                    // Exactly one of the two grouping chips is selected at a time because both
                    // compare against the single grouping value.
                    GroupOptionChip(
                        label = stringResource(R.string.all_quotes_group_by_date),
                        selected = grouping == QuoteGrouping.DATE,
                        onClick = { onGroupingChange(QuoteGrouping.DATE) }
                    )
                    GroupOptionChip(
                        label = stringResource(R.string.all_quotes_group_by_books),
                        selected = grouping == QuoteGrouping.BOOK,
                        onClick = { onGroupingChange(QuoteGrouping.BOOK) }
                    )
                }
            }
        }
    }
}
