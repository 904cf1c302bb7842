/*
 * Emits one box node holding the day number day.a as text. The node is opened, configured and
 * closed with the same steps the calendar sheet uses. The colour comes from three flags checked in
 * a fixed order: selected, then highlighted, then muted, then the default case. Each colour read
 * sits between composer.N with its own key and composer.F(). The flags also pick the font weight:
 * o4.n.f only when all three are false, and o4.n.V otherwise.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import app.material.mc_2

class DayLabelContent(
    @JvmField val day: jf.b_2,
    @JvmField val selected: Boolean,
    @JvmField val highlighted: Boolean,
    @JvmField val muted: Boolean
) : kh.p_2 {
    override fun invoke(o: Any?, o1: Any?): Any {
        val composer = o as n2.v_2
        val changed = o1 as Int
        // Here the guard tests bits 3 against 2, because this lambda receives no scope argument.
        if (composer.E(changed and 1, (changed and 3) != 2)) {
            val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.e, false)
            val compositeKeyHash = composer.H()
            val localMap = composer.C()
            val materializedModifier = kotlin.text.p_2.C(b3.r_2.a, composer)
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
            val setHash = b4.l_2.g
            if (composer.p() || composer.h() != compositeKeyHash) {
                j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setHash)
            }
            n2.b_2.q(materializedModifier, b4.l_2.d, composer)
            // The label is day.a as plain digits, at size z.d_2.G(12).
            val label = day.a.toString()
            val isSelected = selected
            val isHighlighted = highlighted
            val isMuted = muted
            val color: Long
            // Only the first true flag counts; selected and muted together give colour b.
            if (isSelected) {
                composer.N(-319369132)
                color = (composer.x(u1.u1_2.a) as u1.t1_2).b
                composer.F()
            } else if (isHighlighted) {
                composer.N(-319365699)
                color = (composer.x(u1.u1_2.a) as u1.t1_2).d
                composer.F()
            } else if (isMuted) {
                composer.N(-319361900)
                color = (composer.x(u1.u1_2.a) as u1.t1_2).q
                composer.F()
            } else {
                composer.N(-319358572)
                color = (composer.x(u1.u1_2.a) as u1.t1_2).q
                composer.F()
            }
            mc_2.b(
                label,
                null,
                color,
                z.d_2.G(12),
                null,
                if (!isHighlighted && !isMuted && !isSelected) o4.n.f else o4.n.V,
                0L, null, 0L, 0, false, 0, 0,
                null, composer, 24576, 0, 262058
            )
            // Closes the box opened above; the label is its only child.
            composer.L()
        } else {
            composer.y()
        }
        return Unit
    }
}
