/*
 * Shows a pack count as an icon followed by a formatted text. It either draws this itself or
 * delegates to PackScreens.packCounter, depending on which constructor built the object. The
 * drawing mode gates on composer.E, opens one padded row node, emits an icon tinted with the
 * pack's color and the count text, then closes the row. The delegating mode passes packCount, pack
 * and n2.b_2.t(1) to PackScreens.packCounter and does not read the number argument.
 */
package app.cards

import androidx.compose.foundation.layout.m2_2
import com.zalnelor.fireflybookdiary.R
import animation.f0_2
import qg.m0_2
import app.material.mc_2
import app.material.r5_2
import app.material.t1_2
import app.material.u1_2

class PackCounterContent : kh.p_2<n2.v_2, Int, m0_2> {
    // 0 recomposes the pack counter, 1 draws its content
    val mode: Int
    val packCount: Int
    val pack: PackPalette

    /**
     * Putting pack first selects mode 1, the drawing branch. The constructors differ in parameter
     * order and count, so the call's shape decides the mode.
     */
    constructor(pack: PackPalette, packCount: Int) {
        mode = 1
        this.pack = pack
        this.packCount = packCount
    }

    /**
     * The three-argument form selects mode 0, the branch that calls PackScreens.packCounter; flags
     * is not stored.
     */
    constructor(packCount: Int, pack: PackPalette, flags: Int) {
        mode = 0
        this.packCount = packCount
        this.pack = pack
    }

    override fun invoke(composer: n2.v_2, number: Int): m0_2 {
        val result = m0_2.a
        when (mode) {
            0 -> {
                // This branch skips the composer.E check and passes n2.b_2.t(1) rather than
                // number, so the caller's number has no effect here.
                PackScreens.packCounter(packCount, pack, composer, n2.b_2.t(1))
                return result
            }
            else -> {
                // Uses the same gate as the card details content. For example, number 2 gives E(0,
                // false) and leads to composer.y.
                if (composer.E(number and 1, (number and 3) != 2)) {
                    // The row gets padding 16 and 10 through k_2.x, argument 8 to j_2.g and
                    // alignment b3.c_2.k. Node setup then follows the same sequence as the nodes
                    // in the stats content.
                    val padded = androidx.compose.foundation.layout.k_2.x(b3.r_2.a, 16f, 10f)
                    val rowPolicy = m2_2.a(androidx.compose.foundation.layout.j_2.g(8f), b3.c_2.k, composer, 54)
                    val compositeKeyHash = composer.H()
                    val compositionLocalMap = composer.C()
                    val materialized = kotlin.text.p_2.C(padded, composer)
                    val constructor = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw kotlin.KotlinNothingValueException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(constructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(rowPolicy, b4.l_2.f, composer)
                    n2.b_2.q(compositionLocalMap, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), compositeKeyHash)) {
                        f0_2.t(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    // The icon from org.jsoup.helper.j_2.x() takes pack.iconTint and no modifier.
                    // The text has packCount as the only argument of R.string.pack_counter_format,
                    // scheme color q, weight o4.n.q and no style.
                    r5_2.b(org.jsoup.helper.j_2.x(), null, null, pack.iconTint, composer, 48, 4)
                    mc_2.b(
                        a.a_2.B(R.string.pack_counter_format, arrayOf<Any>(packCount), composer),
                        null,
                        (composer.x(u1_2.a) as t1_2).q,
                        0L,
                        null,
                        o4.n.q,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1572864,
                        0,
                        262074
                    )
                    // This is the one composer.L() in the branch, matching its single
                    // composer.u().
                    composer.L()
                } else {
                    composer.y()
                }
                return result
            }
        }
    }
}
