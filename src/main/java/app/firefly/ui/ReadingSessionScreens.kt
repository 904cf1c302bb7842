/*
 * Runs a reading session for one book: a full screen with an elapsed-time display, a dialog for
 * choosing a format, a voice note recorder, and a form that records where the reader stopped.
 * ReadingSessionScreen watches the book and its active session through the view model's DAO. Once
 * the first active-session result arrives and shows none, it starts a session; for a MIXED book in
 * manual mode it first asks for a format. Pressing stop opens ReadingSessionForm, which checks the
 * end position against the book's current progress and total before passing the values back. The
 * screen then forwards them to finishReadingSession and closes itself.
 */
package app.firefly.ui

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import app.firefly.profile.Gender
import app.firefly.profile.parseGender
import app.theme.BookDiaryTheme.rippleTheme as LocalThemeStyle
import app.theme.ThemeStyle
import app.firefly.voice.VoiceNoteRecorder
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onEach

/**
 * Collects the end of a session in a dialog: the position reached, readers, a mood from preset
 * chips or free text, and a pause reason. The progress unit comes from the override, else from the
 * format, with pages as the fallback. Submitting checks the first field, then either asks for
 * confirmation when the value is unchanged or calls onSubmit with the book's current value as the
 * start.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ReadingSessionForm(
    book: Book,
    currentFormat: BookFormat?,
    progressKindOverride: ReadingProgressKind?,
    gender: String?,
    onDismiss: () -> Unit,
    onSubmit: (Int, String, String, String, String, String) -> Unit
) {
    // Keyed on bookType, so the format is derived again only when the book's type changes; a
    // non-null currentFormat from the caller takes precedence.
    val initialFormat = remember(book.bookType) { BookFormat.from(book.bookType) }
    val format = currentFormat ?: initialFormat
    var progressKind = progressKindOverride ?: BookFormat.progressKindFor(format)
    // An UNKNOWN kind falls back to pages, so every later branch sees only page, audio minute or
    // percent.
    if (progressKind == ReadingProgressKind.UNKNOWN) {
        progressKind = ReadingProgressKind.PAGE
    }
    val isAudioProgress = progressKind == ReadingProgressKind.AUDIO_MINUTE
    val isPercentProgress = progressKind == ReadingProgressKind.PERCENT
    // Current position in the chosen unit, with negatives raised to 0. Percent is clamped to
    // 0..100 and rounded, e.g. 37.6 becomes 38 and a null percent becomes 0.
    val currentValue = when (progressKind) {
        ReadingProgressKind.AUDIO_MINUTE -> book.audioCurrentMinute.coerceAtLeast(0)
        ReadingProgressKind.PERCENT -> (book.ebookProgressPercent?.coerceIn(0.0, 100.0) ?: 0.0).roundToInt()
        else -> book.currentPage.coerceAtLeast(0)
    }
    // Upper bound for the check; null means there is no upper check. Audio with 0 total minutes or
    // pages with a pageCount of 0 give null, while percent always caps at 100.
    val totalValue: Int? = when {
        isAudioProgress && book.audioTotalMinutes > 0 -> book.audioTotalMinutes
        isPercentProgress -> 100
        !isAudioProgress && book.pageCount > 0 -> book.pageCount
        else -> null
    }
    // Also keyed on currentValue, so the field resets to the new position when the stored progress
    // changes, not only when the book changes.
    var fromInput by rememberSaveable(book.id, progressKind.name, currentValue) { mutableStateOf(currentValue.toString()) }
    var readersInput by rememberSaveable(book.id) { mutableStateOf("") }
    var pauseReason by rememberSaveable(book.id) { mutableStateOf("") }
    var customEmoji by rememberSaveable(book.id) { mutableStateOf("") }
    var customMood by rememberSaveable(book.id) { mutableStateOf("") }
    var moodTouched by rememberSaveable(book.id) { mutableStateOf(false) }
    // Holds the message shown under the first field; typing into that field clears it.
    var error by rememberSaveable(book.id) { mutableStateOf<String?>(null) }
    var showConfirm by rememberSaveable(book.id) { mutableStateOf(false) }
    val readerGender = parseGender(gender)
    val questionText = if (isAudioProgress) {
        genderedString(
            readerGender,
            R.string.reading_gender_audio_question_male,
            R.string.reading_gender_audio_question_female,
            R.string.reading_gender_audio_question_neutral
        )
    } else if (isPercentProgress) {
        genderedString(
            readerGender,
            R.string.reading_gender_ebook_question_male,
            R.string.reading_gender_ebook_question_female,
            R.string.reading_gender_ebook_question_neutral
        )
    } else {
        genderedString(
            readerGender,
            R.string.reading_gender_page_question_male,
            R.string.reading_gender_page_question_female,
            R.string.reading_gender_page_question_neutral
        )
    }
    // Messages are resolved here because stringResource can only be called during composition, not
    // inside the click handler that picks among them.
    val pageRequired = stringResource(R.string.rf_session_page_required)
    val audioRequired = stringResource(R.string.rf_session_audio_required)
    val percentRequired = stringResource(R.string.rf_session_ebook_percent_required)
    val pageNegative = stringResource(R.string.rf_session_page_negative)
    val audioNegative = stringResource(R.string.rf_session_audio_negative)
    val percentNegative = stringResource(R.string.rf_session_ebook_percent_negative)
    val pageBeforeCurrent = stringResource(R.string.rf_session_page_before_current, currentValue)
    val audioBeforeCurrent = stringResource(R.string.rf_session_audio_before_current, currentValue)
    val percentBeforeCurrent = stringResource(R.string.rf_session_ebook_percent_before_current, currentValue)
    // The page and audio over-total messages need the total as an argument, so they are null when
    // no total exists. That branch is then never reached, because its check requires a non-null
    // totalValue.
    val pageOverTotal = if (totalValue != null) stringResource(R.string.rf_session_page_over_total, totalValue) else null
    val audioOverTotal = if (totalValue != null) stringResource(R.string.rf_session_audio_over_total, totalValue) else null
    // The percent message takes no argument because its bound is always 100.
    val percentOverTotal = stringResource(R.string.rf_session_ebook_percent_over_total)
    // Six label and emoji pairs; tapping a chip stores its label in customMood and its emoji in
    // customEmoji.
    val moodOptions = listOf(
        stringResource(R.string.rf_mood_calm) to "\ud83d\ude0c",
        stringResource(R.string.rf_mood_cozy) to "\ud83d\udd6f\ufe0f",
        stringResource(R.string.rf_mood_exciting) to "\ud83e\udd29",
        stringResource(R.string.rf_mood_tense) to "\ud83d\ude2c",
        stringResource(R.string.rf_mood_sad) to "\ud83d\ude22",
        stringResource(R.string.rf_mood_inspired) to "\u2728"
    )

    // Passes the entered values to the caller; the readers field goes through untrimmed.
    fun submitSession(startValue: Int) {
        // Argument order must match the caller's lambda: start value, end text, readers, pause
        // reason, emoji, mood.
        onSubmit(
            startValue,
            fromInput.trim(),
            readersInput,
            pauseReason.trim(),
            customEmoji.trim(),
            customMood.trim()
        )
    }

    // Shown when the entered value equals the current one. OK submits anyway; cancel goes back to
    // the form.
    if (showConfirm) {
        AlertDialog(
            onDismissRequest = { showConfirm = false },
            confirmButton = {
                TextButton(onClick = {
                    showConfirm = false
                    submitSession(currentValue)
                }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { showConfirm = false }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(android.R.string.dialog_alert_title)) },
            text = {
                Text(questionText)
            }
        )
        // Returning here replaces the form dialog with the alert for this composition. The
        // saveable state declared above keeps the entered values, while the scroll state and
        // requesters below are created again when the form comes back.
        return
    }

    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // One requester per text field, so each field can scroll itself into view on its own.
    val fromRequester = remember { BringIntoViewRequester() }
    val readersRequester = remember { BringIntoViewRequester() }
    val emojiRequester = remember { BringIntoViewRequester() }
    val moodRequester = remember { BringIntoViewRequester() }
    val pauseRequester = remember { BringIntoViewRequester() }

    // Scrolls a focused field into view above the keyboard.
    fun Modifier.bringIntoViewOnFocus(requester: BringIntoViewRequester): Modifier =
        bringIntoViewRequester(requester).onFocusChanged { state ->
            if (state.isFocused) {
                // bringIntoView suspends, so it runs in the remembered scope, which is cancelled
                // when the form leaves composition.
                scope.launch { requester.bringIntoView() }
            }
        }

    // With usePlatformDefaultWidth off, the surface spans the screen width minus its own 16dp
    // padding.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            shape = RoundedCornerShape(24.dp)
        ) {
            // Scrollable so every field stays reachable when the keyboard shrinks the dialog.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text(questionText, style = MaterialTheme.typography.titleMedium)
                OutlinedTextField(
                    value = fromInput,
                    onValueChange = {
                        fromInput = it
                        error = null
                    },
                    isError = error != null,
                    singleLine = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .bringIntoViewOnFocus(fromRequester)
                )
                error?.let { message ->
                    Text(message, color = MaterialTheme.colorScheme.error)
                }
                OutlinedTextField(
                    value = readersInput,
                    onValueChange = { readersInput = it },
                    singleLine = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .bringIntoViewOnFocus(readersRequester)
                )
                // chunked(3) turns the six options into two rows of three chips.
                moodOptions.chunked(3).forEach { row ->
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // A chip counts as selected only when both its emoji and its label match.
                        // Editing either text field afterwards deselects it.
                        row.forEach { (label, emoji) ->
                            FilterChip(
                                selected = customEmoji == emoji && customMood == label,
                                onClick = {
                                    moodTouched = true
                                    customEmoji = emoji
                                    customMood = label
                                },
                                label = { Text("$emoji $label") }
                            )
                        }
                    }
                }
                OutlinedTextField(
                    value = customEmoji,
                    onValueChange = {
                        moodTouched = true
                        customEmoji = it
                    },
                    singleLine = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .bringIntoViewOnFocus(emojiRequester)
                )
                OutlinedTextField(
                    value = customMood,
                    onValueChange = {
                        moodTouched = true
                        customMood = it
                    },
                    singleLine = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .bringIntoViewOnFocus(moodRequester)
                )
                // The pause reason is the only field not limited to one line.
                OutlinedTextField(
                    value = pauseReason,
                    onValueChange = { pauseReason = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .bringIntoViewOnFocus(pauseRequester)
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    TextButton(onClick = onDismiss) {
                        Text(stringResource(android.R.string.cancel))
                    }
                    // Rules are checked in order and the first failing one wins. With current 40
                    // and total 300: blank gives "required", "abc" gives "negative", "30" gives
                    // "before current", "320" gives "over total", "40" asks for confirmation, and
                    // "120" submits.
                    Button(onClick = {
                        val trimmed = fromInput.trim()
                        val value = trimmed.toIntOrNull() ?: -1
                        error = when {
                            trimmed.isEmpty() ->
                                if (isAudioProgress) audioRequired else if (isPercentProgress) percentRequired else pageRequired
                            value < 0 ->
                                if (isAudioProgress) audioNegative else if (isPercentProgress) percentNegative else pageNegative
                            value < currentValue ->
                                if (isAudioProgress) audioBeforeCurrent else if (isPercentProgress) percentBeforeCurrent else pageBeforeCurrent
                            totalValue != null && value > totalValue ->
                                if (isAudioProgress) audioOverTotal else if (isPercentProgress) percentOverTotal else pageOverTotal
                            else -> null
                        }
                        if (error == null) {
                            // An unchanged position asks for confirmation first, since ending a
                            // session without progress may be a slip.
                            if (value == currentValue) {
                                showConfirm = true
                            } else {
                                submitSession(currentValue)
                            }
                        }
                    }) {
                        Text(stringResource(android.R.string.ok))
                    }
                }
            }
        }
    }
}

/**
 * Asks which format to use, offering paper, ebook and audio, and passes the chosen BookFormat name
 * to onSelect. The empty confirm slot leaves cancel as the only button.
 */
