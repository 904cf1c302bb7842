/*
 * Draws the body of the daily goal card as a callable that takes a composer and an Int change
 * mask. It has two layouts, chosen by which constructor built the instance: a header row with
 * icon, texts and percent above a straight bar, or a drawn ring with the percent beside a details
 * column. Both layouts read only the immutable fields set at construction and get their strings
 * from a.a_2 and DashboardComposables. Every layout node is emitted through the same open,
 * configure, fill and close sequence on the composer. A goal of zero or below replaces the percent
 * with an em dash, and the ring layout also uses the dash for its left or over amount.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.GoalMetric

/**
 * Body of the dashboard's daily goal card.
 * [variant] 0 draws the card with a linear progress bar, 1 draws it with a progress ring.
 */
class GoalCardContent : kh.p_2<Any?, Any?, Any?> {
    /**
     * Only the constructors set this: 1 from the one whose first parameter is the Long accent
     * color, 0 from the one whose first parameter is the Float progress. invoke takes 0 as the bar
     * layout and any other value as the ring layout.
     */
    val variant: Int
    /**
     * No clamping happens here. The value goes unchanged to the bar's provider lambda or to the
     * ring drawer.
     */
    val progress: Float
    val accentColor: Long
    /**
     * This class reads only members a, q, r, s and f of this object. Each goes straight into a
     * drawing call below.
     */
    val colors: u1.t1_2
    /**
     * In the bar layout this only picks the icon style. In the ring layout it also drives the ring
     * drawer, the sparkle, and the choice between the over and left status, while isOver picks the
     * icon there instead.
     */
    val goalExceeded: Boolean
    /**
     * Zero or negative means no goal. Both layouts then skip formatting the percent and keep the
     * em dash, and the ring layout also keeps the dash as its status value.
     */
    val goal: Int
    /**
     * Used only as the single format argument of format_percent_value, and only when goal is above
     * zero.
     */
    val percent: Int
    val metric: GoalMetric
    /**
     * doneValue, leftValue and overValue are each turned into text by
     * DashboardComposables.goalValueText together with metric. They are also passed whole to
     * goalProgressText.
     */
    val doneValue: Int
    val leftValue: Int
    val overValue: Int
    /**
     * In the bar layout this chooses the status line's label, sign, weight and color. In the ring
     * layout it only chooses the icon style.
     */
    val isOver: Boolean

    /**
     * Builds the ring layout (variant 1). The parameter list differs from the other constructor
     * only in where progress sits. A call starting with the Long accent color resolves here, and
     * one starting with the Float progress resolves to the bar constructor, so reordering
     * arguments switches the layout.
     */
    constructor(accentColor: Long, colors: u1.t1_2, goalExceeded: Boolean, progress: Float, goal: Int, percent: Int, metric: GoalMetric, doneValue: Int, leftValue: Int, overValue: Int, isOver: Boolean) {
        this.variant = 1
        this.accentColor = accentColor
        this.colors = colors
        this.goalExceeded = goalExceeded
        this.progress = progress
        this.goal = goal
        this.percent = percent
        this.metric = metric
        this.doneValue = doneValue
        this.leftValue = leftValue
        this.overValue = overValue
        this.isOver = isOver
    }

    /**
     * Builds the bar layout (variant 0). It stores the same fields as the ring constructor, taken
     * in a different parameter order.
     */
    constructor(progress: Float, accentColor: Long, colors: u1.t1_2, goalExceeded: Boolean, goal: Int, percent: Int, metric: GoalMetric, doneValue: Int, leftValue: Int, overValue: Int, isOver: Boolean) {
        this.variant = 0
        this.progress = progress
        this.accentColor = accentColor
        this.colors = colors
        this.goalExceeded = goalExceeded
        this.goal = goal
        this.percent = percent
        this.metric = metric
        this.doneValue = doneValue
        this.leftValue = leftValue
        this.overValue = overValue
        this.isOver = isOver
    }

