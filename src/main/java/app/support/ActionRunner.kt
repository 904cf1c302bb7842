/*
 * Wraps many small UI actions in one callable object: the opcode fixed at construction decides, on
 * each invoke, how the receiver and argument are cast and used. Most opcodes forward the argument
 * to a callback, write it into a state holder, or launch view-model work on the IO dispatcher, and
 * return Unit. A few compute a value instead: a stack trace for an object found in a slot table, a
 * magnifier center offset, annotated link text, or a resolved locale tag. Receiver and argument
 * never change after construction, so repeated invokes repeat the same action on the same objects.
 */
package app.support

import android.content.Intent
import androidx.compose.foundation.text.selection.r1
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.viewModelScope
import app.activity.CallbackSlot
import app.activity.IntentLauncher
import app.activity.ResultCallbackSlot
import app.choices.ListOption
import app.choices.ViewOption
import app.compose.MutableIntValue
import app.compose.MutableStateValue
import app.compose.RememberObserverHolder
import app.compose.groupAnchor
import app.compose.resolveLocaleTag
import app.firefly.ui.BookViewModel
import app.firefly.ui.CollectionSort
import app.firefly.ui.QuoteGroup
import app.firefly.ui.ShelfIconOption
import app.firefly.ui.StatsTab
import app.formats.ImageFormat
import app.geometry.Offset
import app.input.FieldValue
import app.locale.LanguageOption
import app.snapshot.StateMap
import app.stats.ui.StatsRange
import app.styledtext.AnnotatedRange
import app.styledtext.ClickableLink
import app.styledtext.LinkAnnotation
import app.styledtext.StyledText
import app.styledtext.UrlLink
import app.text.AnnotatorScope
import app.text.Handle
import app.text.LinkScope
import app.theme.ThemeStyle
import app.trace.stackTraceOf
import app.unit.PackedSize
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookEdition
import com.zalnelor.fireflybookdiary.data.BookRecommendation
import com.zalnelor.fireflybookdiary.data.FireflyGridSize
import com.zalnelor.fireflybookdiary.data.ManualShelf
import com.zalnelor.fireflybookdiary.data.auth.GoogleAuthRepository
import com.zalnelor.fireflybookdiary.data.importer.ImportCatalogMatch
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared action body: [opcode] selects what is done with [receiver] and [argument].
 */
