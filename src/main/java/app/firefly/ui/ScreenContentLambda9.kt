/*
 * Renders one of several unrelated UI pieces, chosen by the kind field, from the captured object
 * and flag it was built with. Each composable branch reads its three arguments as a scope, a
 * composer and an int. It runs its body only when composer.E accepts two values derived from that
 * int, and otherwise calls composer.y. Branches that build layout nodes repeat one fixed sequence
 * of composer calls per node. Callbacks are kept across calls through composer.h and composer.G.
 * Branch 5 differs: it measures a child and returns the result of measureScope.G instead of Unit.
 */
package app.firefly.ui

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import app.cards.PackPalette
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.CommonHelpers
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarContentLambda4
import components.CheckboxRow
import components.styledModifier
import app.theme.ColorPalette

/**
 * Every branch reads these three values. kind selects the branch, captured must have the type that
 * branch casts it to, and flag feeds a different decision in each branch.
 */
class ScreenContentLambda9(
    @JvmField val flag: Boolean,
    @JvmField val captured: Any,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Takes the same three fields with captured listed first and only reorders them for the
     * primary constructor, so ScreenContentLambda9(x, true, 3) and ScreenContentLambda9(true, x,
     * 3) hold the same values.
     */
    constructor(captured: Any, flag: Boolean, kind: Int) : this(flag, captured, kind)

    /**
     * Each branch casts captured and its arguments with as, so a value of the wrong type throws
     * ClassCastException. Any kind outside 0 to 5 falls into the last branch, which expects a
     * (Boolean) -> Unit.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val status = captured as PublishStatus
            val column = p0 as androidx.compose.foundation.layout.p2_2
            val composer = p1 as n2.v_2
            val intValue = p2 as Int
            // The second argument masks bits 0 and 4 of the int and compares them with 16. An
            // input of 16 gives false, while 17, 1 or 0 give true. Bit 0 alone is the first
            // argument.
            if (composer.E(intValue and 1, (intValue and 0x11) != 16)) {
                // While status.isPublishing is true, flag is ignored. The update-or-publish label
                // choice applies only when publishing has stopped.
                if (status.isPublishing) {
                    composer.N(-1742047251)
                    // A 16f size and field b of the value read through composer.x(u1.u1_2.a) go to
                    // u1.c8_2.a together with 2f. They are shown beside the sending label below.
                    u1.c8_2.a(
                        androidx.compose.foundation.layout.s2_2.o(b3.r_2.a, 16f),
                        (composer.x(u1.u1_2.a) as u1.t1_2).b,
                        2f, 0L, 0, 0f, composer, 390, 56,
                    )
                    // Unlike the idle label, the sending label is built through
                    // CommonHelpers.sending with an 8f value rather than a plain resource lookup.
                    u1.mc_2.b(
                        CommonHelpers.sending(b3.r_2.a, 8f, composer, R.string.bd38_publish_impression_sending, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                    composer.F()
                } else {
                    // Each alternative opens with composer.N given its own constant and ends with
                    // composer.F. Both branches keep that pairing so the two alternatives stay
                    // distinct.
                    composer.N(-1741682908)
                    // A true flag picks the update label; a false flag picks the publish label.
                    u1.mc_2.b(
                        a.a_2.A(
                            if (flag) R.string.bd388_update_impression_button else R.string.bd38_publish_impression_button,
                            composer,
                        ),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                    composer.F()
                }
            } else {
                composer.y()
            }
            Unit
        }
        1 -> {
            // The captured list only reaches ChipsBlock. The row scope supplies the extra top
            // value below.
            val list = captured as List<*>
            val rowScope = p0 as androidx.compose.foundation.layout.f2_2
            val composer = p1 as n2.v_2
            var intValue = p2 as Int
            // When bits 1 and 2 are both clear, one of them is set from composer.M(rowScope): 4 if
            // it returns true, 2 otherwise. Starting from 16 with M false gives 18, and 18 masked
            // with 0x13 is 18, so the check below passes false. With M true the value becomes 20,
            // which masks to 16 and passes true.
            if ((intValue and 6) == 0) intValue = intValue or if (!composer.M(rowScope)) 2 else 4
            if (composer.E(intValue and 1, (intValue and 0x13) != 18)) {
                val modifier = styledModifier(androidx.compose.foundation.layout.s2_2.c(b3.r_2.a, 1f), composer)
                val horizontal = 16f
                // The top value follows rowScope.d() plus 8f, so a d() of 24 gives 32. The two
                // sides stay at 16f and the last value at 24f.
                val padding = rowScope.d() + 8f
                val insets = androidx.compose.foundation.layout.h2_2(horizontal, padding, horizontal, 24f)
                val spacing = androidx.compose.foundation.layout.j_2.g(12f)
                // Kotlin's or on Booleans does not short-circuit, so both composer.M(list) and
                // composer.d(flag) run on every call, even when the first already returned true.
                val changed = composer.M(list) or composer.d(flag)
                var handler = composer.h()
                // A new ChipsBlock is built only when list or flag reported a change, or when
                // composer.h returned the n2.u_2.a marker. Otherwise the handler stored by an
                // earlier composer.G call is reused unchanged.
                if (changed || handler == n2.u_2.a) {
                    handler = ChipsBlock(list, flag, 2)
                    composer.G(handler)
                }
                // The stored handler goes to u0.b_2.a together with the modifier, the insets and
                // the 12f spacing built above.
                u0.b_2.a(modifier, null, insets, spacing, null, null, false, null, handler as (Any?) -> Unit, composer, 24576, 490)
            } else {
                composer.y()
            }
            Unit
        }
        2 -> {
            // Only challenge.completed is read from the captured model. Everything else depends on
            // flag.
            val challenge = captured as WeeklyChallengeUiModel
            val rowScope = p0 as androidx.compose.foundation.layout.p2_2
            val composer = p1 as n2.v_2
            val intValue = p2 as Int
            if (composer.E(intValue and 1, (intValue and 0x11) != 16)) {
                val label: Int
                val statusText: Int
                // flag takes precedence: when it is true the claimed status shows even if
                // completed is false. With flag false, completed true selects
                // weekly_challenge_claim and completed false selects weekly_challenge_done. Each
                // case also carries its own constant.
                if (flag) {
                    label = -281715308
                    statusText = R.string.weekly_challenge_status_claimed
                } else if (challenge.completed) {
                    label = -281711989
                    statusText = R.string.weekly_challenge_claim
                } else {
                    label = -281709430
                    statusText = R.string.weekly_challenge_done
                }
                // The chosen constant and string resource go together to v9.b_2.g, whose result
                // becomes the first argument of u1.mc_2.b.
                u1.mc_2.b(
                    v9.b_2.g(composer, label, statusText, composer),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                )
            } else {
                composer.y()
            }
            Unit
        }
        3 -> {
            // The context is used only to build the click callback. The layout itself does not
            // depend on it.
            val context = captured as Context
            val columnScope = p0 as androidx.compose.foundation.layout.e0_2
            val composer = p1 as n2.v_2
            val intValue = p2 as Int
            if (composer.E(intValue and 1, (intValue and 0x11) != 16)) {
                // Outer row node
                val modifier = androidx.compose.foundation.layout.s2_2.e(
                    androidx.compose.foundation.layout.k_2.w(b3.r_2.a, 16f),
                    1f,
                )
                val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                    androidx.compose.foundation.layout.j_2.g,
                    b3.c_2.k,
                    composer,
                    54,
                )
                // Every node in this file follows one order. Read composer.H and composer.C, wrap
                // the modifier with kotlin.text.p_2.C, check composer.w and call composer.u. Then
                // call composer.g with the factory or composer.D, depending on composer.p.
                // Finally, apply the policy, locals and modifier through n2.b_2.q with the b4.l_2
                // setters. The key setter runs only when composer.p is true or composer.h differs
                // from the key read at the start.
                val rowKey = composer.H()
                val rowLocals = composer.C()
                val rowModifier = kotlin.text.p_2.C(modifier, composer)
                val factory = b4.l_2.b
                if (composer.w() == null) {
                    n2.b_2.k()
                }
                composer.u()
                if (composer.p()) {
                    composer.g(factory)
                } else {
                    composer.D()
                }
                val setPolicy = b4.l_2.f
                n2.b_2.q(rowPolicy, setPolicy, composer)
                val setLocals = b4.l_2.e
                n2.b_2.q(rowLocals, setLocals, composer)
                val setKeyHash = b4.l_2.g
                if (composer.p() || composer.h() != rowKey) {
                    j0.f0_2.t(rowKey, composer, rowKey, setKeyHash)
                }
                val setModifier = b4.l_2.d
                n2.b_2.q(rowModifier, setModifier, composer)
                if (!(1.0f > 0.0)) {
                    t0.a_2.a("invalid weight; must be greater than zero")
                }
                // Weighted inner row node
                val element = LayoutWeightElement(1.0f, true)
                // The inner row carries weight 1f with fill true, so it takes the width the outer
                // row has left after its unweighted children. It uses arrangement j_2.a, where the
                // outer row uses j_2.g.
                val innerPolicy = androidx.compose.foundation.layout.m2_2.a(
                    androidx.compose.foundation.layout.j_2.a,
                    b3.c_2.k,
                    composer,
                    48,
                )
                val innerKey = composer.H()
                val innerLocals = composer.C()
                val innerModifier = kotlin.text.p_2.C(element, composer)
                if (composer.w() == null) {
                    n2.b_2.k()
                }
                composer.u()
                if (composer.p()) {
                    composer.g(factory)
                } else {
                    composer.D()
                }
                n2.b_2.q(innerPolicy, setPolicy, composer)
                n2.b_2.q(innerLocals, setLocals, composer)
                if (composer.p() || composer.h() != innerKey) {
                    j0.f0_2.t(innerKey, composer, innerKey, setKeyHash)
                }
                n2.b_2.q(innerModifier, setModifier, composer)
                val icon = u3.c_2.A()
                val tint: Long
                // A true flag tints the icon with field a of the composer.x(u1.u1_2.a) value. A
                // false flag uses the fixed ColorPalette.gold; there the N and F pair closes
                // before the assignment, since nothing is read from the composer.
                if (flag) {
                    composer.N(624593977)
                    tint = (composer.x(u1.u1_2.a) as u1.t1_2).a
                    composer.F()
                } else {
                    composer.N(624594401)
                    composer.F()
                    tint = ColorPalette.gold
                }
                u1.r5_2.b(icon, null, null, tint, composer, 48, 4)
                // This 12f item comes after the icon and before the text column opens, so it sits
                // inside the weighted inner row.
                androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.s(b3.r_2.a, 12f), composer)
                // Text column node
                val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                    androidx.compose.foundation.layout.j_2.c,
                    b3.c_2.m,
                    composer,
                    0,
                )
                val columnKey = composer.H()
                val columnLocals = composer.C()
                val columnModifier = kotlin.text.p_2.C(b3.r_2.a, composer)
                if (composer.w() == null) {
                    n2.b_2.k()
                }
                composer.u()
                if (composer.p()) {
                    composer.g(factory)
                } else {
                    composer.D()
                }
                n2.b_2.q(columnPolicy, setPolicy, composer)
                n2.b_2.q(columnLocals, setLocals, composer)
                if (composer.p() || composer.h() != columnKey) {
                    j0.f0_2.t(columnKey, composer, columnKey, setKeyHash)
                }
                n2.b_2.q(columnModifier, setModifier, composer)
                // The title passes o4.n.q in the sixth slot, where the subtitle passes null. The
                // subtitle instead takes field l of the composer.x(u1.gd.a) value as its style.
                u1.mc_2.b(
                    a.a_2.A(R.string.settings_reading_timer_title, composer),
                    null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078,
                )
                u1.mc_2.b(
                    a.a_2.A(R.string.settings_reading_timer_subtitle, composer),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.x(u1.gd.a) as u1.fd_2).l, composer, 0, 0, 131070,
                )
                // Three nodes are opened in this branch and composer.L appears three times. These
                // two follow the text column's content; the 8f item and the button come before the
                // last one, so they sit at the outer row's level.
                composer.L()
                composer.L()
                androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.s(b3.r_2.a, 8f), composer)
                // The SettingsOrCacheDir callback is rebuilt only when composer.m(context) reports
                // a change or composer.h returns the n2.u_2.a marker. Otherwise the stored
                // instance is reused.
                val changed = composer.m(context)
                var onClick = composer.h()
                if (changed || onClick == n2.u_2.a) {
                    onClick = SettingsOrCacheDir(context, 0)
                    composer.G(onClick)
                }
                // The callback is cast to () -> Unit and passed with
                // ScreenComposables.buttonContent as the button's content slot.
                u1.h8_2.x(onClick as () -> Unit, null, false, null, null, null, ScreenComposables.buttonContent, composer, 805306368, 510)
                composer.L()
            } else {
                composer.y()
            }
            Unit
        }
        4 -> {
            // Colors come only from the palette's two gradient fields, and the palette itself is
            // passed on to PaletteContentLambda.
            val palette = captured as PackPalette
            val columnScope = p0 as androidx.compose.foundation.layout.e0_2
            val composer = p1 as n2.v_2
            val intValue = p2 as Int
            if (composer.E(intValue and 1, (intValue and 0x11) != 16)) {
                // Both gradient ends are converted through i3.q_2 and combined into one brush, so
                // changing either palette field changes the card's fill.
                val colors = arrayOf(i3.q_2(palette.cardGradientStart), i3.q_2(palette.cardGradientEnd))
                val brush = hd.a_2.p(android.support.v4.media.session.h_2.J(colors), 0f, 0f, 14)
                val corner = 28f
                // The same 28f corner shapes the gradient background and the ub.b_2.h call through
                // b1.e_2.b. It is also the second value after 30f given to k_2.x.
                val background = androidx.compose.foundation.a_2.a(b3.r_2.a, brush, b1.e_2.b(corner), 4)
                val colorScheme = u1.u1_2.a
                val cardModifier = androidx.compose.foundation.layout.k_2.x(
                    ub.b_2.h(1f, (composer.x(colorScheme) as u1.t1_2).B, background, b1.e_2.b(corner)),
                    30f,
                    corner,
                )
                // Card box node
                val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.e, false)
                val boxKey = composer.H()
                val boxLocals = composer.C()
                val boxModifier = kotlin.text.p_2.C(cardModifier, composer)
                val factory = b4.l_2.b
                if (composer.w() == null) {
                    n2.b_2.k()
                }
                composer.u()
                if (composer.p()) {
                    composer.g(factory)
                } else {
                    composer.D()
                }
                val setPolicy = b4.l_2.f
                n2.b_2.q(boxPolicy, setPolicy, composer)
                val setLocals = b4.l_2.e
                n2.b_2.q(boxLocals, setLocals, composer)
                val setKeyHash = b4.l_2.g
                if (composer.p() || composer.h() != boxKey) {
                    j0.f0_2.t(boxKey, composer, boxKey, setKeyHash)
                }
                val setModifier = b4.l_2.d
                n2.b_2.q(boxModifier, setModifier, composer)
                // Centered column node
                val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                    androidx.compose.foundation.layout.j_2.c,
                    b3.c_2.n,
                    composer,
                    48,
                )
                val columnKey = composer.H()
                val columnLocals = composer.C()
                val columnModifier = kotlin.text.p_2.C(b3.r_2.a, composer)
                if (composer.w() == null) {
                    n2.b_2.k()
                }
                composer.u()
                if (composer.p()) {
                    composer.g(factory)
                } else {
                    composer.D()
                }
                n2.b_2.q(columnPolicy, setPolicy, composer)
                n2.b_2.q(columnLocals, setLocals, composer)
                if (composer.p() || composer.h() != columnKey) {
                    j0.f0_2.t(columnKey, composer, columnKey, setKeyHash)
                }
                n2.b_2.q(columnModifier, setModifier, composer)
                // The first inner item uses a 22f corner and field p of the color scheme with
                // 0.74f. Its content, PaletteContentLambda(palette, 14), is wrapped by w2.p_2.d.
                u1.bb_2.a(
                    null, b1.e_2.b(22f), i3.q_2.c(0.74f, (composer.x(colorScheme) as u1.t1_2).p), 0L, 0f, 0f, null,
                    w2.p_2.d(-1962519552, PaletteContentLambda(palette, 14), composer), composer, 12582912, 121,
                )
                // The same 20f value goes to the title through v9.b_2.f and to the s2_2.g item
                // after the subtitle.
                val spacing = 20f
                val title = v9.b_2.f(b3.r_2.a, spacing, composer, R.string.pack_card_title, composer)
                val typography = u1.gd.a
                val titleStyle = (composer.x(typography) as u1.fd_2).f
                val titleWeight = o4.n.V
                u1.mc_2.b(
                    title, null, (composer.x(colorScheme) as u1.t1_2).q, 0L, null, titleWeight, 0L, null, 0L, 0, false,
                    0, 0, titleStyle, composer, 1572864, 0, 131002,
                )
                val subtitle = a.a_2.A(R.string.pack_card_subtitle, composer)
                val subtitleStyle = (composer.x(typography) as u1.fd_2).h
                val subtitleWeight = o4.n.q
                u1.mc_2.b(
                    subtitle, null, (composer.x(colorScheme) as u1.t1_2).q, 0L, null, subtitleWeight, 0L, null, 0L, 0,
                    false, 0, 0, subtitleStyle, composer, 1572864, 0, 131002,
                )
                androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(b3.r_2.a, spacing), composer)
                // This is the only place in the branch that reads flag, passing it into
                // CalendarContentLambda4(flag, 16). It is drawn with a 999f corner and field h at
                // 0.95f.
                u1.bb_2.a(
                    null, b1.e_2.b(999f), i3.q_2.c(0.95f, (composer.x(colorScheme) as u1.t1_2).h), 0L, 0f, 0f, null,
                    w2.p_2.d(-661759383, CalendarContentLambda4(flag, 16), composer), composer, 12582912, 121,
                )
                // These two L calls match the centered column and the card box, in that order.
                composer.L()
                composer.L()
            } else {
                composer.y()
            }
            Unit
        }
        5 -> {
            val scope = captured as n2.q4_2
            val measureScope = p0 as androidx.compose.ui.layout.f1_2
            // The child p1 is measured with field a of p2, and placeable.a and placeable.b become
            // the two sizes given to G.
            val placeable = (p1 as androidx.compose.ui.layout.b1_2).J((p2 as c5.a_2).a)
            val width = placeable.a
            val height = placeable.b
            // This branch returns the value of measureScope.G rather than Unit. The captured scope
            // and flag are handed to PlacementLambda together with the placeable.
            measureScope.G(width, height, emptyMap(), PlacementLambda(scope, flag, placeable))
        }
        else -> {
            // The captured callback is used only by CheckboxRow, and the body texts take field s
            // of the color scheme.
            val options = captured as (Boolean) -> Unit
            val columnScope = p0 as androidx.compose.foundation.layout.e0_2
            val composer = p1 as n2.v_2
            val intValue = p2 as Int
            if (composer.E(intValue and 1, (intValue and 0x11) != 16)) {
                val title = a.a_2.A(R.string.stats_pdf_5d_options_title, composer)
                val typography = u1.gd.a
                val titleStyle = (composer.x(typography) as u1.fd_2).i
                u1.mc_2.b(
                    title, null, 0L, 0L, null, o4.n.V, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0,
                    131006,
                )
                val body = a.a_2.A(R.string.stats_pdf_5d_options_body, composer)
                val bodyStyle = (composer.x(typography) as u1.fd_2).l
                val colorScheme = u1.u1_2.a
                u1.mc_2.b(
                    body, null, (composer.x(colorScheme) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    bodyStyle, composer, 0, 0, 131066,
                )
                // Option row node
                val modifier = androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1f)
                // The row spaces its children 12f apart and fills the full width through s2_2.e
                // with 1f.
                val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                    androidx.compose.foundation.layout.j_2.g(12f),
                    b3.c_2.k,
                    composer,
                    54,
                )
                val rowKey = composer.H()
                val rowLocals = composer.C()
                val rowModifier = kotlin.text.p_2.C(modifier, composer)
                val factory = b4.l_2.b
                if (composer.w() == null) {
                    n2.b_2.k()
                }
                composer.u()
                if (composer.p()) {
                    composer.g(factory)
                } else {
                    composer.D()
                }
                val setPolicy = b4.l_2.f
                n2.b_2.q(rowPolicy, setPolicy, composer)
                val setLocals = b4.l_2.e
                n2.b_2.q(rowLocals, setLocals, composer)
                val setKeyHash = b4.l_2.g
                if (composer.p() || composer.h() != rowKey) {
                    j0.f0_2.t(rowKey, composer, rowKey, setKeyHash)
                }
                val setModifier = b4.l_2.d
                n2.b_2.q(rowModifier, setModifier, composer)
                if (!(1.0f > 0.0)) {
                    t0.a_2.a("invalid weight; must be greater than zero")
                }
                // Weighted text column node
                val element = LayoutWeightElement(1.0f, true)
                // Weighted 1f with fill true, this text column is measured after the unweighted
                // CheckboxRow beside it. The checkbox keeps its own size and the column takes the
                // rest.
                val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                    androidx.compose.foundation.layout.j_2.c,
                    b3.c_2.m,
                    composer,
                    0,
                )
                val columnKey = composer.H()
                val columnLocals = composer.C()
                val columnModifier = kotlin.text.p_2.C(element, composer)
                if (composer.w() == null) {
                    n2.b_2.k()
                }
                composer.u()
                if (composer.p()) {
                    composer.g(factory)
                } else {
                    composer.D()
                }
                n2.b_2.q(columnPolicy, setPolicy, composer)
                n2.b_2.q(columnLocals, setLocals, composer)
                if (composer.p() || composer.h() != columnKey) {
                    j0.f0_2.t(columnKey, composer, columnKey, setKeyHash)
                }
                n2.b_2.q(columnModifier, setModifier, composer)
                val chartsTitle = a.a_2.A(R.string.stats_pdf_5d_include_charts, composer)
                val chartsTitleStyle = (composer.x(typography) as u1.fd_2).i
                u1.mc_2.b(
                    chartsTitle, null, 0L, 0L, null, o4.n.f, 0L, null, 0L, 0, false, 0, 0, chartsTitleStyle, composer,
                    1572864, 0, 131006,
                )
                val chartsBody = a.a_2.A(R.string.stats_pdf_5d_include_charts_body, composer)
                val chartsBodyStyle = (composer.x(typography) as u1.fd_2).l
                u1.mc_2.b(
                    chartsBody, null, (composer.x(colorScheme) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0,
                    0, chartsBodyStyle, composer, 0, 0, 131066,
                )
                composer.L()
                // CheckboxRow is emitted after the column's composer.L and before the row's, so it
                // sits beside the text column inside the row. It receives flag and the callback
                // directly, with null and false between them.
                CheckboxRow(flag, options, null, false, composer, 0)
                composer.L()
            } else {
                composer.y()
            }
            Unit
        }
    }
}
