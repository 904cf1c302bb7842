/*
 * Composable body that places one selection handle through h0_2.c, choosing its layout by whether
 * offset holds the unspecified value. With a specified offset, this.modifier is shifted by the
 * offset's two coordinates from c5.h_2.b and c5.h_2.a. It is then wrapped in a row whose
 * arrangement depends on isLeft, and the handle inside gets the plain modifier companion.
 * Otherwise the handle receives this.modifier unchanged. In both cases the click callback is an
 * e_2 built around owner and kept in the composer's slot across compositions.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.foundation.layout.m2_2
import androidx.compose.foundation.layout.s2_2

class f_2(
    @JvmField val offset: Long,
    @JvmField val isLeft: Boolean,
    @JvmField val modifier: b3.s_2,
    @JvmField val owner: o_2
) : kh.p_2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as n2.v_2
        val changed = (changedArg as Number).toInt()
        // When E returns false, nothing is emitted and composer.y() is called instead.
        if (composer.E(changed and 1, (changed and 3) != 2)) {
            val offset = this.offset
            val empty = n2.u_2.a
            val owner = this.owner
            val isLeft = this.isLeft
            // Bits of an unspecified offset
            if (offset != 9205357640488583168L) {
                composer.N(3458246)
                // Left handles use c_2.b and all others use c_2.a.
                val arrangement: androidx.compose.foundation.layout.h1_2 = if (isLeft) androidx.compose.foundation.layout.c_2.b
                else androidx.compose.foundation.layout.c_2.a
                val x = c5.h_2.b(offset)
                val y = c5.h_2.a(offset)
                val offsetModifier = s2_2.m(this.modifier, x, y, 0.0f, 0.0f, 12)
                val rowPolicy = m2_2.a(arrangement, b3.c_2.j, composer, 0)
                val keyHash = composer.A().hashCode()
                val locals = composer.C()
                val materialized = kotlin.text.p_2.C(offsetModifier, composer)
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
                n2.b_2.q(rowPolicy, b4.l_2.f, composer)
                n2.b_2.q(locals, b4.l_2.e, composer)
                val setKeyHash = b4.l_2.g
                if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), keyHash)) {
                    j0.f0_2.t(keyHash, composer, keyHash, setKeyHash)
                }
                n2.b_2.q(materialized, b4.l_2.d, composer)
                // The remembered callback is rebuilt only when owner changed or the slot still
                // holds the empty marker; otherwise the stored e_2 is reused. This branch builds
                // e_2 variant 0 and the other branch builds variant 1.
                val ownerChanged = composer.m(owner)
                var onClick = composer.h()
                if (ownerChanged || onClick === empty) {
                    onClick = e_2(owner, 0)
                    composer.G(onClick)
                }
                // This branch passes change flags 6, while the other passes 0. L() then closes the
                // row, and F() closes the group opened with N(3458246).
                h0_2.c(6, b3.r_2.a, onClick as kh.a_2<*>, composer, isLeft)
                composer.L()
                composer.F()
            } else {
                composer.N(4389176)
                val ownerChanged = composer.m(owner)
                var onClick = composer.h()
                if (ownerChanged || onClick === empty) {
                    onClick = e_2(owner, 1)
                    composer.G(onClick)
                }
                h0_2.c(0, this.modifier, onClick as kh.a_2<*>, composer, isLeft)
                composer.F()
            }
        } else {
            composer.y()
        }
        return qg.m0_2.a
    }
}
