/*
 * Builds the form that saves one quote to a book, optionally linked to a reading session. The
 * quote text lives in a single MutableState that is also handed to the OCR state holder, so
 * scanned and typed text share one field. The page and note fields are plain local state. The mode
 * chips set the OCR holder's input mode and status message, and the scan card is composed only in
 * OCR mode. The save button checks the text, passes the text, page and note to the view model's
 * addQuote, then calls onDone; the back arrow calls onDone without saving.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R

/**
 * Adding a quote by hand (route quote_add/{bookId}?sessionId&launchOcr). Kotlin twin of the
 * manual path of QuoteAddComposables.quoteAddScreen: the top bar (QuoteTopBarLambda 0), the book
 * card, the quote, page and note fields, and the save bar, which refuses an empty quote with
 * quote_add_error_empty_text. Reading the text from a photo (the scan mode; launchOcr opens the
 * gallery at once) is in QuoteAddOcr.kt.
 */
object QuoteAddComposables {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun quoteAddScreen(bookId: Int, viewModel: BookViewModel, sessionId: Long?, launchOcr: Boolean, onDone: () -> Unit) {
        // Holds null until the DAO flow first emits, so the book card shows an empty title at
        // first; a book that never arrives keeps it empty.
        val book by viewModel.bookDao.observeBook(bookId).collectAsState(initial = null)
        // The state object itself is kept, not just its value, because it is passed to
        // QuoteOcrState on the next lines.
        val quoteTextState = remember { mutableStateOf("") }
        var quoteText by quoteTextState
        // Created once per entry into composition and given the same state object that backs
        // quoteText, rather than a copy of its current value.
        val ocr = remember { QuoteOcrState(quoteTextState) }
        // These strings are resolved here because stringResource only works in composition, so
        // they can then be handed as plain text to code that runs outside it.
        val ocrTexts = OcrTexts(
            stringResource(R.string.ocr_ready),
            stringResource(R.string.quote_add_error_not_recognized),
            stringResource(R.string.quote_add_error_process_image),
            stringResource(R.string.quote_add_error_crop),
        )
        // Destructures a pair of callbacks: the first goes to the camera button and the second to
        // the gallery button of the scan section; launchOcr is passed through with the OCR state.
        val (onCamera, onPick) = rememberQuotePhotoPickers(ocr, launchOcr, ocrTexts)
        // Both hints are read up front because the chip onClick lambdas are not composable and
        // cannot call stringResource themselves.
        val manualHint = stringResource(R.string.quote_add_manual_mode_hint)
        val ocrHint = stringResource(R.string.ocr_mode_hint)
        var pageText by remember { mutableStateOf("") }
        var noteText by remember { mutableStateOf("") }
        // Null means no error. Only a blank save sets it, and it is cleared by a successful save
        // or by the next edit of the quote text.
        var saveError by remember { mutableStateOf<String?>(null) }
        val emptyTextError = stringResource(R.string.quote_add_error_empty_text)
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.quote_add_screen_title)) },
                    navigationIcon = {
                        IconButton(onClick = onDone) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                        }
                    },
                )
            },
            bottomBar = {
                Button(
                    onClick = {
                        // A quote of spaces only counts as empty; the form stays open with the error.
                        if (quoteText.isBlank()) {
                            saveError = emptyTextError
                        } else {
                            saveError = null
                            // The quote text is passed exactly as typed, untrimmed, so "  Hello "
                            // keeps its spaces; page and note go as raw strings and may be empty.
                            viewModel.addQuote(bookId, sessionId, quoteText, pageText, noteText)
                            // Runs right after addQuote returns, leaving the screen; the blank
                            // branch above never reaches it.
                            onDone()
                        }
                    },
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                ) { Text(stringResource(R.string.quote_add_save)) }
            },
        ) { padding ->
            Column(
                modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp)) {
                        Text(stringResource(R.string.quote_add_book_label), style = MaterialTheme.typography.labelMedium)
                        Text(book?.title.orEmpty(), style = MaterialTheme.typography.titleMedium)
                        // The linked note shows only when the screen was opened with a session,
                        // and that same sessionId is what addQuote receives.
                        if (sessionId != null) {
                            Text(stringResource(R.string.quote_add_session_linked), style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
                // Typing or reading a photo: each chip switches the mode and shows its hint.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    FilterChip(
                        selected = ocr.inputMode.value == InputMode.MANUAL,
                        onClick = {
                            ocr.inputMode.value = InputMode.MANUAL
                            ocr.statusMessage.value = manualHint
                        },
                        label = { Text(stringResource(R.string.quote_add_tab_edit)) },
                    )
                    FilterChip(
                        selected = ocr.inputMode.value == InputMode.OCR,
                        onClick = {
                            ocr.inputMode.value = InputMode.OCR
                            ocr.statusMessage.value = ocrHint
                        },
                        label = { Text(stringResource(R.string.quote_add_tab_scan)) },
                    )
                }
                // The status card shows in either mode whenever a message is set, and each chip
                // tap replaces the message with that mode's hint.
                ocr.statusMessage.value?.let { status ->
                    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)) {
                        Text(status, modifier = Modifier.padding(12.dp))
                    }
                }
                // Switching back to manual removes the scan controls from composition but leaves
                // quoteText untouched.
                if (ocr.inputMode.value == InputMode.OCR) {
                    Card(Modifier.fillMaxWidth()) { QuoteScanSection(ocr, ocrTexts, onCamera, onPick) }
                }
                // Every edit clears saveError, so the error styling and message last only until
                // the user types again.
                OutlinedTextField(
                    value = quoteText,
                    onValueChange = {
                        quoteText = it
                        saveError = null
                    },
                    label = { Text(stringResource(R.string.quote_add_text_label)) },
                    placeholder = { Text(stringResource(R.string.quote_add_text_hint)) },
                    isError = saveError != null,
                    minLines = 4,
                    modifier = Modifier.fillMaxWidth(),
                )
                saveError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                // Page is free text; the number keyboard only shapes input, and no check is made
                // here before the value reaches addQuote.
                OutlinedTextField(
                    value = pageText,
                    onValueChange = { pageText = it },
                    label = { Text(stringResource(R.string.quote_add_page_label)) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    modifier = Modifier.fillMaxWidth(),
                )
                OutlinedTextField(
                    value = noteText,
                    onValueChange = { noteText = it },
                    label = { Text(stringResource(R.string.quote_add_note_label)) },
                    placeholder = { Text(stringResource(R.string.quote_add_note_hint)) },
                    minLines = 2,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