class ActionRunner(
    val opcode: Int,
    val receiver: Any?,
    val argument: Any?
) : () -> Any? {

    /**
     * Builds opcode 5, so invoking handles a click on the link in range through uriHandler.
     */
    constructor(linkScope: LinkScope, range: AnnotatedRange, uriHandler: UriHandler) : this(5, range, uriHandler)

    /**
     * Builds opcode 1, so every invoke starts a new coroutine running block in scope.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(1, scope, block)

    /**
     * Each branch casts receiver and argument to the types its opcode expects, so a pair built for
     * another opcode fails with ClassCastException. Any opcode not listed, including negatives and
     * values above 28, takes the last branch.
     */
    override fun invoke(): Any? {
        return when (opcode) {
            0 -> {
                // Finds the group (and slot) holding the argument and builds its stack trace
                val composition = (receiver as CompositionErrorContext).composition
                val slotTable = composition.slotTable
                // Stays empty when source info is not collected or when no node or slot holds the
                // argument.
                var frames: Collection<Any?> = emptyList()
                if (composition.collectsSourceInfo) {
                    val reader = slotTable.openReader()
                    var location: ObjectLocation? = null
                    try {
                        var group = 0
                        // Groups are scanned in table order and the first match ends the scan.
                        // Within a group the node is checked before its slots.
                        search@ while (group < slotTable.groupsSize) {
                            if (reader.isNode(group)) {
                                val node = reader.node(group)
                                // Identity comparison, so an equal but distinct object does not
                                // match; a RememberObserverHolder matches through the object it
                                // wraps.
                                if (node === argument || (node as? RememberObserverHolder)?.wrapped === argument) {
                                    // A null data offset records that the match is the group's
                                    // node rather than one of its slots.
                                    location = ObjectLocation(group, null)
                                    break@search
                                }
                            }
                            val groups = reader.groups
                            // Group records take five ints each, and the int at record offset 4 is
                            // where that group's slots start. For example, if group 3 starts at 10
                            // and group 4 at 14, group 3 has 4 slots; the last group runs to
                            // slotsSize.
                            val dataStart = groupAnchor(groups, group)
                            val next = group + 1
                            // a group's slots end where the next group's slots begin
                            val slotCount = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - dataStart
                            for (index in 0 until slotCount) {
                                val slot = reader.slot(group, index)
                                if (slot === argument || (slot as? RememberObserverHolder)?.wrapped === argument) {
                                    location = ObjectLocation(group, index)
                                    break@search
                                }
                            }
                            group = next
                        }
                    } finally {
                        // The search reader is closed even when reading throws, before a second
                        // reader is opened for the trace.
                        reader.close()
                    }
                    if (location != null) {
                        if (composition.collectsSourceInfo) {
                            // A fresh reader is used because the search reader is already closed.
                            val traceReader = slotTable.openReader()
                            try {
                                frames = stackTraceOf(traceReader, location.group, location.dataOffset)
                            } finally {
                                traceReader.close()
                            }
                        }
                        // The parent composition's frames go after the frames from this table;
                        // they are added only when the argument was found.
                        frames = frames + composition.parentStackTrace()
                    }
                }
                frames
            }
            // Returns Unit as soon as the coroutine is launched, without waiting for block to
            // finish.
            1 -> {
                val scope = receiver as CoroutineScope
                val block = argument as suspend () -> Unit
                scope.launch { block() }
                Unit
            }
            // Computes the magnifier center. Any missing piece along the way, or empty text,
            // returns the unspecified offset.
            2 -> {
                val manager = receiver as r1
                val magnifierSize = (argument as MutableStateValue<PackedSize>).value
                val dragPosition = manager.i()
                // packed bits of an unspecified offset
                var center = 9205357640488583168L
                if (dragPosition != null) {
                    val position = dragPosition.packedValue
                    val transformedText = manager.l()
                    if (transformedText != null && transformedText.text.length != 0) {
                        val handle = manager.s.value as Handle?
                        if (handle != null) {
                            // The cursor and the selection start handle both anchor to the
                            // selection start.
                            val rawOffset = when (handle) {
                                Handle.Cursor, Handle.SelectionStart -> manager.m().selection.start
                                Handle.SelectionEnd -> manager.m().selection.end
                            }
                            val state = manager.d
                            if (state != null) {
                                val layoutResult = state.layoutResult()
                                if (layoutResult != null) {
                                    val currentState = manager.d
                                    if (currentState != null) {
                                        val text = currentState.textDelegate.text
                                        if (text != null) {
                                            // Clamped to 0..length so lineForOffset always
                                            // receives an offset inside the text.
                                            val offset = manager.b.originalToTransformed(rawOffset).coerceIn(0, text.text.length)
                                            // The high 32 bits of the packed position hold the x
                                            // coordinate as float bits.
                                            val dragX = Float.fromBits((layoutResult.decorationToInner(position) shr 32).toInt())
                                            val layout = layoutResult.value
                                            val paragraph = layout.multiParagraph
                                            val line = paragraph.lineForOffset(offset)
                                            val lineLeft = layout.lineLeft(line)
                                            val lineRight = layout.lineRight(line)
                                            // min and max make the clamp work whichever line edge
                                            // is smaller; a line from 20 to 200 turns a drag at
                                            // 250 into 200.
                                            val centerX = dragX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                                            // leave the center unspecified once the drag is more than half the magnifier width past the line
                                            if (magnifierSize == PackedSize(0L) ||
                                                !(abs(dragX - centerX) > (magnifierSize.packedValue shr 32).toInt() / 2)
                                            ) {
                                                // This is reached when the size is zero or the drag
                                                // stays within half the width. A width of 100 gives
                                                // 50, and 101 also gives 50 through integer
                                                // division. A drag at 250 against a right edge of
                                                // 200 is off by 50, which is not more than 50, so
                                                // the center is set. At 251 the center stays
                                                // unspecified.
                                                val lineTop = paragraph.lineTop(line)
                                                // Vertical midpoint of the line; for a top of 40 and
                                                // a bottom of 60 this gives 50.
                                                val centerY = (paragraph.lineBottom(line) - lineTop) / 2 + lineTop
                                                // x goes in the high 32 bits and y in the low 32.
                                                // The mask stops y's sign bits from overwriting x.
                                                center = (centerX.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Offset(center)
            }
            // Copies the value into state only when the selection or composition differs. A value
            // that differs only in its text, with the same selection and composition, leaves the
            // state untouched.
            3 -> {
                val value = receiver as FieldValue
                val state = argument as MutableStateValue<FieldValue>
                if (value.selection != state.value.selection || value.composition != state.value.composition) {
                    state.value = value
                }
                Unit
            }
            4 -> {
                // Runs every annotator in list order on one shared AnnotatorScope and caches the
                // result back into the link scope. The argument text is returned when there is no
                // link scope or the result is null.
                val linkScope = receiver as LinkScope?
                var text = argument as StyledText
                if (linkScope != null) {
                    val annotators = linkScope.annotators
                    val empty = annotators.isEmpty()
                    var styled = linkScope.text
                    if (!empty) {
                        val scope = AnnotatorScope(styled)
                        val size = annotators.size
                        for (index in 0 until size) {
                            annotators[index](scope)
                        }
                        styled = scope.styledText
                    }
                    // Assigned even when there are no annotators; in that case it gets its own
                    // value back.
                    linkScope.text = styled
                    if (styled != null) {
                        text = styled
                    }
                }
                text
            }
            // A UrlLink with a listener only notifies the listener. Without one, its URL is
            // opened, and an IllegalArgumentException from the handler is swallowed. A
            // ClickableLink without a listener and any other annotation kind do nothing.
            5 -> {
                val range = receiver as AnnotatedRange
                val uriHandler = argument as UriHandler
                val link = range.item as LinkAnnotation
                if (link is UrlLink) {
                    val listener = link.listener
                    if (listener != null) {
                        listener.onClick()
                    } else {
                        try {
                            uriHandler.openUri(link.url)
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                } else if (link is ClickableLink) {
                    link.listener?.onClick()
                }
                Unit
            }
            6 -> {
                val expanded = receiver as StateMap<String, Boolean>
                val key = (argument as QuoteGroup).key
                // A missing key reads as null, which counts as collapsed, so the first toggle
                // stores true.
                expanded[key] = expanded[key] != true
                Unit
            }
            // Both callbacks receive false, the first one before the second.
            7 -> {
                val first = receiver as (Boolean) -> Unit
                val second = argument as (Boolean) -> Unit
                first.invoke(false)
                second.invoke(false)
                Unit
            }
            8 -> {
                (receiver as (BookEdition) -> Unit).invoke(argument as BookEdition)
                Unit
            }
            // A null view model makes this a no-op. The book id is read before launching, and the
            // editions are loaded on the IO dispatcher.
            9 -> {
                val viewModel = receiver as BookViewModel?
                val book = argument as Book
                if (viewModel != null) {
                    val bookId = book.id
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.loadBookEditions(bookId, false, "editions_tab")
                    }
                }
                Unit
            }
            10 -> {
                val option = receiver as ShelfIconOption
                (argument as MutableStateValue<Any?>).value = option.icon
                Unit
            }
            // The pinned flag to store is the opposite of the shelf's current flag. Nothing is
            // launched when no key exists for the shelf name.
            11 -> {
                val viewModel = receiver as BookViewModel
                val shelf = argument as ManualShelf
                val name = shelf.name
                val pinned = !shelf.isPinned
                val shelfKey = BookViewModel.shelfKey(name)
                if (shelfKey != null) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.setShelfPinned(shelfKey, pinned)
                    }
                }
                Unit
            }
            12 -> {
                (receiver as (CollectionSort) -> Unit).invoke(argument as CollectionSort)
                Unit
            }
            // Passes only the recommended book's id to the callback.
            13 -> {
                (receiver as (Int) -> Unit).invoke((argument as BookRecommendation).book.id)
                Unit
            }
            14 -> {
                val onDateSelected = receiver as (Long) -> Unit
                val year = argument as Int
                // noon of the last day of the year
                val calendar = Calendar.getInstance()
                // Clearing first drops the current time's fields, so only the fields set below
                // affect the result. The default time zone from getInstance still applies.
                calendar.clear()
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, Calendar.DECEMBER)
                calendar.set(Calendar.DAY_OF_MONTH, 31)
                calendar.set(Calendar.HOUR_OF_DAY, 12)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                // The callback receives epoch milliseconds for that local noon.
                onDateSelected.invoke(calendar.timeInMillis)
                Unit
            }
            15 -> {
                (receiver as (ImportCatalogMatch) -> Unit).invoke(argument as ImportCatalogMatch)
                Unit
            }
            // The tag is kept only if some option has exactly that code. A null tag, an unknown
            // tag or an empty list all fall back to "uk", and the resolved tag is returned.
            16 -> {
                val tag = receiver as String?
                val languages = argument as List<LanguageOption>
                val selected = if (languages.any { it.code == tag }) tag else null
                resolveLocaleTag(selected ?: "uk")
            }
            17 -> {
                val language = receiver as LanguageOption
                (argument as MutableStateValue<String>).value = language.code
                Unit
            }
            18 -> {
                (receiver as (FireflyGridSize) -> Unit).invoke(argument as FireflyGridSize)
                Unit
            }
            // Counts down: step 2 becomes 1, then 0, and the third call sets finished while step
            // stays 0. A negative step also sets finished.
            19 -> {
                val step = receiver as MutableIntValue
                val finished = argument as MutableStateValue<Boolean>
                if (step.intValue > 0) {
                    step.intValue = step.intValue - 1
                } else {
                    finished.value = true
                }
                Unit
            }
            20 -> {
                val option = receiver as ListOption
                (argument as MutableStateValue<ListOption>).value = option
                Unit
            }
            21 -> {
                val option = receiver as ViewOption
                (argument as MutableStateValue<ViewOption>).value = option
                Unit
            }
            22 -> {
                val format = receiver as ImageFormat
                (argument as MutableStateValue<ImageFormat>).value = format
                Unit
            }
            // Starts sign-in. With no repository an error code is stored and nothing is launched.
            // If building the intent throws, its message, or the fallback code, is stored. The
            // launcher runs only when an intent was obtained.
            23 -> {
                val viewModel = receiver as BookViewModel
                val launcher = argument as IntentLauncher
                val signInError = viewModel.signInError
                val repository = viewModel.googleAuthRepository.value as GoogleAuthRepository?
                var intent: Intent? = null
                if (repository == null) {
                    signInError.value = "GOOGLE_SIGN_IN_FAILED"
                } else {
                    val result = runCatching { repository.getSignInIntent() }
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        signInError.value = error.message ?: "GOOGLE_SIGN_IN_FAILED"
                    }
                    // This is null after a failure; a successful null intent launches nothing and
                    // sets no error.
                    intent = result.getOrNull() as Intent?
                }
                if (intent != null) {
                    launcher.launch(intent)
                }
                Unit
            }
            24 -> {
                (receiver as (ThemeStyle) -> Unit).invoke(argument as ThemeStyle)
                Unit
            }
            // Passes only the option's code to the callback.
            25 -> {
                (receiver as (String) -> Unit).invoke((argument as LanguageOption).code)
                Unit
            }
            26 -> {
                (receiver as (StatsTab) -> Unit).invoke(argument as StatsTab)
                Unit
            }
            27 -> {
                (receiver as (StatsRange) -> Unit).invoke(argument as StatsRange)
                Unit
            }
            // Opcode 28 installs a no-argument callback into the slot.
            28 -> {
                (receiver as CallbackSlot).callback = argument as () -> Unit
                Unit
            }
            else -> {
                (receiver as ResultCallbackSlot).callback = argument as (Any?, Any?) -> Unit
                // Every other opcode installs a two-argument callback into a ResultCallbackSlot.
                Unit
            }
        }
    }
}
