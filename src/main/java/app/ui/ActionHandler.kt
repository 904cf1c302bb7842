/*
 * Acts as one function object whose behaviour is chosen by _flag. Each branch casts the five
 * captured slots and the invoke argument to its own types, so a flag used with values of other
 * types fails with ClassCastException. The branches cover several jobs. They draw a clamped
 * vertical line at a text offset, toggle or open a calendar item, report a save and clear pending
 * state, and fill a list scope. They also register a launcher, stream a Markdown export of notes,
 * copy fields onto a target, step a fling, and toggle an expanded state before starting a cover
 * worker.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import app.calendar.CalendarSettings
import app.calendar.MarginEvent
import app.capture.ListEmitter
import app.export.BookSortComparator
import app.export.SpecialCharEscaper
import app.firefly.ui.BookCoverWorker
import app.firefly.ui.DispatchFunction
import app.navigation.ListItemContent
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookNote
import com.zalnelor.fireflybookdiary.ui.calendar.IndexGetterLambda
import com.zalnelor.fireflybookdiary.ui.calendar.SetStatisticMetric
import com.zalnelor.fireflybookdiary.ui.calendar.invokeOrSetTrue
import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.text.DateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.math.floor

/**
 * The slot names carry no meaning of their own; only the branch for the current _flag decides what
 * each slot holds.
 */
class ActionHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val _flag: Int
) : (Any?) -> Any? {

    /**
     * Stores the arguments in a different slot order (holder first, value third) with flag 6.
     * Branch 6 reads them back by the same slot positions, so both places must change together.
     */
    constructor(
        value: p4.a0_2,
        holder: m1.b_2,
        config: p4.k_2,
        manager: androidx.compose.foundation.text.selection.j0_2,
        onValueChange: (Any?) -> Any?
    ) : this(holder, config, value, manager, onValueChange, 6)

    override fun invoke(arg: Any?): Any? {
        // Every branch returns Unit except 4, which returns the built wrapper, and 7, which
        // returns a Boolean.
        when (this._flag) {
            0 -> {
                val scale = first as m1.i_2
                val mapping = second as p4.t_2
                val value = third as p4.a0_2
                val fieldState = fourth as c1.m1_2
                val brush = fifth as i3.u0_2
                val scope = arg as k3.c_2
                scope.O1()
                // When alpha is exactly zero nothing is drawn and the branch only returns Unit.
                val alpha = scale.c.c()
                if (alpha != 0.0f) {
                    val selection = value.b
                    // The high 32 bits of value.b are taken as an offset and mapped through
                    // mapping.l before the layout lookup.
                    val offset = mapping.l((selection shr 32).toInt())
                    val layout = fieldState.d()
                    // Without a layout result the rectangle falls back to all zeros, so the line
                    // starts at x = half and spans zero height.
                    val rect = if (layout != null) {
                        layout.a.c(offset)
                    } else {
                        h3.b_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The stroke width is floored and kept at least 1. For example, 2.7 becomes 2
                    // and 0.4 becomes 1.
                    var width = floor(scope.g1(c1.z1_2.a))
                    if (width < 1.0f) {
                        width = 1.0f
                    }
                    val half = width / 2
                    var x = rect.a + half
                    // The high 32 bits of scope.c() are read as a float bound. x is clamped to
                    // bound minus half and then raised to at least half. For example, with rect.a
                    // = 99.5, width 2 and bound 100, x becomes 100.5, is clamped to 99, and stays
                    // there.
                    val maxX = Float.fromBits((scope.c() shr 32).toInt()) - half
                    if (x > maxX) {
                        x = maxX
                    }
                    val centerX = if (x < half) half else x
                    // Odd widths are placed on a half pixel so the line stays sharp
                    val lineX = if (width.toInt() % 2 == 1) {
                        // With width 1 and centerX 10.3, the line lands at 10.5. With width 2,
                        // rint gives 10.
                        floor(centerX) + 0.5f
                    } else {
                        Math.rint(centerX.toDouble()).toFloat()
                    }
                    // Two floats packed into one value: x in the high bits, y in the low bits
                    val start = (lineX.toRawBits().toLong() shl 32) or
                            (rect.b.toRawBits().toLong() and 0xffffffffL)
                    val end = (lineX.toRawBits().toLong() shl 32) or
                            (rect.d.toRawBits().toLong() and 0xffffffffL)
                    // The line runs from the rectangle's top (rect.b) to its bottom (rect.d) at
                    // the same x, drawn with the given brush, width and alpha.
                    k3.f_2.i1(scope, brush, start, end, width, alpha, 432)
                }
                return Unit
            }
            1 -> {
                val onToggle = first as (Any?) -> Any?
                val settings = second as CalendarSettings
                val selectionMode = third as n2.g2_2
                val onOpen = fourth as () -> Any?
                val openState = fifth as n2.g2_2
                val item = arg as MarginEvent
                // In selection mode the item is toggled. The flag sent is true only when the item
                // is not yet in settings.selected. Outside selection mode the open path runs
                // instead.
                if (selectionMode.value as Boolean) {
                    val selected = !settings.selected.contains(item)
                    onToggle(SetStatisticMetric(item, selected))
                } else {
                    invokeOrSetTrue(onOpen, openState)
                }
                return Unit
            }
            2 -> {
                val context = first as Context
                val message = second as String
                val onSaved = third as (Any?) -> Any?
                val pendingValue = fourth as n2.g2_2
                val pendingConfirm = fifth as n2.g2_2
                val count = arg as Int
                // Both pending states are cleared before the toast. A count of zero or less shows
                // the toast without calling onSaved.
                pendingValue.value = null
                pendingConfirm.value = null
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                if (count > 0) {
                    onSaved(count)
                }
                return Unit
            }
            3 -> {
                val itemsState = first as n2.g2_2
                val onItemClick = second as (Any?) -> Any?
                val pendingItem = third as n2.g2_2
                val pendingAction = fourth as n2.g2_2
                val onItemAction = fifth as (Any?) -> Any?
                val scope = arg as u0.z_2
                // The list is read from the state each time this runs, so the size and the content
                // lambdas see the same snapshot.
                val items = itemsState.value as List<*>
                val keyFactory = DispatchFunction(2)
                val size = items.size
                scope.a(
                    size,
                    ListEmitter(27, keyFactory, items),
                    IndexGetterLambda(items, 19),
                    w2.c_2(ListItemContent(items, onItemClick, pendingItem, pendingAction, onItemAction), true, -632812321)
                )
                return Unit
            }
            4 -> {
                val launcherHolder = first as g.a_2
                val registry = second as androidx.activity.o_2
                val key = third as String
                val contract = fourth as mh.a_2
                val resultState = fifth as n2.g2_2
                // The result of registry.c is stored in launcherHolder.a before the returned
                // wrapper is built around that same holder.
                launcherHolder.a = registry.c(key, contract, androidx.activity.g0_2(resultState, 16))
                return androidx.compose.ui.platform.r0_2(launcherHolder, 3)
            }
            5 -> {
                // Writes all notes, grouped by book, as a Markdown document
                val context = first as Context
                val groups = second as List<Pair<Int, List<BookNote>>>
                val notes = third as List<*>
                val books = fourth as Map<Int, Book>
                val format = fifth as DateFormat
                val stream = arg as OutputStream
                // The writer is flushed but not closed, so the stream stays open for the caller to
                // close.
                val writer = BufferedWriter(OutputStreamWriter(stream, Charsets.UTF_8))
                val totalNotes = notes.size
                val documentTitle = context.getString(R.string.notes_md_document_title)
                writer.write("# " + SpecialCharEscaper.escape(documentTitle))
                writer.newLine()
                // Writing an empty string and then a newline produces a blank line, which
                // separates Markdown blocks.
                writer.write("")
                writer.newLine()
                // The summary is given the size of notes and the number of groups. It does not use
                // a sum over the groups.
                val summary = context.getString(R.string.notes_md_document_summary, totalNotes, groups.size)
                writer.write(SpecialCharEscaper.escape(summary))
                writer.newLine()
                writer.write("")
                writer.newLine()
                groups.forEachIndexed { bookIndex, group ->
                    val bookId = (group.first as Number).toInt()
                    val notesInBook = group.second
                    val book = books[bookId]
                    // A missing book, or one with a null or blank title, is headed with the
                    // unknown-book string.
                    val bookTitle = book?.title?.takeUnless { it.isBlank() }
                        ?: context.getString(R.string.notes_txt_unknown_book)
                    writer.write("## " + SpecialCharEscaper.escape(bookTitle))
                    writer.newLine()
                    // The author line appears only when the book is found and its author is
                    // non-blank.
                    if (book != null) {
                        val author = book.author?.takeUnless { it.isBlank() }
                        if (author != null) {
                            writer.write("")
                            writer.newLine()
                            val authorLabel = context.getString(R.string.notes_md_author_label)
                            writer.write("**" + SpecialCharEscaper.escape(authorLabel) + ":** " + SpecialCharEscaper.escape(author))
                            writer.newLine()
                        }
                    }
                    writer.write("")
                    writer.newLine()
                    // Notes are sorted within each book only; the order of the groups is kept as
                    // given.
                    notesInBook.sortedWith(BookSortComparator(2)).forEachIndexed { noteIndex, note ->
                        var noteTitle = note.title
                        if (noteTitle.isBlank()) {
                            noteTitle = context.getString(R.string.all_notes_default_note_title)
                        }
                        writer.write("### " + SpecialCharEscaper.escape(noteTitle))
                        writer.newLine()
                        writer.write("")
                        writer.newLine()
                        val createdLabel = SpecialCharEscaper.escape(context.getString(R.string.notes_md_created_label))
                        // Dates are formatted with the caller's DateFormat from millisecond
                        // timestamps.
                        val created = format.format(Date(note.createdAt))
                        writer.write("- **" + createdLabel + ":** " + SpecialCharEscaper.escape(created))
                        writer.newLine()
                        val updatedLabel = SpecialCharEscaper.escape(context.getString(R.string.notes_md_updated_label))
                        // The update time is never shown as earlier than the creation time
                        val lastModified = if (note.updatedAt >= note.createdAt) note.updatedAt else note.createdAt
                        val updated = format.format(Date(lastModified))
                        writer.write("- **" + updatedLabel + ":** " + SpecialCharEscaper.escape(updated))
                        writer.newLine()
                        writer.write("")
                        writer.newLine()
                        // CRLF and lone CR are turned into LF, then the text is trimmed. For
                        // example, "a\r\nb\r" becomes "a\nb", which is written as two escaped
                        // lines.
                        val body = note.text.replace("\r\n", "\n").replace('\r', '\n').trim()
                        // An empty body still gets one blank line, so every note keeps the same
                        // block layout.
                        if (body.length == 0) {
                            writer.write("")
                            writer.newLine()
                        } else {
                            for (line in body.split('\n')) {
                                writer.write(SpecialCharEscaper.escape(line))
                                writer.newLine()
                            }
                        }
                        writer.write("")
                        writer.newLine()
                        // A horizontal rule goes between notes, never after the last note of a
                        // book.
                        if (noteIndex != notesInBook.size - 1) {
                            writer.write("---")
                            writer.newLine()
                            writer.write("")
                            writer.newLine()
                        }
                    }
                    // Books are separated by a rule surrounded by blank lines. With two books,
                    // exactly one such separator is written.
                    if (bookIndex != groups.size - 1) {
                        writer.write("")
                        writer.newLine()
                        writer.write("---")
                        writer.newLine()
                        writer.write("")
                        writer.newLine()
                    }
                }
                writer.flush()
                return Unit
            }
            6 -> {
                val value = third as p4.a0_2
                val holder = first as m1.b_2
                val config = second as p4.k_2
                val manager = fourth as androidx.compose.foundation.text.selection.j0_2
                val onValueChange = fifth as (Any?) -> Any?
                val target = arg as m1.u_2
                // When holder.a is null, the three values derived from it are set to null on the
                // target.
                val node = holder.a
                target.h = value
                target.i = config
                target.c = manager
                target.d = onValueChange
                target.e = node?.K1()
                target.f = node?.w0()
                target.g = node?.viewConfiguration
                return Unit
            }
            7 -> {
                val fling = first as f7.a_2
                val current = second as Ref.ObjectRef<q0.i1_2>
                val consumed = third as Ref.FloatRef
                val scrollScope = fourth as q0.w2_2
                val stopped = fifth as Ref.BooleanRef
                val floatValue = arg as Float
                // A null next value leaves all refs untouched and makes the branch return false.
                val next = f7.a_2.f(fling.f as xh.g_2)
                if (next != null) {
                    fling.g(next)
                    // The merged value replaces current. consumed is recomputed from merged.a
                    // through scrollScope.e and then scrollScope.g.
                    val merged = current.element.a(next)
                    current.element = merged
                    consumed.element = scrollScope.g(scrollScope.e(merged.a))
                    // stopped becomes the negation of q0.h1_2.a applied to the difference between
                    // the consumed amount and the argument.
                    stopped.element = !q0.h1_2.a(consumed.element - floatValue)
                }
                return next != null
            }
            else -> {
                val scope = first as vh.g0_2
                val expanded = second as n2.g2_2
                val listState = third as u0.f0_2
                val range = fourth as qh.h_2
                val pointer = fifth as w1.y_2
                val index = arg as Int
                // The expanded flag is flipped before the worker is handed to vh.k0_2.r together
                // with scope, so the toggle happens even if that call fails.
                expanded.value = !(expanded.value as Boolean)
                vh.k0_2.r(scope, null, BookCoverWorker(listState, index, range, pointer, null, 3), 3)
                return Unit
            }
        }
    }
}
