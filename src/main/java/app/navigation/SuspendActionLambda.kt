/*
 * Runs one of six coroutine bodies chosen by kind. Its inputs are held untyped in state and first
 * through fourth, and invokeSuspend casts them back. invoke builds a fresh copy through create and
 * runs it at once. create keeps the existing state for kinds 0, 1, 3 and 4, but stores the
 * coroutine receiver into state for kinds 2 and 5. The bodies settle navigation transitions, seed
 * reading-progress fields from a book, prepare a backup restore preview, switch inbox tabs, format
 * a date into a text field, and launch two motion coroutines. Each body calls result.getOrThrow()
 * before writing any state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.navigation

import android.content.Context
import android.net.Uri
import app.capture.AppNavigator
import app.capture.NavRecord
import app.capture.NavigatorBase
import app.capture.SavedState
import app.compose.MutableStateValue
import app.compose.ReadableState
import app.dates.DateCalendar
import app.dates.DateFormatters
import app.dates.DateInputFormat
import app.effects.MotionSyncLambda
import app.events.EventStream
import app.firefly.ui.BackupCounts
import app.firefly.ui.BackupMetaV2
import app.firefly.ui.BackupRestorePreview
import app.firefly.ui.BookViewModel
import app.firefly.ui.InboxTab
import app.firefly.ui.ParsedBackup
import app.firefly.ui.StorageLocation
import app.firefly.ui.TemplateStyle
import app.input.TextInputValue
import app.launch.MotionEventLambda
import app.motion.MotionController
import app.snapshot.SnapshotSource
import app.text.TextSelection
import app.text.TextSelections
import app.transition.AnimatedTransition
import com.google.gson.Gson
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.BackupData
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Suspending lambda shared by several screens; the kind selects the body. */
class SuspendActionLambda(
    @JvmField var state: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * This constructor leaves state null. create uses it for kinds 2 and 5 and assigns state right
     * after.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : this(null, first, second, third, fourth, completion, kind)

    /**
     * Every copy gets the passed completion as its continuation and keeps the same four inputs and
     * kind.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> SuspendActionLambda(state, first, second, third, fourth, continuation, 0)
            1 -> SuspendActionLambda(state, first, second, third, fourth, continuation, 1)
            2 -> {
                val lambda = SuspendActionLambda(first, second, third, fourth, continuation, 2)
                lambda.state = value
                lambda
            }
            3 -> SuspendActionLambda(state, first, second, third, fourth, continuation, 3)
            4 -> SuspendActionLambda(state, first, second, third, fourth, continuation, 4)
            else -> {
                val lambda = SuspendActionLambda(first, second, third, fourth, continuation, 5)
                lambda.state = value
                lambda
            }
        } as Continuation<Unit>
    }

    /**
     * Kinds 0 to 4 discard invokeSuspend's result and return Unit. Kind 5 returns it, which is the
     * Job from its second launch.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        val lambda = create(p1, p2) as SuspendActionLambda
        return when (kind) {
            0, 1, 2, 3, 4 -> {
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> lambda.invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val zIndices = second as MutableMap<Any?, Any?>
                val appNavigator = first as AppNavigator
                result.getOrThrow()
                val transition = state as AnimatedTransition
                val currentState = transition.transitionState.currentState()
                val targetState = transition.targetState
                // Cleanup runs only once the transition has settled, with current equal to target.
                // The target must also match the controller's current entry, or there must be no
                // current entry; otherwise nothing is marked or removed.
                if (currentState == targetState.value && (appNavigator.controller.currentEntry() == null || targetState.value == appNavigator.controller.currentEntry())) {
                    val visibleEntries = (third as ReadableState<*>).value as List<*>
                    val navigator: NavigatorBase = fourth as ComposableNavigator
                    for (entry in visibleEntries) {
                        // Each visible entry is reported as finished through the navigator's
                        // state.
                        navigator.state().markTransitionComplete(entry as SavedState)
                    }
                    // Keys to drop are copied out first so zIndices is not modified while it is
                    // iterated. Example: {a=0, b=1} with target id b leaves {b=1}.
                    val entries = LinkedHashMap<Any?, Any?>()
                    for (entry in zIndices.entries) {
                        if (entry.key != (targetState.value as SavedState).id) entries[entry.key] = entry.value
                    }
                    for (entry in entries.entries) zIndices.remove(entry.key)
                }
            }
            1 -> {
                result.getOrThrow()
                val book = state as Book?
                if (book != null) {
                    val format = first as BookFormat
                    val mutableState = second as MutableStateValue<String>
                    val mutableState2 = third as MutableStateValue<String>
                    val mutableState3 = fourth as MutableStateValue<String>
                    // The format picks the unit: EBOOK uses percent, AUDIO uses minutes, and every
                    // other format uses pages.
                    val kind = when (format) {
                        BookFormat.EBOOK -> ReadingProgressKind.PERCENT
                        BookFormat.AUDIO -> ReadingProgressKind.AUDIO_MINUTE
                        else -> ReadingProgressKind.PAGE
                    }
                    val coerceAtLeast = when (kind) {
                        ReadingProgressKind.PERCENT -> {
                            val ebookProgressPercent = book.ebookProgressPercent
                            // A missing percent becomes 0.0; a present one is passed along with
                            // the bounds 0.0 and 100.0.
                            if (ebookProgressPercent != null) androidx.work.impl.r_2.g(ebookProgressPercent, 0.0, 100.0) else 0.0
                        }
                        // Negative minutes are shown as 0.
                        ReadingProgressKind.AUDIO_MINUTE -> {
                            val audioCurrentMinute = book.audioCurrentMinute
                            (if (audioCurrentMinute < 0) 0 else audioCurrentMinute).toDouble()
                        }
                        else -> {
                            val currentPage = book.currentPage
                            // A currentPage of 0 or less falls back to startPage, and a startPage
                            // below 1 falls back to page 1. For example, currentPage 0 with
                            // startPage 0 gives 1.
                            val page = (if (currentPage > 0) currentPage else null) ?: run {
                                val startPage = book.startPage
                                if (startPage >= 1) startPage else 1
                            }
                            page.toDouble()
                        }
                    }
                    // Whole values drop the decimal part, so 42.0 becomes "42" while 42.5 stays
                    // "42.5".
                    val formatted = if (coerceAtLeast % 1.0 == 0.0) coerceAtLeast.toInt().toString() else coerceAtLeast.toString()
                    // Both text fields get the same string, and the third state gets the enum
                    // name, such as EBOOK.
                    mutableState.value = formatted
                    mutableState2.value = formatted
                    mutableState3.value = format.name
                }
            }
            2 -> {
                val context = second as Context
                val bookViewModel = first as BookViewModel
                val mutableState4 = bookViewModel.restorePreview
                val mutableState5 = bookViewModel.restoreError
                result.getOrThrow()
                val uri = third as Uri
                val storageLocation = fourth as StorageLocation
                try {
                    // A null read sets only the read error and leaves the preview state as it was.
                    val readTextFromUri = BookViewModel.readTextFromUri(bookViewModel, context, uri)
                    if (readTextFromUri != null) {
                        val gson = Gson()
                        val parsedBackup: ParsedBackup = BookViewModel.parseBackup(bookViewModel, gson, readTextFromUri, context.getString(R.string.backup_error_invalid_payload))
                        val payload: BackupData = parsedBackup.payload
                        val meta: BackupMetaV2? = parsedBackup.meta
                        val checksumOk: Boolean? = parsedBackup.checksumOk
                        // takeIf turns an empty manualShelves list into null, so the count is
                        // derived from the books' collections instead.
                        val shelfCount: Int? = payload.manualShelves.size.takeIf { it > 0 }
                        val manualShelves: Int
                        if (shelfCount == null) {
                            // no manual shelves: count distinct collection names over all books, ignoring case
                            val collections = ArrayList<String>()
                            for (book in payload.books) {
                                collections.addAll(book.collections)
                            }
                            val trimmed = ArrayList<String>(collections.size)
                            for (name in collections) {
                                trimmed.add(kotlin.text.o_2.z0(name).toString())
                            }
                            val nonEmpty = ArrayList<String>()
                            for (name in trimmed) {
                                // Names that are empty at this point are not counted.
                                if (name.length > 0) nonEmpty.add(name)
                            }
                            val seen = HashSet<String>()
                            val distinct = ArrayList<String>()
                            for (name in nonEmpty) {
                                // Deduplication uses the Locale.ROOT lowercase form, so "Fantasy"
                                // and "fantasy" count once, and the first spelling seen is the one
                                // kept.
                                if (seen.add(name.lowercase(Locale.ROOT))) distinct.add(name)
                            }
                            manualShelves = distinct.size
                        } else {
                            manualShelves = shelfCount
                        }
                        val backupCounts = BackupCounts(payload.books.size, payload.quotes.size, payload.readingLogs.size, payload.voiceNotes.size, payload.bookNotes.size, manualShelves)
                        // Only an explicit false blocks the preview; a null checksumOk takes the
                        // same path as true.
                        if (checksumOk == false) {
                            mutableState5.value = context.getString(R.string.backup_error_checksum)
                            mutableState4.value = null
                        } else {
                            val preview: BackupRestorePreview
                            if (meta != null) {
                                preview = BackupRestorePreview(uri, meta.createdAtMillis, meta.appVersionName, meta.appVersionCode, meta.schemaVersion, backupCounts, storageLocation)
                            } else {
                                // Without metadata, the preview uses the current time, no version
                                // name, version code 0 and schema version 1.
                                preview = BackupRestorePreview(uri, System.currentTimeMillis(), null, 0L, 1, backupCounts, storageLocation)
                            }
                            // The error is cleared in the same step that publishes the preview.
                            mutableState5.value = null
                            mutableState4.value = preview
                        }
                    } else {
                        mutableState5.value = context.getString(R.string.backup_error_read_file)
                    }
                } catch (e: Exception) {
                    // Any exception during reading, parsing or counting clears the preview and
                    // shows its message, or the generic unknown-error string when the message is
                    // null.
                    e.printStackTrace()
                    mutableState4.value = null
                    mutableState5.value = context.getString(R.string.backup_error_prepare_preview, e.message ?: context.getString(R.string.common_unknown_error))
                }
            }
            3 -> {
                val inboxItems = first as ArrayList<*>
                result.getOrThrow()
                val tabState = third as MutableStateValue<Any?>
                // An empty ARCHIVE tab is left for INBOX only when the inbox list has items.
                if (tabState.value == InboxTab.ARCHIVE && (state as ArrayList<*>).isEmpty() && inboxItems.isNotEmpty()) {
                    tabState.value = InboxTab.INBOX
                }
                // This check runs after the switch above, so a single pass can both move to INBOX
                // and set the template filter to ALL, provided the list in second is empty.
                if (tabState.value == InboxTab.INBOX && (second as ArrayList<*>).isEmpty() && inboxItems.isNotEmpty()) {
                    (fourth as MutableStateValue<Any?>).value = TemplateStyle.ALL
                }
            }
            4 -> {
                result.getOrThrow()
                // A null timestamp leaves the text field unchanged.
                val l = state as Long?
                if (l != null) {
                    val calendar = first as DateCalendar
                    val inputFormat = second as DateInputFormat
                    val locale = third as Locale
                    val mutableState7 = fourth as MutableStateValue<TextInputValue>
                    val formatter: DateTimeFormatter = DateFormatters.formatterFor(inputFormat.pattern, locale, calendar.formatterCache)
                    // Epoch milliseconds become a local date in DateCalendar.zoneId, formatted
                    // with the pattern and locale from the inputs. An empty result gets
                    // TextSelection.EMPTY, while a 10-character text gets the selection (10, 10).
                    val text = Instant.ofEpochMilli(l).atZone(DateCalendar.zoneId).toLocalDate().format(formatter)
                    // caret placed after the last character
                    mutableState7.value = TextInputValue(text, if (text.length == 0) TextSelection.EMPTY else TextSelections.create(text.length, text.length))
                }
            }
            else -> {
                result.getOrThrow()
                // state holds the CoroutineScope stored by create, so both coroutines start as
                // children of the scope this lambda runs in.
                val scope = state as CoroutineScope
                val controller = first as MotionController
                scope.launch(block = (MotionSyncLambda(controller, second as SnapshotSource, third as NavRecord, null, 15) as suspend CoroutineScope.() -> Unit))
                // The two launches run independently: only the second Job is returned, and the
                // first Job is not kept.
                return scope.launch(block = (MotionEventLambda(controller, fourth as EventStream, null, 15) as suspend CoroutineScope.() -> Unit))
            }
        }
        return Unit
    }
}
