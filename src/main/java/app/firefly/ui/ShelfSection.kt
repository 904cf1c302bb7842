/*
 * Renders one of two shelf entries for a three-argument composable callback, and the constructor
 * that built the object decides which. The colors constructor sets variant 0. That branch emits
 * three nested layout nodes (an outer box, a row and a text column) through the same emit
 * sequence, fills the row with an icon surface and two texts, and ends with three composer.L
 * calls. The list constructor sets variant 1, which only hands the list size, count and
 * highlighted to ShelfPicksRow. In both branches a false result from composer.E sends control to
 * composer.y.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.firefly.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.ui.calendar.ColorSchemeContent
import dashboard.ShelfPicksRow

class ShelfSection : kh.q_2 {
    /**
     * Each constructor sets variant and data together, so the casts in e match the constructor
     * used: data is u1.t1_2 for variant 0 and a List for variant 1.
     */
    val variant: Int
    val data: Any?
    val count: Int
    val highlighted: Boolean

    constructor(count: Int, colors: u1.t1_2, highlighted: Boolean) {
        variant = 0
        data = colors
        this.highlighted = highlighted
        this.count = count
    }

    constructor(count: Int, books: List<*>, highlighted: Boolean) {
        variant = 1
        data = books
        this.count = count
        this.highlighted = highlighted
    }

    override fun e(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val colors = data as u1.t1_2
                val composer = composerArg as n2.v_2
                // The check below passes changed and 1, and whether changed and 0x11 differs from
                // 16: changed 16 gives (0, false), and changed 17 gives (1, true).
                val changed = composerChanged(changedArg)
                // Skips the body when nothing changed since the last composition.
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val modifierCompanion = b3.r_2.a
                    val fillModifier = androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f)
                    val primary = colors.p
                    val outline = colors.A
                    // highlighted switches each number here and in the border: 0.72f instead of
                    // 0.96f with colors.p, 32f instead of 28f, width 1.2f instead of 1f, and
                    // colors.f at 0.28f instead of outline at 0.1f.
                    val background = androidx.compose.foundation.a_2.b(
                        fillModifier,
                        i3.q_2.c(if (highlighted) 0.72f else 0.96f, primary),
                        b1.e_2.b(if (highlighted) 32f else 28f)
                    )
                    val border = z.d_2.a(
                        if (highlighted) 1.2f else 1f,
                        if (highlighted) i3.q_2.c(0.28f, colors.f) else i3.q_2.c(0.1f, outline)
                    )
                    // Built with the same 32f/28f choice as the background, so both calls receive
                    // matching values.
                    val shape = b1.e_2.b(if (highlighted) 32f else 28f)
                    // The background, the border's two parts and the shape are combined first,
                    // then passed with 18f.
                    val boxModifier = androidx.compose.foundation.layout.k_2.w(
                        ub.b_2.i(background, border.a, border.b, shape),
                        18f
                    )

                    // Outer box node
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.a, false)
                    // Each node below follows the same order: read H and C, materialize the
                    // modifier and require a non-null composer.w. It then calls u, then g with the
                    // constructor when p is true or D otherwise, and sets the policy, locals, key
                    // hash and modifier in that order.
                    val boxKeyHash = composer.H()
                    val boxLocals = composer.C()
                    val boxMaterialized = kotlin.text.p_2.C(boxModifier, composer)
                    val nodeConstructor = b4.l_2.b
                    // A null here calls n2.b_2.k and then throws, so nothing below runs.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(boxPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(boxLocals, setLocals, composer)
                    val setKeyHash = b4.l_2.g
                    // The key hash is written only when p is true or the value read by h differs
                    // from it; otherwise the stored value is kept.
                    if (composer.p() || composer.h() != boxKeyHash) {
                        j0.f0_2.t(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(boxMaterialized, setModifier, composer)

                    // Row holding the icon surface and the text column
                    val rowModifier = androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f)
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(14f),
                        b3.c_2.k,
                        composer,
                        54
                    )
                    val rowKeyHash = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(rowLocals, setLocals, composer)
                    if (composer.p() || composer.h() != rowKeyHash) {
                        j0.f0_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    n2.b_2.q(rowMaterialized, setModifier, composer)

                    // Built with a 76f value on the companion modifier and
                    // ColorSchemeContent(colors, 5) as its content lambda.
                    u1.bb_2.a(
                        androidx.compose.foundation.layout.s2_2.o(modifierCompanion, 76f),
                        b1.e_2.b(20f),
                        i3.q_2.c(0.22f, colors.r),
                        0L,
                        0.0f,
                        0.0f,
                        z.d_2.a(1f, i3.q_2.c(0.1f, outline)),
                        w2.p_2.d(859012200, ColorSchemeContent(colors, 5), composer),
                        composer,
                        12582918,
                        56
                    )

                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1f with fill true makes the column take the width that the row leaves
                    // after the icon surface.
                    val element = LayoutWeightElement(1.0f, true)

                    // Text column filling the rest of the row
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c,
                        b3.c_2.m,
                        composer,
                        0
                    )
                    val columnKeyHash = composer.H()
                    val columnLocals = composer.C()
                    // Only the weight element is materialized here, not the companion modifier, so
                    // the column gets no other modifiers.
                    val columnMaterialized = kotlin.text.p_2.C(element, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(columnLocals, setLocals, composer)
                    if (composer.p() || composer.h() != columnKeyHash) {
                        j0.f0_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    n2.b_2.q(columnMaterialized, setModifier, composer)

                    // The title uses typography field f, weight o4.n.V and colors.q; the subtitle
                    // below uses field k and colors.s.
                    val title = a.a_2.A(R.string.more_collections, composer)
                    val typographyLocal = u1.gd.a
                    val titleStyle = (composer.x(typographyLocal) as u1.fd_2).f
                    val titleWeight = o4.n.V
                    u1.mc_2.b(
                        title, null, colors.q, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 1572864, 0, 131002
                    )
                    androidx.compose.foundation.layout.k_2.e(
                        androidx.compose.foundation.layout.s2_2.g(modifierCompanion, 4f),
                        composer
                    )
                    // count is formatted into the subtitle; for example, count 12 fills the
                    // string's one argument with 12.
                    val subtitle = a.a_2.B(
                        R.string.dashboard_shelf_firefly_picks_subtitle,
                        arrayOf<Any>(count),
                        composer
                    )
                    val subtitleStyle = (composer.x(typographyLocal) as u1.fd_2).k
                    u1.mc_2.b(
                        subtitle, null, colors.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        subtitleStyle, composer, 0, 0, 131066
                    )
                    // There is one composer.L for each of the three composer.u calls above, and
                    // the two counts must stay equal.
                    composer.L()
                    composer.L()
                    composer.L()
                } else {
                    composer.y()
                }
            }
            else -> {
                val books = data as List<*>
                val composer = composerArg as n2.v_2
                val changed = composerChanged(changedArg)
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Only the list size reaches ShelfPicksRow, together with count and
                    // highlighted; the elements themselves are not passed.
                    ShelfPicksRow(books.size, count, highlighted, composer, 0)
                } else {
                    composer.y()
                }
            }
        }
        return Unit
    }

    /**
     * A changedArg that is not an Int throws ClassCastException here.
     */
    private fun composerChanged(changedArg: Any?): Int = changedArg as Int
}
