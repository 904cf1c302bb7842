/*
 * Builds a bottom-sheet form for logging one reading session on a calendar day, along with small
 * Compose building blocks and a time parser. ReadingDayContent keeps all form state itself (chosen
 * book, format, progress range, optional start and end times, note) and recomputes validity from
 * that state on every recomposition. Tapping the book row opens BookPicker; choosing a book there
 * clears the format, so the sheet falls back to that book's first supported format, and changing
 * book or format clears the range fields. Times typed as "HH:mm" text are converted to minutes by
 * parseTimeToMinutes. Save sends a ReadingMomentDraft to onSave only when the book, range and
 * times pass their checks and the session has a positive duration or positive progress.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import android.app.TimePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Smartphone
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind
import java.util.Locale

/**
 * Shows the day's reading form in a full-height modal sheet and sends one draft through onSave.
 * The Save click only calls onSave and does not close the sheet, so closing is left to the caller
 * through onDismiss. isSaving disables the book row and the Save button while it is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReadingDayContent(
    books: List<Book>,
    initialBookId: Int?,
    initialNote: String,
    isSaving: Boolean,
    showWarning: Boolean,
    dateLabel: String,
    onDismiss: () -> Unit,
    onSave: (ReadingMomentDraft) -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // skipPartiallyExpanded stops the sheet from resting at half height, so the form opens fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keyed on initialBookId and books.size, so a change to either drops the saved choice and
    // recomputes it. Without an initial id it defaults to the first book, and an empty list leaves
    // it null.
    var selectedBookId by rememberSaveable(initialBookId, books.size) {
        mutableStateOf(initialBookId ?: books.firstOrNull()?.id)
    }
    // Looked up by id on each recomposition. It is null when the id is not in books, which hides
    // the format row and keeps Save disabled.
    val selectedBook = books.firstOrNull { it.id == selectedBookId }
    var showBookPicker by remember { mutableStateOf(false) }
    var note by rememberSaveable(initialNote) { mutableStateOf(initialNote) }
    // Keyed on selectedBookId, so a newly chosen book starts at its first supported format. With
    // no book selected it holds an empty string.
    var formatName by rememberSaveable(selectedBookId) {
        mutableStateOf(selectedBook?.let { supportedFormats(it).firstOrNull()?.name }.orEmpty())
    }
    val kinds = selectedBook?.let(::supportedFormats).orEmpty()
    // The stored name is used only if it maps to a format the book supports. Otherwise the first
    // supported format is used, and PAPER is the last fallback when the list is empty or no book
    // is selected.
    val selectedKind = BookFormat.from(formatName)?.takeIf { kinds.contains(it) }
        ?: kinds.firstOrNull() ?: BookFormat.PAPER
    // Times are kept as free text and survive configuration changes. They have no keys, so they
    // persist across book and format switches.
    var startTime by rememberSaveable { mutableStateOf("") }
    var endTime by rememberSaveable { mutableStateOf("") }
    var timeEnabled by rememberSaveable { mutableStateOf(false) }
    // Keyed on both book and format, so switching either one clears the range, because pages,
    // percent and audio minutes are different units.
    var fromValue by rememberSaveable(selectedBookId, selectedKind.name) { mutableStateOf("") }
    var toValue by rememberSaveable(selectedBookId, selectedKind.name) { mutableStateOf("") }
    // Runs after composition whenever the book or the resolved format changes. Writing
    // selectedKind.name back keeps formatName in step with the fallback, for example after
    // BookPicker has cleared it.
    LaunchedEffect(selectedBookId, selectedKind.name, selectedBook) {
        if (selectedBook == null) {
            fromValue = ""
            toValue = ""
        }
        formatName = selectedKind.name
    }
    // Both values are null for any text that parseTimeToMinutes rejects.
    val startMin = parseTimeToMinutes(startTime)
    val endMin = parseTimeToMinutes(endTime)
    // Duration counts only when the switch is on and the end is strictly after the start. For
    // example, 09:15 (555) to 10:00 (600) gives 45 minutes, while a span over midnight such as
    // 23:30 to 00:15 gives 0.
    val durationMinutes = if (timeEnabled && startMin != null && endMin != null && endMin > startMin) {
        endMin - startMin
    } else {
        0
    }
    // Commas are replaced by dots, so "12,5" parses as 12.5. Blank or non-numeric text gives null.
    val fromNumber = fromValue.replace(',', '.').toDoubleOrNull()
    val toNumber = toValue.replace(',', '.').toDoubleOrNull()
    // Sets the upper bound for the "to" value by format: EBOOK is capped at 100 (percent), AUDIO
    // at audioTotalMinutes, and every other format at pageCount. A total of zero or less gives
    // null, meaning no cap, and so does having no book.
    val maxValue = selectedBook?.let {
        val goal = when (selectedKind) {
            BookFormat.EBOOK -> ReadingProgressKind.PERCENT
            BookFormat.AUDIO -> ReadingProgressKind.AUDIO_MINUTE
            else -> ReadingProgressKind.PAGE
        }
        when (goal) {
            ReadingProgressKind.PERCENT -> 100.0
            ReadingProgressKind.AUDIO_MINUTE -> it.audioTotalMinutes.takeIf { total -> total > 0 }?.toDouble()
            else -> it.pageCount.takeIf { total -> total > 0 }?.toDouble()
        }
    }
    // Requires both numbers, a start that is not negative, an end not below the start, and an end
    // within maxValue when a cap is set. With pageCount 300, from "10,5" and to "40" pass, while
    // to "301" fails. Equal values pass but record no progress.
    val rangeValid = fromNumber != null && toNumber != null && !(fromNumber < 0.0) && !(toNumber < fromNumber) &&
        (maxValue == null || toNumber <= maxValue)
    // The !! assertions cannot fail here because rangeValid already required both numbers; the
    // example above gives a delta of 29.5.
    val progressDelta = if (rangeValid) (toNumber!! - fromNumber!!).coerceAtLeast(0.0) else 0.0
    // When the switch is off, any leftover time text is ignored and does not block Save.
    val timeValid = !timeEnabled || (startMin != null && endMin != null && endMin > startMin)
    // rangeValid is required even when only time is being logged, so both range fields must always
    // hold numbers. On top of that there must be something to record: 40 to 40 with the time
    // switch off cannot be saved.
    val canSave = selectedBook != null && timeValid && rangeValid && (durationMinutes > 0 || progressDelta > 0.0)

    // While the flag is set, the picker is composed next to the sheet as a separate dialog.
    if (showBookPicker) {
        // Selecting a book clears formatName, so the format falls back to the new book's first
        // supported format, and then closes the picker.
        BookPicker(
            selectedBookId = selectedBookId,
            books = books,
            onDismiss = { showBookPicker = false },
            onSelect = { id ->
                selectedBookId = id
                formatName = ""
                showBookPicker = false
            },
        )
    }

    // Dismissing the sheet and pressing the header's close button both go through onDismiss.
    // Setting dragHandle to null removes the handle bar.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxHeight(),
        sheetState = sheetState,
        containerColor = colors.surface,
        dragHandle = null,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // The header's close button reuses onDismiss, so it behaves like dismissing the sheet.
            MissedDayContent(onAction = onDismiss)
            if (showWarning) {
                WarningBadge()
            }
            // This row is the only way to open the picker, and it does nothing while a save is in
            // progress.
            BookRow(book = selectedBook, enabled = !isSaving, onClick = { showBookPicker = true })
            if (selectedBook != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Shows one tile per supported format. Tapping a tile stores its name, and
                    // because the range fields are keyed on the format, they reset.
                    kinds.forEach { kind ->
                        FormatIcon(
                            kind = kind,
                            selected = kind == selectedKind,
                            onClick = { formatName = kind.name },
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
            }
            // dateLabel is the title of the card that holds the progress range and the optional
            // time span.
            SectionCard(icon = Icons.Filled.History, title = dateLabel) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = fromValue,
                        onValueChange = { fromValue = it },
                        modifier = Modifier.weight(1f),
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    )
                    // The error outline appears only once both fields hold text, so a half-filled
                    // range is not flagged. The placeholder shows the cap, for example 100.0 for
                    // ebooks.
                    OutlinedTextField(
                        value = toValue,
                        onValueChange = { toValue = it },
                        modifier = Modifier.weight(1f),
                        singleLine = true,
                        isError = fromValue.isNotEmpty() && toValue.isNotEmpty() && !rangeValid,
                        placeholder = maxValue?.let { max -> { Text(text = max.toString()) } },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    )
                }
                // Turning the switch off keeps the typed times but stops them counting toward
                // duration and validity.
                Switch(checked = timeEnabled, onCheckedChange = { timeEnabled = it })
                if (timeEnabled) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedTextField(
                            value = startTime,
                            onValueChange = { startTime = it },
                            modifier = Modifier.weight(1f),
                            singleLine = true,
                        )
                        // Only the end field is marked as an error, whether the times are
                        // unreadable or the end is not after the start.
                        OutlinedTextField(
                            value = endTime,
                            onValueChange = { endTime = it },
                            modifier = Modifier.weight(1f),
                            singleLine = true,
                            isError = !timeValid,
                        )
                    }
                }
            }
            OutlinedTextField(
                value = note,
                onValueChange = { note = it },
                modifier = Modifier.fillMaxWidth(),
                minLines = 3,
            )
            // The button is enabled only when canSave holds, and canSave requires a non-null
            // selectedBook, so the !! cannot throw on click. startMinutes and endMinutes are sent
            // even when the time switch is off.
            Button(
                onClick = {
                    onSave(
                        ReadingMomentDraft(
                            bookId = selectedBook!!.id,
                            format = selectedKind,
                            startMinutes = startMin,
                            endMinutes = endMin,
                            durationMinutes = durationMinutes,
                            progressFrom = fromNumber,
                            progressTo = toNumber,
                            progressDelta = progressDelta,
                            note = note,
                        ),
                    )
                },
                enabled = canSave && !isSaving,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Icon(imageVector = Icons.Filled.Check, contentDescription = null)
            }
        }
    }
}

/**
 * A labelled number field. AUDIO gets an integer keypad and other formats get a decimal keypad, so
 * fractional pages or percentages can be typed.
 */
