/*
 * Renders one of four bodies chosen by switchId, with primary, secondary and payload shared by all
 * of them and payload cast to a type that depends on the branch. Body 0 builds a padded column
 * with an export result title, a summary formatted from primary, secondary and an ExportFormat
 * code, and a hint. Body 1 hands an UnlockedCard to PackScreens.CardGlow. Body 2 builds a pack
 * opening reveal column from a list state, and any other switchId hands a String label to
 * SessionDistributionScreen.drawRatioBar. invoke receives the composer and an Int of changed bits
 * as its two arguments.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import app.cards.PackScreens
import app.export.ExportFormat
import app.firefly.ui.PackInfoLambda
import app.stats.ui.SessionDistributionScreen
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.CommonHelpers
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import java.util.Locale
import app.material.bb_2
import app.material.fd_2
import app.material.gd
import app.material.mc_2

/**
 * A payload of the wrong type for switchId fails with a ClassCastException at the cast inside
 * invoke, not at construction.
 */
class CalendarComposeLambda2 : kh.p_2 {
    @JvmField
    val switchId: Int

    @JvmField
    val primary: Int

    @JvmField
    val secondary: Int

    /**
     * Holds an ExportFormat for body 0, an UnlockedCard for 1, the list state for 2 and a String
     * label for any other switchId.
     */
    @JvmField
    val payload: Any?

    constructor(primary: Int, state: n2.g2_2, secondary: Int) {
        // The state constructor always selects the reveal body.
        switchId = 2
        this.primary = primary
        payload = state
        this.secondary = secondary
    }

    /**
     * The only constructor that takes switchId, so bodies 1 and the default branch can be reached
     * only through it.
     */
    constructor(payload: Any?, primary: Int, secondary: Int, flags: Int, switchId: Int) {
        this.switchId = switchId
        this.payload = payload
        this.primary = primary
        this.secondary = secondary
    }

