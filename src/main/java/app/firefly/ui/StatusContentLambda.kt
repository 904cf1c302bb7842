/*
 * Draws one of three small composable bodies chosen by `kind`. Each constructor fixes `kind`
 * through its parameter order: (`Int`, `u1.t1_2`, `Boolean`) gives 2, (`String`, `Boolean`, `Int`)
 * gives 1, and (`Int`, `String`, `Boolean`) gives 0. The fields `index`, `value` and `active` mean
 * different things per kind. `invoke` reads them once and casts `value` to `String` or `u1.t1_2`
 * as the kind needs. Kind 0 emits a row with an icon and two texts, kind 1 forwards to
 * `HomeComponents.PillLabel`, and kind 2 shows `index` as text.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import com.zalnelor.fireflybookdiary.R
import theme.AppColors

/**
 * Compose lambda with three variants: a status row with icon, name and state text (kind 0),
 * the recomposition of [HomeComponents.PillLabel] (kind 1) and a number label (kind 2).
 */
class StatusContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Any value other than 0 or 1 runs the last branch. Of these constructors, only the kind 2 one
     * reaches it.
     */
    @JvmField
    val kind: Int
    /**
     * For kind 0 it is passed to `z.d_2.L` for the icon. For kind 1 it becomes the flags for
     * `PillLabel`. For kind 2 it is the number shown.
     */
    @JvmField
    val index: Int
    /**
     * Holds a `String` for kinds 0 and 1 and a `u1.t1_2` colour set for kind 2.
     */
    @JvmField
    val value: Any?
    @JvmField
    val active: Boolean

    constructor(index: Int, value: u1.t1_2, active: Boolean) {
        kind = 2
        this.index = index
        this.active = active
        this.value = value
    }

    constructor(value: String, active: Boolean, index: Int) {
        kind = 1
        this.value = value
        this.active = active
        this.index = index
    }

    constructor(index: Int, value: String, active: Boolean) {
        kind = 0
        this.index = index
        this.value = value
        this.active = active
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val base = b3.r_2.a
        val value = this.value
        val active = this.active
        val index = this.index
        when (kind) {
            0 -> {
                val text = value as String
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                // The body runs only when `composer.E` returns true for the low two bits of
                // `changed`; otherwise only `composer.y()` is called.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Row: icon, then a column with the name and the state text
                    val rowModifier = androidx.compose.foundation.layout.k_2.x(base, 10f, 11f)
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(8f),
                            b3.c_2.k, composer, 54)
                    val rowKeyHash = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // The row and the inner column each follow the same node sequence. The two
                    // `composer.L()` calls at the end close the column and then the row.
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
                    val setPolicy = b4.l_2.f
                    n2.b_2.q(rowPolicy, setPolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(rowLocals, setLocals, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || composer.h() != rowKeyHash) {
                        j0.f0_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(rowMaterialized, setModifier, composer)
                    androidx.camera.core.impl.utils.executor.i_2.d(z.d_2.L(index, 0, composer), null,
                            androidx.compose.foundation.layout.s2_2.o(base, 30f), null, null, 0.0f, composer, 432, 120)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // A weight of 1.0 with fill lets the text column take the row width left after
                    // the 30f icon and the 8f spacing.
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(1f),
                            b3.c_2.m, composer, 6)
                    val columnKeyHash = composer.H()
                    val columnLocals = composer.C()
                    val columnMaterialized = kotlin.text.p_2.C(element, composer)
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
                    n2.b_2.q(columnLocals, setLocals, composer)
                    if (composer.p() || composer.h() != columnKeyHash) {
                        j0.f0_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    n2.b_2.q(columnMaterialized, setModifier, composer)
                    val typographyLocal = u1.gd.a
                    val nameStyle = (composer.x(typographyLocal) as u1.fd_2).m
                    u1.mc_2.b(text, null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 2, false, 1, 0, nameStyle, composer, 1572864, 24960,
                            110526)
                    val groupKey: Int
                    val stateRes: Int
                    // `active` picks both the string resource and the key passed to `v9.b_2.g`.
                    // For example, `active` = true loads `R.string.p53_home_active` under key
                    // 103509679.
                    if (active) {
                        groupKey = 103509679
                        stateRes = R.string.p53_home_active
                    } else {
                        groupKey = 103603020
                        stateRes = R.string.p53_home_available
                    }
                    val stateText = v9.b_2.g(composer, groupKey, stateRes, composer)
                    val stateStyle = (composer.x(typographyLocal) as u1.fd_2).o
                    val stateColor: Long
                    // Active text uses `AppColors.active`. Inactive text reads `s` from the colour
                    // set found through `composer.x(u1.u1_2.a)`, inside that branch's N/F pair.
                    if (active) {
                        composer.N(1250274278)
                        composer.F()
                        stateColor = AppColors.active
                    } else {
                        composer.N(1250275659)
                        stateColor = (composer.x(u1.u1_2.a) as u1.t1_2).s
                        composer.F()
                    }
                    u1.mc_2.b(stateText, null, stateColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, stateStyle, composer, 0, 0, 131066)
                    composer.L()
                    composer.L()
                } else {
                    composer.y()
                }
            }
            1 -> {
                val text = value as String
                val composer = p1 as n2.v_2
                // `p2` is not used here. The flags are `index or 1`, which forces the lowest bit
                // on: index 0 becomes 1 and index 6 becomes 7 before reaching `n2.b_2.t`.
                HomeComponents.PillLabel(text, active, composer, n2.b_2.t(index or 1))
            }
            else -> {
                val colors = value as u1.t1_2
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // For example, `index` 12 shows "12". `active` selects colour `b`, otherwise
                    // `a`.
                    val text = index.toString()
                    val modifier = androidx.compose.foundation.layout.k_2.x(base, 6f, 1f)
                    val style = (composer.x(u1.gd.a) as u1.fd_2).o
                    val weight = o4.n.V
                    u1.mc_2.b(text, modifier, if (active) colors.b else colors.a, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572912,
                            0, 131000)
                } else {
                    composer.y()
                }
            }
        }
        return Unit
    }
}