@Composable
fun ProgressValueField(
    value: String,
    onValueChange: (String) -> Unit,
    labelRes: Int,
    kind: BookFormat,
    modifier: Modifier,
) {
    val colors = MaterialTheme.colorScheme
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(18.dp),
        color = colors.surfaceVariant.copy(alpha = 0.48f),
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                text = stringResource(labelRes),
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = if (kind == BookFormat.AUDIO) KeyboardType.Number else KeyboardType.Decimal,
                ),
            )
        }
    }
}

/**
 * A card showing a book title that can be tapped only when enabled. The dropdown arrow also
 * appears only when enabled, so a disabled row looks fixed. A null book shows an empty title.
 */
@Composable
fun BookRow(
    book: Book?,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (enabled) Modifier.clickable(onClick = onClick) else Modifier),
        shape = RoundedCornerShape(26.dp),
        colors = CardDefaults.cardColors(containerColor = colors.primaryContainer.copy(alpha = 0.62f)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = book?.title.orEmpty(),
                modifier = Modifier.weight(1f),
                color = colors.onPrimaryContainer,
            )
            if (enabled) {
                Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null)
            }
        }
    }
}

/**
 * A dialog listing books filtered by a search query and sorted by title. The current book's row is
 * disabled, so it cannot be chosen again.
 */
