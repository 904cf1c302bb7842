/*
 * Packs eight different composable call sites into one two-argument function object. Each
 * secondary constructor fixes kind and stores its arguments in the shared fields number,
 * selectedIndex, enabled, third and first. invoke later casts those fields back to that
 * constructor's types and forwards them along with the composer taken from p1. Kinds 2 and 4 build
 * their UI inline and keep click callbacks in composer slots. The other kinds each hand off to a
 * single screen, dialog or section function.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.runtime.MutableState
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryLifecycle
import app.firefly.ui.BookViewModel
import app.firefly.ui.ComposableRefs
import app.firefly.ui.FlagResetAction
import app.firefly.ui.IntCallbackAction
import app.firefly.ui.SelectableChipContent
import app.material.ib_2

/** Several composable lambdas in one class; [kind] selects which body runs. */
class CalendarContentLambda9 private constructor(private val kind: kotlin.Int, private val number: kotlin.Int, private val selectedIndex: kotlin.Any?, private val enabled: kotlin.Boolean, private val third: kotlin.Any?, private val first: kotlin.Any?) : (kotlin.Any?, kotlin.Any?) -> kotlin.Any? {

    /**
     * Each constructor passes its own kind value, from 0 to 7, to the private constructor, and
     * invoke relies on that value to know which types to cast the generic fields back to.
     */
    constructor(number: Int, selectedIndex: SelectionEvent, enabled: Boolean, third: b3.s_2, first: () -> Unit, changed: Int) : this(0, number, selectedIndex, enabled, third, first)

    constructor(number: Int, selectedIndex: BookViewModel, third: Long?, enabled: Boolean, first: () -> Unit, changed: Int) : this(3, number, selectedIndex, enabled, third, first)

    constructor(selectedIndex: String, third: String, number: Int, enabled: Boolean, first: () -> Unit, changed: Int) : this(1, number, selectedIndex, enabled, third, first)

    constructor(selectedIndex: List<*>, number: Int, third: (Int) -> Unit, enabled: Boolean, first: u1.t1_2) : this(2, number, selectedIndex, enabled, third, first)

    constructor(first: () -> Unit, enabled: Boolean, third: b3.s_2, selectedIndex: w2.c_2, number: Int) : this(6, number, selectedIndex, enabled, third, first)

    constructor(selectedIndex: MutableState<Boolean>, enabled: Boolean, third: u1.t1_2, first: (Int) -> Unit, number: Int) : this(4, number, selectedIndex, enabled, third, first)

    constructor(selectedIndex: app.ui3.SectionHeader, enabled: Boolean, first: () -> Unit, third: () -> Unit, number: Int) : this(5, number, selectedIndex, enabled, third, first)

