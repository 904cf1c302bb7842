/*
 * Emits a node built from q_2.d(b3.c_2.e, false) and, when visible is true, passes
 * ub.AppIcons.selectedIcon(), s2_2.o(modifierCompanion, 18) and color to u1.r5_2.b. invoke takes a
 * composer object and Int flags, the same way ContentLambda4 does, and always returns qg.m0_2.a.
 */
package app.firefly.ui

class LoadingContent(
    @JvmField val color: Long,
    @JvmField val visible: Boolean,
) : kh.p_2 {

    override fun invoke(composerObj: Any?, changedObj: Any?): Any? {
        val composer = composerObj as n2.v_2
        val changed = changedObj as Int
        // This is the same changed test as in ContentLambda4: E gets the low bit, and whether the
        // low two bits differ from 2.
        if (composer.E(changed and 1, (changed and 3) != 2)) {
            val boxMeasurePolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.e, false)
            val compositeKeyHash = composer.H()
            val localMap = composer.C()
            val modifierCompanion = b3.r_2.a
            val materialized = kotlin.text.p_2.C(modifierCompanion, composer)
            val nodeConstructor = b4.l_2.b
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            if (composer.p()) {
                composer.g(nodeConstructor)
            } else {
                composer.D()
            }
            n2.b_2.q(boxMeasurePolicy, b4.l_2.f, composer)
            n2.b_2.q(localMap, b4.l_2.e, composer)
            val setCompositeKeyHash = b4.l_2.g
            if (composer.p() || composer.h() != compositeKeyHash) {
                j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            n2.b_2.q(materialized, b4.l_2.d, composer)
            // Each branch passes its own constant to N, and both then reach the shared F(). Only
            // the true branch makes the r5_2.b call.
            if (this.visible) {
                composer.N(1644766924)
                u1.r5_2.b(
                    ub.AppIcons.selectedIcon(), null,
                    androidx.compose.foundation.layout.s2_2.o(modifierCompanion, 18), this.color, composer, 432, 0
                )
            } else {
                composer.N(1634860192)
            }
            composer.F()
            composer.L()
        } else {
            composer.y()
        }
        return qg.m0_2.a
    }
}
