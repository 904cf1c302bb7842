/*
 * Supplies the bodies of several calendar-screen content lambdas through one class, picking the
 * body by the switchIndex fixed at construction. Cases 0 to 7 cast their three arguments to a
 * scope, a composer and an Int of change bits. Each then either emits one piece of UI that gets
 * onAction (an action panel, an edit-book action card, two card containers, two full-width
 * buttons, a first-actions column, a notes-export info card) or calls composer.y(). Any other
 * index is a layout measure step that invokes onAction to obtain a width. Each composing case
 * returns the shared unit value, while the measure case returns what measureScope.G builds.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.layout.LayoutWeightElement
import cards.CardContentLambda
import components.ActionCards
import components.ButtonContents
import components.ContentLambda
import app.material.fd_2
import app.material.gd
import app.material.h8_2
import app.material.mc_2
import widgets.CardContainer
import widgets.IconTextRow
import widgets.InfoCard
import widgets.WidgetSingletons

/**
 * Both properties are read-only, so an instance always runs the same case; onAction is handed to
 * every emitted component, but the else case invokes it and casts the result to c5.f_2, so an
 * instance built for that case needs a callback returning that type.
 */
class CalendarScreenContent3(val switchIndex: Int, val onAction: kh.a_2) : kh.q_2 {
    override fun e(o: Any?, o1: Any?, o2: Any?): Any? {
        // Both are read once per call, before the switch, so every case uses the same base
        // modifier and the composing cases all return this same value.
        val modifier = b3.r_2.a
        val unit = qg.m0_2.a
        when (switchIndex) {
            0 -> {
                o as u0.c_2
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                // composer.E gets the low bit of changed and whether bits 0x11 differ from 16:
                // changed = 16 gives 0x10 and so false, while 17 gives 0x11 and 0 gives 0, both
                // true; the UI is emitted only when E returns true.
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    CalendarContent.ActionPanel(onAction, composer, 0)
                } else {
                    // Runs in place of the panel whenever composer.E returns false; each later
                    // case keeps this same if/else shape.
                    composer.y()
                }
                return unit
            }

            1 -> {
                o as androidx.compose.foundation.layout.e0_2
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // The drawable and both strings are fixed, and the strings are resolved
                    // through a.a_2.A with the current composer, so they follow the active
                    // resources on each pass.
                    ActionCards.ActionCard(
                        com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_edit_book,
                        a.a_2.A(com.zalnelor.fireflybookdiary.R.string.bd33_classic_edit_title, composer),
                        a.a_2.A(com.zalnelor.fireflybookdiary.R.string.bd33_classic_edit_subtitle, composer),
                        onAction,
                        composer,
                        0
                    )
                } else {
                    composer.y()
                }
                return unit
            }