@Composable
fun BookPicker(
    selectedBookId: Int?,
    books: List<Book>,
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    var query by rememberSaveable { mutableStateOf("") }
    // Recomputed only when books or query change. The query is trimmed and matched
    // case-insensitively anywhere in the title, so "dune" matches "Dune Messiah". Results are
    // sorted by lowercased title, and a blank query keeps every book.
    val filteredBooks = remember(books, query) {
        val trimmed = query.trim()
        books.asSequence()
            .filter { trimmed.isEmpty() || it.title.contains(trimmed, ignoreCase = true) }
            .sortedWith(compareBy { it.title.lowercase() })
            .toList()
    }
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            shape = RoundedCornerShape(26.dp),
            color = colors.surface,
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        value = query,
                        onValueChange = { query = it },
                        modifier = Modifier.weight(1f),
                        singleLine = true,
                        leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
                    )
                    IconButton(onClick = onDismiss) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                }
                LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Book ids are used as item keys, and LazyColumn requires keys to be unique
                    // within the list.
                    items(filteredBooks, key = { it.id }) { book ->
                        BookRow(
                            book = book,
                            enabled = book.id != selectedBookId,
                            onClick = { onSelect(book.id) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * A tappable row with text and a dropdown arrow. It follows the same enabled rules as BookRow but
 * sits on a plain tonal surface.
 */
@Composable
fun SelectorRow(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (enabled) Modifier.clickable(onClick = onClick) else Modifier),
        shape = RoundedCornerShape(22.dp),
        color = colors.surface.copy(alpha = 0.88f),
        tonalElevation = 1.dp,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = text, modifier = Modifier.weight(1f))
            if (enabled) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    tint = colors.onSurfaceVariant,
                )
            }
        }
    }
}

