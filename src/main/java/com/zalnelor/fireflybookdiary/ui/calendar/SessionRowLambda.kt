/*
 * Renders a session row from two action callbacks and an Int value, picking the body by switchId.
 * Body 0 builds a column holding a row of three parts: a bb_2.c call with firstAction and the
 * circle shape, a weighted card that shows value through CalendarComposeLambda4, and a bb_2.c call
 * with secondAction. The column then holds a legend row of three HeaderLabels at rising strengths
 * of the accent color. Any other switchId hands both actions to
 * BookDetailComposables.ActionButtonRow.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.layout.LayoutWeightElement
import app.firefly.ui.BookDetailComposables
import app.theme.AppColors
import com.zalnelor.fireflybookdiary.R
import app.material.bb_2

/**
 * The two actions are passed on as they are and are never called here.
 */
class SessionRowLambda(
    @JvmField val firstAction: kh.a_2,
    @JvmField val secondAction: kh.a_2,
    @JvmField val value: Int,
    @JvmField val switchId: Int
) : kh.p_2 {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val switchId = this.switchId
        val unit: qg.m0_2 = qg.m0_2.a
        val value = this.value
        return when (switchId) {
            0 -> {
                val composer = o as n2.v_2
                val changed = o1 as Int
                // This is the same changed-bit test as in the other lambdas: changed 2 makes the
                // second argument false. The body is built only when composer.E returns true.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val modifierCompanion = b3.r_2.a
                    val fullWidth = androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f)
                    // gap feeds both the padding call and the row arrangement, so changing it
                    // moves both spacings together.
                    val gap = 10f
                    val padded = androidx.compose.foundation.layout.k_2.x(fullWidth, 12f, gap)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(8f),
                        b3.c_2.m, composer, 6
                    )
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnModifier = kotlin.text.p_2.C(padded, composer)
                    val nodeFactory = b4.l_2.b
                    // Each of the three node blocks throws a NullPointerException after n2.b_2.k()
                    // when composer.w() is null.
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
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(columnLocals, setLocals, composer)
                    val setHash = b4.l_2.g
                    // The hash setter runs only when composer.p() is true or composer.h() differs
                    // from columnHash.
                    if (composer.p() || composer.h() != columnHash) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(columnModifier, setModifier, composer)
                    val rowModifier = androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f)
                    val rowArrangement = androidx.compose.foundation.layout.j_2.g(gap)
                    val centerVertically = b3.c_2.k
                    // The row and the legend row share centerVertically (b3.c_2.k) and the same 54
                    // flag value. They differ only in spacing, gap for this row and 6f for the
                    // legend.
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        rowArrangement, centerVertically,
                        composer, 54
                    )
                    val rowHash = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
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
                    n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(rowLocals, setLocals, composer)
                    if (composer.p() || composer.h() != rowHash) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    n2.b_2.q(rowMaterialized, setModifier, composer)
                    // Both outer controls share the circle shape, color slot p and a border built
                    // from borderWidth and color B at factor 0.22f, so they stay matched.
                    val circle = b1.e_2.a
                    val colorsLocal = u1.u1_2.a
                    val firstButtonColor = (composer.x(colorsLocal) as u1.t1_2).p
                    val borderWidth = 1f
                    val firstBorder = z.d_2.a(borderWidth, i3.q_2.c(0.22f, (composer.x(colorsLocal) as u1.t1_2).B))
                    bb_2.c(this.firstAction, null, false, circle, firstButtonColor, 0L, 0.0f, 0.0f, firstBorder, null, CalendarComposableSingletons.slotLambda22, composer, 0, 742)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true gives the card the row width left over between the
                    // two controls.
                    val element = LayoutWeightElement(1.0f, true)
                    val cardShape = b1.e_2.b(16f)
                    val accent = AppColors.accent
                    // The card passes accent at factor 0.12f and a border of accent at 0.22f, with
                    // b1.e_2.b(16f) as cardShape. Its content renders value through
                    // CalendarComposeLambda4(value, 0, 0).
                    bb_2.a(
                        element, cardShape, i3.q_2.c(0.12f, accent), 0L, 0.0f, 0.0f, z.d_2.a(borderWidth, i3.q_2.c(0.22f, accent)),
                        w2.p_2.d(-123038171, CalendarComposeLambda4(value, 0, 0.toByte()), composer), composer, 12582912, 56
                    )
                    val secondButtonColor = (composer.x(colorsLocal) as u1.t1_2).p
                    val secondBorder = z.d_2.a(borderWidth, i3.q_2.c(0.22f, (composer.x(colorsLocal) as u1.t1_2).B))
                    bb_2.c(secondAction, null, false, circle, secondButtonColor, 0L, 0.0f, 0.0f, secondBorder, null, CalendarComposableSingletons.slotLambda23, composer, 0, 742)
                    // Each composer.u() block is matched by one composer.L(). This one matches the
                    // row, and the two at the end match the legend and then the outer column, so
                    // the legend follows the row inside the column; moving one regroups the
                    // children.
                    composer.L()
                    val legendModifier = androidx.work.impl.r_2.J(
                        androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f),
                        androidx.work.impl.r_2.I(composer), false
                    )
                    val legendPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(6f),
                        centerVertically, composer, 54
                    )
                    val legendHash = composer.H()
                    val legendLocals = composer.C()
                    val legendMaterialized = kotlin.text.p_2.C(legendModifier, composer)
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
                    n2.b_2.q(legendPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(legendLocals, setLocals, composer)
                    if (composer.p() || composer.h() != legendHash) {
                        j0.f0_2.t(legendHash, composer, legendHash, setHash)
                    }
                    n2.b_2.q(legendMaterialized, setModifier, composer)
                    // The labels from session_1_session, rewards_sessions_2_3 and
                    // rewards_sessions_4_plus get accent at factors 0.42f, 0.72f and the plain
                    // accent, so the strength rises along the legend.
                    HeaderLabel(
                        a.a_2.A(R.string.session_1_session, composer),
                        i3.q_2.c(0.42f, accent), composer, 0
                    )
                    HeaderLabel(
                        a.a_2.A(R.string.rewards_sessions_2_3, composer),
                        i3.q_2.c(0.72f, accent), composer, 0
                    )
                    HeaderLabel(a.a_2.A(R.string.rewards_sessions_4_plus, composer), accent, composer, 0)
                    composer.L()
                    composer.L()
                } else {
                    composer.y()
                }
                unit
            }
            else -> {
                val composer = o as n2.v_2
                o1 as Int
                // Bit 0 is always set on top of value before n2.b_2.t, so value 4 gives 5 and
                // value 0 gives 1.
                val changed = n2.b_2.t(1 or value)
                BookDetailComposables.ActionButtonRow(this.firstAction, secondAction, composer, changed)
                unit
            }
        }
    }
}
