/*
 * Draws parts of a quote form that read and write MutableState holders owned by the caller, so
 * each edit lands in shared state and no result callbacks are needed. QuoteTabContent edits the
 * quote text, page and note, and clears the quote error flag whenever the quote text is typed
 * into. QuoteBookPicker shows the chosen title in a read-only field that anchors an exposed
 * dropdown. QuoteBookMenuItems fills that dropdown from bodyBooks, and picking a book updates the
 * selection and title and closes the menu. Because QuoteBookPicker extends
 * ExposedDropdownMenuBoxScope, it can only be called inside an ExposedDropdownMenuBox.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.firefly.theme.appTextFieldColors
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book

/** Edit tab of the quote form: quick text actions plus the quote, page and note fields. */
@Composable
internal fun QuoteTabContent(
    quoteText: MutableState<String>,
    quoteError: MutableState<Boolean>,
    page: MutableState<String>,
    note: MutableState<String>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.quote_add_tab_edit),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Trim strips leading and trailing whitespace, so "  hi \n" becomes "hi". It leaves
            // quoteError unchanged.
            TextButton(onClick = { quoteText.value = quoteText.value.trim() }) {
                Text(stringResource(R.string.quote_add_trim))
            }
            // Clear empties the text but keeps any error flag as it was, unlike typing in the
            // field.
            TextButton(onClick = { quoteText.value = "" }) {
                Text(stringResource(R.string.quote_add_clear))
            }
        }
        OutlinedTextField(
            value = quoteText.value,
            onValueChange = {
                quoteText.value = it
                quoteError.value = false
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.quote_add_text_label)) },
            supportingText = { Text(stringResource(R.string.quote_add_text_hint)) },
            minLines = 8,
            colors = appTextFieldColors(),
        )
        OutlinedTextField(
            value = page.value,
            onValueChange = { page.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.quote_add_page_label)) },
            leadingIcon = { Icon(Icons.Default.Edit, contentDescription = null) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            colors = appTextFieldColors(),
        )
        OutlinedTextField(
            value = note.value,
            onValueChange = { note.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.quote_add_note_label)) },
            supportingText = { Text(stringResource(R.string.quote_add_note_hint)) },
            minLines = 3,
            colors = appTextFieldColors(),
        )
    }
}

/** Read-only book field that opens a dropdown of the available books. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.QuoteBookPicker(
    bookTitle: MutableState<String>,
    expanded: MutableState<Boolean>,
    bodyBooks: MutableState<List<Book>>,
    selectedBook: MutableState<Book?>,
) {
    // The no-op onValueChange with readOnly means bookTitle changes only through the menu items,
    // and menuAnchor positions the dropdown against this field.
    OutlinedTextField(
        value = bookTitle.value,
        onValueChange = {},
        modifier = Modifier
            .fillMaxWidth()
            .menuAnchor(),
        readOnly = true,
        label = { Text(stringResource(R.string.quote_add_book_label)) },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
    )
    // Dismissing only collapses the menu; the previous selectedBook and bookTitle stay as they
    // were.
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
    ) {
        QuoteBookMenuItems(bodyBooks, selectedBook, bookTitle, expanded)
    }
}

@Composable
internal fun QuoteBookMenuItems(
    bodyBooks: MutableState<List<Book>>,
    selectedBook: MutableState<Book?>,
    bookTitle: MutableState<String>,
    expanded: MutableState<Boolean>,
) {
    // Adds one item per book in list order; an empty list opens a menu with no entries. A click
    // sets selectedBook and bookTitle together so the field matches the chosen book, then closes
    // the menu.
    for (book in bodyBooks.value) {
        DropdownMenuItem(
            text = { Text(book.title) },
            onClick = {
                selectedBook.value = book
                bookTitle.value = book.title
                expanded.value = false
            },
        )
    }
}
