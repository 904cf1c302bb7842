/*
 * Runs one of nine click actions, chosen by caseIndex in invoke: unlocking Pro with an access
 * code, saving a share preset, opening a date picker, checking a welcome form, saving or copying a
 * quote, updating a reading log, submitting a page range, and refreshing a holder's fields. The
 * six captured values sit in untyped slots p0–p5. Each secondary constructor places its typed
 * arguments into those slots and fixes caseIndex, and invoke casts them back per case. Cases 0 and
 * 4, and the else branch, have no secondary constructor, so callers must fill the slots in the
 * exact order those branches cast them. The object has only val fields, so one instance can be
 * invoked any number of times.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.Quote
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.pro.PremiumAccessCodePolicy
import app.firefly.ui.BookViewModel
import app.firefly.ui.DashboardRefreshJob
import app.firefly.ui.PageRangeCoroutine
import app.firefly.ui.ShowMessageCoroutine
import app.firefly.ui.UpdateReadingLog
import app.firefly.ui.showDatePickerDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.stats.ui.ReadingStatsViewModel
import app.navigation2.StabilityConfigs
import app.navigation2.StabilityMode
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Click actions shared by the calendar, reading-log and quote screens; [caseIndex] selects the action.
 */
class CalendarActionLambda2(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val p5: Any?,
    private val caseIndex: Int,
) : () -> Unit {

    /**
     * Puts onRequestPro in p0 and context in p1, ahead of the other states, because case 1 casts
     * p0 to the callback and p1 to Context.
     */
    constructor(
        context: Context,
        isProState: MutableState<Boolean>,
        onRequestPro: () -> Unit,
        upsellState: MutableState<Any?>,
        currentState: MutableState<CalendarShareEditorState>,
        savedPresetState: MutableState<CalendarShareEditorState?>,
    ) : this(onRequestPro, context, isProState, upsellState, currentState, savedPresetState, 1)

    /**
     * Stores book in p2 and context in p1, swapping their order as given, which matches the casts
     * in case 5.
     */
    constructor(
        quote: Quote?,
        book: Book?,
        context: Context,
        scope: CoroutineScope,
        fallbackAuthor: String,
        messageHost: u1.oa_2,
    ) : this(quote, context, book, scope, fallbackAuthor, messageHost, 5)

    /**
     * Moves stats from the third argument to p5 and shifts the three text and editing states into
     * p2–p4, as case 6 expects.
     */
    constructor(
        viewModel: BookViewModel,
        log: ReadingLog,
        stats: ReadingStatsViewModel,
        pagesText: MutableState<String>,
        minutesText: MutableState<String>,
        editingLogState: MutableState<ReadingLog?>,
    ) : this(viewModel, log, pagesText, minutesText, editingLogState, stats, 6)

    /**
     * Moves dialogVisibleState to p1 and shifts the text, id and label states into p2–p5, matching
     * case 7.
     */
    constructor(
        viewModel: BookViewModel,
        primaryText: MutableState<String>,
        secondaryText: MutableState<String>,
        selectedIdState: MutableState<Int?>,
        labelState: MutableState<String?>,
        dialogVisibleState: MutableState<Boolean>,
    ) : this(viewModel, dialogVisibleState, primaryText, secondaryText, selectedIdState, labelState, 7)

    /**
     * The calendar and context passed last here become p0 and p1, and the four states fill p2–p5,
     * as case 2 expects.
     */
    constructor(
        datePickerVisibleState: MutableState<Boolean>,
        selectedDateMillis: MutableState<Long?>,
        discardDialogTargetDateMillis: MutableState<Long?>,
        wasOpenedFromQuickEdit: MutableState<Boolean>,
        calendar: Calendar,
        context: Context,
    ) : this(
        calendar,
        context,
        datePickerVisibleState,
        selectedDateMillis,
        discardDialogTargetDateMillis,
        wasOpenedFromQuickEdit,
        2
    )

    /**
     * onSubmit goes to p0 and context to p1, and the three text states and the error state follow
     * in the order case 3 casts them.
     */
    constructor(
        context: Context,
        onSubmit: (String, Long, String) -> Unit,
        birthDateText: MutableState<String>,
        nameState: MutableState<String>,
        formError: MutableState<String?>,
        companyState: MutableState<String>,
    ) : this(onSubmit, context, birthDateText, nameState, formError, companyState, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any caseIndex outside 0–7 falls to the else branch, so a wrong index yields a
        // ClassCastException there rather than a no-op.
        when (caseIndex) {
            0 -> {
                val viewModel = p0 as BookViewModel
                val context = p1 as Context
                val codeState = p2 as State<String>
                val errorState = p3 as MutableState<String?>
                val codeResultState = p4 as MutableState<Any?>
                val showUnlockDialogState = p5 as MutableState<Boolean>
                val code = codeState.value
                // The code is checked only in the INTERNAL_FULL stability mode. In any other mode
                // every code falls through to the failure message below.
                if (StabilityConfigs.DEFAULT_STABILITY_MODE == StabilityMode.INTERNAL_FULL) {
                    val target = PremiumAccessCodePolicy.Target.CALENDAR_PRO
                    val activation = PremiumAccessCodePolicy.resolveForTarget(code, target)
                    if (activation != null) {
                        // The refresh job is launched for any recognised code, even one whose
                        // target differs. Only a CALENDAR_PRO match clears the error and closes
                        // the dialog.
                        viewModel.viewModelScope.launch(block = DashboardRefreshJob(4, viewModel, null))
                        if (activation.target == target) {
                            errorState.value = null
                            codeResultState.value = null
                            showUnlockDialogState.value = false
                            Toast.makeText(
                                context, context.getString(R.string.calendar_share_pro_unlock_success), Toast.LENGTH_SHORT
                            ).show()
                            // The early return keeps a successful unlock from reaching the failure
                            // message set after the if block.
                            return
                        }
                    }
                }
                // This is reached on a wrong mode, an unrecognised code or a code for another
                // target. The dialog stays open with the error shown.
                errorState.value = context.getString(R.string.calendar_share_pro_unlock_failed)
            }
            1 -> {
                val context = p1 as Context
                val isProState = p2 as State<Boolean>
                val onRequestPro = p0 as () -> Unit
                val upsellState = p3 as MutableState<Any?>
                val currentState = p4 as State<CalendarShareEditorState>
                val savedPresetState = p5 as MutableState<CalendarShareEditorState?>
                // Non-Pro users get only the upsell request. Nothing is saved and savedPresetState
                // is left unchanged.
                if (!isProState.value) {
                    requestCalendarPro(onRequestPro, upsellState)
                } else {
                    val value = currentState.value
                    // Mode 0 is Context.MODE_PRIVATE. The preset lives in its own preferences
                    // file, so saveSharePreset writes there and nowhere else.
                    val prefs: SharedPreferences = context.getSharedPreferences("calendar_share_saved_preset_v1", 0)
                    saveSharePreset(prefs, value)
                    // Updating savedPresetState after the write lets the UI show the saved preset
                    // without reading preferences back.
                    savedPresetState.value = currentState.value
                    Toast.makeText(
                        context, context.getString(R.string.calendar_share_preset_saved_message), Toast.LENGTH_SHORT
                    ).show()
                }
            }
            2 -> {
                val datePickerVisibleState = p2 as MutableState<Boolean>
                val selectedDateMillis = p3 as MutableState<Long?>
                val discardDialogTargetDateMillis = p4 as MutableState<Long?>
                val wasOpenedFromQuickEdit = p5 as MutableState<Boolean>
                val calendar = p0 as Calendar
                val context = p1 as Context
                // The visibility flag is cleared first, so the composable trigger does not open a
                // second picker while the platform dialog is showing.
                datePickerVisibleState.value = false
                // The current selectedDateMillis is passed as the dialog's starting value. The
                // three states handed to CalendarFormStateUpdater are its means of writing the
                // result back.
                showDatePickerDialog(
                    calendar,
                    context,
                    selectedDateMillis.value,
                    CalendarFormStateUpdater(
                        selectedDateMillis,
                        discardDialogTargetDateMillis,
                        wasOpenedFromQuickEdit,
                        2
                    )
                )
            }
            3 -> {
                val context = p1 as Context
                val onSubmit = p0 as (String, Long, String) -> Unit
                val birthDateText = p2 as State<String>
                val nameState = p3 as State<String>
                val formError = p4 as MutableState<String?>
                val companyState = p5 as State<String>
                var birthDateMillis: Long? = null
                val text = birthDateText.value.trim()
                // An empty or all-whitespace date leaves birthDateMillis null, which then produces
                // the birthdate error.
                if (text.length != 0) {
                    try {
                        val dateFormat: DateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                        // Non-lenient parsing rejects impossible dates. For example, "31.02.2020"
                        // throws instead of rolling over to March, and the catch below leaves
                        // birthDateMillis null.
                        dateFormat.isLenient = false
                        val parsedDate: Date? = dateFormat.parse(text)
                        if (parsedDate != null) {
                            birthDateMillis = parsedDate.time
                        }
                    } catch (_: Exception) {
                    }
                }
                // The name is checked first, so a blank name is reported even when the date is
                // invalid too, and onSubmit runs only when both pass.
                if (nameState.value.isBlank()) {
                    formError.value = context.getString(R.string.welcome_error_name)
                } else if (birthDateMillis == null) {
                    formError.value = context.getString(R.string.welcome_error_birthdate)
                } else {
                    // The name is trimmed before submission but the company text is passed exactly
                    // as entered.
                    onSubmit(nameState.value.trim(), birthDateMillis, companyState.value)
                }
            }
            // This case has no typed constructor: p0 must be the save callback, p1 the quote,
            // p2–p4 the text, page and note inputs, and p5 the editing flag.
            4 -> {
                val onSave = p0 as (Quote) -> Unit
                val quote = p1 as Quote
                val quoteTextInput = p2 as State<String>
                val quotePageInput = p3 as State<String>
                val quoteNoteInput = p4 as State<String>
                val editingState = p5 as MutableState<Boolean>
                // Blank quote text does nothing at all: no save, and the editor stays in editing
                // mode.
                if (!quoteTextInput.value.isBlank()) {
                    val text = quoteTextInput.value.trim()
                    // A page that is not a whole number becomes null rather than an error. For
                    // example, "12" gives 12, while "" or "12a" give null.
                    val page = quotePageInput.value.toIntOrNull()
                    val note = quoteNoteInput.value.trim()
                    // The copy keeps every other field of the original quote, and a blank note is
                    // stored as null rather than an empty string.
                    onSave(quote.copy(text = text, page = page, note = if (note.isBlank()) null else note))
                    editingState.value = false
                }
            }
            5 -> {
                val quote = p0 as Quote?
                val book = p2 as Book?
                val context = p1 as Context
                val scope = p3 as CoroutineScope
                val fallbackAuthor = p4 as String
                val messageHost = p5 as u1.oa_2
                // With either the quote or the book missing, nothing is copied and no message is
                // shown.
                if (quote != null && book != null) {
                    val builder = StringBuilder()
                    builder.append(quote.text.trim())
                    builder.append("\n\u2014 ")
                    val author = book.author
                    // A blank author is replaced by fallbackAuthor. For example, text " To be "
                    // with a blank author, title "T" and page 12 gives "To be\n— <fallback>, T · "
                    // followed by the formatted page string.
                    builder.append(if (!author.isBlank()) author else fallbackAuthor)
                    if (!book.title.isBlank()) {
                        builder.append(", ")
                        builder.append(book.title)
                    }
                    val page = quote.page
                    if (page != null) {
                        builder.append(" \u00b7 ")
                        builder.append(context.getString(R.string.quote_studio_page_value, page.toInt()))
                    }
                    val clipText = builder.toString()
                    // "clipboard" is the value of Context.CLIPBOARD_SERVICE. The clip is labelled
                    // "quote" and carries the built text only.
                    val clipboard = context.getSystemService("clipboard") as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("quote", clipText))
                    // The message is launched on the caller's scope after the clipboard write, so
                    // it follows the copy.
                    scope.launch(block = ShowMessageCoroutine(messageHost, context, null, 1))
                }
            }
            6 -> {
                val viewModel = p0 as BookViewModel
                val log = p1 as ReadingLog
                val stats = p5 as ReadingStatsViewModel
                val pagesText = p2 as State<String>
                val minutesText = p3 as State<String>
                val editingLogState = p4 as MutableState<ReadingLog?>
                // Both inputs must parse as whole numbers. Blank or non-numeric text in either one
                // skips the update.
                val pages = pagesText.value.toIntOrNull()
                val minutes = minutesText.value.toLongOrNull()
                if (pages != null && minutes != null) {
                    val id = log.id
                    // Minutes are stored as seconds. For example, "25" becomes 1500.
                    val seconds = minutes * 60L
                    val updateJob = viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = UpdateReadingLog(viewModel, id, pages, seconds, null)
                    )
                    // These refreshes wait for the update launched above on Dispatchers.IO.
                    viewModel.viewModelScope.launch {
                        updateJob.join()
                        stats.refreshYearlyHours()
                        stats.refreshMonthly()
                    }
                }
                // The editor is closed even when parsing failed, so unparsable input is discarded
                // without an error.
                editingLogState.value = null
            }
            7 -> {
                val viewModel = p0 as BookViewModel
                val primaryText = p2 as State<String>
                val secondaryText = p3 as State<String>
                val selectedIdState = p4 as State<Int?>
                val labelState = p5 as State<String?>
                val dialogVisibleState = p1 as MutableState<Boolean>
                // Empty or non-numeric text counts as 0. For example, "" and "40" give 0 and 40,
                // which is still enough to submit.
                val primaryValue = primaryText.value.toIntOrNull() ?: 0
                val secondaryValue = secondaryText.value.toIntOrNull() ?: 0
                val selectedId = selectedIdState.value
                // A selection and at least one non-zero value are required. If both are 0, the
                // dialog stays open and nothing is launched.
                if (selectedId != null && (primaryValue != 0 || secondaryValue != 0)) {
                    val label = labelState.value
                    if (label != null) {
                        // PageRangeCoroutine takes secondaryValue before label and primaryValue
                        // after it, an order that differs from how the inputs are read.
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = PageRangeCoroutine(viewModel, selectedId, secondaryValue, label, primaryValue, null)
                        )
                        // The dialog closes only after a launch, so a null label also keeps it
                        // open.
                        dialogVisibleState.value = false
                    }
                }
            }
            else -> {
                // This branch has no typed constructor: p0–p3 must be the holder, the saver, the
                // registry and the key, p4 is stored untyped, and p5 must be an Array.
                val holder = p0 as x2.a_2
                val saver = p1 as x2.j_2
                val registry = p2 as x2.e_2
                val key = p3 as String
                val inputs = p5 as Array<Any?>
                var outdated = false
                // The registry is compared by identity and the key by equality, so an equal but
                // different registry object still counts as a change.
                if (holder.b !== registry) {
                    holder.b = registry
                    outdated = true
                }
                if (holder.c != key) {
                    holder.c = key
                    outdated = true
                }
                // These three fields are overwritten on every call, whether or not the registry or
                // key changed.
                holder.a = saver
                holder.d = p4
                holder.e = inputs
                val entry: x2.e_2.a_2? = holder.f
                // Re-register the saved entry when the registry or key changed
                if (entry != null && outdated) {
                    // This runs only when an entry exists and the registry or key changed. After
                    // the entry's a() call, f is cleared before holder.e() runs.
                    entry.a()
                    holder.f = null
                    holder.e()
                }
            }
        }
    }
}