            2 -> {
                o as u0.c_2
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // The container content wraps ContentLambda index 5 with this instance's
                    // onAction, so the same callback reaches the nested content; null and the
                    // trailing 48 and 1 are passed unchanged.
                    CardContainer.Container(
                        null,
                        w2.p_2.d(2046618062, ContentLambda(5, onAction), composer),
                        composer,
                        48,
                        1
                    )
                } else {
                    composer.y()
                }
                return unit
            }

            3 -> {
                o as u0.c_2
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Cases 3 and 4 build an identical modifier and corner shape; they differ only
                    // in calling h8_2.b with the primary content versus h8_2.n with the secondary
                    // content, and h8_2.b takes one extra null argument.
                    val buttonModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    val shape = b1.e_2.b(20)
                    h8_2.b(
                        onAction, buttonModifier, false, shape, null, null, null, null,
                        ButtonContents.primaryContent, composer, 805306416, 500
                    )
                } else {
                    composer.y()
                }
                return unit
            }

            4 -> {
                o as u0.c_2
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Same modifier and shape as case 3, rebuilt on every pass instead of being
                    // shared.
                    val buttonModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    val shape = b1.e_2.b(20)
                    h8_2.n(
                        onAction, buttonModifier, false, shape, null, null, null,
                        ButtonContents.secondaryContent, composer, 805306416, 500
                    )
                } else {
                    composer.y()
                }
                return unit
            }

            5 -> {
                o as u0.c_2
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Mirrors case 2, but the content is CardContentLambda index 0 under a
                    // different key passed to w2.p_2.d.
                    CardContainer.Container(
                        null,
                        w2.p_2.d(-646217943, CardContentLambda(0, onAction), composer),
                        composer,
                        48,
                        1
                    )
                } else {
                    composer.y()
                }
                return unit
            }

            6 -> {
                o as androidx.compose.foundation.layout.e0_2
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Column: title row followed by the first-action rows
                    val columnModifier = androidx.compose.foundation.layout.k_2.w(modifier, 16)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(12),
                        b3.c_2.m, composer, 6
                    )
                    // The key hash and local map are read before the node is started so they can
                    // be written into it by the setter calls that follow.
                    val columnKeyHash = composer.H()
                    val columnLocalMap = composer.C()
                    val columnMaterialized = kotlin.text.p_2.C(columnModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // n2.b_2.k() runs only when composer.w() returns null.
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    // composer.p() selects between composer.g(nodeFactory) and composer.D(); the
                    // later key-hash check uses the same flag.
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    val setLocalMap = b4.l_2.e
                    n2.b_2.q(columnLocalMap, setLocalMap, composer)
                    val setKeyHash = b4.l_2.g
                    // The key-hash setter runs when composer.p() is true or the stored
                    // composer.h() differs from columnKeyHash, so an unchanged hash skips the
                    // write.
                    if (composer.p() || composer.h() != columnKeyHash) {
                        j0.f0_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(columnMaterialized, setModifier, composer)

                    // Title row
                    val verticalAlignment = b3.c_2.k
                    // The row reuses nodeFactory and all four setters from the column and repeats
                    // the same start, set and key-hash steps with its own policy, local map and
                    // modifier.
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.a,
                        verticalAlignment, composer, 48
                    )
                    val rowKeyHash = composer.H()
                    val rowLocalMap = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(modifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(rowLocalMap, setLocalMap, composer)
                    if (composer.p() || composer.h() != rowKeyHash) {
                        j0.f0_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    n2.b_2.q(rowMaterialized, setModifier, composer)
                    val title = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.first_actions_title, composer)
                    val titleStyle = (composer.x(gd.a) as fd_2).h
                    val fontWeight = o4.n.f
                    // The literal 1.0f is greater than zero, so the message is never passed on;
                    // the weight with fill true lets the title take the row width left over by the
                    // icon button.
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    mc_2.b(
                        title, LayoutWeightElement(1.0f, true), 0L, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 1572864, 0, 131004
                    )
                    val iconContent = WidgetSingletons.iconContent
                    // The icon button gets the same onAction as everything else here, with
                    // iconContent as its content and 62 as the last Int.
                    h8_2.j(onAction, null, false, null, null, iconContent, composer, 1572864, 62)
                    // Comes after the title text and icon button and before the three IconTextRow
                    // items, pairing with the row's composer.u() call; the final composer.L()
                    // pairs with the column's.
                    composer.L()

                    // Each item pairs an icon from a no-argument factory with a string resolved
                    // for this composition; the three are emitted in fixed order: add book, start
                    // session, view stats.
                    IconTextRow.Item(
                        androidx.work.impl.r_2.w(),
                        a.a_2.A(com.zalnelor.fireflybookdiary.R.string.first_actions_add_book, composer), composer, 0
                    )
                    IconTextRow.Item(
                        androidx.work.impl.r_2.x(),
                        a.a_2.A(com.zalnelor.fireflybookdiary.R.string.first_actions_start_session, composer), composer, 0
                    )
                    IconTextRow.Item(
                        android.support.v4.media.session.h_2.C(),
                        a.a_2.A(com.zalnelor.fireflybookdiary.R.string.first_actions_view_stats, composer), composer, 0
                    )
                    composer.L()
                } else {
                    composer.y()
                }
                return unit
            }

            7 -> {
                o as u0.c_2
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // The title and body strings come first, followed by the icon from db.d_2.s()
                    // and onAction; the remaining nulls, false flags and the trailing 0 and 1008
                    // are passed as fixed values.
                    InfoCard.Card(
                        a.a_2.A(com.zalnelor.fireflybookdiary.R.string.notes_export_manage_notes, composer),
                        a.a_2.A(com.zalnelor.fireflybookdiary.R.string.notes_export_intro_body, composer),
                        db.d_2.s(),
                        onAction, null, false, false, false, null, null, composer, 0, 1008
                    )
                } else {
                    composer.y()
                }
                return unit
            }

            else -> {
                val measureScope = o as androidx.compose.ui.layout.f1_2
                val measurable = o1 as androidx.compose.ui.layout.b1_2
                val constraints = o2 as c5.a_2
                // A callback result that is not a c5.f_2 makes this cast throw ClassCastException,
                // so only instances built for this case should receive such a callback.
                val width = (onAction.invoke() as c5.f_2).a
                val constraintsValue = constraints.a
                // Width is the supplied value unless it is unspecified (NaN), then 0
                val placeable = measurable.J(
                    c5.a_2.a(
                        0, 0,
                        c5.b_2.f(if (!c5.f_2.b(width, Float.NaN)) measureScope.t1(width) else 0, constraintsValue),
                        0, 11, constraints.a
                    )
                )
                val placeableWidth = placeable.a
                val placeableHeight = placeable.b
                // The placement is built from the placeable and the fixed 15 and is passed to
                // measureScope.G as the last argument.
                val placement = androidx.compose.foundation.layout.l_2(placeable, 15)
                // The reported size equals the measured placeable size and no alignment lines are
                // supplied.
                return measureScope.G(placeableWidth, placeableHeight, emptyMap(), placement)
            }
        }
    }
}
