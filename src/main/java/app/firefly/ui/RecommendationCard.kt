/*
 * Builds a recommendation card with a header, two framed sections and four actions, and wraps it
 * in an outer frame. Tag 0 builds the content: a gradient column that holds a title-and-body
 * header, a frame with RecommendationPreview of the ServerBookRecommendation, a frame with
 * CalendarCardContent, and a button column. The button column holds primary, secondary,
 * controller-bound and skip actions. Any other tag reads o as a box scope and sizes a frame from
 * it. Its content is a new RecommendationCard built from the same fields with tag 0, so the outer
 * instance feeds the inner one unchanged.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.HorizontalAlignElement
import com.zalnelor.fireflybookdiary.data.ServerBookRecommendation

class RecommendationCard(
    @JvmField val theme: u1.t1_2,
    @JvmField val modifier: m0.w1_2,
    @JvmField val recommendation: ServerBookRecommendation,
    @JvmField val cardModifier: m0.w1_2,
    @JvmField val disabled: Boolean,
    @JvmField val onPrimary: kh.a_2,
    @JvmField val onSecondary: kh.a_2,
    @JvmField val onSkip: kh.a_2,
    @JvmField val scope: CompletionDateInfo,
    @JvmField val controller: n2.g2_2,
    @JvmField val tag: Int
) : kh.q_2 {

    /**
     * o is read only in the non-zero branch, as the box scope. In both branches o1 is the composer
     * and o2 the changed Int.
     */
    override fun e(o: Any?, o1: Any?, o2: Any?): Any {
        val unit = qg.m0_2.a
        val base = b3.r_2.a
        when (tag) {
            0 -> {
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                // Here the mask is 0x11, so the second argument is false only when bit 4 is set
                // and bit 0 is clear. For example, changed 16 gives false, while 17 or 0 give
                // true.
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val fullWidth = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
                    val gradientColors = arrayOfNulls<i3.q_2>(2)
                    // The two gradient stops are theme.c with 0.2 and theme.p with 0.0 through
                    // i3.q_2.c. They are stored boxed in a two-slot array before h_2.J and
                    // hd.a_2.p consume them.
                    val topColor = i3.q_2.c(0.2f, theme.c)
                    gradientColors[0] = i3.q_2(topColor)
                    val bottomColor = i3.q_2.c(0.0f, theme.p)
                    gradientColors[1] = i3.q_2(bottomColor)
                    // The constructor's modifier is attached after the gradient layer, and true is
                    // passed alongside it.
                    val scrolled = androidx.work.impl.r_2.J(
                        androidx.compose.foundation.a_2.a(
                            fullWidth,
                            hd.a_2.p(android.support.v4.media.session.h_2.J(gradientColors), 0.0f, 0.0f, 14),
                            null,
                            6
                        ),
                        modifier,
                        true
                    )
                    // inset 18 is used twice: as the column padding, and as the b1.e_2.b argument
                    // for the primary, secondary and tertiary shapes. The skip action takes no
                    // shape.
                    val inset = 18f
                    val padded = androidx.compose.foundation.layout.k_2.w(scrolled, inset)
                    val spacing = androidx.compose.foundation.layout.j_2.g(14)
                    val startAlignment = b3.c_2.m
                    val outerColumn = androidx.compose.foundation.layout.b0_2.a(spacing, startAlignment, composer, 6)
                    val outerHash = composer.H()
                    val outerLocals = composer.C()
                    val outerModifier = kotlin.text.p_2.C(padded, composer)
                    val nodeFactory = b4.l_2.b
                    // This guard-then-open sequence repeats for the outer, header and button
                    // columns. Each must be closed by its own composer.L(), in reverse order of
                    // opening.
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
                    // The b4.l_2 setters are captured once here and reused, in the same order, by
                    // the header and button columns.
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(outerColumn, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(outerLocals, setLocals, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), outerHash)) {
                        j0.f0_2.t(outerHash, composer, outerHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(outerModifier, setModifier, composer)

                    // Header: title and description
                    val headerColumn = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(4), startAlignment, composer, 6
                    )
                    val headerHash = composer.H()
                    val headerLocals = composer.C()
                    // The header and button columns use the bare base modifier, so the only
                    // padding around them is the outer 18.
                    val headerModifier = kotlin.text.p_2.C(base, composer)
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
                    n2.b_2.q(headerColumn, setMeasurePolicy, composer)
                    n2.b_2.q(headerLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), headerHash)) {
                        j0.f0_2.t(headerHash, composer, headerHash, setHash)
                    }
                    n2.b_2.q(headerModifier, setModifier, composer)
                    val title = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.smart_recommendations_preview_title, composer)
                    val typography = u1.gd.a
                    val titleStyle = (composer.x(typography) as u1.fd_2).g
                    val titleWeight = o4.n.V
                    u1.mc_2.b(title, null, theme.q, 0L, null, titleWeight, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer, 1572864, 24960, 110522)
                    val body = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.bds_add_flow_body, composer)
                    val bodyStyle = (composer.x(typography) as u1.fd_2).l
                    u1.mc_2.b(body, null, theme.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066)
                    // Closes the header column, so the two frames that follow become children of
                    // the outer column, not of the header.
                    composer.L()

                    val item = recommendation
                    // The first frame gets corner argument 22, colors from theme.r at 0.42, and a
                    // z.d_2.a(1, …) border of theme.B at 0.28. Its content is
                    // RecommendationPreview with 7 as its first argument.
                    u1.h8_2.c(
                        androidx.compose.foundation.layout.s2_2.e(base, 1.0f),
                        b1.e_2.b(22),
                        u1.h8_2.y(i3.q_2.c(0.42f, theme.r), 0L, composer, 0, 14),
                        null,
                        z.d_2.a(1, i3.q_2.c(0.28f, theme.B)),
                        w2.p_2.d(-761839446, RecommendationPreview(7, item, theme), composer),
                        composer,
                        196614,
                        8
                    )
                    // The second frame has a null border and the fainter theme.a at 0.075. Its
                    // CalendarCardContent receives cardModifier, with 11 as the last argument.
                    u1.h8_2.c(
                        androidx.compose.foundation.layout.s2_2.e(base, 1.0f),
                        b1.e_2.b(20),
                        u1.h8_2.y(i3.q_2.c(0.075f, theme.a), 0L, composer, 0, 14),
                        null,
                        null,
                        w2.p_2.d(
                            -180724461,
                            com.zalnelor.fireflybookdiary.ui.calendar.CalendarCardContent(item, theme, cardModifier, 11),
                            composer
                        ),
                        composer,
                        196614,
                        24
                    )

                    // Action buttons
                    val buttonColumn = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(9), startAlignment, composer, 6
                    )
                    val buttonHash = composer.H()
                    val buttonLocals = composer.C()
                    val buttonModifier = kotlin.text.p_2.C(base, composer)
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
                    n2.b_2.q(buttonColumn, setMeasurePolicy, composer)
                    n2.b_2.q(buttonLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), buttonHash)) {
                        j0.f0_2.t(buttonHash, composer, buttonHash, setHash)
                    }
                    n2.b_2.q(buttonModifier, setModifier, composer)
                    // All four actions read this one enabled value, so disabled blocks the
                    // primary, secondary, controller-bound and skip actions alike.
                    val enabled = !disabled
                    // Primary passes 50 through the same s2_2.g call where secondary and tertiary
                    // pass buttonHeight 48.
                    val primaryModifier = androidx.compose.foundation.layout.s2_2.g(
                        androidx.compose.foundation.layout.s2_2.e(base, 1.0f), 50f
                    )
                    val primaryShape = b1.e_2.b(inset)
                    // scope, a CompletionDateInfo, reaches every ActionLabel, and 3, 4 and 5
                    // distinguish the primary, secondary and tertiary labels.
                    val info = scope
                    val primaryLabel = w2.p_2.d(-271749217, ActionLabel(info, theme, 3), composer)
                    u1.h8_2.b(onPrimary, primaryModifier, enabled, primaryShape, null, null, null, null, primaryLabel, composer, 805306416, 496)
                    val secondaryBase = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
                    val buttonHeight = 48f
                    val secondaryModifier = androidx.compose.foundation.layout.s2_2.g(secondaryBase, buttonHeight)
                    val secondaryShape = b1.e_2.b(inset)
                    // The secondary colors pair theme.h at 0.78 with theme.i.
                    val secondaryColors = u1.m0_2.b(i3.q_2.c(0.78f, theme.h), theme.i, composer)
                    val secondaryLabel = w2.p_2.d(570760317, ActionLabel(info, theme, 4), composer)
                    u1.h8_2.g(onSecondary, secondaryModifier, enabled, secondaryShape, secondaryColors, null, null, secondaryLabel, composer, 805306416, 480)
                    val tertiaryModifier = androidx.compose.foundation.layout.s2_2.g(
                        androidx.compose.foundation.layout.s2_2.e(base, 1.0f), buttonHeight
                    )
                    val tertiaryShape = b1.e_2.b(inset)
                    // Remembered click action bound to the controller
                    var action: Any? = composer.h()
                    // Only when composer.h() equals n2.u_2.a is a new ClickAction(26, controller)
                    // built and passed to composer.G. Otherwise, whatever h() returned is cast and
                    // used as the click action.
                    if (action == n2.u_2.a) {
                        action = ClickAction(26, controller)
                        composer.G(action)
                    }
                    u1.h8_2.n(
                        action as kh.a_2,
                        tertiaryModifier,
                        enabled,
                        tertiaryShape,
                        null,
                        null,
                        null,
                        w2.p_2.d(1592413789, ActionLabel(info, theme, 5), composer),
                        composer,
                        805306422,
                        496
                    )
                    // The skip action is aligned with b3.c_2.n through HorizontalAlignElement, and
                    // its label comes from ComposableLambdas.skipLabel rather than from scope.
                    val element = HorizontalAlignElement(b3.c_2.n)
                    u1.h8_2.x(onSkip, element, enabled, null, null, null, ComposableLambdas.skipLabel, composer, 805306368, 504)
                    // The first L() closes the button column and the second the outer column,
                    // matching the two composer.u() calls still open.
                    composer.L()
                    composer.L()
                } else {
                    composer.y()
                }
            }
            else -> {
                val boxScope = o as androidx.compose.foundation.layout.z_2
                val composer = o1 as n2.v_2
                var changed = o2 as Int
                // If bits 1 and 2 are both clear, composer.M(boxScope) decides the bit to add:
                // false adds 2, true adds 4. For example, changed 0 with M false becomes 2, and 2
                // and 0x13 is 2, not 18, so the second E argument is true. Only 18 or 19 make it
                // false.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.M(boxScope)) 2 else 4)
                }
                if (composer.E(changed and 1, (changed and 0x13) != 18)) {
                    // The frame passes 0.94 to s2_2.e on base, and boxScope.b() * 0.92 is the
                    // third argument to s2_2.i, so a scope reporting 1000 gives 920.
                    val sized = androidx.compose.foundation.layout.s2_2.i(
                        androidx.compose.foundation.layout.s2_2.e(base, 0.94f), 0.0f, boxScope.b() * 0.92f, 1
                    )
                    val shape = b1.e_2.b(30)
                    val colors = u1.h8_2.y(i3.q_2.c(0.98f, theme.p), 0L, composer, 0, 14)
                    val border = z.d_2.a(1, i3.q_2.c(0.32f, theme.B))
                    // u1.h8_2.z(62, 18) fills the argument that both tag 0 frames leave null.
                    u1.h8_2.c(
                        sized,
                        shape,
                        colors,
                        u1.h8_2.z(62, 18),
                        border,
                        w2.p_2.d(
                            1533375890,
                            RecommendationCard(theme, modifier, recommendation, cardModifier, disabled, onPrimary, onSecondary, onSkip, scope, controller, 0),
                            composer
                        ),
                        composer,
                        196608,
                        0
                    )
                } else {
                    composer.y()
                }
            }
        }
        return unit
    }
}
