/*
 * Lays out a calendar screen for several books. A full-size box carries a background and the
 * content padding passed to e, and holds a column. The column contains three things in order: a
 * main card, an accent card wired to onSelect, and a hint text. The main card's content is a
 * MultipleBooksCardContent built from the titles, the calendar and book picker states, the
 * entries, the actions and twenty-one state holders, all passed on unchanged. The compact flag
 * only changes the main card's corner, tint, shadow and border.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.CommonHelpers
import components.Backgrounds
import nodes.NodeOutlines
import strings.StringOutlines
import theme.AppColors

/**
 * Holds everything e needs. All of the state holders are forwarded into the card content, and
 * onSelect and eighthState are also used for the accent card.
 */
class MultipleBooksCalendarContent(
    val compact: Boolean,
    val onSelect: kh.p_2,
    val title: String,
    val subtitle: String,
    val calendarState: CalendarUiState,
    val bookPickerState: BookPickerUiState,
    val entries: List<*>,
    val firstState: n2.g2_2,
    secondState: n2.g2_2,
    val thirdState: n2.g2_2,
    val fourthState: n2.g2_2,
    val actions: CalendarActions,
    fifthState: n2.g2_2,
    val sixthState: n2.g2_2,
    seventhState: n2.g2_2,
    val eighthState: n2.g2_2,
    val ninthState: n2.g2_2,
    val tenthState: n2.g2_2,
    val eleventhState: n2.g2_2,
    val twelfthState: n2.g2_2,
    val thirteenthState: n2.g2_2,
    val fourteenthState: n2.g2_2,
    val fifteenthState: n2.g2_2,
    val sixteenthState: n2.g2_2,
    val seventeenthState: n2.g2_2,
    val eighteenthState: n2.g2_2,
    val nineteenthState: n2.g2_2,
    val twentiethState: n2.g2_2,
    val twentyFirstState: n2.g2_2,
) : kh.q_2 {
    /**
     * These three properties are declared as n2.q4_2 while their parameters are n2.g2_2. This
     * compiles only because n2.g2_2 is assignable to n2.q4_2.
     */
    val secondState: n2.q4_2 = secondState
    val fifthState: n2.q4_2 = fifthState
    val seventhState: n2.q4_2 = seventhState

    override fun e(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val contentPadding = paddingArg as androidx.compose.foundation.layout.f2_2
        val composer = composerArg as n2.v_2
        var changed = changedArg as Int
        // If the bits in mask 6 are unset, 4 is added when composer.M reports contentPadding as
        // changed, and 2 otherwise.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.M(contentPadding)) 4 else 2
        }
        // The content is built only when composer.E accepts. Its second argument is false exactly
        // when changed and 0x13 equals 18: changed 18 gives false, while changed 20 gives 16 and
        // so true.
        if (composer.E(changed and 1, (changed and 0x13) != 18)) {
            val modifier = b3.r_2.a
            val boxModifier = androidx.compose.foundation.layout.k_2.v(
                Backgrounds.lumiForestBackground(androidx.compose.foundation.layout.s2_2.c(modifier, 1.0f), composer),
                contentPadding,
            )
            val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.b, false)
            val boxKeyHash = composer.H()
            val boxLocals = composer.C()
            val materializedBox = kotlin.text.p_2.C(boxModifier, composer)
            val nodeFactory = b4.l_2.b
            // A null from composer.w() throws NullPointerException before either the box or the
            // column is added.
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
            val setMeasurePolicy = b4.l_2.f
            n2.b_2.q(boxPolicy, setMeasurePolicy, composer)
            val setLocals = b4.l_2.e
            n2.b_2.q(boxLocals, setLocals, composer)
            val setKeyHash = b4.l_2.g
            // As for every node here, the key hash setter runs only when composer.p() is true or
            // composer.h() differs from the captured hash.
            if (composer.p() || composer.h() != boxKeyHash) {
                NodeOutlines.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = b4.l_2.d
            n2.b_2.q(materializedBox, setModifier, composer)

            // Scrollable column limited to 600 wide
            val columnModifier = androidx.compose.foundation.layout.k_2.x(
                androidx.work.impl.r_2.J(
                    androidx.compose.foundation.layout.s2_2.e(
                        androidx.compose.foundation.layout.s2_2.t(modifier, 0.0f, 600f, 1),
                        1.0f,
                    ),
                    androidx.work.impl.r_2.I(composer),
                    true,
                ),
                16f,
                14,
            )
            val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                androidx.compose.foundation.layout.j_2.c,
                b3.c_2.m, composer, 0,
            )
            val columnKeyHash = composer.H()
            val columnLocals = composer.C()
            val materializedColumn = kotlin.text.p_2.C(columnModifier, composer)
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
            n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
            n2.b_2.q(columnLocals, setLocals, composer)
            if (composer.p() || composer.h() != columnKeyHash) {
                NodeOutlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            n2.b_2.q(materializedColumn, setModifier, composer)

            // Main card; compact mode uses a larger corner, a tinted container and a stronger border
            val cardModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
            val isCompact = compact
            // Compact mode uses corner 28 and no shadow; the other mode uses corner 24 and shadow
            // 1. Both modes pass the same zero value as tonal elevation.
            val cardShape = b1.e_2.b(if (isCompact) 28f else 24f)
            val noElevation = 0f
            val shadowElevation = if (isCompact) noElevation else 1f
            val containerColor: Long
            if (isCompact) {
                // Each color branch calls composer.N with its own key before reading the color
                // scheme and composer.F after it, so the two branches never share a key.
                composer.N(-266802775)
                // In compact mode the container color p is passed through i3.q_2.c with factor
                // 0.86; the other branch uses p unchanged.
                containerColor = i3.q_2.c(0.86f, (composer.x(u1.u1_2.a) as u1.t1_2).p)
                composer.F()
            } else {
                composer.N(-266697251)
                containerColor = (composer.x(u1.u1_2.a) as u1.t1_2).p
                composer.F()
            }
            // Compact mode gives a 1.2 border with color a at factor 0.28; the other mode gives a
            // 1.0 border with color B at factor 0.45.
            val borderWidth: Float = if (isCompact) 1.2f else 1f
            val borderColor: Long
            if (isCompact) {
                composer.N(-266454335)
                borderColor = i3.q_2.c(0.28f, (composer.x(u1.u1_2.a) as u1.t1_2).a)
                composer.F()
            } else {
                composer.N(-266340038)
                borderColor = i3.q_2.c(0.45f, (composer.x(u1.u1_2.a) as u1.t1_2).B)
                composer.F()
            }
            // Twenty-seven values go into MultipleBooksCardContent in a fixed order, and that
            // order must match its constructor's parameters. They are title, subtitle, the two UI
            // states, entries, the twenty-one state holders and actions.
            u1.bb_2.a(
                cardModifier, cardShape, containerColor, 0L, noElevation, shadowElevation,
                z.d_2.a(borderWidth, borderColor),
                w2.p_2.d(
                    1717543055,
                    MultipleBooksCardContent(
                        title, subtitle, calendarState, bookPickerState, entries, firstState, secondState,
                        thirdState, fourthState, actions, fifthState, sixthState, seventhState, eighthState,
                        ninthState, tenthState, eleventhState, twelfthState, thirteenthState, fourteenthState,
                        fifteenthState, sixteenthState, seventeenthState, eighteenthState, nineteenthState,
                        twentiethState, twentyFirstState,
                    ),
                    composer,
                ),
                composer, 12607494, 8,
            )

            // Clickable accent card that calls onSelect
            val gap = 12f
            val buttonModifier = CommonHelpers.spacedFullWidth(modifier, gap, composer, modifier, 1.0f)
            val select = onSelect
            // Only onSelect is checked with composer.M. A new eighthState object alone therefore
            // keeps the cached wrapper, which was built with code 1.
            val selectChanged = composer.M(select)
            var selectAction = composer.h()
            if (selectChanged || selectAction == n2.u_2.a) {
                selectAction = StateCallbackAction(select, eighthState, 1)
                composer.G(selectAction)
            }
            val clickableModifier = androidx.compose.foundation.a_2.f(buttonModifier, false, null, selectAction as kh.a_2, 7)
            val buttonShape = b1.e_2.b(22f)
            val accent = AppColors.accent
            // The accent card fills and borders with AppColors.accent at factors 0.08 and 0.18. It
            // has no shadow, and its inner content is the shared
            // ComposableCacheSlots.selectBooksButtonContent slot.
            u1.bb_2.a(
                clickableModifier, buttonShape, i3.q_2.c(0.08f, accent), 0L, 0.0f, 0.0f,
                z.d_2.a(1f, i3.q_2.c(0.18f, accent)), ComposableCacheSlots.selectBooksButtonContent,
                composer, 12582912, 56,
            )
            // The hint uses the same gap of 12 as the accent card and is drawn in color s of the
            // color scheme.
            val hint = StringOutlines.paddedString(modifier, gap, composer, R.string.calendar_multiple_books_hint, composer)
            val hintStyle = (composer.x(u1.gd.a) as u1.fd_2).l
            u1.mc_2.b(
                hint, null, (composer.x(u1.u1_2.a) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                hintStyle, composer, 0, 0, 131066,
            )
            composer.L()
            composer.L()
        } else {
            composer.y()
        }
        return qg.m0_2.a
    }
}
