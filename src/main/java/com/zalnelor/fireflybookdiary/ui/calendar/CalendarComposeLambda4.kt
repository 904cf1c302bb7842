/*
 * Draws one of several small composable pieces, chosen by variant, each built around the single
 * integer number. The object is a Function2 taking a composer and a changed bit mask. invoke reads
 * two shared values and then runs exactly one branch of a when on variant. Most branches test
 * changed before drawing; when that test fails they only call composer.y(). The branches that open
 * a layout node all follow the same sequence: read key hash and locals, create or reuse the node,
 * apply policy, locals, key hash and modifier, add children, then close the node. Variant 12 nests
 * a second instance of this class with variant 13.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.layout.LayoutWeightElement
import badges.BadgeMode
import badges.BadgedIcon
import com.zalnelor.fireflybookdiary.R
import app.firefly.ui.DashboardComposables
import app.firefly.ui.ShelfUi
import app.material.bb_2
import app.material.fd_2
import app.material.gd
import app.material.mc_2

/**
 * Shared composable lambda for several number-driven UI pieces; [variant] selects which one is drawn.
 */
class CalendarComposeLambda4 : Function2<n2.v_2, Int, Unit> {

    /**
     * Selects the branch in invoke. Values 0 to 14 have their own branch, and any other value,
     * such as 15 or -1, falls into the else branch. The two-argument constructor always sets it to
     * 6.
     */
    val variant: Int
    /**
     * The only data input to every branch. It is passed unchanged in most branches, but variants
     * 12 and 13 use number + 1 in some places, so number 0 becomes 1 there.
     */
    val number: Int

    /**
     * Takes variant straight from the caller. Variant 12 uses this constructor to build its nested
     * instance with variant 13 and the same number.
     */
    constructor(number: Int, variant: Int, marker: Byte) {
        this.variant = variant
        this.number = number
    }

    // Restart lambda for ShelfUi.Content; the changed flags are not stored.
    constructor(number: Int, changedFlags: Int) {
        variant = 6
        this.number = number
    }

