/*
 * Formats import counts into string resources and draws them as lines inside one column. The
 * imported and duplicate lines always appear, the sessions line only when sessions is above zero,
 * and the failed line only when failed is above zero. Every element returned for items and 5 by
 * kotlin.collections.p_2.K0 then becomes a bullet line.
 */
package app.firefly.ui

class ImportResultBody(
    @JvmField val imported: Int,
    @JvmField val duplicates: Int,
    @JvmField val sessions: Int,
    @JvmField val failed: Int,
    @JvmField val items: List<String>,
) : kh.p_2<Any?, Any?, Any?> {
    override operator fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as n2.v_2
        val changed = changedArg as Int
        // The body is skipped with composer.y() when bit 1 of changed is set and bit 0 is clear.
        // For changed = 2, (2 and 3) equals 2, so nothing is drawn; 0, 1 and 3 all run the body.
        if (composer.E(changed and 1, (changed and 3) != 2)) {
            val modifier = androidx.compose.foundation.layout.k_2.w(b3.r_2.a, 16)
            // Column with 8dp spacing holding the result lines.
            val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                androidx.compose.foundation.layout.j_2.g(8), b3.c_2.m, composer, 6,
            )
            val columnHash = composer.H()
            val columnLocals = composer.C()
            val columnMaterialized = kotlin.text.p_2.C(modifier, composer)
            val nodeConstructor = b4.l_2.b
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
            n2.b_2.q(columnPolicy, b4.l_2.f, composer)
            n2.b_2.q(columnLocals, b4.l_2.e, composer)
            val setHash = b4.l_2.g
            if (composer.p() || composer.h() != columnHash) {
                j0.f0_2.t(columnHash, composer, columnHash, setHash)
            }
            n2.b_2.q(columnMaterialized, b4.l_2.d, composer)

            infoRow(a.a_2.B(com.zalnelor.fireflybookdiary.R.string.import_library_result_imported, arrayOf<Any?>(imported), composer), composer, 0)
            infoRow(a.a_2.B(com.zalnelor.fireflybookdiary.R.string.import_library_result_duplicates, arrayOf<Any?>(duplicates), composer), composer, 0)
            // Both arms open with composer.N using different keys, and the else arms of both
            // conditionals share 1879777267. Exactly one composer.F() follows whichever arm runs,
            // so keep each N paired with an F when adding cases.
            if (sessions > 0) {
                composer.N(1933398246)
                infoRow(a.a_2.B(com.zalnelor.fireflybookdiary.R.string.import_library_done_sessions, arrayOf<Any?>(sessions), composer), composer, 0)
            } else {
                composer.N(1879777267)
            }
            composer.F()
            // With failed = 0 this line is left out entirely, not shown as a zero count.
            if (failed > 0) {
                composer.N(1933584742)
                u1.mc_2.b(
                    a.a_2.B(com.zalnelor.fireflybookdiary.R.string.import_library_result_failed, arrayOf<Any?>(failed), composer),
                    null, (composer.x(u1.u1_2.a) as u1.t1_2).w, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 1572864, 0, 262074,
                )
            } else {
                composer.N(1879777267)
            }
            composer.F()
            composer.N(-1323088581)
            // The whole item loop sits inside its own N/F pair, key -1323088581, separate from the
            // two conditional groups above.
            kotlin.collections.p_2.K0(items, 5).forEach { item ->
                val text = "• $item"
                val style = (composer.x(u1.gd.a) as u1.fd_2).l
                u1.mc_2.b(
                    text, null, (composer.x(u1.u1_2.a) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 2, false, 4, 0,
                    style, composer, 0, 24960, 110586,
                )
            }
            composer.F()
            // This final call pairs with the column started at the top of the body.
            composer.L()
        } else composer.y()
        return qg.m0_2.a
    }
}
