/*
 * Builds a four-option precision picker as a Compose UI inside one callable object, with the
 * branch chosen by caseIndex. An instance with caseIndex 0 draws a bordered card sized from its
 * scope. The card's content is a copy of the same object with caseIndex 1 and identical fields.
 * That copy lays out a gradient-backed column holding a header card, rows for exact, month, year
 * and unknown, and a closing button wired to onSelect. The callbacks and the three n2.g2_2 holders
 * are not read here, only forwarded into row content lambdas, so both instances hand the same
 * state objects downstream.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.HorizontalAlignElement
import app.helpers.GradientHelpers
import app.resources.AppHelpers
import app.theme.ColorPalette
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarSlotLambda
import com.zalnelor.fireflybookdiary.ui.calendar.SettingsSectionLambda

/**
 * The constructor fields are the whole input for both branches. Branch 0 uses them only to rebuild
 * this class with caseIndex 1, so a field added here must also be added to that copy call, or the
 * inner content will never receive it.
 */
class PrecisionSelector(
    @JvmField val colors: u1.t1_2,
    @JvmField val onSelect: kh.a_2,
    @JvmField val onDismiss: kh.a_2,
    @JvmField val onMonthChange: kh.l_2,
    @JvmField val selectedMonth: Int?,
    @JvmField val selectedYear: Int?,
    @JvmField val enabled: Boolean,
    @JvmField val monthState: n2.g2_2,
    @JvmField val yearState: n2.g2_2,
    @JvmField val exactState: n2.g2_2,
    @JvmField val onYearChange: kh.l_2,
    @JvmField val selectedDay: Int?,
    @JvmField val showHint: Boolean,
    @JvmField val onUnknown: kh.a_2,
    @JvmField val caseIndex: Int
) : kh.q_2 {

    /**
     * p2 must be an n2.v_2 and p3 an Int, or the casts below throw ClassCastException. Any
     * caseIndex other than 0 takes the column branch, not just 1.
     */
    override fun e(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {

        // Taken once up front and returned unchanged from every branch, whether content was drawn
        // or not.
        val unit = qg.m0_2.a
        val composer = p2 as n2.v_2
        // Redeclared as a var so branch 0 can OR extra bits into it before the skip test reads it.
        var p3 = p3 as Int
        // Shared base that both layouts extend: the outer card size and the column's full-width
        // modifier.
        val modifier1 = b3.r_2.a
        when (caseIndex) {

            0 -> {

                val boxScope = p1 as androidx.compose.foundation.layout.z_2

                val dirtyValue = p3

                // Only when both bits under mask 6 are clear is one of them set: 4 if
                // composer.M(boxScope) is true, otherwise 2. For example, p3 = 0 with M false
                // becomes 2, while p3 = 4 is left as it is.
                if ((dirtyValue and 6) == 0) {

                    p3 =
                        dirtyValue or if (
                            composer.M(boxScope)
                        ) 4 else 2
                }

                // True only when the lowest bit is clear and the masked value equals 18. p3 = 18
                // or 22 gives true (22 and 19 is 18), p3 = 20 gives false (20 and 19 is 16), and
                // p3 = 19 gives false because bit 1 is set.
                val shouldSkip =
                    ((p3 and 1) == 0) &&
                            ((p3 and 19) == 18)

                // When composer.E returns false, nothing in this block runs and composer.y() is
                // called instead.
                if (
                    composer.E(
                        p3 and 1,
                        !shouldSkip
                    )
                ) {

                    // Width factor 0.95 on the base, then s2_2.i with 0.0 and a bound of
                    // boxScope.b() times 0.92; for example, b() = 800 gives 736.0.
                    val modifier = androidx.compose.foundation.layout.s2_2.i(
                        androidx.compose.foundation.layout.s2_2.e(
                            modifier1,
                            0.95f
                        ),
                        0.0f,
                        boxScope.b() *
                                0.92f,
                        1
                    )

                    val shape = b1.e_2.b(30)

                    // Card colour is colors.p passed through i3.q_2.c with 0.985. The header card
                    // at 217 uses the same helper pair with 0.45 and colors.c.
                    val cardColors = u1.h8_2.y(
                        i3.q_2.c(
                            0.985f,
                            colors.p
                        ),
                        0L,
                        composer,
                        0,
                        14
                    )

                    // Border of width 1 in colors.B at factor 0.3; the inner header card uses the
                    // same colour at 0.18.
                    val border = z.d_2.a(1, i3.q_2.c(0.3f, colors.B))

                    // The content argument wraps a fresh PrecisionSelector with caseIndex 1, so
                    // the column branch below is what fills this card.
                    u1.h8_2.c(
                        modifier,
                        shape,
                        cardColors,
                        u1.h8_2.z(62, 18),
                        border,
                        w2.p_2.d(
                            1729630393,
                            PrecisionSelector(
                                colors,
                                onSelect,
                                onDismiss,
                                onMonthChange,
                                selectedMonth,
                                selectedYear,
                                enabled,
                                monthState,
                                yearState,
                                exactState,
                                onYearChange,
                                selectedDay,
                                showHint,
                                onUnknown,
                                1
                            ),
                            composer
                        ),
                        composer,
                        196608,
                        0
                    )

                } else {

                    // Reached only when composer.E returned false; no card or content is built on
                    // this call.
                    composer.y()
                }

            }

            else -> {

                val columnScope =
                    p1 as androidx.compose.foundation.layout.e0_2

                // The mask 0x11 keeps bits 16 and 1. p3 = 16 gives c = 16 and passes false, while
                // 17 or 0 passes true.
                val c =
                    p3 and 0x11

                if (
                    composer.E(
                        p3 and 1,
                        c != 16
                    )
                ) {

                    val fullWidth = androidx.compose.foundation.layout.s2_2.e(
                        modifier1,
                        1f
                    )

                    // Two stops: gold at factor 0.15, then colors.p at 0. They go to
                    // createLinearGradientAt with 0f, 0f and 14, and the result is applied to the
                    // full-width modifier.
                    val gradientColors = arrayOf(
                        i3.q_2(
                            i3.q_2.c(
                                0.15f,
                                ColorPalette.gold
                            )
                        ),
                        i3.q_2(
                            i3.q_2.c(
                                0f,
                                colors.p
                            )
                        )
                    )

                    // Chain built inside out: full width, then the gradient via a_2.a, then r_2.J
                    // with r_2.I(composer) and true, then k_2.w with 18.
                    val columnModifier = androidx.compose.foundation.layout.k_2.w(
                        androidx.work.impl.r_2.J(
                            androidx.compose.foundation.a_2.a(
                                fullWidth,
                                GradientHelpers.createLinearGradientAt(
                                    android.support.v4.media.session.h_2.J(gradientColors),
                                    0f,
                                    0f,
                                    14
                                ),
                                null,
                                6
                            ),
                            androidx.work.impl.r_2.I(
                                composer
                            ),
                            true
                        ),
                        18
                    )

                    // Column layout node, emitted inline: spacing 14, start-aligned children
                    val measurePolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(14),
                        b3.c_2.m,
                        composer,
                        6
                    )
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(columnModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // With no value from w(), n2.b_2.k() runs and an NPE is thrown, so no column
                    // node is emitted.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    // p() chooses between creating the node through nodeFactory and calling D() on
                    // the existing one.
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    // Each n2.b_2.q call pairs a value with a b4.l_2 field: measure policy first,
                    // then locals, then the key hash below, then the materialized modifier.
                    n2.b_2.q(measurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    // The key hash is written only when p() is true or composer.h() differs from
                    // keyHash.
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), keyHash)) {
                        j0.f0_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)

                    // Header card at the top of the column, with no modifier, value 22 and
                    // SettingsSectionContent(colors, 5) as its content.
                    u1.h8_2.c(
                        null,
                        b1.e_2.b(22),
                        u1.h8_2.y(
                            i3.q_2.c(
                                0.45f,
                                colors.c
                            ),
                            0L,
                            composer,
                            0,
                            14
                        ),
                        null,
                        z.d_2.a(
                            1,
                            i3.q_2.c(
                                0.18f,
                                colors.B
                            )
                        ),
                        w2.p_2.d(
                            -1076249951,
                            SettingsSectionContent(colors, 5),
                            composer
                        ),
                        composer,
                        196608,
                        9
                    )

                    // Exact row: the title and hint come from string resources. Its content lambda
                    // is SettingsSectionLambda(27) holding onDismiss.
                    FormComponents
                        .showDetailText(

                            AppHelpers.stringResource(
                                R.string.hc_precision_exact,
                                composer
                            ),

                            AppHelpers.stringResource(
                                R.string.hc_exact_hint,
                                composer
                            ),

                            i3.q_2.c(
                                0.08f,
                                colors.a
                            ),

                            colors.q,

                            w2.p_2.d(
                                -711856565,
                                SettingsSectionLambda(
                                    27,
                                    onDismiss
                                ),
                                composer
                            ),

                            composer,
                            24576
                        )

                    // Month row: VoiceNoteCardLambda receives the month callback, both
                    // selectedMonth and selectedYear, the enabled flag, and monthState and
                    // yearState.
                    FormComponents
                        .showDetailText(

                            AppHelpers.stringResource(
                                R.string.hc_precision_month,
                                composer
                            ),

                            AppHelpers.stringResource(
                                R.string.hc_month_hint,
                                composer
                            ),

                            i3.q_2.c(
                                0.34f,
                                colors.h
                            ),

                            colors.q,

                            w2.p_2.d(
                                -1196944574,
                                VoiceNoteCardLambda(
                                    onMonthChange,
                                    selectedMonth,
                                    selectedYear,
                                    enabled,
                                    monthState,
                                    yearState
                                ),
                                composer
                            ),

                            composer,
                            24576
                        )

                    // Year row: CalendarSlotLambda gets exactState, onYearChange, selectedDay,
                    // showHint and 4. selectedYear reaches only the month row.
                    FormComponents
                        .showDetailText(

                            AppHelpers.stringResource(
                                R.string.hc_precision_year,
                                composer
                            ),

                            AppHelpers.stringResource(
                                R.string.hc_year_hint,
                                composer
                            ),

                            i3.q_2.c(
                                0.32f,
                                colors.l
                            ),

                            colors.q,

                            w2.p_2.d(
                                -1140131133,
                                CalendarSlotLambda(
                                    exactState,
                                    onYearChange,
                                    selectedDay,
                                    showHint,
                                    4
                                ),
                                composer
                            ),

                            composer,
                            24576
                        )

                    // Unknown row: it uses the same lambda class as the exact row, told apart by
                    // 26 instead of 27, and holds onUnknown.
                    FormComponents
                        .showDetailText(

                            AppHelpers.stringResource(
                                R.string.hc_precision_unknown,
                                composer
                            ),

                            AppHelpers.stringResource(
                                R.string.hc_unknown_hint,
                                composer
                            ),

                            i3.q_2.c(
                                0.45f,
                                colors.r
                            ),

                            colors.q,

                            w2.p_2.d(
                                -1083317692,
                                SettingsSectionLambda(
                                    26,
                                    onUnknown
                                ),
                                composer
                            ),

                            composer,
                            24576
                        )

                    // The button gets its own horizontal alignment, b3.c_2.n, while the column was
                    // built with b3.c_2.m.
                    val element = HorizontalAlignElement(b3.c_2.n)
                    val text = ComposableSingletons3.composable243

                    // onSelect is the first argument, false the third, and the label comes from
                    // ComposableSingletons3.composable243.
                    u1.h8_2.x(
                        onSelect,
                        element,
                        false,
                        null,
                        null,
                        null,
                        text,
                        composer,
                        805306368,
                        508
                    )

                    // Runs only on the path that went through u() and the node setup, after every
                    // child. Any new child must be emitted before this call.
                    composer.L()

                } else {

                    // Same as branch 0: when composer.E returns false, the header, rows and button
                    // are all left out.
                    composer.y()
                }

            }
        }
        // The result is the same unit value on every path, including both skip paths.
        return unit
    }
}
