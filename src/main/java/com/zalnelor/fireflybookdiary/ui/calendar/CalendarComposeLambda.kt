/*
 * Renders the calendar screens' pieces of UI through one Compose function object whose integer
 * kind picks among four bodies. Each of the four constructors fixes kind to 0, 1, 2 or 3 and
 * stores its arguments in the same six shared fields, whatever they mean for that body. invoke
 * then reads those fields back, casts p1 to the composer and p2 to an Int of flags, and runs one
 * body. The bodies are a font tile, a clickable surface with a cached action, a row with an icon
 * card, title and day number, and a call to FireflySwitch. Every casted field must have the type
 * that the constructor for that kind accepted, and every body returns qg.m0_2.a.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.layout.LayoutWeightElement
import com.zalnelor.fireflybookdiary.R
import app.firefly.ui.AppColors
import common.BookViewModel
import app.firefly.ui.ConditionalAction
import app.firefly.ui.IndexedIconContent
import components.FireflySwitch
import components.ImageSource
import java.util.Locale

/**
 * Composable content shared by the calendar screens; [kind] selects which body [invoke] renders.
 */
class CalendarComposeLambda : kh.p_2<Any?, Any?, Any> {
    /**
     * Picks the branch of invoke and is set only by the constructors, to 0, 1, 2 or 3; the else
     * branch of invoke therefore handles only kind 3.
     */
    @JvmField val kind: Int
    @JvmField val selected: Boolean
    @JvmField val index: Int
    @JvmField val highlighted: Boolean
    /**
     * Holds a CalendarFont, BookViewModel, u1.t1_2 or callback depending on kind, and invoke casts
     * it back, so a mismatched value throws ClassCastException.
     */
    @JvmField val target: Any
    /**
     * Holds the second typed argument (o4.n, a callback, an ImageSource or a b3.s_2), which invoke
     * casts according to kind in the same way as target.
     */
    @JvmField val payload: Any

    /**
     * Kind 0: target is the font whose tile is drawn, payload is passed with the "Aa" preview
     * text, and index goes to o4.k_2 for that text.
     */
    constructor(target: CalendarFont, selected: Boolean, index: Int, payload: o4.n, highlighted: Boolean) {
        this.kind = 0
        this.selected = selected
        this.index = index
        this.highlighted = highlighted
        this.target = target
        this.payload = payload
    }

    /**
     * Kind 1: selected, the view model, index and the callback are captured into a
     * ConditionalAction that becomes the click action.
     */
    constructor(selected: Boolean, target: BookViewModel, index: Int, payload: kh.a_2<qg.m0_2>, highlighted: Boolean) {
        this.kind = 1
        this.selected = selected
        this.index = index
        this.highlighted = highlighted
        this.target = target
        this.payload = payload
    }

    /**
     * Kind 2: target supplies the colors, payload supplies the title and label, and index becomes
     * a two-digit day number.
     */
    constructor(target: u1.t1_2, selected: Boolean, highlighted: Boolean, index: Int, payload: ImageSource) {
        this.kind = 2
        this.selected = selected
        this.index = index
        this.highlighted = highlighted
        this.target = target
        this.payload = payload
    }

    /**
     * Kind 3: all five values go straight to FireflySwitch, with index used to build its flags.
     */
    constructor(selected: Boolean, target: kh.l_2<Boolean, qg.m0_2>, payload: b3.s_2, highlighted: Boolean, index: Int) {
        this.kind = 3
        this.selected = selected
        this.index = index
        this.highlighted = highlighted
        this.target = target
        this.payload = payload
    }