/**
 * An icon-only warning badge; the reading sheet shows it when showWarning is set.
 */
@Composable
fun WarningBadge() {
    val colors = MaterialTheme.colorScheme
    Surface(
        shape = RoundedCornerShape(24.dp),
        color = colors.errorContainer.copy(alpha = 0.52f),
    ) {
        Icon(
            imageVector = Icons.Filled.Warning,
            contentDescription = null,
            tint = colors.onErrorContainer,
            modifier = Modifier.padding(12.dp),
        )
    }
}

/**
 * A label chip with no click handler. Its background and text switch to the error palette when
 * isError is true.
 */
@Composable
fun ChipButton(
    title: String,
    isError: Boolean,
) {
    val colors = MaterialTheme.colorScheme
    Surface(
        shape = RoundedCornerShape(14.dp),
        color = if (isError) colors.errorContainer.copy(alpha = 0.52f) else colors.primary.copy(alpha = 0.09f),
    ) {
        Text(
            text = title,
            color = if (isError) colors.onErrorContainer else colors.primary,
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier.padding(horizontal = 9.dp, vertical = 5.dp),
        )
    }
}

/**
 * A tappable format tile: EBOOK gets a phone icon, AUDIO a headphones icon, and any other format
 * the book icon. The enum name is used as the accessibility description, and selected tiles use
 * the primary colors.
 */
@Composable
fun FormatIcon(
    kind: BookFormat,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val icon = when (kind) {
        BookFormat.EBOOK -> Icons.Filled.Smartphone
        BookFormat.AUDIO -> Icons.Filled.Headphones
        else -> Icons.AutoMirrored.Filled.MenuBook
    }
    Surface(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(18.dp),
        color = if (selected) colors.primary else colors.surfaceVariant.copy(alpha = 0.52f),
        contentColor = if (selected) colors.onPrimary else colors.onSurfaceVariant,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = kind.name,
            modifier = Modifier.padding(12.dp),
        )
    }
}

/**
 * A header row with a history icon, a title and subtitle from string resources, and a close button
 * that calls onAction.
 */
