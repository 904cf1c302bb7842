/*
 * Implements a single function object whose behaviour is picked by the integer a, with c and b as
 * two captured operands and the invoke argument as the third. Each branch of invoke casts these
 * three values to the types it expects, so a selector paired with the wrong captured values fails
 * with a ClassCastException only when it is called. Branches 0 to 10 and 28 work with Compose
 * layout, view, text and lifecycle objects. Branches 11 to 24 forward to DAO writers and date
 * predicates, and 25 to 27 and the fallback act on view models and a link callback. Branches that
 * only act return Unit; 3, 7 and 28 return a new z2_2, and 11 to 24 return whatever their delegate
 * returns.
 */
package androidx.compose.foundation.layout

import android.view.View
import androidx.compose.ui.layout.w1_2
import androidx.compose.ui.layout.x1_2
import androidx.compose.ui.platform.i3_2
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDao_Impl
import com.zalnelor.fireflybookdiary.data.BookEdition
import com.zalnelor.fireflybookdiary.data.DashboardWidgetConfig
import com.zalnelor.fireflybookdiary.data.DashboardWidgetDefaults
import com.zalnelor.fireflybookdiary.data.ManualShelf
import com.zalnelor.fireflybookdiary.data.MotivationDao_Impl
import com.zalnelor.fireflybookdiary.data.MotivationHistory
import com.zalnelor.fireflybookdiary.data.MotivationState
import com.zalnelor.fireflybookdiary.data.MotivationTypeState
import com.zalnelor.fireflybookdiary.data.QuoteUsage
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.ScrapedBookCache
import com.zalnelor.fireflybookdiary.data.ScrapedBookCacheDao_Impl
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import com.zalnelor.fireflybookdiary.data.UnlockedCardDao_Impl
import com.zalnelor.fireflybookdiary.data.cards.InventoryPack
import com.zalnelor.fireflybookdiary.data.cards.OwnedCard
import com.zalnelor.fireflybookdiary.data.cards.RewardEvent
import com.zalnelor.fireflybookdiary.data.stats.SafeStatisticsCalculator
import com.zalnelor.fireflybookdiary.data.stats.StatisticsDataLayer2
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportDateRange
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto
import filter.BookFilter
import app.message.FireflyMessagesViewModel
import observer.FilterListener
import r7.b_2
import viewmodel.BookViewModel
import app.firefly.ui.BookViewModelWorker
import app.firefly.ui.WidgetConfigSaver
import java.time.LocalDate
import java.time.ZoneId

/**
 * Shared function object whose body is chosen by [a]; [c] and [b] are the captured values.
 */