    /**
     * Runs one pass of the chosen layout. composerObject must be an n2.v_2 and changedObject an
     * Int, or the casts throw ClassCastException. Content is emitted only when composer.E returns
     * true, and both branches return the same qg.m0_2.a.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        val variant = this.variant
        // Styles, the sentinel and the alignment values are read once here, and both branches use
        // these locals.
        val utilityStyle = lf.c_2.Utility
        val adaptiveStyle = lf.c_2.Adaptive
        // Compared by identity with the value from composer.h. This tells an empty slot apart from
        // a stored provider or drawer.
        val emptyValue = n2.u_2.a
        val verticalCenter = b3.c_2.k
        val horizontalStart = b3.c_2.m
        val modifier = b3.r_2.a
        // Stays an em dash unless a branch replaces it. With goal 0, for example, the bar layout's
        // percent text and the ring layout's status value both show the dash.
        var displayText = "\u2014"
        val isOver = this.isOver
        val percent = this.percent
        val colors = this.colors
        // Only variant 0 reaches the bar branch. Every other value, including 1, falls to else.
        when (variant) {
            0 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                // E receives the low bit of changed and whether its two low bits differ from
                // binary 10. For example, changed 2 passes 0 and false, and changed 3 passes 1 and
                // true.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // The outer column of the bar layout gets 14f with its modifier, and its
                    // children are spaced by spacing, 10f.
                    val paddedModifier = androidx.compose.foundation.layout.k_2.w(modifier, 14f)
                    val spacing = 10f
                    val outerColumnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(spacing),
                            horizontalStart, composer, 6)
                    val outerColumnKey = composer.H()
                    val outerColumnLocals = composer.C()
                    val outerColumnModifier = kotlin.text.p_2.C(paddedModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // Emit the outer column node
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    // Each node in this method follows the same order. First come H, C and the
                    // materialized modifier, then the w check and u. Next, g with nodeFactory runs
                    // when p is true, or D otherwise. Finally q stores policy, locals and
                    // modifier, with t in between for the key. Children come after, and a matching
                    // L closes the node later.
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(outerColumnPolicy, setMeasurePolicy, composer)
                    val setLocalMap = b4.l_2.e
                    n2.b_2.q(outerColumnLocals, setLocalMap, composer)
                    val setCompositeKeyHash = b4.l_2.g
                    // t gets the key only when p is true or h returns something other than
                    // outerColumnKey. When neither holds, t is skipped.
                    if (composer.p() || composer.h() != outerColumnKey) {
                        j0.f0_2.t(outerColumnKey, composer, outerColumnKey, setCompositeKeyHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(outerColumnModifier, setModifier, composer)
                    // The header row holds the icon, the weighted text column and the percent
                    // text, spaced by the same 10f as the outer column.
                    val headerRowModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    val headerRowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(spacing),
                            verticalCenter, composer, 54)
                    val headerRowKey = composer.H()
                    val headerRowLocals = composer.C()
                    val headerRowMaterialized = kotlin.text.p_2.C(headerRowModifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(headerRowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(headerRowLocals, setLocalMap, composer)
                    if (composer.p() || composer.h() != headerRowKey) {
                        j0.f0_2.t(headerRowKey, composer, headerRowKey, setCompositeKeyHash)
                    }
                    n2.b_2.q(headerRowMaterialized, setModifier, composer)
                    // The icon uses Adaptive when goalExceeded is true and Utility otherwise. 42f
                    // and 26f are fixed size arguments shared with the ring layout's icon.
                    val iconStyle = if (goalExceeded) adaptiveStyle else utilityStyle
                    val iconShape = ub.b_2.w()
                    val iconTint = colors.a
                    lf.b_2.a(iconStyle, iconShape, null, null, R.drawable.ic_firefly_daily_goal,
                            42f, 26f, iconTint, composer, 1769856, 8)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with fill true lets the text column take the row width left
                    // over after the icon and the percent text.
                    val weightModifier = LayoutWeightElement(1.0f, true)
                    val textColumnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.c,
                            horizontalStart, composer, 0)
                    val textColumnKey = composer.H()
                    val textColumnLocals = composer.C()
                    val textColumnModifier = kotlin.text.p_2.C(weightModifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(textColumnPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(textColumnLocals, setLocalMap, composer)
                    if (composer.p() || composer.h() != textColumnKey) {
                        j0.f0_2.t(textColumnKey, composer, textColumnKey, setCompositeKeyHash)
                    }
                    n2.b_2.q(textColumnModifier, setModifier, composer)
                    val dailyGoalLabel = a.a_2.A(R.string.dashboard_daily_goal, composer)
                    val typographyLocal = u1.gd.a
                    val labelStyle = (composer.x(typographyLocal) as u1.fd_2).i
                    val boldWeight = o4.n.V
                    u1.mc_2.b(dailyGoalLabel, null, colors.q, 0L, null, boldWeight, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer, 1572864, 24960,
                            110522)
                    val metric = this.metric
                    val doneValue = this.doneValue
                    val goal = this.goal
                    val leftValue = this.leftValue
                    val overValue = this.overValue
                    // The summary line comes wholly from goalProgressText. This class only passes
                    // the field values through, with goal included even when it is zero.
                    val progressText = DashboardComposables.goalProgressText(metric, doneValue, goal, leftValue, overValue, composer)
                    val progressStyle = (composer.x(typographyLocal) as u1.fd_2).l
                    u1.mc_2.b(progressText, null, colors.s, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, progressStyle, composer, 0, 24960,
                            110586)
                    // This L closes the text column. The L after the percent text closes the
                    // header row.
                    composer.L()
                    // A positive goal formats percent into format_percent_value. For example, goal
                    // 10 with percent 40 passes 40 as the only argument, while goal 0 skips
                    // formatting and the em dash stays. Each branch opens its own N key, and the
                    // single F after the if closes whichever one was opened.
                    if (goal > 0) {
                        composer.N(-1435492993)
                        displayText = a.a_2.B(R.string.format_percent_value, arrayOf<Any>(percent),
                                composer)
                    } else {
                        composer.N(-1550543672)
                    }
                    composer.F()
                    val percentStyle = (composer.x(typographyLocal) as u1.fd_2).h
                    val accentColor = this.accentColor
                    u1.mc_2.b(displayText, null, accentColor, 0L, null, boldWeight, 0L, null, 0L, 0, false, 1, 0, percentStyle, composer, 1572864, 24576,
                            114618)
                    composer.L()
                    val progress = this.progress
                    // A new FloatLambda is built and stored through G only when i(progress)
                    // returns true or h yields the emptyValue sentinel. Otherwise the object
                    // returned by h is reused, so passes with the same progress hand the bar the
                    // same lambda.
                    val progressChanged = composer.i(progress)
                    var progressProvider = composer.h()
                    if (progressChanged || progressProvider === emptyValue) {
                        progressProvider = FloatLambda(6, progress)
                        composer.G(progressProvider)
                    }
                    // The bar gets the stored provider, not the raw float. accentColor is its
                    // first color, and a value built from colors.r with 0.65f is its second.
                    u1.c8_2.b(progressProvider as kh.a_2<Float>,
                            android.support.v4.media.session.h_2.n(androidx.compose.foundation.layout.s2_2.g(androidx.compose.foundation.layout.s2_2.e(modifier,
                            1.0f), 8f), b1.e_2.b(999f)), accentColor, i3.q_2.c(0.65f, colors.r), 0, 0.0f, null, composer, 0, 112)
                    // The stats row sits under the bar and holds the done text and the status
                    // text.
                    val statsRowModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    val statsRowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g,
                            b3.c_2.j, composer, 6)
                    val statsRowKey = composer.H()
                    val statsRowLocals = composer.C()
                    val statsRowMaterialized = kotlin.text.p_2.C(statsRowModifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(statsRowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(statsRowLocals, setLocalMap, composer)
                    if (composer.p() || composer.h() != statsRowKey) {
                        j0.f0_2.t(statsRowKey, composer, statsRowKey, setCompositeKeyHash)
                    }
                    n2.b_2.q(statsRowMaterialized, setModifier, composer)
                    // The done line is the done label, then ": ", then goalValueText of doneValue.
                    // For example, doneValue 5 gives the label, ": ", and whatever goalValueText
                    // returns for 5.
                    val doneText = androidx.camera.camera2.internal.i_2.i(a.a_2.A(R.string.dashboard_goal_done,
                            composer), ": ", DashboardComposables.goalValueText(metric, doneValue, composer))
                    val doneStyle = (composer.x(typographyLocal) as u1.fd_2).n
                    u1.mc_2.b(doneText, null, colors.s, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, doneStyle, composer, 0, 24960,
                            110586)
                    val statusText: String
                    // When isOver is true, the line is the over label, ": +" and overValue's text,
                    // so overValue 3 becomes label + ": +" + text for 3. Otherwise it is the left
                    // label, ": " and leftValue's text. Unlike the percent, this line is built
                    // even when goal is zero.
                    if (isOver) {
                        composer.N(-790482477)
                        statusText = a.a_2.A(R.string.dashboard_goal_over_label, composer) + ": +" +
                                DashboardComposables.goalValueText(metric, overValue, composer)
                        composer.F()
                    } else {
                        composer.N(-790320874)
                        statusText = a.a_2.A(R.string.dashboard_goal_left, composer) + ": " +
                                DashboardComposables.goalValueText(metric, leftValue, composer)
                        composer.F()
                    }
                    val statusStyle = (composer.x(typographyLocal) as u1.fd_2).n
                    // Weight and color also follow isOver: the over line uses o4.n.q and colors.f,
                    // and the left line uses o4.n.d and colors.s.
                    val statusWeight = if (isOver) o4.n.q else o4.n.d
                    u1.mc_2.b(statusText, null, if (isOver) colors.f else colors.s, 0L, null, statusWeight, 0L, null, 0L, 2, false, 1, 0, statusStyle, composer, 0,
                            24960, 110522)
                    // These two close the stats row and then the outer column. That balances all
                    // four nodes opened in this branch.
                    composer.L()
                    composer.L()
                } else {
                    // When E returns false nothing is emitted; only y runs before the return.
                    composer.y()
                }
                return qg.m0_2.a
            }
            else -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // The ring layout's outer column gets 18f and spaces its children by 14f. The
                    // bar layout uses 14f and 10f.
                    val paddedModifier = androidx.compose.foundation.layout.k_2.w(androidx.compose.foundation.layout.s2_2.e(modifier,
                            1.0f), 18f)
                    val outerColumnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(14f),
                            horizontalStart, composer, 6)
                    val outerColumnKey = composer.H()
                    val outerColumnLocals = composer.C()
                    val outerColumnModifier = kotlin.text.p_2.C(paddedModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // Emit the outer column node
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(outerColumnPolicy, setMeasurePolicy, composer)
                    val setLocalMap = b4.l_2.e
                    n2.b_2.q(outerColumnLocals, setLocalMap, composer)
                    val setCompositeKeyHash = b4.l_2.g
                    if (composer.p() || composer.h() != outerColumnKey) {
                        j0.f0_2.t(outerColumnKey, composer, outerColumnKey, setCompositeKeyHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(outerColumnModifier, setModifier, composer)
                    // This header row, spaced by 16f, holds the ring box on one side and the
                    // details column on the other.
                    val headerRowModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    val headerRowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(16f),
                            verticalCenter, composer, 54)
                    val headerRowKey = composer.H()
                    val headerRowLocals = composer.C()
                    val headerRowMaterialized = kotlin.text.p_2.C(headerRowModifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(headerRowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(headerRowLocals, setLocalMap, composer)
                    if (composer.p() || composer.h() != headerRowKey) {
                        j0.f0_2.t(headerRowKey, composer, headerRowKey, setCompositeKeyHash)
                    }
                    n2.b_2.q(headerRowMaterialized, setModifier, composer)
                    // The ring box gets 76f with its modifier. It holds the drawing canvas and the
                    // percent column.
                    val ringBoxModifier = androidx.compose.foundation.layout.s2_2.o(modifier, 76f)
                    val ringBoxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.e, false)
                    val ringBoxKey = composer.H()
                    val ringBoxLocals = composer.C()
                    val ringBoxMaterialized = kotlin.text.p_2.C(ringBoxModifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(ringBoxPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(ringBoxLocals, setLocalMap, composer)
                    if (composer.p() || composer.h() != ringBoxKey) {
                        j0.f0_2.t(ringBoxKey, composer, ringBoxKey, setCompositeKeyHash)
                    }
                    n2.b_2.q(ringBoxMaterialized, setModifier, composer)
                    val accentColor = this.accentColor
                    // clearAccent is built from accentColor with 0.0f, and trackColor from
                    // colors.r with 0.45f. Both go only to the ring drawer.
                    val clearAccent = i3.q_2.c(0.0f, accentColor)
                    val trackColor = i3.q_2.c(0.45f, colors.r)
                    val canvasModifier = androidx.compose.foundation.layout.s2_2.c(modifier, 1.0f)
                    val trackColorChanged = composer.k(trackColor)
                    val goalExceeded = this.goalExceeded
                    // The non-short-circuit or makes d, i and every k call run on each pass,
                    // whatever the earlier results. The combined flag is true if any one of them
                    // returned true.
                    val drawInputsChanged = composer.d(goalExceeded) or trackColorChanged or composer.k(accentColor)
                    val progress = this.progress
                    val anyInputChanged = drawInputsChanged or composer.i(progress) or composer.k(clearAccent)
                    var ringDrawer = composer.h()
                    // The drawer is rebuilt and stored through G only when some input check
                    // returned true or the slot holds emptyValue. Otherwise the drawer returned by
                    // h is reused.
                    if (anyInputChanged || ringDrawer === emptyValue) {
                        ringDrawer = GoalRingDrawer(trackColor, goalExceeded, accentColor, progress, clearAccent)
                        composer.G(ringDrawer)
                    }
                    // The stored drawer is handed to a.a_2.a along with the canvas modifier.
                    a.a_2.a(6, canvasModifier, ringDrawer as kh.l_2<Any?, qg.m0_2>, composer)
                    val percentColumnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.c,
                            b3.c_2.n, composer, 48)
                    val percentColumnKey = composer.H()
                    val percentColumnLocals = composer.C()
                    val percentColumnModifier = kotlin.text.p_2.C(modifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(percentColumnPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(percentColumnLocals, setLocalMap, composer)
                    if (composer.p() || composer.h() != percentColumnKey) {
                        j0.f0_2.t(percentColumnKey, composer, percentColumnKey, setCompositeKeyHash)
                    }
                    n2.b_2.q(percentColumnModifier, setModifier, composer)
                    val goal = this.goal
                    val percentText: String
                    // The percent follows the bar layout's rule, with a positive goal formatting
                    // percent. Here, though, the dash goes straight into percentText after an
                    // empty N/F pair, not through displayText.
                    if (goal > 0) {
                        composer.N(-349080630)
                        percentText = a.a_2.B(R.string.format_percent_value, arrayOf<Any>(percent),
                                composer)
                        composer.F()
                    } else {
                        composer.N(2063468509)
                        composer.F()
                        percentText = "\u2014"
                    }
                    val typographyLocal = u1.gd.a
                    val percentStyle = (composer.x(typographyLocal) as u1.fd_2).i
                    val boldWeight = o4.n.V
                    u1.mc_2.b(percentText, null, accentColor, 0L, null, boldWeight, 0L, null, 0L, 0, false, 0, 0, percentStyle, composer, 1572864, 0, 131002)
                    // The sparkle text is emitted only when goalExceeded is true. Each branch
                    // opens its own N key, and the F after the if closes it.
                    if (goalExceeded) {
                        composer.N(2063717723)
                        u1.mc_2.b("\u2728", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                (composer.x(typographyLocal) as u1.fd_2).k, composer, 6, 0, 131070)
                    } else {
                        composer.N(1864507662)
                    }
                    composer.F()
                    // These two close the percent column and then the ring box.
                    composer.L()
                    composer.L()
                    // The same rowScope.a(modifier, 1.0f) call builds the modifier for the details
                    // column and for both stat cells.
                    val rowScope = androidx.compose.foundation.layout.q2_2.a
                    val detailsColumnModifier = rowScope.a(modifier, 1.0f)
                    val detailsColumnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(6f),
                            horizontalStart, composer, 6)
                    val detailsColumnKey = composer.H()
                    val detailsColumnLocals = composer.C()
                    val detailsColumnMaterialized = kotlin.text.p_2.C(detailsColumnModifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(detailsColumnPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(detailsColumnLocals, setLocalMap, composer)
                    if (composer.p() || composer.h() != detailsColumnKey) {
                        j0.f0_2.t(detailsColumnKey, composer, detailsColumnKey, setCompositeKeyHash)
                    }
                    n2.b_2.q(detailsColumnMaterialized, setModifier, composer)
                    // The title row holds the icon and the daily goal label, spaced by 8f.
                    val titleRowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(8f),
                            verticalCenter, composer, 54)
                    val titleRowKey = composer.H()
                    val titleRowLocals = composer.C()
                    val titleRowModifier = kotlin.text.p_2.C(modifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(titleRowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(titleRowLocals, setLocalMap, composer)
                    if (composer.p() || composer.h() != titleRowKey) {
                        j0.f0_2.t(titleRowKey, composer, titleRowKey, setCompositeKeyHash)
                    }
                    n2.b_2.q(titleRowModifier, setModifier, composer)
                    // Here the icon style follows isOver, while the bar layout takes it from
                    // goalExceeded.
                    val iconStyle = if (isOver) adaptiveStyle else utilityStyle
                    val iconShape = ub.b_2.w()
                    val iconTint = colors.a
                    lf.b_2.a(iconStyle, iconShape, null, null, R.drawable.ic_firefly_daily_goal,
                            42f, 26f, iconTint, composer, 1769856, 8)
                    val dailyGoalLabel = a.a_2.A(R.string.dashboard_daily_goal, composer)
                    val labelStyle = (composer.x(typographyLocal) as u1.fd_2).h
                    u1.mc_2.b(dailyGoalLabel, null, colors.q, 0L, null, boldWeight, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer, 1572864, 24960,
                            110522)
                    // This closes the title row, so the progress text below sits directly in the
                    // details column.
                    composer.L()
                    val metric = this.metric
                    val doneValue = this.doneValue
                    val leftValue = this.leftValue
                    val overValue = this.overValue
                    val progressText = DashboardComposables.goalProgressText(metric, doneValue, goal, leftValue, overValue, composer)
                    val progressStyle = (composer.x(typographyLocal) as u1.fd_2).k
                    u1.mc_2.b(progressText, null, colors.s, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, progressStyle, composer, 0, 24960,
                            110586)
                    // These two close the details column and then the header row.
                    composer.L()
                    composer.L()
                    val statsRowModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    val statsRowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(10f),
                            b3.c_2.j, composer, 6)
                    val statsRowKey = composer.H()
                    val statsRowLocals = composer.C()
                    val statsRowMaterialized = kotlin.text.p_2.C(statsRowModifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(statsRowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(statsRowLocals, setLocalMap, composer)
                    if (composer.p() || composer.h() != statsRowKey) {
                        j0.f0_2.t(statsRowKey, composer, statsRowKey, setCompositeKeyHash)
                    }
                    n2.b_2.q(statsRowMaterialized, setModifier, composer)
                    // The done cell passes false as its fourth argument. The status cell below
                    // passes goalExceeded in that position.
                    DashboardComposables.goalStat(a.a_2.A(R.string.dashboard_goal_done, composer),
                            DashboardComposables.goalValueText(metric, doneValue, composer), rowScope.a(modifier, 1.0f), false, composer, 0, 8)
                    val statusGroupKey: Int
                    val statusLabelRes: Int
                    // goalExceeded picks both the group key and the label resource handed to
                    // v9.b_2.g, so each label comes with its own key.
                    if (goalExceeded) {
                        statusGroupKey = -1759749951
                        statusLabelRes = R.string.dashboard_goal_over_label
                    } else {
                        statusGroupKey = -1759748165
                        statusLabelRes = R.string.dashboard_goal_left
                    }
                    val statusLabel = v9.b_2.g(composer, statusGroupKey, statusLabelRes, composer)
                    // With no goal the status value stays the em dash. Otherwise goalExceeded
                    // chooses "+" plus the over text, or the left text alone. For example,
                    // overValue 3 becomes "+" followed by goalValueText of 3. Each case has its
                    // own N/F pair.
                    if (goal <= 0) {
                        composer.N(1282511682)
                        composer.F()
                    } else if (goalExceeded) {
                        composer.N(-1759742907)
                        displayText = "+" + DashboardComposables.goalValueText(metric, overValue, composer)
                        composer.F()
                    } else {
                        composer.N(-1759740125)
                        displayText = DashboardComposables.goalValueText(metric, leftValue, composer)
                        composer.F()
                    }
                    DashboardComposables.goalStat(statusLabel, displayText, rowScope.a(modifier, 1.0f), goalExceeded, composer, 0, 0)
                    // These two close the stats row and then the outer column, balancing the seven
                    // nodes opened in this branch.
                    composer.L()
                    composer.L()
                } else {
                    // When E returns false nothing is emitted; only y runs before the return.
                    composer.y()
                }
                return qg.m0_2.a
            }
        }
    }
}