@Composable
fun MissedDayContent(
    onAction: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Surface(
            shape = CircleShape,
            color = colors.primary.copy(alpha = 0.14f),
        ) {
            Icon(
                imageVector = Icons.Filled.History,
                contentDescription = null,
                tint = colors.primary,
                modifier = Modifier.padding(10.dp),
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.calendar_missed_title),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.headlineSmall,
            )
            Text(
                text = stringResource(R.string.reading_moment_design_subtitle),
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        IconButton(onClick = onAction) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

/**
 * A multi-line note field. Its container colors are transparent so the rounded Surface around it
 * supplies the background.
 */
@Composable
fun NoteField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
) {
    val colors = MaterialTheme.colorScheme
    Surface(
        shape = RoundedCornerShape(22.dp),
        color = colors.surfaceVariant.copy(alpha = 0.46f),
    ) {
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = placeholder, color = colors.onSurfaceVariant) },
            minLines = 3,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
            ),
        )
    }
}

/**
 * A rounded card with an icon-and-title header, an optional trailing slot at the end of that
 * header, and the content below it in a ColumnScope spaced 12 dp apart.
 */
@Composable
fun SectionCard(
    icon: ImageVector,
    title: String,
    trailing: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(26.dp),
        color = colors.surface.copy(alpha = 0.88f),
        tonalElevation = 1.dp,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(imageVector = icon, contentDescription = null, tint = colors.primary)
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                // When trailing is null, the weighted title takes the rest of the row.
                trailing?.invoke()
            }
            content()
        }
    }
}

/**
 * A read-only time display that opens a 24-hour system TimePickerDialog when tapped and reports
 * the chosen time through onValueChange.
 */
@Composable
fun TimeField(
    value: String,
    onValueChange: (String) -> Unit,
    labelRes: Int,
    defaultHour: Int,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val colors = MaterialTheme.colorScheme
    // Remembered per value, context and callback, so the picker opens on the current time. An
    // empty or unreadable value falls back to defaultHour; for example, 20 becomes 1200 minutes
    // and opens at 20:00.
    val openPicker = remember(value, context, onValueChange) {
        {
            val minutes = parseTimeToMinutes(value) ?: (defaultHour * 60)
            // Locale.ROOT keeps ASCII digits with zero padding, so hour 7 and minute 5 become
            // "07:05", a form parseTimeToMinutes reads back.
            TimePickerDialog(
                context,
                { _, hour, minute -> onValueChange(String.format(Locale.ROOT, "%02d:%02d", hour, minute)) },
                minutes / 60,
                minutes % 60,
                true,
            ).show()
        }
    }
    Surface(
        modifier = modifier.clickable(onClick = openPicker),
        shape = RoundedCornerShape(18.dp),
        color = colors.surfaceVariant.copy(alpha = 0.48f),
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                text = stringResource(labelRes),
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(text = value, style = MaterialTheme.typography.titleMedium)
        }
    }
}

// Picks one of three string resources by the option's ordinal.
@Composable
fun labelFor(option: Enum<*>, firstRes: Int, secondRes: Int, thirdRes: Int): String =
    when (option.ordinal) {
        // Only ordinals 0 to 2 are handled. Any other constant reaches the else branch and throws
        // NoWhenBranchMatchedException, so callers must pass one of an enum's first three
        // constants.
        0 -> stringResource(firstRes)
        1 -> stringResource(secondRes)
        2 -> stringResource(thirdRes)
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Turns "H:M" text into minutes since midnight, or returns null when the text is malformed.
 */
fun parseTimeToMinutes(text: String): Int? {
    // Spaces around the whole text are trimmed, but the parts are not, so " 9:30 " gives 570 while
    // "9 : 30" gives null.
    val parts = text.trim().split(":")
    // Exactly one colon is required; "9" and "9:30:00" both give null.
    if (parts.size != 2) return null
    val hours = parts[0].toIntOrNull() ?: return null
    val minutes = parts[1].toIntOrNull() ?: return null
    // The range checks reject values such as 24:00 or 9:60. Single digits are accepted, so "7:5"
    // gives 425.
    if (hours !in 0..23 || minutes !in 0..59) return null
    return hours * 60 + minutes
}