@Composable
fun ReadingSessionTopBar(onDismiss: () -> Unit, onSelect: (String) -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        title = { Text(stringResource(R.string.rf_format_mixed)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { onSelect(BookFormat.PAPER.name) }) {
                    Text(stringResource(R.string.rf_format_paper))
                }
                TextButton(onClick = { onSelect(BookFormat.EBOOK.name) }) {
                    Text(stringResource(R.string.rf_format_ebook))
                }
                TextButton(onClick = { onSelect(BookFormat.AUDIO.name) }) {
                    Text(stringResource(R.string.rf_format_audio))
                }
            }
        }
    )
}

/**
 * Shows the format as a one-line pill that is cut with an ellipsis when too long; a null format
 * shows the unset label.
 */
@Composable
fun FormatInfoRow(currentFormat: BookFormat?, textColor: Color, containerColor: Color, borderColor: Color) {
    val label = when (currentFormat) {
        BookFormat.PAPER -> stringResource(R.string.rf_format_paper)
        BookFormat.EBOOK -> stringResource(R.string.rf_format_ebook)
        BookFormat.AUDIO -> stringResource(R.string.rf_format_audio)
        BookFormat.MIXED -> stringResource(R.string.rf_format_mixed)
        BookFormat.OTHER -> stringResource(R.string.rf_format_other)
        null -> stringResource(R.string.rf_format_unset)
    }
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(999.dp))
            .background(containerColor)
            .border(1.dp, borderColor, RoundedCornerShape(999.dp))
            .padding(horizontal = 12.dp, vertical = 7.dp)
    ) {
        Text(
            text = stringResource(R.string.rf_session_format_label, label),
            color = textColor,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Full-screen view for one book's session. It starts a session once the database reports none
 * active, shows elapsed time with play/pause and stop controls, and records voice notes. Stopping
 * opens the form, whose result finishes the session and closes the screen.
 */
@Composable
fun ReadingSessionScreen(
    bookId: Int,
    viewModel: BookViewModel,
    filter: BookFilter,
    autoStart: Boolean,
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit
) {
    val context = LocalContext.current
    // Empty until the flow emits; the form passes this value to parseGender.
    val readerGender by viewModel.readerGender.collectAsState(initial = "")
    // Used only as a key, so switching between automatic and manual start resets autoStartHandled
    // and restarts the start effect.
    val manualStart = !autoStart
    // Called once when the screen enters composition, before the timer flows below are read.
    LaunchedEffect(Unit) {
        viewModel.syncReadingTimer(context)
    }
    // The initial value is null, so the not-found text also shows until the first emission
    // arrives.
    val book by viewModel.bookDao.observeBook(bookId).collectAsState(initial = null)
    if (book == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.session_book_not_found))
        }
        // Returning here skips every remember below; they run once the book is present.
        return
    }
    var activeSessionLoaded by remember(bookId) { mutableStateOf(false) }
    // The onEach flag records that the DAO has answered at least once. Without it, the initial
    // null from collectAsState would look like "no active session", and the effect below could
    // start a session while one already exists.
    val activeSession by remember(bookId) {
        viewModel.bookDao.observeActiveReadingSession(bookId).onEach { activeSessionLoaded = true }
    }.collectAsState(initial = null)
    // book cannot be null here, since the null case returned above.
    val currentFormat = remember(book!!.bookType) { BookFormat.from(book!!.bookType) }
    var pendingFormat by rememberSaveable(bookId) { mutableStateOf<String?>(null) }
    var stopRequested by rememberSaveable(bookId) { mutableStateOf(false) }
    var autoStartHandled by rememberSaveable(bookId, manualStart) { mutableStateOf(false) }
    var sessionStarting by rememberSaveable(bookId) { mutableStateOf(false) }
    // The picker shows only in manual mode, for a MIXED book with no format chosen, no active
    // session, and no stop or start under way.
    val showFormatPicker = !autoStart && !stopRequested && !sessionStarting && !autoStartHandled &&
        currentFormat == BookFormat.MIXED && pendingFormat == null && activeSession == null
    // The keys cover every value read in the condition, so the effect runs again whenever one
    // changes, e.g. when a picker choice arrives or the first session result loads.
    LaunchedEffect(
        bookId,
        manualStart,
        pendingFormat,
        showFormatPicker,
        activeSession?.id,
        stopRequested,
        sessionStarting,
        autoStartHandled,
        activeSessionLoaded
    ) {
        if (activeSessionLoaded && !showFormatPicker && !autoStartHandled && !stopRequested && activeSession == null) {
            // Set before the call so a recomposition during the start cannot trigger a second
            // start. Because it is saveable, it also survives a configuration change.
            autoStartHandled = true
            sessionStarting = true
            // pendingFormat is null unless the picker set it, so automatic starts and non-mixed
            // books pass null.
            viewModel.startReadingSession(bookId, pendingFormat)
            sessionStarting = false
        }
    }
    if (showFormatPicker) {
        // Choosing a format sets pendingFormat, which hides the picker and lets the effect above
        // start with that format; dismissing leaves the screen.
        ReadingSessionTopBar(onDismiss = onDismiss, onSelect = { pendingFormat = it })
    }

    // Timer values are read from the view model; this screen only calls its start, pause and
    // resume methods.
    val timerStartedAt by viewModel.timerStartedAt.collectAsState()
    val timerAccumulatedSeconds by viewModel.timerAccumulatedSeconds.collectAsState()
    val timerPaused by viewModel.timerPaused.collectAsState()
    val timerBookId by viewModel.timerBookId.collectAsState()
    // Active only when the view model's timer belongs to this book and at least one timer field is
    // set. For example, timerBookId 7 on book 7 with everything else zero is active, while an
    // all-zero state on book 0 is not.
    val isTimerActive = remember(timerBookId, timerStartedAt, timerAccumulatedSeconds, timerPaused, bookId) {
        (timerBookId != 0 || timerStartedAt != 0L || timerAccumulatedSeconds != 0L || timerPaused) &&
            timerBookId == bookId
    }
    var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Refreshes now once a second only while the timer runs. Pausing or a zero start time ends the
    // loop, and any key change restarts it.
    LaunchedEffect(isTimerActive, timerPaused, timerStartedAt, timerAccumulatedSeconds) {
        while (isTimerActive && !timerPaused && timerStartedAt > 0L) {
            now = System.currentTimeMillis()
            delay(1000L)
        }
    }
    // While running, this is the accumulated total plus whole seconds since the start. For
    // example, 120 accumulated with 45.5 s since the start gives 165. A negative clock difference
    // counts as 0. When paused or not started, only the accumulated total is shown.
    val elapsedSeconds = remember(isTimerActive, timerStartedAt, timerAccumulatedSeconds, timerPaused, now) {
        if (!isTimerActive) {
            0L
        } else if (!timerPaused && timerStartedAt > 0L) {
            timerAccumulatedSeconds + ((now - timerStartedAt) / 1000L).coerceAtLeast(0L)
        } else {
            timerAccumulatedSeconds
        }
    }

    // Defaults treat the cover as dark until a luminance value arrives; a null result keeps them.
    val coverLuminance = remember(book!!.coverUrl) { mutableFloatStateOf(0.35f) }
    var coverIsBright by remember(book!!.coverUrl) { mutableStateOf(false) }
    LaunchedEffect(book!!.coverUrl) {
        val luminance = coverLuminance(context, book?.coverUrl)
        if (luminance != null) {
            coverLuminance.floatValue = luminance
            // Above 0.6 the cover counts as bright, which switches the scrim, panel and text
            // colors below.
            coverIsBright = luminance > 0.6f
        }
    }

    val colors = MaterialTheme.colorScheme
    // The forest style uses fixed values whatever the cover. Other styles choose between a
    // bright-cover set and a dark-cover set.
    val isForest = LocalThemeStyle.current == ThemeStyle.LUMI_FOREST
    val scrimTopAlpha = if (isForest) 0.68f else if (coverIsBright) 0.58f else 0.46f
    val scrimBottomAlpha = if (isForest) 0.38f else if (coverIsBright) 0.22f else 0.16f
    val scrimMiddleAlpha = if (isForest) 0.66f else if (coverIsBright) 0.5f else 0.38f
    val panelColor = if (isForest) {
        colors.surface.copy(alpha = 0.78f)
    } else {
        colors.surface.copy(alpha = if (coverIsBright) 0.78f else 0.18f)
    }
    val panelBorder = if (isForest) {
        colors.secondary.copy(alpha = 0.42f)
    } else {
        colors.outline.copy(alpha = if (coverIsBright) 0.3f else 0.22f)
    }
    val timerPanelColor = if (isForest) {
        colors.surface.copy(alpha = 0.76f)
    } else {
        colors.surface.copy(alpha = if (coverIsBright) 0.86f else 0.22f)
    }
    val accentColor = colors.primary.copy(alpha = if (isForest) 0.72f else if (coverIsBright) 0.7f else 0.55f)
    val primaryColor = colors.primary
    // Dark covers get white title text so it stands out over the darker scrim.
    val titleColor = if (isForest || coverIsBright) colors.onSurface else Color.White
    val subtitleColor = if (!isForest && !coverIsBright) Color.White.copy(alpha = 0.85f) else colors.onSurfaceVariant
    val chipColor = if (isForest) {
        colors.secondaryContainer.copy(alpha = 0.68f)
    } else if (coverIsBright) {
        colors.surfaceVariant.copy(alpha = 0.92f)
    } else {
        Color.White.copy(alpha = 0.16f)
    }
    val chipContentColor = if (isForest) colors.secondary else if (coverIsBright) colors.onSurface else Color.White

    var showForm by rememberSaveable(bookId) { mutableStateOf(false) }
    // Automatic start hides the form, including one restored from saved state.
    LaunchedEffect(autoStart) {
        if (autoStart) {
            showForm = false
        }
    }
    var showVoiceNote by rememberSaveable(bookId) { mutableStateOf(false) }
    // Recording state uses plain remember, so it is not restored after recreation; the dispose
    // handler below cleans up instead.
    var isRecording by remember { mutableStateOf(false) }
    var recordingSeconds by remember { mutableIntStateOf(0) }
    var recordingPath by remember { mutableStateOf<String?>(null) }
    val recorder = remember { VoiceNoteRecorder(context) }
    // If the screen leaves composition mid-recording, the recorder is stopped and its partial file
    // deleted. Stop errors are swallowed so the delete still runs.
    DisposableEffect(recorder) {
        onDispose {
            if (isRecording) {
                try {
                    recorder.stop()
                } catch (e: Exception) {
                    // stop failures are ignored
                }
                recordingPath?.let { recorder.delete(it) }
            }
        }
    }
    // Counts whole seconds while recording. The loop ends when isRecording turns false, and the
    // stop and discard paths reset the count.
    LaunchedEffect(isRecording) {
        while (isRecording) {
            delay(1000L)
            recordingSeconds++
        }
    }
    // Starts recording only when permission is granted; a denial leaves the dialog idle. A null
    // path from start() leaves isRecording false.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            recordingPath = recorder.start()
            isRecording = recordingPath != null
        }
    }

    // Stops a running recording, deletes its file and closes the voice note dialog.
    fun discardRecording() {
        try {
            if (isRecording) {
                recorder.stop()
            }
        } catch (e: Exception) {
            // stop failures are ignored
        }
        isRecording = false
        recordingPath?.let { recorder.delete(it) }
        recordingPath = null
        recordingSeconds = 0
        showVoiceNote = false
    }

    // Shown after stop. The format and progress kind come from the active session, and the form
    // falls back to the book's own type when that format is null.
    if (showForm) {
        ReadingSessionForm(
            book = book!!,
            currentFormat = BookFormat.from(activeSession?.bookFormat),
            progressKindOverride = activeSession?.progressKind?.let { ReadingProgressKind.from(it) },
            gender = readerGender,
            onDismiss = {
                stopRequested = false
                showForm = false
            },
            onSubmit = { startValue, endValue, readers, reason, emoji, mood ->
                stopRequested = false
                showForm = false
                sessionStarting = false
                viewModel.finishReadingSession(book!!, startValue, endValue, readers, reason, emoji, mood)
                onDismiss()
            }
        )
    }

    // One confirm button toggles the recorder. When idle, it checks the permission and either
    // starts or requests it; while recording, it stops and saves.
    if (showVoiceNote) {
        AlertDialog(
            onDismissRequest = { discardRecording() },
            confirmButton = {
                TextButton(onClick = {
                    if (!isRecording) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            recordingPath = recorder.start()
                            isRecording = recordingPath != null
                        } else {
                            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                        }
                    } else {
                        // Saving attaches the file to this book, resets the counter and closes the
                        // dialog; a null path saves nothing.
                        recorder.stop()
                        isRecording = false
                        recordingPath?.let { viewModel.addVoiceNote(bookId, it) }
                        recordingPath = null
                        recordingSeconds = 0
                        showVoiceNote = false
                    }
                }) {
                    Text(if (isRecording) "\u25a0" else "\u25cf")
                }
            },
            dismissButton = {
                TextButton(onClick = { discardRecording() }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text("\ud83c\udf99\ufe0f") },
            text = {
                Text(
                    if (isRecording) {
                        // For example, 75 seconds shows as 01:15.
                        String.format("%02d:%02d", recordingSeconds / 60, recordingSeconds % 60)
                    } else {
                        "00:00"
                    }
                )
            }
        )
    }

    // For example, 3725 seconds shows as 01:02:05; hours keep counting past 24.
    val displaySeconds = elapsedSeconds.coerceAtLeast(0L)
    val timerText = String.format(
        "%02d:%02d:%02d",
        displaySeconds / 3600,
        displaySeconds % 3600 / 60,
        displaySeconds % 60
    )
    // Landscape uses smaller paddings, cover, font and controls so everything fits the shorter
    // height.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val scrollState = rememberScrollState()
    val contentPadding = (if (isLandscape) 14 else 20).dp
    val coverWidth = (if (isLandscape) 68 else 92).dp
    val coverHeight = (if (isLandscape) 96 else 132).dp
    val timerFontSize = (if (isLandscape) 40 else 58).sp
    val controlSize = (if (isLandscape) 60 else 74).dp

    Scaffold(
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(onClick = onDismiss) {
                    Text("\u2190", color = if (isForest) colors.secondary else colors.onSurface)
                }
            }
        },
        floatingActionButton = {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                FloatingActionButton(
                    onClick = { showVoiceNote = true },
                    containerColor = if (isForest) colors.secondaryContainer else colors.primaryContainer
                ) {
                    Text("\ud83c\udf99\ufe0f")
                }
                FloatingActionButton(onClick = { onSelect(bookId) }) {
                    Text("\u201c")
                }
            }
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // A vertical black gradient over the whole area, using the top, middle and bottom
            // alphas chosen above.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Black.copy(alpha = scrimTopAlpha),
                                Color.Black.copy(alpha = scrimMiddleAlpha),
                                Color.Black.copy(alpha = scrimBottomAlpha)
                            )
                        )
                    )
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(contentPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(panelColor, RoundedCornerShape(20.dp))
                        .border(1.dp, panelBorder, RoundedCornerShape(20.dp))
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // A cover-sized box filled with the chip color, sized by orientation.
                    Box(
                        modifier = Modifier
                            .size(coverWidth, coverHeight)
                            .clip(RoundedCornerShape(12.dp))
                            .background(chipColor)
                    )
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Shows the book's own format, not the active session's.
                        FormatInfoRow(BookFormat.from(book!!.bookType), chipContentColor, chipColor, panelBorder)
                        // The marker appears only while a session is active.
                        if (activeSession != null) {
                            Text("\u25cf", color = subtitleColor)
                        }
                    }
                }
                Text(
                    text = timerText,
                    color = titleColor,
                    fontSize = timerFontSize,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .background(timerPanelColor, RoundedCornerShape(24.dp))
                        .padding(horizontal = 20.dp, vertical = 12.dp)
                )
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    // One button cycles through three states: it starts the timer when none is
                    // active for this book, resumes it when paused, and pauses it while running.
                    Button(
                        onClick = {
                            if (!isTimerActive) {
                                viewModel.startTimer(bookId)
                            } else if (timerPaused) {
                                viewModel.resumeTimer()
                            } else {
                                viewModel.pauseTimer()
                            }
                        },
                        modifier = Modifier.size(controlSize),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(containerColor = accentColor)
                    ) {
                        Text(if (isTimerActive && !timerPaused) "\u275a\u275a" else "\u25b6")
                    }
                    // Stop leaves the timer alone. It sets stopRequested, which blocks the start
                    // effect and the picker, and opens the form.
                    Button(
                        onClick = {
                            stopRequested = true
                            showForm = true
                        },
                        modifier = Modifier.size(controlSize),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(containerColor = primaryColor)
                    ) {
                        Text("\u25a0")
                    }
                }
            }
        }
    }
}

/**
 * Returns one of three string resources chosen by Gender, resolved during composition. The when
 * has no else branch, so these three cases cover every Gender value.
 */
@Composable
fun genderedString(gender: Gender, maleRes: Int, femaleRes: Int, neutralRes: Int): String =
    when (gender) {
        Gender.MALE -> stringResource(maleRes)
        Gender.FEMALE -> stringResource(femaleRes)
        Gender.NEUTRAL -> stringResource(neutralRes)
    }