class b2_2(
    @JvmField val a: Int, @JvmField val c: Any?, @JvmField val b: Any?) : (Any?) -> Any? {

    /**
     * Secondary constructor that fixes the selector to 8, the branch that reads c as an l4.e_2
     * segment and b as a c1.n1_2 holder; the scope argument is not stored.
     */
    constructor(scope: c1.n2_2, c: l4.e_2<*>, b: c1.n1_2) : this(8, c, b)

    /**
     * The locals declared before the when are shared scratch: f stays 0.0F and is the fallback
     * left offset in branch 9, i is the loop counter for branches 6 and 10, and z is the default
     * answer in branch 4 when no pre-check is given.
     */
    override fun invoke(p1: Any?): Any? {
        val caseIndex = this.a
        var f = 0.0F
        var i = 0
        var pathWrapper: c1.m2_2? = null
        val z = true
        val firstArg = this.c
        val secondArg = this.b
        when (caseIndex) {
            0 -> {
                val spacing = firstArg as c2_2
                val placeable = secondArg as x1_2
                val scope = p1 as w1_2
                // The flag e0 chooses between the static w1_2.w and the scope's own n with a zero
                // last argument; in both paths c0 and d0 first pass through scope.t1, so the two
                // paths differ only in the call made, not in the values.
                val isEnabled = spacing.e0
                val top = spacing.c0
                val end = spacing.d0
                if (isEnabled) {
                    val top = scope.t1(top)
                    val end = scope.t1(end)
                    w1_2.w(scope, placeable, top, end)
                } else {
                    val top = scope.t1(top)
                    val end = scope.t1(end)
                    scope.n(placeable, top, end, 0f)
                }
                return Unit
            }
            1 -> {
                val settings = firstArg as d2_2
                val placeable = secondArg as x1_2
                val scope = p1 as w1_2
                // The invoked result carries two 32-bit ints packed in one Long: the high half
                // becomes the first coordinate and the low half the second. For example, a packed
                // value of 0x0000000500000003 gives yInt 5 and xInt 3.
                val offset = (settings.c0.invoke(scope) as c5.m_2).a
                val yInt = (offset shr 32).toInt()
                val xInt = (offset and 0xffffffffL).toInt()
                // When d0 is false, w1_2.B is called instead, with null and 12 for its remaining
                // arguments.
                if (settings.d0) {
                    androidx.compose.ui.layout.w1_2.x(scope, placeable, yInt, xInt)
                } else {
                    w1_2.B(scope, placeable, yInt, xInt, null, 12)
                }
                return Unit
            }
            2 -> {
                val comparator = firstArg as e2_2
                val placeable = secondArg as x1_2
                val scope = p1 as w1_2
                // Same shape as branch 0, but g0 is the flag that picks the call.
                val isAscending = comparator.g0
                val top = comparator.c0
                val end = comparator.d0
                if (isAscending) {
                    val top = scope.t1(top)
                    val end = scope.t1(end)
                    w1_2.w(scope, placeable, top, end)
                } else {
                    val top = scope.t1(top)
                    val end = scope.t1(end)
                    scope.n(placeable, top, end, 0f)
                }
                return Unit
            }
            3 -> {
                val change = firstArg as a3_2
                val view = secondArg as View
                val scope = p1 as n2.y0_2
                val handler = change.u
                // The counter in t makes registration happen only on the first call for this
                // change object: the handler is attached to the view only while t is 0, and every
                // call then increments t. A second invocation just raises t to 2 without
                // registering again.
                if (change.t == 0) {
                    val map =
                        androidx.core.view.r1.a
                    androidx.core.view.d1_2.h(view, handler)
                    // Insets are requested again only for a view that is already attached to a
                    // window.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(handler)
                    androidx.core.view.r1.k(view, handler)
                }
                change.t = change.t + 1
                // The returned z2_2 captures both the change object and the view.
                return z2_2(0, change, view)
            }
            4 -> {
                val mainThread = firstArg as () -> Any?
                val preAction = secondArg as (() -> Boolean)?
                val closable = p1 as f1.g_2
                // mainThread always runs before the check; closable is closed when no preAction
                // was supplied, or when preAction returns true.
                mainThread.invoke()
                if (if (preAction != null) preAction.invoke() else z) {
                    closable.close()
                }
                return Unit
            }
            5 -> {
                val scope = firstArg as p4.a0_2
                val onSizeChanged = secondArg as (Any?) -> Any?
                val size = p1 as p4.a0_2
                // The comparison uses equals, so the callback fires only when the new value
                // differs from the captured one; an equal value is ignored.
                if (scope != size) {
                    onSizeChanged.invoke(size)
                }
                return Unit
            }
            6 -> {
                val items = firstArg as List<*>
                val alignment = secondArg as c1.o1_2
                val scope = p1 as w1_2
                // c1.h1_2.m may return null, in which case nothing is done. Each returned pair
                // holds the item in first and an optional offset supplier in second; a missing
                // supplier yields the packed offset 0L.
                val pairs = c1.h1_2.m(items, alignment.b as () -> Any?)
                if (pairs != null) {
                    val size = pairs.size
                    while (i < size) {
                        val item = pairs[i] as Pair<*, *>
                        val second = item.second as (() -> Any?)?
                        val placeable = item.first as x1_2
                        val packed = if (second != null) {
                            (second.invoke() as c5.m_2).a
                        } else {
                            0L
                        }
                        w1_2.t(scope, placeable, packed)
                        i++
                    }
                }
                return Unit
            }
            7 -> {
                val state = firstArg as n2.g2_2<*>
                val lens = secondArg as r0.m_2
                val scope = p1 as n2.y0_2
                // The argument is not used; the result is a fresh z2_2 with selector 3 over the
                // state and the lens.
                return z2_2(3, state, lens)
            }
            8 -> {
                val segment = firstArg as l4.e_2<*>
                val holder = secondArg as c1.n1_2
                // Bits of flags.e() decide which parts of value.b() are combined: bit 1 adds b,
                // bit 2 adds c and bit 4 adds d, always starting from a. Each enabled part is
                // folded in by calling c on the running result, and when the running result is
                // null the part is taken on its own. For flags 5 the result is a combined with b
                // and then with d, with c skipped.
                val flags = holder.b
                val slot = p1 as c1.s1
                val value = segment.a as l4.o_2
                val styles = value.b()
                val regular = styles?.a
                val emphasis = if ((flags.e() and 1) != 0) {
                    value.b()?.b
                } else {
                    null
                }
                val merged = if (regular != null) regular.c(emphasis) else emphasis
                val accent = if ((flags.e() and 2) != 0) {
                    value.b()?.c
                } else {
                    null
                }
                val withAccent = if (merged != null) merged.c(accent) else accent
                val fallback = if ((flags.e() and 4) != 0) {
                    value.b()?.d
                } else {
                    null
                }
                val finalStyle = if (withAccent != null) withAccent.c(fallback) else fallback
                val ref = kotlin.jvm.internal.b0_2<Any?>()
                // The new j0_2 wraps a fresh empty reference holder, the segment and the final
                // style, and slot.b receives the result of passing it to slot.a.c.
                slot.b = slot.a.c(androidx.compose.foundation.text.selection.j0_2(ref, segment, finalStyle))
                return Unit
            }
            9 -> {
                val holder = firstArg as c1.n2_2
                val segment = secondArg as l4.e_2<*>
                val sink = p1 as i3.w_2
                val paintBounds = holder.b
                val state = holder.a
                val stateHolder = state.value as l4.u0_2?
                val span = stateHolder?.a
                val holderObj = span?.a
                // A path is built only when holder.b equals the object reached through
                // state.value.a.a and c1.n2_2.c finds a range for the segment; every other case
                // leaves path null and nothing reaches the sink.
                val path = if (paintBounds == holderObj) {
                    var value = state.value as l4.u0_2?
                    if (value != null) {
                        val lines = value.b
                        val index = c1.n2_2.c(segment, value)
                        if (index != null) {
                            val start = index.b
                            val last = index.c
                            val pathCache = value.i(start, last)
                            val firstBounds = value.b(start)
                            val lastBounds = value.b(last - 1)
                            // When the first and last characters of the range lie on the same
                            // line, as reported by lines.d, left is the smaller of their a bounds;
                            // across lines it falls back to f, which is 0.0F.
                            val left = if (lines.d(start) == lines.d(last - 1)) {
                                Math.min(lastBounds.a, firstBounds.a)
                            } else {
                                f
                            }
                            // right comes from the first character's b bound. The packed offset
                            // then carries left and right negated, so left 3f and right 7f give an
                            // offset of -3f and -7f.
                            var right = firstBounds.b
                            // Flips the sign bit of both packed coordinates
                            pathCache.s(
                                ((left.toRawBits().toLong() shl 32) or (right.toRawBits().toLong() and 0xffffffffL)) xor -0x7fffffff80000000L
                            )
                            pathCache
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                // Only a non-null path is wrapped; the sink then receives it through l0 and has s
                // set to true.
                if (path != null) {
                    pathWrapper = c1.m2_2(path)
                }
                if (pathWrapper != null) {
                    sink.l0(pathWrapper)
                    sink.s(true)
                }
                return Unit
            }
            10 -> {
                val prefix = firstArg as List<*>?
                val suffix = secondArg as List<*>?
                val scope = p1 as w1_2
                // Prefix pairs carry a ready packed offset in second and are handled before the
                // suffix, whose pairs hold optional suppliers resolved as in branch 6; a null list
                // on either side is skipped.
                if (prefix != null) {
                    val size = prefix.size
                    i = 0
                    while (i < size) {
                        val item = prefix[i] as Pair<*, *>
                        w1_2.t(scope, item.first as x1_2, (item.second as c5.m_2).a)
                        i++
                    }
                }
                if (suffix != null) {
                    val size = suffix.size
                    i = 0
                    while (i < size) {
                        val item = suffix[i] as Pair<*, *>
                        val second = item.second as (() -> Any?)?
                        val placeable = item.first as x1_2
                        val packed = if (second != null) {
                            (second.invoke() as c5.m_2).a
                        } else {
                            0L
                        }
                        w1_2.t(scope, placeable, packed)
                        i++
                    }
                }
                return Unit
            }
            // Branches 11 to 22 forward to DAO writers with the DAO, the entity and the call
            // argument, and return whatever the writer returns.
            11 -> return BookDao_Impl.writeInventoryPack(firstArg as BookDao_Impl, secondArg as InventoryPack, p1 as b_2)
            12 -> return BookDao_Impl.writeRewardEvent(firstArg as BookDao_Impl, secondArg as RewardEvent, p1 as b_2)
            13 -> return BookDao_Impl.writeBookEdition(firstArg as BookDao_Impl, secondArg as BookEdition, p1 as b_2)
            14 -> return BookDao_Impl.writeOwnedCard(firstArg as BookDao_Impl, secondArg as OwnedCard, p1 as b_2)
            15 -> return BookDao_Impl.writeReadingLog(firstArg as BookDao_Impl, secondArg as ReadingLog, p1 as b_2)
            16 -> return MotivationDao_Impl.writeMotivationState(firstArg as MotivationDao_Impl, secondArg as MotivationState, p1 as b_2)
            17 -> return MotivationDao_Impl.writeQuoteUsage(firstArg as MotivationDao_Impl, secondArg as QuoteUsage, p1 as b_2)
            18 -> return MotivationDao_Impl.writeMotivationTypeState(firstArg as MotivationDao_Impl, secondArg as MotivationTypeState, p1 as b_2)
            19 -> return MotivationDao_Impl.writeMotivationHistory(firstArg as MotivationDao_Impl, secondArg as MotivationHistory, p1 as b_2)
            20 -> return ScrapedBookCacheDao_Impl.writeScrapedBookCache(firstArg as ScrapedBookCacheDao_Impl, secondArg as ScrapedBookCache, p1 as b_2)
            21 -> return UnlockedCardDao_Impl.writeUnlockedCard(firstArg as UnlockedCardDao_Impl, secondArg as UnlockedCard, p1 as b_2)
            22 -> return UnlockedCardDao_Impl.writeUnlockedCards(firstArg as UnlockedCardDao_Impl, secondArg as List<*>, p1 as b_2)
            // Branches 23 and 24 return the delegated predicate's result for the captured dates,
            // or the zone and range, tested against the argument.
            23 -> return SafeStatisticsCalculator.matchesRange(firstArg as LocalDate, secondArg as LocalDate, p1 as Pair<*, *>)
            24 -> return StatisticsDataLayer2.matchesExportRange(firstArg as ZoneId, secondArg as StatisticsExportDateRange, p1 as Book)
            25 -> {
                val viewModel = firstArg as BookViewModel
                val shelf = secondArg as ManualShelf
                val book = p1 as Book
                val bookId = book.id
                val shelfId = shelf.name
                // The shelf's name is resolved first; an unresolved name ends the branch without
                // work. Otherwise a BookViewModelWorker for this book is passed to vh.k0_2.r
                // together with the view model's scope and ci.d_2.c.
                val resolved = BookViewModel.resolveName(shelfId)
                if (resolved != null) {
                    val scope = androidx.lifecycle.x0_2.i(viewModel)
                    vh.y0_2.a
                    vh.k0_2.r(
                        scope,
                        ci.d_2.c,
                        BookViewModelWorker(bookId, 0, viewModel, resolved, null),
                        2
                    )
                }
                return Unit
            }
            26 -> {
                val viewModel = firstArg as FireflyMessagesViewModel
                val state = secondArg as n2.g2_2<Any?>
                val message = p1 as FireflyMessageDto
                // The message is marked read by its id before it is stored in the state.
                viewModel.markRead(message.id)
                state.value = message
                return Unit
            }
            27 -> {
                val viewModel = firstArg as BookViewModel
                val config = secondArg as DashboardWidgetConfig
                val isEnabled = p1 as Boolean
                val type = config.type
                // When no configs are stored yet, the defaults are used as the base, so the first
                // toggle still yields a full list. Every entry with a matching type gets the new
                // flag and the others are kept as they are; for example, [A on, B on] toggled to
                // false for B gives [A on, B off].
                var list = viewModel.widgetConfigs.a.value as Collection<DashboardWidgetConfig>
                if (list.isEmpty()) {
                    list = DashboardWidgetDefaults.defaultConfig
                }
                val mappedList = ArrayList<DashboardWidgetConfig>(
                    kotlin.collections.q_2.W(
                        list, 10
                    )
                )
                list.forEach { item ->
                    mappedList.add(
                        if (item.type == type) {
                            item.copy(item.type, isEnabled)
                        } else {
                            item
                        }
                    )
                }
                val scope = androidx.lifecycle.x0_2.i(viewModel)
                // The rebuilt list is handed to a WidgetConfigSaver, which is passed to vh.k0_2.r
                // with the view model's scope.
                val saver = WidgetConfigSaver(viewModel, mappedList, null, 1)
                vh.k0_2.r(scope, null, saver, 3)
                return Unit
            }
            28 -> {
                val owner = firstArg as androidx.lifecycle.x_2
                val filter = secondArg as BookFilter
                val scope = p1 as n2.y0_2
                // A FilterListener for the filter is registered on owner.a(), and the returned
                // z2_2 with selector 5 keeps both the owner and that observer.
                val observer = FilterListener(filter, 1)
                owner.a().a(observer)
                return z2_2(5, owner, observer)
            }
            else -> {
                // Any selector outside 0 to 28 lands here, including negative ones. The wrapper is
                // queried for LEGAL_LINK entries covering exactly index to index, p_2.o0 is
                // applied to that list, and when the result is present its a value is passed as a
                // String to callback.a.
                val wrapper = firstArg as l4.g_2
                val callback = secondArg as i3_2
                val index = p1 as Int
                val link = kotlin.collections.p_2.o0(
                    wrapper.b(index, index, "LEGAL_LINK")
                ) as l4.e_2<*>?
                if (link != null) {
                    callback.a(link.a as String)
                }
                return Unit
            }
        }
    }
}