    /**
     * Each branch except 6 first calls composer.E with (changed and 1) and whether the low two
     * bits of changed differ from 2. For example, changed = 2 gives 0 and false, while changed = 3
     * gives 1 and true. Only when E returns true is anything drawn. Otherwise composer.y() is the
     * branch's sole call.
     */
    override fun invoke(composer: n2.v_2, changed: Int) {
        // Read once per call and shared by the box branches (0, 2, 7, 14, else) as their alignment
        // argument.
        val center = b3.c_2.e
        // Starting modifier for every branch. Each branch builds its own size or padding on top of
        // it rather than changing a shared value.
        val baseModifier = b3.r_2.a
        when (variant) {
            0 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Fraction 1.0f is passed to s2_2.e. The padding step below then receives 12f
                    // for both of its arguments.
                    val fillWidth = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                    val padding = 12f
                    val padded = androidx.compose.foundation.layout.k_2.x(fillWidth, padding, padding)
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(center, false)
                    // The key hash, the local map and the materialized modifier are read before
                    // the node is started. They are applied only after the node exists, in the
                    // fixed order below.
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(padded, composer)
                    val nodeFactory = b4.l_2.b
                    // When composer.w() returns null, n2.b_2.k() is called and a
                    // NullPointerException is thrown, so nothing after this runs.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    // After composer.u(), composer.p() decides between creating the node from
                    // nodeFactory via g and calling D() instead. Every node-opening block in this
                    // class repeats this choice.
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    // The setters from b4.l_2 are applied in a fixed sequence: f gets the layout
                    // policy, e gets the local map, g gets the key hash, and d gets the modifier.
                    // The other box branches use the same sequence.
                    n2.b_2.q(boxPolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    // The key hash is written only when p() is true or when h() differs from the
                    // hash read earlier. For example, when p() is false and h() already equals
                    // keyHash, the write is skipped.
                    if (composer.p() || composer.h() != keyHash) {
                        j0.f0_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    // Formats the calendar_year_title resource with number as its only argument.
                    // The result is passed to mc_2.b together with the style field h and weight
                    // o4.n.V.
                    val title = a.a_2.B(R.string.calendar_year_title, arrayOf<Any?>(number), composer)
                    val style = (composer.x(gd.a) as fd_2).h
                    val weight = o4.n.V
                    mc_2.b(title, null, (composer.x(u1.u1_2.a) as u1.t1_2).q, 0L, null, weight, 0L, null, 0L, 2,
                        false, 1, 0, style, composer, 1572864, 24960, 110522)
                    // Each composer.u() in a branch is matched by one composer.L() in that same
                    // branch. Variant 12 opens two nodes and therefore calls L twice.
                    composer.L()
                } else {
                    composer.y()
                }
            }
            1 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Plain decimal form of number, so 42 becomes "42" and -3 becomes "-3". It is
                    // padded with 6f and 2f and uses style field o.
                    val text = number.toString()
                    val modifier = androidx.compose.foundation.layout.k_2.x(baseModifier, 6f, 2f)
                    val style = (composer.x(gd.a) as fd_2).o
                    val weight = o4.n.V
                    mc_2.b(text, modifier, (composer.x(u1.u1_2.a) as u1.t1_2).q, 0L, null, weight, 0L, null, 0L, 0,
                        false, 0, 0, style, composer, 1572912, 0, 131000)
                } else {
                    composer.y()
                }
            }
            2 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(center, false)
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(baseModifier, composer)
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
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    // Icon from a.a_2.p() with colour field s. number is widened to Int? for the
                    // count argument, but it can never be null here because number is an Int.
                    val icon = a.a_2.p()
                    val color = (composer.x(u1.u1_2.a) as u1.t1_2).s
                    val count: Int? = number
                    BadgedIcon.render(BadgeMode.Adaptive, icon, null, null, count, 22, 19, color, composer, 1769862, 8)
                    composer.L()
                } else {
                    composer.y()
                }
            }
            3 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Passes the bare number text with every other argument left at 0, null or
                    // false and mask 262142. Variants 4, 5 and 9 share this shape and differ only
                    // in the string.
                    mc_2.b(number.toString(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        0, 0, 262142)
                } else {
                    composer.y()
                }
            }
            4 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Formats the quotes_filter_favorites_count resource with number.
                    mc_2.b(a.a_2.B(R.string.quotes_filter_favorites_count, arrayOf<Any?>(number), composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
            }
            5 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Formats the quotes_filter_with_notes_count resource with number.
                    mc_2.b(a.a_2.B(R.string.quotes_filter_with_notes_count, arrayOf<Any?>(number), composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
            }
            6 -> {
                // The only branch that ignores changed and has no guard. It always calls
                // ShelfUi.Content with number and n2.b_2.t(1).
                ShelfUi.Content(number, n2.b_2.t(1), composer)
            }
            7 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(center, false)
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(baseModifier, composer)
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
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    // Passes number, 48 and a modifier built from s2_2.o with 24f to
                    // DashboardComposables.Indicator inside a centred box.
                    DashboardComposables.Indicator(number, 48,
                        androidx.compose.foundation.layout.s2_2.o(baseModifier, 24f), composer)
                    composer.L()
                } else {
                    composer.y()
                }
            }
            8 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Hands the value from z.d_2.L(number, 0, composer) to i_2.d with a 28f
                    // modifier. Variant 14 makes the same call at 64f inside a box, and the else
                    // branch does so at 35f.
                    androidx.camera.core.impl.utils.executor.i_2.d(z.d_2.L(number, 0, composer), null,
                        androidx.compose.foundation.layout.s2_2.o(baseModifier, 28f), null, null, 0.0f, composer,
                        432, 120)
                } else {
                    composer.y()
                }
            }
            9 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.B(R.string.quote_page_label, arrayOf<Any?>(number), composer), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
            }
            10 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Formats the cards_new_count resource with number. It is padded with 10f and
                    // 4f and passed with colour field m, font size from z.d_2.G(12) and weight
                    // o4.n.q.
                    val text = a.a_2.B(R.string.cards_new_count, arrayOf<Any?>(number), composer)
                    val modifier = androidx.compose.foundation.layout.k_2.x(baseModifier, 10f, 4f)
                    val fontSize = z.d_2.G(12)
                    val weight = o4.n.q
                    mc_2.b(text, modifier, (composer.x(u1.u1_2.a) as u1.t1_2).m, fontSize, null, weight, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056)
                } else {
                    composer.y()
                }
            }
            11 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Passes number and the "×" sign to i_2.e and hands the result over with
                    // padding 4f and 1f, colour field b and a font size from z.d_2.G(8).
                    mc_2.b(androidx.camera.camera2.internal.i_2.e(number, "\u00d7"),
                        androidx.compose.foundation.layout.k_2.x(baseModifier, 4f, 1f),
                        (composer.x(u1.u1_2.a) as u1.t1_2).b, z.d_2.G(8), null, o4.n.q, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 1597488, 0, 262056)
                } else {
                    composer.y()
                }
            }
            12 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // The single 12f value sets the row's padding, the gap passed to j_2.g, and
                    // the corner size passed to b1.e_2.b, so changing it changes all three.
                    val spacing = 12f
                    val padded = androidx.compose.foundation.layout.k_2.w(baseModifier, spacing)
                    val verticalCenter = b3.c_2.k
                    // A row policy built from the 12f gap and vertical alignment b3.c_2.k, with
                    // mask 54.
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(spacing), verticalCenter, composer, 54)
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(padded, composer)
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
                    // The four setters are held in locals because the inner column node, opened
                    // after the badge, applies them again in the same order.
                    val setPolicy = b4.l_2.f
                    n2.b_2.q(rowPolicy, setPolicy, composer)
                    val setLocalMap = b4.l_2.e
                    n2.b_2.q(localMap, setLocalMap, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || composer.h() != keyHash) {
                        j0.f0_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(materialized, setModifier, composer)
                    val shape = b1.e_2.b(spacing)
                    val colorScheme = u1.u1_2.a
                    // Rank badge, drawn by variant 13
                    bb_2.a(null, shape, (composer.x(colorScheme) as u1.t1_2).c, 0L, 0.0f, 0.0f, null,
                        w2.p_2.d(-362865261, CalendarComposeLambda4(number, 13, 0.toByte()), composer), composer,
                        12582912, 121)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, true) gives the column weight 1 with fill enabled,
                    // so it takes the row width left over after the badge.
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c, b3.c_2.m, composer, 0)
                    // The column reads its own key hash, local map and modifier, but it reuses
                    // nodeFactory from the row.
                    val columnKeyHash = composer.H()
                    val columnLocalMap = composer.C()
                    val columnModifier = kotlin.text.p_2.C(element, composer)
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
                    n2.b_2.q(columnPolicy, setPolicy, composer)
                    n2.b_2.q(columnLocalMap, setLocalMap, composer)
                    if (composer.p() || composer.h() != columnKeyHash) {
                        j0.f0_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    n2.b_2.q(columnModifier, setModifier, composer)
                    val awardText: String
                    // When number is 1, the long_title resource is used with no argument. Any
                    // other value, including 0 and negative values, takes the else path.
                    if (number == 1) {
                        awardText = v9.b_2.g(composer, 1462956772, R.string.firefly_lab_awards_long_title, composer)
                    } else {
                        // Only the else path brackets its lookup with composer.N(1462958697) and
                        // composer.F(). The number == 1 path instead passes its own key,
                        // 1462956772, to v9.b_2.g.
                        composer.N(1462958697)
                        // The book resource receives number + 1, so number 3 yields format
                        // argument 4 and number 0 yields 1.
                        awardText = a.a_2.B(R.string.firefly_lab_awards_book, arrayOf<Any?>(number + 1), composer)
                        composer.F()
                    }
                    mc_2.b(awardText, null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 2, false, 2, 0, null, composer,
                        1572864, 24960, 241598)
                    // The author line has no format argument. It uses style field l and colour
                    // field s from the same colour scheme that gives the badge its colour c.
                    val author = a.a_2.A(R.string.firefly_lab_awards_author, composer)
                    val authorStyle = (composer.x(gd.a) as fd_2).l
                    mc_2.b(author, null, (composer.x(colorScheme) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, authorStyle, composer, 0, 0, 131066)
                    // The first L() closes the column and the second closes the row, in reverse of
                    // the order they were opened.
                    composer.L()
                    composer.L()
                } else {
                    composer.y()
                }
            }
            13 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Passes number + 1 and "#" to i_2.e, so number 0 is handed over as 1. It uses
                    // a 10f modifier and weight o4.n.V.
                    mc_2.b(androidx.camera.camera2.internal.i_2.e(number + 1, "#"),
                        androidx.compose.foundation.layout.k_2.w(baseModifier, 10f), 0L, 0L, null, o4.n.V, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 1572912, 0, 262076)
                } else {
                    composer.y()
                }
            }
            14 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(center, false)
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(baseModifier, composer)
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
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    // Same call as variant 8, but placed inside a centred box with a 64f modifier.
                    androidx.camera.core.impl.utils.executor.i_2.d(z.d_2.L(number, 0, composer), null,
                        androidx.compose.foundation.layout.s2_2.o(baseModifier, 64f), null, null, 0.0f, composer,
                        432, 120)
                    composer.L()
                } else {
                    composer.y()
                }
            }
            else -> {
                // Reached for every variant value outside 0 to 14. It draws the same content as
                // variant 14, but at 35f.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(center, false)
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(baseModifier, composer)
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
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    androidx.camera.core.impl.utils.executor.i_2.d(z.d_2.L(number, 0, composer), null,
                        androidx.compose.foundation.layout.s2_2.o(baseModifier, 35f), null, null, 0.0f, composer,
                        432, 120)
                    composer.L()
                } else {
                    composer.y()
                }
            }
        }
    }
}