    constructor(number: Int, selectedIndex: ReadingSummaryLifecycle, first: () -> Unit, third: () -> Unit, enabled: Boolean, changed: Int) : this(7, number, selectedIndex, enabled, third, first)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only the private constructor sets kind and the public ones use 0 to 7, so the else
        // branch handles kind 7.
        when (kind) {
            0 -> {
            val event = selectedIndex as SelectionEvent
            val modifier = third as b3.s_2
            val action = first as () -> Unit
            val composer = p1 as n2.v_2
            // Kinds 0, 1, 3 and 7 ignore p2 and pass the fixed value n2.b_2.t(1) instead.
            val changed = n2.b_2.t(1)
            CalendarScreen(number, event, enabled, modifier, action, composer, changed)
            }
            1 -> {
            val title = selectedIndex as kotlin.String
            val text = third as kotlin.String
            val action = first as () -> Unit
            val composer = p1 as n2.v_2
            val changed = n2.b_2.t(1)
            app.firefly.ui.HelpDialog(title, text, number, enabled, action, composer, changed)
            }
            2 -> {
            val items = selectedIndex as List<*>
            val onSelect = third as (Int) -> Unit
            val colors = first as u1.t1_2
            val composer = p1 as n2.v_2
            val changed = p2 as kotlin.Int
            // Only the low two bits of p2 reach this check: p2 = 2 gives the arguments 0 and
            // false, while p2 = 3 gives 1 and true. When the call returns false, the else branch
            // calls composer.y() and no chips are emitted.
            if (composer.E(changed and 1, (changed and 3) != 2)) {
            // Every item must be a String, otherwise the cast inside the loop throws
            // ClassCastException.
            items.forEachIndexed { index, item ->
                val label = item as kotlin.String
                // Only the item whose position equals number is selected; for example, number = 1
                // over three labels selects just the second, and a number outside 0 until size
                // selects none.
                val selected = number == index
                val invalid = composer.M(onSelect) or composer.j(index)
                var remembered = composer.h()
                // A new IntCallbackAction is built only when either composer check returns true or
                // the slot value from composer.h() is n2.u_2.a; otherwise the stored instance is
                // reused as the click callback.
                if (invalid || remembered === n2.u_2.a) {
                    remembered = IntCallbackAction(index, 2, onSelect)
                    composer.G(remembered)
                }
                val onClick = remembered as () -> Unit
                val compact = enabled
                // enabled doubles as the compact flag: true gives 3f padding and false gives 4f,
                // and the same flag is passed into SelectableChipContent.
                val padding = if (compact) 3f else 4f
                ib_2.a(selected, onClick, androidx.compose.foundation.layout.k_2.x(b3.r_2.a, padding, 5), false, 0L, 0L,
                    w2.p_2.d(-1947533935, SelectableChipContent(compact, selected, colors, label), composer), composer, 12582912, 120)
            }
            } else {
            composer.y()
            }
            }
            3 -> {
            val viewModel = selectedIndex as BookViewModel
            // The id may be null, and the cast to Long? passes null through to ff.quoteAddScreen
            // unchanged.
            val id = third as Long?
            val action = first as () -> Unit
            val composer = p1 as n2.v_2
            val changed = n2.b_2.t(1)
            ff.quoteAddScreen(number, viewModel, id, enabled, action, composer, changed)
            }
            4 -> {
            val flag = selectedIndex as MutableState<Boolean>
            val colors = third as u1.t1_2
            val onConfirm = first as (Int) -> Unit
            val composer = p1 as n2.v_2
            val changed = p2 as kotlin.Int
            if (composer.E(changed and 1, (changed and 3) != 2)) {
            val fullModifier = androidx.compose.foundation.layout.k_2.p(androidx.compose.foundation.layout.k_2.s(b3.r_2.a))
            val spacing = 12f
            // spacing (12f) is used both here and in the measure policy below, so editing it
            // changes both.
            val paddedModifier = androidx.compose.foundation.layout.k_2.A(fullModifier, 0.0f, 0.0f, 16f, spacing, 3)
            val measurePolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(spacing),
                b3.c_2.o, composer, 54)
            val keyHash = composer.H()
            val localMap = composer.C()
            val materialized = kotlin.text.p_2.C(paddedModifier, composer)
            val factory = b4.l_2.b
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            if (composer.p()) {
                composer.g(factory)
            } else {
                composer.D()
            }
            n2.b_2.q(measurePolicy, b4.l_2.f, composer)
            n2.b_2.q(localMap, b4.l_2.e, composer)
            val setKeyHash = b4.l_2.g
            // The key hash goes through j0.f0_2.t only when composer.p() is true or the current
            // slot value differs from keyHash.
            if (composer.p() || composer.h() != keyHash) {
                j0.f0_2.t(keyHash, composer, keyHash, setKeyHash)
            }
            n2.b_2.q(materialized, b4.l_2.d, composer)
            // Same reuse rule as the chips: a FlagResetAction bound to flag is rebuilt only when
            // the check on flag is true or the slot holds n2.u_2.a.
            val flagChanged = composer.M(flag)
            var dismissAction = composer.h()
            val empty = n2.u_2.a
            if (flagChanged || dismissAction === empty) {
                dismissAction = FlagResetAction(0, flag)
                composer.G(dismissAction)
            }
            val onDismiss = dismissAction as () -> Unit
            val container = colors.h
            val highlighted = enabled
            // When enabled, container is first passed through i3.q_2.c with 0.94f and the second
            // colour becomes colors.f instead of colors.i; otherwise container is used as is.
            u1.o5_2.c(onDismiss, null, null, if (highlighted) i3.q_2.c(0.94f, container) else container,
                if (highlighted) colors.f else colors.i, null, composer, 12582912)
            val confirmChanged = composer.M(onConfirm)
            val index = number
            val invalid = confirmChanged or composer.j(index)
            var confirmAction = composer.h()
            if (invalid || confirmAction === empty) {
                // The confirm callback uses tag 10 where the chips use 2, and it follows the same
                // index and reuse rule.
                confirmAction = IntCallbackAction(index, 10, onConfirm)
                composer.G(confirmAction)
            }
            // The enabled flag picks colors.a and colors.b, otherwise colors.c and colors.d.
            u1.o5_2.a(confirmAction as () -> Unit, null, null, if (highlighted) colors.a else colors.c,
                if (highlighted) colors.b else colors.d, null, ComposableRefs.buttonLabel, composer, 12582912, 102)
            composer.L()
            } else {
            composer.y()
            }
            }
            5 -> {
            val header = selectedIndex as app.ui3.SectionHeader
            val action = first as () -> Unit
            val secondAction = third as () -> Unit
            val composer = p1 as n2.v_2
            // Kinds 5 and 6 fold number into the value: number or 1 sets the low bit, so number =
            // 6 gives t(7) and number = 7 also gives t(7).
            val changed = n2.b_2.t(number or 1)
            rf.showSectionHeader(header, enabled, action, secondAction, composer, changed)
            }
            6 -> {
            val action = first as () -> Unit
            val modifier = third as b3.s_2
            val content = selectedIndex as w2.c_2
            val composer = p1 as n2.v_2
            val changed = n2.b_2.t(number or 1)
            u1.w3_2.o(action, enabled, modifier, content, composer, changed)
            }
            else -> {
            val lifecycle = selectedIndex as ReadingSummaryLifecycle
            val action = first as () -> Unit
            val secondAction = third as () -> Unit
            val composer = p1 as n2.v_2
            val changed = n2.b_2.t(1)
            app.summary.ReadingSummarySection(number, lifecycle, action, secondAction, enabled, composer, changed)
            }
        }
        // Every kind returns Unit, so callers get no value from invoke.
        return Unit
    }
}