    /**
     * Local names only alias fields, so function is target, secondArgument is selected, useIndex
     * is payload, changedFlag is highlighted and module is index in every branch below.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val function = this.target
        val secondArgument = this.selected
        val useIndex = this.payload
        val changedFlag = this.highlighted
        val module = this.index
        return when (this.kind) {
            0 -> {
                function as CalendarFont
                useIndex as o4.n
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                // The body runs only when composer.E returns true; it receives the low bit of
                // changed and whether the low two bits differ from 2 (changed = 2 gives 0 and
                // false, changed = 3 gives 1 and true); otherwise composer.y() is the only call.
                if (composer.E(1 and changed, (changed and 3) != 2)) {
                    val fill = androidx.compose.foundation.layout.k_2.w(b3.r_2.a, 9)
                    // Starts the outer column; the block opened by the calls after it stays open
                    // until the second composer.L(), so the label at the end sits below the box.
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(7),
                        b3.c_2.m,
                        composer,
                        6
                    )
                    val currentHash = composer.H()
                    val compositionContext = composer.C()
                    val contentModifier = kotlin.text.p_2.C(fill, composer)
                    val constructor = b4.l_2.b
                    // A null from composer.w() ends the branch with NullPointerException after
                    // n2.b_2.k(), before anything is stored.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    // composer.p() chooses between building with b4.l_2.b and calling D(), and the
                    // policy, context and modifier are then written through n2.b_2.q under the
                    // keys held in setPolicy, setDensity and setModifier.
                    if (composer.p()) composer.g(constructor) else composer.D()
                    val setPolicy = b4.l_2.f
                    n2.b_2.q(columnPolicy, setPolicy, composer)
                    val setDensity = b4.l_2.e
                    n2.b_2.q(compositionContext, setDensity, composer)
                    val setHash = b4.l_2.g
                    // The hash is written again only on the first pass or when the slot value
                    // differs from composer.H(), which avoids rewriting an unchanged value.
                    if (composer.p() || composer.h() != currentHash) {
                        j0.f0_2.t(currentHash, composer, currentHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(contentModifier, setModifier, composer)
                    // The inner box is 48 high at full width, drawn in the scheme's r color at 35%
                    // alpha, with a 12-corner shape.
                    val paddedModifier = androidx.compose.foundation.layout.s2_2.g(
                        androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0F),
                        48
                    )
                    val colorSchemeLocal = u1.u1_2.a
                    val tintedModifier = androidx.compose.foundation.a_2.b(
                        paddedModifier,
                        i3.q_2.c(0.35F, (composer.x(colorSchemeLocal) as u1.t1_2).r),
                        b1.e_2.b(12)
                    )
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.e, false)
                    val currentHash2 = composer.H()
                    val compositionContext2 = composer.C()
                    val contentModifier2 = kotlin.text.p_2.C(tintedModifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) composer.g(constructor) else composer.D()
                    n2.b_2.q(boxPolicy, setPolicy, composer)
                    n2.b_2.q(compositionContext2, setDensity, composer)
                    if (composer.p() || composer.h() != currentHash2) {
                        j0.f0_2.t(currentHash2, composer, currentHash2, setHash)
                    }
                    n2.b_2.q(contentModifier2, setModifier, composer)
                    val fontSize = z.d_2.G(22)
                    // The preview text is always "Aa" at size 22, styled with o4.k_2(index) and
                    // payload, so tiles differ only in those two values and the label.
                    u1.mc_2.b(
                        "Aa",
                        null,
                        (composer.x(colorSchemeLocal) as u1.t1_2).q,
                        fontSize,
                        o4.k_2(module),
                        useIndex,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        24582,
                        0,
                        262026
                    )
                    val boxScope = androidx.compose.foundation.layout.v_2.a
                    // Each badge is wrapped in N(key) … F(), and every path calls N once and F
                    // once; the absent-badge paths share key -1036269960.
                    if (secondArgument) {
                        composer.N(-931684950)
                        u1.bb_2.a(
                            boxScope.c(b3.r_2.a, b3.c_2.c),
                            b1.e_2.b(10),
                            i3.q_2.c(0.92F, CalendarColors.selectedBadgeColor),
                            0L,
                            0.0F,
                            0.0F,
                            null,
                            CalendarComposableSingletons.selectedBadgeContent,
                            composer,
                            12583296,
                            120
                        )
                    } else {
                        composer.N(-1036269960)
                    }
                    composer.F()
                    // Selection and highlight are checked separately, so both badges can appear
                    // together, the selected one at b3.c_2.c and the other at b3.c_2.i.
                    if (changedFlag) {
                        composer.N(-931005895)
                        u1.bb_2.a(
                            boxScope.c(b3.r_2.a, b3.c_2.i),
                            b1.e_2.b(10),
                            i3.q_2.c(0.55F, i3.q_2.b),
                            0L,
                            0.0F,
                            0.0F,
                            null,
                            CalendarComposableSingletons.highlightedBadgeContent,
                            composer,
                            12583296,
                            120
                        )
                    } else {
                        composer.N(-1036269960)
                    }
                    composer.F()
                    // Closes the inner box, so the label that follows is laid out in the column
                    // below it.
                    composer.L()
                    // Each font has its own replace-group key and label resource.
                    val str = v9.b_2.g(
                        composer,
                        when (function.ordinal) {
                            // Both lookups switch on the same ordinal, so only ordinals 0 to 5 are
                            // handled; any added font needs entries in both before it reaches the
                            // throw.
                            0 -> -1176342161
                            1 -> -1176338931
                            2 -> -1176335862
                            3 -> -1176332688
                            4 -> -1176329295
                            5 -> -1176326003
                            else -> throw v9.b_2.c(-1176343609, composer)
                        },
                        when (function.ordinal) {
                            0 -> R.string.calendar_share_font_modern_accent
                            1 -> R.string.calendar_share_font_bold_poster
                            2 -> R.string.calendar_share_font_literary
                            3 -> R.string.calendar_share_font_elegant_italic
                            4 -> R.string.calendar_share_font_soft_decorative
                            5 -> R.string.calendar_share_font_handwritten
                            else -> throw v9.b_2.c(-1176343609, composer)
                        },
                        composer
                    )
                    val labelStyle = (composer.x(u1.gd.a) as u1.fd_2).o
                    // The label uses style o and weight o4.n.q when selected, o4.n.d otherwise,
                    // and the 1 passed in the twelfth position is the only difference from the
                    // preview call's shape.
                    u1.mc_2.b(
                        str,
                        null,
                        0L,
                        0L,
                        null,
                        if (secondArgument) o4.n.q else o4.n.d,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        labelStyle,
                        composer,
                        0,
                        24576,
                        114622
                    )
                    // Closes the outer column opened at the top of this branch.
                    composer.L()
                } else {
                    composer.y()
                }
                qg.m0_2.a
            }
            1 -> {
                function as BookViewModel
                useIndex as kh.a_2<qg.m0_2>
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(1 and changed, (changed and 3) != 2)) {
                    // Uses or instead of || so that all four checks on selected, the view model,
                    // index and the callback run on every pass, even when an earlier one already
                    // returned true.
                    val invoke = composer.d(secondArgument) or composer.m(function)
                    val currentIndex = composer.j(module)
                    val changedIndex = invoke or currentIndex or composer.M(useIndex)
                    var cached = composer.h()
                    // The action is rebuilt only when some check returned true or the stored slot
                    // equals n2.u_2.a, and composer.G stores it so later passes reuse the same
                    // instance.
                    if (changedIndex || cached == n2.u_2.a) {
                        cached = ConditionalAction(secondArgument, function, module, useIndex, 2)
                        composer.G(cached)
                    }
                    // Highlighted surfaces use the scheme's a color at 92% alpha and others use
                    // AppColors.inactiveBackground; both paths call N and F once so the pairs stay
                    // balanced.
                    val safeHighlighted = if (changedFlag) {
                        composer.N(-709973939)
                        i3.q_2.c(0.92F, (composer.x(u1.u1_2.a) as u1.t1_2).a).also {
                            composer.F()
                        }
                    } else {
                        composer.N(-709973147)
                        composer.F()
                        AppColors.inactiveBackground
                    }
                    // The cached ConditionalAction is the click callback, and the content lambda
                    // receives only highlighted together with the constant 5.
                    u1.h8_2.j(
                        cached as kh.a_2<qg.m0_2>,
                        androidx.compose.foundation.a_2.b(b3.r_2.a, safeHighlighted, b1.e_2.a),
                        false,
                        null,
                        null,
                        w2.p_2.d(1665349752, CalendarContentLambda4(changedFlag, 5), composer),
                        composer,
                        1572864,
                        60
                    )
                } else {
                    composer.y()
                }
                qg.m0_2.a
            }
            2 -> {
                function as u1.t1_2
                val imageSource = useIndex as ImageSource
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(1 and changed, (changed and 3) != 2)) {
                    // Opens a full-width row with 14 spacing, and the block stays open until the
                    // last composer.L() in this branch.
                    val columnModifier = androidx.compose.foundation.layout.k_2.x(
                        androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0F),
                        16,
                        13
                    )
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(14),
                        b3.c_2.k,
                        composer,
                        54
                    )
                    val currentHash = composer.H()
                    val compositionContext = composer.C()
                    val contentModifier = kotlin.text.p_2.C(columnModifier, composer)
                    val constructor = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) composer.g(constructor) else composer.D()
                    val setPolicy = b4.l_2.f
                    n2.b_2.q(rowPolicy, setPolicy, composer)
                    val setDensity = b4.l_2.e
                    n2.b_2.q(compositionContext, setDensity, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || composer.h() != currentHash) {
                        j0.f0_2.t(currentHash, composer, currentHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(contentModifier, setModifier, composer)
                    val cardShape = b1.e_2.b(10)
                    val primary = function.p
                    val secondary = function.s
                    val tertiary = function.a
                    // The card's color is primary at 58% alpha when selected and at 76% when not,
                    // so a selected row shows the lower alpha.
                    val badgeBorderColor = i3.q_2.c(if (secondArgument) 0.58F else 0.76F, primary)
                    val weightOne = 1F
                    // The icon card draws the ImageSource through IndexedIconContent with index 0,
                    // and its border is width 1 in the scheme's B color at 44% alpha.
                    u1.bb_2.a(
                        null,
                        cardShape,
                        badgeBorderColor,
                        0L,
                        0.0F,
                        0.0F,
                        z.d_2.a(weightOne, i3.q_2.c(0.44F, function.B)),
                        w2.p_2.d(-723565888, IndexedIconContent(imageSource, 0), composer),
                        composer,
                        12582912,
                        57
                    )
                    if (!(weightOne > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weight of 1 with fill true gives the text column the row width left
                    // after the card and the trailing item.
                    val weightElement = LayoutWeightElement(weightOne, true)
                    val columnStartPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c,
                        b3.c_2.m,
                        composer,
                        0
                    )
                    val currentHash2 = composer.H()
                    val compositionContext2 = composer.C()
                    val weightedModifier = kotlin.text.p_2.C(weightElement, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) composer.g(constructor) else composer.D()
                    n2.b_2.q(columnStartPolicy, setPolicy, composer)
                    n2.b_2.q(compositionContext2, setDensity, composer)
                    if (composer.p() || composer.h() != currentHash2) {
                        j0.f0_2.t(currentHash2, composer, currentHash2, setHash)
                    }
                    n2.b_2.q(weightedModifier, setModifier, composer)
                    // The title uses style h and weight o4.n.V when highlighted, o4.n.f otherwise,
                    // in the scheme's q color.
                    val titleText = imageSource.title
                    val titleStyleKey = u1.gd.a
                    val titleStyle = (composer.x(titleStyleKey) as u1.fd_2).h
                    val titleWeight = if (changedFlag) o4.n.V else o4.n.f
                    u1.mc_2.b(
                        titleText,
                        null,
                        function.q,
                        0L,
                        null,
                        titleWeight,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        titleStyle,
                        composer,
                        0,
                        0,
                        131002
                    )
                    val rawLabel = imageSource.label
                    val locale = Locale.ROOT
                    // Locale.ROOT makes the uppercase result the same on every device; for example
                    // "reading" becomes "READING" even where the default locale is Turkish and
                    // would change how i is cased.
                    val upperLabel = rawLabel.uppercase(locale)
                    val labelStyle = (composer.x(titleStyleKey) as u1.fd_2).o
                    // A highlighted row shows the label in the tertiary color at full alpha, and
                    // other rows show it in secondary at 72% alpha.
                    val labelColor = if (changedFlag) tertiary else i3.q_2.c(0.72F, secondary)
                    val subtitleWeight = o4.n.q
                    u1.mc_2.b(
                        upperLabel,
                        null,
                        labelColor,
                        0L,
                        null,
                        subtitleWeight,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        labelStyle,
                        composer,
                        1572864,
                        0,
                        131002
                    )
                    // Closes the text column, so the badge or day number that follows is the row's
                    // last child.
                    composer.L()
                    // Highlighted rows end with a pill badge (corner size 999) in tertiary at 16%
                    // alpha when selected or 12% when not; other rows show the day number instead.
                    if (changedFlag) {
                        composer.N(-637328530)
                        u1.bb_2.a(
                            null,
                            b1.e_2.b(999),
                            i3.q_2.c(if (secondArgument) 0.16F else 0.12F, tertiary),
                            0L,
                            0.0F,
                            0.0F,
                            z.d_2.a(weightOne, i3.q_2.c(0.44F, tertiary)),
                            w2.p_2.d(271897413, CalendarPlaceholder(function, 9), composer),
                            composer,
                            12582912,
                            57
                        )
                        composer.F()
                    } else {
                        composer.N(-636487252)
                        // The index is zero-based, so index 0 shows "01", 8 shows "09" and 11
                        // shows "12"; from 99 on the text grows to three digits.
                        val dayText = String.format("%02d", module + 1)
                        val dayStyle = (composer.x(titleStyleKey) as u1.fd_2).o
                        u1.mc_2.b(
                            dayText,
                            null,
                            i3.q_2.c(0.42F, secondary),
                            0L,
                            null,
                            subtitleWeight,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            dayStyle,
                            composer,
                            1572864,
                            0,
                            131002
                        )
                        composer.F()
                    }
                    // Closes the row opened at the start of this branch.
                    composer.L()
                } else {
                    composer.y()
                }
                qg.m0_2.a
            }
            else -> {
                // The p2 cast below is kept for its type check only, and the flags are built from
                // index instead.
                function as kh.l_2<Boolean, qg.m0_2>
                val modifier = useIndex as b3.s_2
                val composer = p1 as n2.v_2
                p2 as Int
                // Setting the low bit means index 6 gives 7 and index 7 stays 7 before n2.b_2.t is
                // applied.
                val updateFlags = n2.b_2.t(module or 1)
                FireflySwitch(secondArgument, function, modifier, changedFlag, composer, updateFlags)
                qg.m0_2.a
            }
        }
    }
}