    constructor(primary: Int, secondary: Int, format: ExportFormat) {
        // The format constructor always selects the export result body.
        switchId = 0
        this.primary = primary
        this.secondary = secondary
        payload = format
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val switchId = this.switchId
        val startAlignment: b3.g_2 = b3.c_2.m
        val modifierCompanion: b3.r_2 = b3.r_2.a
        val unit: qg.m0_2 = qg.m0_2.a
        val secondary = this.secondary
        val primary = this.primary
        val payload = this.payload
        // switchId selects which composable body this lambda renders
        return when (switchId) {
            0 -> {
                val format = payload as ExportFormat
                val composer = o as n2.v_2
                val changed = o1 as Int
                // With changed = 2 the second argument is false, and with 0 or 3 it is true. The
                // column is built only when composer.E returns true; otherwise only composer.y()
                // runs.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val padded = androidx.compose.foundation.layout.k_2.w(modifierCompanion, 14f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(4f),
                        startAlignment, composer, 6
                    )
                    val hash = composer.H()
                    val locals = composer.C()
                    val materialized = kotlin.text.p_2.C(padded, composer)
                    val nodeFactory = b4.l_2.b
                    // A null from composer.w() stops rendering with a NullPointerException right
                    // after n2.b_2.k().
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
                    // Measure policy, locals, hash and materialized modifier are applied in this
                    // fixed order. The hash setter runs only when composer.p() is true or
                    // composer.h() differs from hash.
                    n2.b_2.q(columnPolicy, b4.l_2.f, composer)
                    n2.b_2.q(locals, b4.l_2.e, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || composer.h() != hash) {
                        j0.f0_2.t(hash, composer, hash, setHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    val title = a.a_2.A(R.string.calendar_share_export_result_title, composer)
                    val typographyLocal = gd.a
                    val titleStyle = (composer.x(typographyLocal) as fd_2).i
                    mc_2.b(title, null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006)
                    val args = arrayOfNulls<Any>(3)
                    args[0] = primary
                    args[1] = secondary
                    // Upper-casing with Locale.US keeps the shown code independent of the device
                    // locale, so a code of csv shows as CSV, after primary and secondary as the
                    // first two format arguments.
                    args[2] = format.code.uppercase(Locale.US)
                    val summary = a.a_2.B(R.string.calendar_share_export_result_summary, args, composer)
                    val summaryStyle = (composer.x(typographyLocal) as fd_2).k
                    val colorsLocal = u1.u1_2.a
                    // Summary and hint both take color slot s from the colors local, while the
                    // title passes 0L and relies on its own style.
                    mc_2.b(summary, null, (composer.x(colorsLocal) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, summaryStyle, composer,
                        0, 0, 131066)
                    val hint = a.a_2.A(R.string.calendar_share_export_parity_hint, composer)
                    val hintStyle = (composer.x(typographyLocal) as fd_2).l
                    mc_2.b(hint, null, (composer.x(colorsLocal) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer,
                        0, 0, 131066)
                    composer.L()
                } else {
                    composer.y()
                }
                unit
            }
            1 -> {
                val card = payload as UnlockedCard
                val composer = o as n2.v_2
                o1 as Int
                // The changed bits passed on are n2.b_2.t(1), not the incoming o1, which is only
                // cast.
                PackScreens.CardGlow(card, primary, secondary, composer, n2.b_2.t(1))
                unit
            }
            2 -> {
                val state = payload as n2.g2_2
                val composer = o as n2.v_2
                val changed = o1 as Int
                if (composer.E(1 and changed, (changed and 3) != 2)) {
                    val padded = androidx.compose.foundation.layout.k_2.w(modifierCompanion, 18f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c,
                        startAlignment, composer, 0
                    )
                    val hash = composer.H()
                    val locals = composer.C()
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
                    n2.b_2.q(columnPolicy, b4.l_2.f, composer)
                    n2.b_2.q(locals, b4.l_2.e, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || composer.h() != hash) {
                        j0.f0_2.t(hash, composer, hash, setHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    val title = a.a_2.A(R.string.pack_opening_reveal_title, composer)
                    val colorsLocal = u1.u1_2.a
                    val titleColor = (composer.x(colorsLocal) as u1.t1_2).q
                    val titleStyle = (composer.x(gd.a) as fd_2).f
                    mc_2.b(title, null, titleColor, 0L, null, o4.n.V, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002)
                    // The plural form is picked from the size of the list read through
                    // CommonHelpers.readStateValue, while the number shown in the text is the size
                    // of state.value. If both lists hold 3 items, the form for 3 is picked and 3
                    // is shown.
                    mc_2.b(
                        a.a_2.v(
                            R.plurals.pack_opening_reveal_body_count,
                            (CommonHelpers.readStateValue(modifierCompanion, 4, composer, state) as List<*>).size,
                            arrayOf<Any?>((state.value as List<*>).size), composer
                        ), null, (composer.x(colorsLocal) as u1.t1_2).s, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    )
                    // When primary is above zero, a spacer and a bb_2.a call with
                    // PackInfoLambda(secondary, primary, 2) as content follow the body text. At 0
                    // or below only title and body remain. Each branch passes its own key to
                    // composer.N, and both are followed by composer.F().
                    if (primary > 0) {
                        composer.N(858209349)
                        androidx.compose.foundation.layout.k_2.e(
                            androidx.compose.foundation.layout.s2_2.g(modifierCompanion, 8f),
                            composer
                        )
                        bb_2.a(
                            null, b1.e_2.b(999f), (composer.x(colorsLocal) as u1.t1_2).h, 0L, 0.0f, 0.0f, null,
                            w2.p_2.d(-1036762372, PackInfoLambda(secondary, primary, 2), composer), composer, 12582912, 121
                        )
                    } else {
                        composer.N(846745456)
                    }
                    composer.F()
                    composer.L()
                } else {
                    composer.y()
                }
                unit
            }
            else -> {
                val label = payload as String
                val composer = o as n2.v_2
                o1 as Int
                // Ratio bar labeled by the String payload, with primary and secondary passed
                // through unchanged.
                SessionDistributionScreen.drawRatioBar(label, primary, secondary, composer, n2.b_2.t(1))
                unit
            }
        }
    }
}
