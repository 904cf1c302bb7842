package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book

/**
 * Kotlin twin of the book details route's composable (the restart lambda ScreenContent5.java and
 * the content lambda ui/calendar/BookDetailContent.kt are its compiler artifacts), built from the
 * section blocks of BookDetailSections: details/{bookId} shows the book, book_edit/{bookId} opens
 * its form. Edit saves through BookViewModel.updateBook, delete asks first and then leaves.
 */
object BookDetailComposables {

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
    @Composable
    fun BookDetailContent(
        bookId: Int,
        viewModel: BookViewModel,
        onBack: () -> Unit,
        onEdit: (Int) -> Unit,
        onOpenShelf: (String) -> Unit,
        isEditMode: Boolean,
        onRead: (Int) -> Unit,
        onOpenQuotes: (Int) -> Unit,
        onOpenNotes: (Int) -> Unit
    ) {
        val book by remember(bookId) { viewModel.bookFlow(bookId) }.collectAsState(initial = null)
        val editing = remember(bookId, isEditMode) { mutableStateOf(isEditMode) }
        val confirmDelete = remember(bookId) { mutableStateOf(false) }
        val current = book
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { if (current != null) Row(content = BookDetailSections(current).titleComposable) },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.bdx_action_back))
                        }
                    }
                )
            }
        ) { padding ->
            if (current == null) return@Scaffold
            val sections = BookDetailSections(current)
            if (editing.value) {
                BookEditSection(current, viewModel, Modifier.padding(padding)) { editing.value = false }
                return@Scaffold
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                item {
                    Card(shape = RoundedCornerShape(18.dp), modifier = Modifier.width(140.dp).height(206.dp)) {
                        sections.coverComposable(this)
                    }
                }
                if (current.author.isNotBlank()) item { Text(current.author, style = MaterialTheme.typography.titleMedium) }
                item { FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp), content = sections.metadataComposable) }
                item { Column(content = sections.overviewComposable) }
                item {
                    // Read button (ReadActionContent 0): continues the running session of this book.
                    val timerBookId by viewModel.timerBookId.collectAsState()
                    Button(onClick = { onRead(current.id) }) {
                        Text(stringResource(if (timerBookId == current.id) R.string.bd2_continue_session else R.string.book_detail_start_reading))
                    }
                }
                item { BookCommunitySection(current, viewModel) } // community impressions
                item {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        TextButton(onClick = { onOpenQuotes(current.id) }) { Text(stringResource(R.string.bd31_quotes_open_all)) }
                        TextButton(onClick = { onOpenNotes(current.id) }) { Text(stringResource(R.string.bd31_notes_open_all)) }
                    }
                }
                item {
                    Card(modifier = Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            Text(stringResource(R.string.bd31_more_shelves_title), style = MaterialTheme.typography.labelLarge)
                            if (current.collections.isEmpty()) {
                                Text(stringResource(R.string.bd31_more_shelves_empty), style = MaterialTheme.typography.bodyMedium)
                            }
                            current.collections.forEach { name ->
                                TextButton(onClick = { onOpenShelf(name) }) { Text(name) }
                            }
                        }
                    }
                }
                item {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Button(onClick = { if (isEditMode) editing.value = true else onEdit(current.id) }) { Text(stringResource(R.string.bdx_action_edit)) }
                        OutlinedButton(onClick = { confirmDelete.value = true }) { Text(stringResource(R.string.book_detail_delete)) }
                    }
                }
            }
        }
        if (confirmDelete.value && current != null) {
            AlertDialog(
                onDismissRequest = { confirmDelete.value = false },
                confirmButton = {
                    TextButton(onClick = {
                        confirmDelete.value = false
                        viewModel.deleteBook(current)
                        onBack()
                    }) { Text(stringResource(R.string.bdx_action_delete)) }
                },
                dismissButton = {
                    TextButton(onClick = { confirmDelete.value = false }) { Text(stringResource(R.string.bdx_action_cancel)) }
                },
                title = { Text(stringResource(R.string.delete_book_title)) },
                text = { Text(stringResource(R.string.delete_book_message)) }
            )
        }
    }

    /** The book's fields in a form; saving takes the library form's checks (validatedFormBook). */
    @Composable
    private fun BookEditSection(book: Book, viewModel: BookViewModel, modifier: Modifier, onDone: () -> Unit) {
        val context = LocalContext.current
        val title = remember(book.id) { mutableStateOf(book.title) }
        val author = remember(book.id) { mutableStateOf(book.author) }
        val pages = remember(book.id) { mutableStateOf(if (book.pageCount > 0) book.pageCount.toString() else "") }
        val page = remember(book.id) { mutableStateOf(if (book.currentPage > 0) book.currentPage.toString() else "") }
        val publisher = remember(book.id) { mutableStateOf(book.publisher.orEmpty()) }
        val description = remember(book.id) { mutableStateOf(book.description.orEmpty()) }
        val error by viewModel.formError.collectAsState()
        Column(modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            EditField(title, R.string.bdx_book_detail_title_field)
            EditField(author, R.string.add_book_field_author)
            EditField(pages, R.string.bdx_book_detail_pages_count_label)
            EditField(page, R.string.abfc_start_page_label)
            EditField(publisher, R.string.book_detail_publisher)
            EditField(description, R.string.book_detail_notes)
            error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { viewModel.formError.value = null; onDone() }) { Text(stringResource(R.string.bdx_action_cancel)) }
                Button(onClick = {
                    val updated = validatedFormBook(
                        context, viewModel, book, title.value, author.value, book.genre.orEmpty(), pages.value, page.value,
                        publisher.value, book.isbn.orEmpty(), book.status, book.tags.joinToString(","), book.series.orEmpty(),
                        description.value, book.review.orEmpty(), book.rating.toString(), book.coverUrl, book.bookType,
                        book.startDate, book.finishDate
                    ) ?: return@Button
                    viewModel.updateBook(updated)
                    onDone()
                }) { Text(stringResource(R.string.bdx_action_save)) }
            }
        }
    }

    @Composable
    private fun EditField(state: MutableState<String>, label: Int) {
        androidx.compose.material3.OutlinedTextField(
            value = state.value,
            onValueChange = { state.value = it },
            label = { Text(stringResource(label)) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
