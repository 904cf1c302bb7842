/*
 * Supplies the body of one lazy list item. invoke receives a scope, an item index, a composer and
 * a change mask, and caseId picks the branch: 0 draws a quote card and 1 draws an option entry.
 * Each public constructor fixes caseId and puts its arguments into the same six generic fields, so
 * what a field means depends on the case, and invoke casts the fields back in the matching branch.
 * Both branches first fold the incoming change mask into a dirty mask, then either build the item
 * or call composer.y(). The quote branch reads each of its click callbacks back from the composer
 * and builds a new one only when a check fails.
 */
package ui

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.Quote
import com.zalnelor.fireflybookdiary.ui.calendar.BoundCallback

/**
 * Lazy list item content; [caseId] 0 draws quote cards, 1 draws option entries.
 */
class GridBackdrop private constructor(
    val caseId: Int,
    val items: List<*>,
    val secondary: Any?,
    val tertiary: Any?,
    val text: String?,
    val callback: Function1<*, *>,
    val quaternary: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Quote mode stores booksById in secondary and actions in tertiary. onBookAction goes into
     * callback and onQuoteAction into quaternary, which is where invoke reads them back from.
     */
    constructor(
        quotes: List<*>,
        booksById: Map<*, *>,
        actions: QuoteActions,
        onQuoteAction: Function2<*, *, *>,
        onBookAction: Function1<*, *>,
        text: String?,
    ) : this(
        caseId = 0,
        items = quotes,
        secondary = booksById,
        tertiary = actions,
        text = text,
        callback = onBookAction,
        quaternary = onQuoteAction,
    )

    /**
     * Option mode stores style, checkedState and selectionState in secondary, tertiary and
     * quaternary, and onSelect in callback. invoke reads them back in that same order.
     */
    constructor(
        entries: List<*>,
        style: OptionGroupStyle,
        checkedState: n2.g2_2<*>,
        text: String?,
        onSelect: Function1<*, *>,
        selectionState: n2.g2_2<*>,
    ) : this(
        caseId = 1,
        items = entries,
        secondary = style,
        tertiary = checkedState,
        text = text,
        callback = onSelect,
        quaternary = selectionState,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Any caseId other than 0 takes the option branch. The public constructors only ever set 0
        // or 1.
        when (caseId) {
            0 -> {
                val scope = p1 as u0.c_2
                // index is used directly on items, so it must lie within the list. List.get throws
                // for an index outside it.
                val index = (p2 as Number).toInt()
                val composer = p3 as n2.v_2
                val changed = (p4 as Number).toInt()
                val onQuoteAction = quaternary as Function2<*, *, *>
                val actions = tertiary as QuoteActions
                var dirty: Int
                // When bits 1–2 of changed (mask 6) are empty, the scope result is folded in as 4
                // or 2. For example, changed = 0 with composer.M(scope) true gives dirty = 4.
                // Otherwise changed is kept as it is.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.M(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // Bits 4–5 (mask 0x30) do the same for index: 32 or 16 is added only when the
                // caller left those bits empty. So dirty = 4 becomes 36 or 20.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.j(index)) 32 else 16)
                }
                // 0x93 keeps bits 0, 1, 4 and 7. The second argument is false only when those bits
                // equal 146, which means bits 1, 4 and 7 are set and bit 0 is clear. With dirty =
                // 20 the masked value is 16, so the test is true and the card is drawn.
                if (composer.E(dirty and 1, (dirty and 0x93) != 146)) {
                    val quote = items[index] as Quote
                    composer.N(1806442331)
                    // A quote whose bookId has no entry in the map yields null. The card then
                    // receives a null title and a null author.
                    val book = (secondary as Map<*, *>)[quote.bookId] as Book?
                    val primaryInvalid = composer.m(actions) or composer.M(quote)
                    var primaryAction = composer.h()
                    val empty = n2.u_2.a
                    if (primaryInvalid || primaryAction == empty) {
                        // The primary and secondary actions are both QuoteActionCallback over
                        // actions and quote, and they differ only in the trailing 0 or 1.
                        primaryAction = QuoteActionCallback(actions, quote, 0)
                        composer.G(primaryAction)
                    }
                    val onPrimary = primaryAction as () -> Unit
                    val quoteInvalid = composer.M(onQuoteAction) or composer.M(quote)
                    var quoteAction = composer.h()
                    if (quoteInvalid || quoteAction == empty) {
                        quoteAction = BoundCallback(3, onQuoteAction, quote)
                        composer.G(quoteAction)
                    }
                    val onQuote = quoteAction as () -> Unit
                    // Only actions is checked here, because QuoteValueCallback is built from
                    // actions alone and not from quote.
                    val valueInvalid = composer.m(actions)
                    var valueAction = composer.h()
                    if (valueInvalid || valueAction == empty) {
                        valueAction = QuoteValueCallback(actions, 0)
                        composer.G(valueAction)
                    }
                    val onValue = valueAction as (Any?) -> Unit
                    val secondaryInvalid = composer.m(actions) or composer.M(quote)
                    var secondaryAction = composer.h()
                    if (secondaryInvalid || secondaryAction == empty) {
                        secondaryAction = QuoteActionCallback(actions, quote, 1)
                        composer.G(secondaryAction)
                    }
                    val onSecondary = secondaryAction as () -> Unit
                    // callback holds onBookAction, which the quote constructor stored there.
                    // BoundCallback with 4 binds it to this quote, whereas the quote action above
                    // uses 3 with onQuoteAction.
                    val onBookAction = this.callback
                    val bookInvalid = composer.M(onBookAction) or composer.M(quote)
                    var bookAction = composer.h()
                    if (bookInvalid || bookAction == empty) {
                        bookAction = BoundCallback(4, onBookAction, quote)
                        composer.G(bookAction)
                    }
                    // book?.title and book?.author are null for a missing book. text is passed on
                    // exactly as the constructor received it.
                    QuoteCards.quoteCard(
                        quote, onPrimary, onQuote, onValue, onSecondary, bookAction as () -> Unit,
                        book?.title, book?.author, this.text, composer, 0, 0
                    )
                    // composer.F() follows the composer.N call made earlier in this branch. The
                    // skip path calls composer.y() and neither of the other two.
                    composer.F()
                } else {
                    composer.y()
                }
                return Unit
            }
            else -> {
                // The change mask is handled the same way as in the quote branch: mask 6 for
                // scope, mask 0x30 for index, then the 0x93/146 test.
                val scope = p1 as u0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as n2.v_2
                val changed = (p4 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.M(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.j(index)) 32 else 16)
                }
                if (composer.E(dirty and 1, (dirty and 0x93) != 146)) {
                    // items must hold OptionEntry values in this mode. Any other element type
                    // throws ClassCastException here.
                    val entry = items[index] as OptionEntry
                    composer.N(1951206618)
                    val label = OptionControls.optionLabel(entry)
                    val style = secondary as OptionGroupStyle
                    // Only the checked flag is read from checkedState through
                    // OptionControls.isChecked; the state object itself is not passed on.
                    val checked = OptionControls.isChecked(tertiary as n2.g2_2<*>)
                    val selectionState = quaternary as n2.g2_2<*>
                    val currentText = this.text
                    val onSelect = this.callback
                    // The entry's inner content is an OptionEntryContent over entry, text,
                    // onSelect and selectionState, wrapped by w2.p_2.d with a fixed integer. null
                    // fills optionItem's fourth slot.
                    OptionControls.optionItem(
                        label, style, checked, null,
                        w2.p_2.d(144051047, OptionEntryContent(entry, currentText, onSelect, selectionState, 0), composer),
                        composer, 24576, 8
                    )
                    composer.F()
                } else {
                    composer.y()
                }
                return Unit
            }
        }
    }
}
