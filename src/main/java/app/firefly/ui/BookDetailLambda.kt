/*
 * Composable helpers for a book detail screen that turn stored data into on-screen rows, cards and
 * buttons. The overview tab reads fields from a Book and shows a labelled row for each value that
 * is present, non-blank or positive. The reading-moment and manual-progress buttons appear only
 * when a BookViewModel is supplied, and the caller's state holders go unchanged into their click
 * handlers. The message section works out unread status and an awards preview from two observed UI
 * states, then hands the card callback objects kept across recompositions by remember. The export
 * card only wraps the TXT export options in a titled section.
 */
package app.firefly.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.awards.ui.AwardsUiState
import app.firefly.ui.MessageActionHandler
import app.export.NotesExportSection
import app.export.NotesTxtExportOptions
import app.message.FireflyMessagesUiState
import app.message.FireflyMessagesViewModel
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.SeriesNumberValue
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto

/**
 * Optional rows are skipped rather than shown empty, and a null viewModel leaves a read-only view
 * with no quick-set hints and no action buttons.
 */
@Composable
internal fun BookDetailOverviewTabWithEdit(
    book: Book,
    language: String,
    formatLabel: String,
    bookFormatPref: BookFormat?,
    viewModel: BookViewModel?,
    isEditing: Boolean,
    momentDialogState: MutableState<*>,
    momentTextState: MutableState<*>,
    momentPageState: MutableState<*>,
    momentTypeState: MutableState<*>,
    momentEditState: MutableState<*>,
    progressDialogState: MutableState<*>,
    progressInputState: MutableState<*>,
    progressErrorState: MutableState<*>,
) {
    // A blank author, including one made only of whitespace, shows the localized "not specified"
    // text instead.
    showPairRow(
        stringResource(R.string.add_book_field_author),
        if (book.author.isBlank()) stringResource(R.string.bdx_label_not_specified) else book.author,
    )
    showPairRow(
        stringResource(R.string.book_detail_language),
        language,
    )
    // Audience age, translators and publisher.
    book.ageMin?.let { age ->
        if (age > 0) {
            showPairRow(
                stringResource(R.string.bd32_age_rating_label),
                stringResource(R.string.bd32_age_rating_value, age),
            )
        }
    }
    // The translators are joined with joinToString's default ", " separator.
    if (book.translators.isNotEmpty()) {
        showPairRow(
            stringResource(R.string.bd32_translators_label),
            book.translators.joinToString(),
        )
    }
    book.publisher?.takeIf { it.isNotBlank() }?.let { pub ->
        showPairRow(stringResource(R.string.book_detail_publisher), pub)
    }
    // The year has no range check, so any non-null value, even 0, gets a row.
    book.year?.let { y ->
        showPairRow(
            stringResource(R.string.bdx_book_detail_year),
            y.toString(),
        )
    }
    // A page count of zero or below is treated as unknown and hidden.
    if (book.pageCount > 0) {
        showPairRow(
            stringResource(R.string.bdx_book_detail_pages_count_label),
            book.pageCount.toString(),
        )
    }
    // ISBN-13 and ISBN-10 are checked on their own, so a book can show either, both or neither.
    book.isbn?.takeIf { it.isNotBlank() }?.let { v ->
        showPairRow(stringResource(R.string.add_book_field_isbn13), v)
    }
    book.isbn10?.takeIf { it.isNotBlank() }?.let { v ->
        showPairRow(stringResource(R.string.add_book_field_isbn10), v)
    }
    book.udc?.takeIf { it.isNotBlank() }?.let { v ->
        showPairRow(stringResource(R.string.add_book_field_udc), v)
    }
    // The format row is always shown, and its text is the label the caller has already resolved.
    showPairRow(
        stringResource(R.string.rf_book_format_label),
        formatLabel,
    )
    if (bookFormatPref == BookFormat.MIXED) {
        showPairRow(
            stringResource(R.string.rf_mixed_mode_label),
            stringResource(R.string.rf_mixed_mode_value),
        )
    }
    // Hints appear only when no format preference is set, and the picked type goes straight to
    // doQuickAsAuthor together with this book.
    if (bookFormatPref == null && viewModel != null) {
        QuickSetHints(
            onPick = { newType ->
                viewModel.doQuickAsAuthor(book, newType)
            },
        )
    }
    if (viewModel != null) {
        OutlinedButton(
            onClick = remember(
                isEditing,
                momentDialogState,
                momentTextState,
                momentPageState,
                momentTypeState,
                momentEditState,
            ) {
                ReadingMomentClick(
                    isEditing,
                    momentDialogState,
                    momentTextState,
                    momentPageState,
                    momentTypeState,
                    momentEditState,
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            shape = RoundedCornerShape(16.dp),
            content = BookDetailButtonContents.readingMoment,
        )
        Text(
            text = stringResource(R.string.reading_moment_discoverability_hint),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    // A null preference passes this check, so the progress button shows whenever a viewModel
    // exists and the preference is neither AUDIO nor OTHER.
    if (viewModel != null && bookFormatPref != BookFormat.AUDIO && bookFormatPref != BookFormat.OTHER) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            OutlinedButton(
                onClick = remember(progressDialogState, book, progressInputState, progressErrorState) {
                    ManualProgressClick(book, progressDialogState, progressInputState, progressErrorState, 0)
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                content = BookDetailButtonContents.manualProgress,
            )
            if (bookFormatPref == BookFormat.PAPER) {
                Text(
                    text = stringResource(R.string.rf_ebook_manual_progress_paper_hint),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
    // In mixed mode the ebook percent and the audio position are separate rows, and the ebook row
    // shows only when a percent has been stored.
    if (bookFormatPref == BookFormat.MIXED) {
        val ebP = book.ebookProgressPercent
        if (ebP != null) {
            showPairRow(
                stringResource(R.string.rf_format_ebook),
                stringResource(R.string.rf_percent_value, ebP),
            )
        }
    }
    // The mixed audio row waits for a positive current minute, and the total decides the wording:
    // minute 35 of 120 fills both values, while 35 with a total of 0 shows the current minute
    // alone.
    if (bookFormatPref == BookFormat.MIXED && book.audioCurrentMinute > 0) {
        showPairRow(
            stringResource(R.string.rf_format_audio),
            if (book.audioTotalMinutes > 0) {
                stringResource(
                    R.string.rf_audio_progress_value,
                    book.audioCurrentMinute,
                    book.audioTotalMinutes,
                )
            } else {
                stringResource(R.string.rf_audio_current_value, book.audioCurrentMinute)
            },
        )
    }
    // This check uses the book's own bookType rather than bookFormatPref, and unlike the mixed
    // branch it shows the row even when the current minute is 0.
    if (BookFormat.from(book.bookType) == BookFormat.AUDIO) {
        showPairRow(
            stringResource(R.string.rf_audio_progress_title),
            if (book.audioTotalMinutes > 0) {
                stringResource(
                    R.string.rf_audio_progress_value,
                    book.audioCurrentMinute,
                    book.audioTotalMinutes,
                )
            } else {
                stringResource(R.string.rf_audio_current_value, book.audioCurrentMinute)
            },
        )
    }
    // Here too the ebook type comes from bookType, and the row shows only once a percent is
    // present.
    if (BookFormat.from(book.bookType) == BookFormat.EBOOK && book.ebookProgressPercent != null) {
        showPairRow(
            stringResource(R.string.rf_ebook_percent_label),
            stringResource(R.string.rf_percent_value, book.ebookProgressPercent),
        )
    }
    book.genre?.takeIf { it.isNotBlank() }?.let { genre ->
        showPairRow(stringResource(R.string.book_detail_genre), genre)
    }
    if (book.tags.isNotEmpty()) {
        showPairRow(
            stringResource(R.string.bd33_tags_label),
            book.tags.joinToString(", "),
        )
    }
    // SeriesNumberValue.display merges the text and numeric series numbers. When its result is
    // null or blank only the series name is shown, otherwise the name and number are formatted
    // together through bd33_series_with_number.
    book.series?.takeIf { it.isNotBlank() }?.let { series ->
        val numDisp = SeriesNumberValue.display(book.seriesNumberText, book.seriesNumber)
        val seriesLine = if (!numDisp.isNullOrBlank()) {
            stringResource(R.string.bd33_series_with_number, series, numDisp)
        } else {
            series
        }
        showPairRow(
            stringResource(R.string.bdx_book_detail_series),
            seriesLine,
        )
    }
    // The stored cover type is shown through localizedCoverTypeUi rather than as its raw value.
    book.coverType?.takeIf { it.isNotBlank() }?.let { ct ->
        showPairRow(
            stringResource(R.string.bd36_cover_type_label),
            localizedCoverTypeUi(ct),
        )
    }
}

/**
 * The collapse flags and the two UI states are read here and not inside the card, so a change to
 * any of them recomposes this section and rebuilds the derived values.
 */
@Composable
internal fun FireflyMessageSection(
    dto: FireflyMessageDto?,
    preferences: SharedPreferences,
    messagesViewModel: FireflyMessagesViewModel,
    actionHandler: MessageActionHandler,
    isPremium: Boolean,
    messagesCollapsed: MutableState<Boolean>,
    dismissedState: MutableState<*>,
    detailsVisibleState: MutableState<*>,
    awardsCollapsed: MutableState<Boolean>,
    selectedState: MutableState<*>,
    onOpenMessages: () -> Unit,
    onMessageAction: (FireflyMessageDto) -> Unit,
    messagesState: State<FireflyMessagesUiState>,
    awardsState: State<AwardsUiState>,
) {
    // A message counts as unread while its id is not among the read ones.
    val unread = if (dto != null) {
        // A message is unread until its id appears in readMessageIds, and with no message, unread
        // stays false.
        dto.id !in messagesState.value.readMessageIds
    } else {
        false
    }
    val totalCount = awardsState.value.totalCount
    // The preview is the first five awards under the "all" key, or none if that key is missing:
    // eight awards give five, three give three.
    val preview = (awardsState.value.itemsByCategory["all"] ?: emptyList()).take(5)
    val collapsed = messagesCollapsed.value
    val awardsHidden = awardsCollapsed.value
    // Every handler object is wrapped in remember, so the card gets the same instances across
    // recompositions until one of the listed keys changes.
    FireflyMessageCard(
        dto,
        unread,
        totalCount,
        preview,
        collapsed,
        awardsHidden,
        remember(preferences, messagesCollapsed) { PreferenceToggleAction(preferences, messagesCollapsed, 2) },
        remember(preferences) { PreferenceToggleAction(preferences, awardsCollapsed, 3) },
        remember(messagesViewModel) { MessageItemAction(messagesViewModel, 5) },
        remember(actionHandler, messagesViewModel, isPremium, dismissedState) {
            // Including isPremium and dismissedState in the keys means the dismiss handler is
            // rebuilt when premium status or the dismissed holder changes.
            MessageDismissAction(actionHandler, messagesViewModel, isPremium, dismissedState, 0)
        },
        remember(detailsVisibleState) { StateToggleAction(selectedState, detailsVisibleState, 18) },
        onOpenMessages,
        remember(messagesViewModel, onMessageAction) {
            // Keying on onMessageAction replaces the handler when the caller passes a new lambda,
            // so it never calls an outdated one.
            MessageCallbackAction(messagesViewModel, onMessageAction, 1)
        },
    )
}

/**
 * The localized title and subtitle are resolved here, and every parameter is passed in the same
 * order to NotesTxtExportOptions inside the section's content slot.
 */
@Composable
internal fun NotesTxtExportCard(
    isPremium: Boolean,
    notes: List<*>,
    scope: vh.g0_2,
    headerText: String,
    context: Context,
    notesByBook: Map<*, *>,
    fileName: String,
    emptyText: String,
    launcher: g.j_2<*, *>,
    exportingState: MutableState<*>,
    snackbarState: u1.oa_2,
    includeDatesState: MutableState<*>,
    includeQuotesState: MutableState<*>,
    resultState: MutableState<*>,
) {
    NotesExportSection(
        stringResource(R.string.notes_export_txt_title),
        stringResource(R.string.notes_export_txt_subtitle),
    ) {
        NotesTxtExportOptions(
            isPremium,
            notes,
            scope,
            headerText,
            context,
            notesByBook,
            fileName,
            emptyText,
            launcher,
            exportingState,
            snackbarState,
            includeDatesState,
            includeQuotesState,
            resultState,
        )
    }
}
