/*
 * Draws a row holding an icon and a weighted text field. The field shows label and sends edits to
 * onClick, while title and the colours in action go to its CalendarFieldLabel. All three kinds use
 * the same row setup, text style and cursor brush. Kind 0 tints the icon with action.a as it is,
 * and the other kinds first pass action.a through i3.q_2.c with 0.78f. The row is drawn only when
 * composer.E accepts p2's low bits; otherwise composer.y() runs.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.layout.LayoutWeightElement
import app.material.fd_2
import app.material.gd

// Icon plus a weighted text field in a row; [kind] selects the icon tint and label variant.
class CalendarDayLambda(
    val action: u1.t1_2,
    val label: String,
    val onClick: (String) -> Unit,
    val title: String,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * p1 must be the composer and p2 an Int; any other type throws ClassCastException at the casts
     * below.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only 0 and 1 have their own branches; 2 and any other value take the else branch.
        when (kind) {
            0 -> {
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                // composer.E gets p2's low bit and whether p2's low two bits differ from 2, e.g. 0
                // and false for p2 = 2.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Every kind repeats this row modifier (1.0f, 16, 14) and measure policy (10,
                    // b3.c_2.k, 54). Changing one copy without the other two makes the kinds lay
                    // out differently.
                    val rowModifier = androidx.compose.foundation.layout.k_2.x(
                        androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0f), 16, 14,
                    )
                    val measurePolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(10),
                        b3.c_2.k, composer, 54,
                    )
                    // Read before the node is created, then written into it below.
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(rowModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // A null result calls n2.b_2.k() and throws, so the row is not built.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    // composer.p() chooses between composer.g with the factory and composer.D().
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(measurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    // The key hash is written only when composer.p() is true or the stored value
                    // differs.
                    if (composer.p() || composer.h() != keyHash) {
                        j0.f0_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    val icon = u3.c_2.x()
                    val colors = action
                    // Kind 0 tints the icon with action.a unchanged.
                    u1.r5_2.b(icon, null, null, colors.a, composer, 48, 4)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // As the only weighted child, the field takes the width left over after the
                    // icon.
                    val element = LayoutWeightElement(1.0f, true)
                    // All kinds build the style from the theme's k style with colors.q.
                    val textStyle = l4.x0_2.a(
                        (composer.x(gd.a) as fd_2).k, colors.q, 0L, null, null, 0L, 0L, null, null,
                        16777214,
                    )
                    // The cursor always uses the full action.a, even in kinds that dim the icon.
                    val cursorBrush = i3.u0_2(colors.a)
                    val text = label
                    // Each kind uses its own key here and passes its own kind number to
                    // CalendarFieldLabel.
                    val labelContent = w2.p_2.d(1529205823, CalendarFieldLabel(0, text, title, colors), composer)
                    // label is a val, so the text shown here changes only when a new
                    // CalendarDayLambda is built with new text.
                    c1.n.a(
                        text, onClick, element, false, false, textStyle, null, null, true, 0, 0, null, null, null, cursorBrush, labelContent, composer,
                        100663296, 196608, 16088,
                    )
                    // Closes the row opened by composer.u().
                    composer.L()
                } else {
                    // Skip path when composer.E returns false.
                    composer.y()
                }
                return Unit
            }
            // Unlike kind 0, this reads action.a before the composer check.
            1 -> {
                val colors = action
                val accentColor = colors.a
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val rowModifier = androidx.compose.foundation.layout.k_2.x(
                        androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0f), 16, 14,
                    )
                    val measurePolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(10),
                        b3.c_2.k, composer, 54,
                    )
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(rowModifier, composer)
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
                    n2.b_2.q(measurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || composer.h() != keyHash) {
                        j0.f0_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    // The icon gets action.a passed through i3.q_2.c with 0.78f; the cursor still
                    // uses the plain accent colour.
                    u1.r5_2.b(u3.c_2.x(), null, null, i3.q_2.c(0.78f, accentColor), composer, 48, 4)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val element = LayoutWeightElement(1.0f, true)
                    val textStyle = l4.x0_2.a(
                        (composer.x(gd.a) as fd_2).k, colors.q, 0L, null, null, 0L, 0L, null, null,
                        16777214,
                    )
                    val cursorBrush = i3.u0_2(accentColor)
                    val text = label
                    // Kind 1 label variant, with its own key.
                    val labelContent = w2.p_2.d(-1157490396, CalendarFieldLabel(1, text, title, colors), composer)
                    c1.n.a(
                        text, onClick, element, false, false, textStyle, null, null, true, 0, 0, null, null, null, cursorBrush, labelContent, composer,
                        100663296, 196608, 16088,
                    )
                    composer.L()
                } else {
                    composer.y()
                }
                return Unit
            }
            else -> {
                // Same as kind 1 except for the label's key and kind number.
                val colors = action
                val accentColor = colors.a
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val rowModifier = androidx.compose.foundation.layout.k_2.x(
                        androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0f), 16, 14,
                    )
                    val measurePolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(10),
                        b3.c_2.k, composer, 54,
                    )
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(rowModifier, composer)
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
                    n2.b_2.q(measurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || composer.h() != keyHash) {
                        j0.f0_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    u1.r5_2.b(u3.c_2.x(), null, null, i3.q_2.c(0.78f, accentColor), composer, 48, 4)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val element = LayoutWeightElement(1.0f, true)
                    val textStyle = l4.x0_2.a(
                        (composer.x(gd.a) as fd_2).k, colors.q, 0L, null, null, 0L, 0L, null, null,
                        16777214,
                    )
                    val cursorBrush = i3.u0_2(accentColor)
                    val text = label
                    // Kind 2 label variant, with its own key.
                    val labelContent = w2.p_2.d(-2107522822, CalendarFieldLabel(2, text, title, colors), composer)
                    c1.n.a(
                        text, onClick, element, false, false, textStyle, null, null, true, 0, 0, null, null, null, cursorBrush, labelContent, composer,
                        100663296, 196608, 16088,
                    )
                    composer.L()
                } else {
                    composer.y()
                }
                // Every branch returns Unit.
                return Unit
            }
        }
    }
}
