/*
 * Emits content as one three-argument lambda whose kind field picks the branch. Kind 0 emits one
 * menu entry per book in sorted order. The other branches emit an action button, then a menu
 * button and a dropdown. Each branch casts its second and third arguments to n2.v_2 and Int, and
 * runs only when E accepts the change bits; otherwise it calls y(). The MutableState fields are
 * shared with the click objects built here: booksState feeds the list and the first button's
 * click, and checkedState goes to every other click and gives the dropdown its flag. sharedState
 * goes to the book clicks and MenuContent. Click objects are stored through G and reused on later
 * passes while h() returns them.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.runtime.MutableState
import com.zalnelor.fireflybookdiary.data.Book
import components.ActionBarIcons
import components.MenuContent
import components.SecondaryActionBarIcons
import components.StateAction
import app.material.h8_2

class CalendarSessionsContent(
    @JvmField val booksState: MutableState<List<Book>>,
    @JvmField val checkedState: MutableState<Boolean>,
    @JvmField val sharedState: MutableState<Boolean>,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        // kind is fixed at construction, so the same instance always takes the same branch; 0 and
        // 1 have their own branches, and every other value, negative ones included, takes the
        // last.
        when (kind) {
            0 -> {
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                // E gets bit 0 of changed and whether changed masked with 0x11 differs from 16:
                // changed 16 gives 16, so false; 17 gives 17 and 0 gives 0, both true.
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // sortedWith returns a new list, so the order stored in booksState is left as
                    // it is; an empty list emits no entries at all.
                    val books = booksState.value
                    // One menu entry per book, in sorted order
                    for (book in books.sortedWith(BookSortComparator(0))) {
                        val text = w2.p_2.d(-1217073854, BookMenuItemText(book, 0), composer)
                        val expandedState = checkedState
                        // Uses `or` rather than `||`, so both M and m run for every book; a true
                        // from either forces a new click object even when h() returned a stored
                        // one.
                        val invalid = composer.M(expandedState) or composer.m(book)
                        var onClick = composer.h()
                        // A new BookMenuItemClick is built and stored through G on that flag or
                        // when h() returns the n2.u_2.a value; otherwise the stored object is
                        // reused with the book and states it was built with.
                        if (invalid || onClick === n2.u_2.a) {
                            onClick = BookMenuItemClick(book, expandedState, sharedState, 0)
                            composer.G(onClick)
                        }
                        u1.q_2.b(text, onClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                    }
                } else {
                    // Reached when E returns false: no entries are emitted and no click objects
                    // are built on that pass.
                    composer.y()
                }
            }
            // Kind 1 uses StateAction codes 19, 20 and 21, ActionBarIcons content and MenuContent
            // variant 1; the last branch repeats these steps with 27, 28, 29,
            // SecondaryActionBarIcons and variant 2.
            1 -> {
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    var firstClick = composer.h()
                    val empty = n2.u_2.a
                    // Unlike the book clicks, these StateActions are built only when h() returns
                    // the n2.u_2.a value, with no check of the state objects, so a stored one
                    // keeps the state it captured first.
                    if (firstClick === empty) {
                        firstClick = StateAction(19, booksState)
                        composer.G(firstClick)
                    }
                    h8_2.j(firstClick as () -> Unit, null, false, null, null, ActionBarIcons.actionButtonContent, composer, 1572870, 62)
                    // Box holding the menu button and its dropdown
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.a, false)
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val boxModifier = kotlin.text.p_2.C(b3.r_2.a, composer)
                    val nodeFactory = b4.l_2.b
                    // If w() returns null, n2.b_2.k() runs and a NullPointerException is thrown,
                    // so nothing after this point is emitted on that pass.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(boxPolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    // The hash goes to j0.f0_2.t only when p() is true or h() returns a different
                    // value; for example, a hash of 42 with h() returning 42 and p() false skips
                    // the call.
                    if (composer.p() || composer.h() != keyHash) {
                        j0.f0_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    n2.b_2.q(boxModifier, b4.l_2.d, composer)
                    var menuClick = composer.h()
                    val expandedState = checkedState
                    if (menuClick === empty) {
                        menuClick = StateAction(20, expandedState)
                        composer.G(menuClick)
                    }
                    h8_2.j(menuClick as () -> Unit, null, false, null, null, ActionBarIcons.menuButtonContent, composer, 1572870, 62)
                    // The menu click, the dismiss click and MenuContent all get this same
                    // checkedState object, so they share the flag read here.
                    val isExpanded = expandedState.value
                    var onDismiss = composer.h()
                    if (onDismiss === empty) {
                        onDismiss = StateAction(21, expandedState)
                        composer.G(onDismiss)
                    }
                    u1.q_2.a(isExpanded, onDismiss as () -> Unit, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                            w2.p_2.d(-711712697, MenuContent(sharedState, expandedState, 1), composer), composer, 48, 2044)
                    composer.L()
                } else {
                    composer.y()
                }
            }
            else -> {
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    var firstClick = composer.h()
                    val empty = n2.u_2.a
                    if (firstClick === empty) {
                        firstClick = StateAction(27, booksState)
                        composer.G(firstClick)
                    }
                    h8_2.j(firstClick as () -> Unit, null, false, null, null, SecondaryActionBarIcons.actionButtonContent, composer, 1572870, 62)
                    // Box holding the menu button and its dropdown
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.a, false)
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val boxModifier = kotlin.text.p_2.C(b3.r_2.a, composer)
                    val nodeFactory = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(boxPolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || composer.h() != keyHash) {
                        j0.f0_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    n2.b_2.q(boxModifier, b4.l_2.d, composer)
                    var menuClick = composer.h()
                    val expandedState = checkedState
                    if (menuClick === empty) {
                        menuClick = StateAction(28, expandedState)
                        composer.G(menuClick)
                    }
                    h8_2.j(menuClick as () -> Unit, null, false, null, null, SecondaryActionBarIcons.menuButtonContent, composer, 1572870, 62)
                    val isExpanded = expandedState.value
                    var onDismiss = composer.h()
                    if (onDismiss === empty) {
                        onDismiss = StateAction(29, expandedState)
                        composer.G(onDismiss)
                    }
                    u1.q_2.a(isExpanded, onDismiss as () -> Unit, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                            w2.p_2.d(-886758289, MenuContent(sharedState, expandedState, 2), composer), composer, 48, 2044)
                    composer.L()
                } else {
                    composer.y()
                }
            }
        }
    }
}
