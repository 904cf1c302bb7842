/*
 * Holds four untyped captured values and an integer selector. When invoked with a composer and a
 * changed-flags argument, it runs one of nineteen composable bodies chosen by classId: 0 to 17,
 * with every other value falling to the timeline tab bar. Each constructor only fills the four
 * slots in its own order, and the matching branch of invoke casts them back to the types it needs,
 * so a constructor and the branch for its classId must agree on which slot holds what. Most
 * branches forward the slots straight to another composable, while branches 1, 4, 9 and 13 build
 * their content inline and gate it on the low bits of the changed argument. Every call returns the
 * same unit value.
 */
package app.export

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.m2_2
import androidx.compose.foundation.layout.s2_2
import androidx.compose.ui.platform.a2_2
import com.zalnelor.fireflybookdiary.data.CommonHelpers
import com.zalnelor.fireflybookdiary.data.stats.BookStats
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportDateRange
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportPeriod
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummarySnapshot
import common.Function2Adapter
import locals.AppLocals
import app.menu.LabComposablesKt
import app.compose.e2_2
import app.compose.g2_2
import app.navigation2.UpdateDialogs
import app.notification.AppUpdateUiState
import scaffold.ScreenScaffolds
import app.stats.ui.ChartMetric
import app.stats.ui.PeriodShiftAction
import app.stats.ui.StatisticsExportKt
import app.stats.ui.StatisticsPanelsKt
import app.stats.ui.StatsPanelContent
import app.stats.ui.StatsShareText
import app.stats.ui.SummaryScreenContent
import app.summary.MonthlySummaryScreens
import app.summary.SummaryComposablesKt
import app.timeline.TimelineTab
import app.timeline.TimelineUi
import app.material.d9_2
import app.material.fd_2
import app.material.gd
import app.material.h8_2
import app.material.mc_2
import app.material.r5_2
import app.material.t1_2
import app.material.u1_2
import app.material.x5_2

/**
 * Composable body shared by several screens. [classId] selects the body that runs;
 * the four captured values are read according to it.
 */
class ScreenLambda2 : kh.p_2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke; it is a val set once at construction, so one instance always
     * draws the same body.
     */
    @JvmField val classId: Int
    /**
     * The four slots have no fixed meaning: what each holds depends on classId, e.g. for classId 7
     * first is the modifier, while for classId 9 first is the export period.
     */
    @JvmField val first: Any?
    @JvmField val fourth: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, classId: Int) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Same slot order as the form above, with an extra mask argument.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, mask: Int, classId: Int) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Takes fourth before third, with fourth typed as kh.l_2; callers must pass arguments in this
     * order, not in field order.
     */
    constructor(first: Any?, second: Any?, fourth: kh.l_2<*, *>?, third: Any?, mask: Int, classId: Int) {
        this.classId = classId
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
    }

    /**
     * Fixed to classId 7: branch 7 hands second, fourth, third and first to MetricSelection, which
     * is exactly the order metrics, onMetricsChange, onAction and modifier arrive here.
     */
    constructor(metrics: Set<*>?, onMetricsChange: kh.l_2<*, *>?, onAction: kh.a_2<*>?, modifier: b3.s_2?, mask: Int) {
        this.classId = 7
        this.second = metrics
        this.fourth = onMetricsChange
        this.third = onAction
        this.first = modifier
    }

    /**
     * Takes third first, typed as kh.a_2, followed by the other three slots in field order.
     */
    constructor(third: kh.a_2<*>?, first: Any?, second: Any?, fourth: Any?, mask: Int, classId: Int) {
        this.classId = classId
        this.third = third
        this.first = first
        this.second = second
        this.fourth = fourth
    }

    /**
     * Fixed to classId 13, where navigationAction feeds the summary content of the scaffold and
     * the two actions plus state feed the stats panel content.
     */
    constructor(navigationAction: kh.a_2<*>?, firstAction: kh.a_2<*>?, secondAction: kh.a_2<*>?, state: g2_2?) {
        this.classId = 13
        this.third = navigationAction
        this.first = firstAction
        this.second = secondAction
        this.fourth = state
    }

    /**
     * Fixed to classId 9, the period stepper row; the callback goes to fourth so branch 9 can key
     * both cached shift actions on it together with period in first.
     */
    constructor(
        onPeriodChange: kh.l_2<*, *>?,
        period: StatisticsExportPeriod?,
        context: Context?,
        range: StatisticsExportDateRange?
    ) {
        this.classId = 9
        this.fourth = onPeriodChange
        this.first = period
        this.second = context
        this.third = range
    }

    /**
     * Fixed to classId 8; secondaryMetric is kept in third and metrics in second, and branch 8
     * reads first, third, second, fourth, so MetricToggleRow receives them in this constructor's
     * order.
     */
    constructor(
        primaryMetric: ChartMetric?,
        secondaryMetric: ChartMetric?,
        metrics: Set<*>?,
        onMetricToggle: kh.l_2<*, *>?,
        mask: Int
    ) {
        this.classId = 8
        this.first = primaryMetric
        this.third = secondaryMetric
        this.second = metrics
        this.fourth = onMetricToggle
    }

    /**
     * Fixed to classId 15; onChartPrevious lands in fourth and onChartNext in second, and branch
     * 15 reads fourth before second, so SummaryChartSection gets them back in the constructor's
     * order.
     */
    constructor(
        snapshot: ReadingSummarySnapshot?,
        onChartPrevious: kh.l_2<*, *>?,
        onChartNext: kh.l_2<*, *>?,
        modifier: b3.s_2?,
        mask: Int
    ) {
        this.classId = 15
        this.first = snapshot
        this.fourth = onChartPrevious
        this.second = onChartNext
        this.third = modifier
    }

    /**
     * composerArg must be an n2.v_2 in every branch; changedArg is read as an Int only by branches
     * 1, 4, 9 and 13, and any slot whose content does not match the branch's cast raises
     * ClassCastException.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Read once up front so the inline layouts in branches 1 and 9 share the same alignment
        // and base modifier, and every branch returns the same value.
        val verticalAlignment = b3.c_2.k
        val emptyModifier = b3.r_2.a
        val unit = qg.m0_2.a
        when (classId) {
            0 -> {
                val composer = composerArg as n2.v_2
                // Forwards the slots unchanged, adding the constant 3457 through n2.b_2.t;
                // branches 2 and 3 pass the same constant.
                SelectionLists.MultiSelectionList(
                    first as List<*>, second as Set<*>, third as kh.a_2<*>, fourth as kh.l_2<*, *>,
                    composer, n2.b_2.t(3457)
                )
            }
            1 -> {
                // Inline body: a padded column holds a title row, then the body text, then the
                // content slot; subtitleLabel is the only slot allowed to be null.
                val bodyText = first as String
                val content = second as w2.c_2
                val titleLabel = third as String
                val subtitleLabel = fourth as String?
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                // The second argument is true unless the two low bits of changed equal 2: changed
                // 2 gives 2 and 3 = 2, so false, while changed 3 or 0 gives true. When the call
                // returns false, the else branch calls composer.y instead of emitting anything.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Outer column: 16 padding on the base modifier and 10 spacing between its
                    // children.
                    val paddedModifier = androidx.compose.foundation.layout.k_2.w(emptyModifier, 16f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(10f),
                        b3.c_2.m, composer, 6
                    )
                    // Key hash, locals and materialized modifier are captured before the node is
                    // begun, then written into it through the b4.l_2 setters below.
                    val columnKeyHash = composer.H()
                    val columnLocals = composer.C()
                    val columnModifier = kotlin.text.p_2.C(paddedModifier, composer)
                    val nodeFactory = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    // composer.p() picks between creating a node from nodeFactory and the D path;
                    // the setters that follow run in both cases.
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(columnLocals, setLocals, composer)
                    val setKeyHash = b4.l_2.g
                    // The key hash is written only on the composer.p() path or when the value from
                    // composer.h() differs, so an unchanged hash costs no write.
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), columnKeyHash)) {
                        j0.f0_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(columnModifier, setModifier, composer)
                    // The title row fills the full width (fraction 1.0) with spacing 8, so the
                    // weighted title takes whatever width the optional subtitle leaves.
                    val rowModifier = s2_2.e(emptyModifier, 1.0f)
                    val rowPolicy = m2_2.a(androidx.compose.foundation.layout.j_2.g(8f), verticalAlignment, composer, 54)
                    val rowKeyHash = composer.H()
                    val rowLocals = composer.C()
                    val materializedRowModifier = kotlin.text.p_2.C(rowModifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(rowLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), rowKeyHash)) {
                        j0.f0_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    n2.b_2.q(materializedRowModifier, setModifier, composer)
                    // The weight must be positive; with the literal 1.0 the check passes and the
                    // element gets weight 1 with fill true.
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightElement = LayoutWeightElement(1.0f, true)
                    val typographyLocal = gd.a
                    val titleStyle = (composer.x(typographyLocal) as fd_2).h
                    val fontWeight = o4.n.q
                    // The title uses the h style of the fd_2 typography and the fontWeight value,
                    // which the subtitle reuses below.
                    mc_2.b(
                        titleLabel, weightElement, 0L, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 1572864, 0, 131004
                    )
                    // Each branch opens its own group key: 1543660943 with a subtitle and
                    // 1507040581 without. The shared composer.F after the if pairs with whichever
                    // N ran, so the two shapes never share a group key.
                    if (subtitleLabel != null) {
                        composer.N(1543660943)
                        val subtitlePolicy = m2_2.a(androidx.compose.foundation.layout.j_2.g(4f), verticalAlignment, composer, 54)
                        val subtitleKeyHash = composer.H()
                        val subtitleLocals = composer.C()
                        val subtitleModifier = kotlin.text.p_2.C(emptyModifier, composer)
                        if (composer.w() == null) {
                            n2.b_2.k()
                        }
                        composer.u()
                        if (composer.p()) {
                            composer.g(nodeFactory)
                        } else {
                            composer.D()
                        }
                        n2.b_2.q(subtitlePolicy, setMeasurePolicy, composer)
                        n2.b_2.q(subtitleLocals, setLocals, composer)
                        if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), subtitleKeyHash)) {
                            j0.f0_2.t(subtitleKeyHash, composer, subtitleKeyHash, setKeyHash)
                        }
                        n2.b_2.q(subtitleModifier, setModifier, composer)
                        // Subtitle row: an icon from h_2.B() sized 14 and tinted with colour
                        // scheme field f, then the label in the same colour, with 4 spacing
                        // between them.
                        val icon = android.support.v4.media.session.h_2.B()
                        val iconModifier = s2_2.o(emptyModifier, 14f)
                        val colorSchemeLocal = u1_2.a
                        r5_2.b(icon, null, iconModifier, (composer.x(colorSchemeLocal) as t1_2).f, composer, 432, 0)
                        val subtitleStyle = (composer.x(typographyLocal) as fd_2).o
                        mc_2.b(
                            subtitleLabel, null, (composer.x(colorSchemeLocal) as t1_2).f, 0L, null, fontWeight, 0L, null,
                            0L, 0, false, 0, 0, subtitleStyle, composer, 1572864, 0, 131002
                        )
                        // Closes the inner subtitle row node begun above, before the shared F and
                        // the title row's L.
                        composer.L()
                    } else {
                        composer.N(1507040581)
                    }
                    // F pairs with the N of the branch taken; the following L closes the title row
                    // node.
                    composer.F()
                    composer.L()
                    // The body text sits below the title row in the column, using style l and
                    // colour s.
                    val bodyStyle = (composer.x(typographyLocal) as fd_2).l
                    mc_2.b(
                        bodyText, null, (composer.x(u1_2.a) as t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        bodyStyle, composer, 0, 0, 131066
                    )
                    // The content slot is drawn last; the final L closes the outer column node.
                    CommonHelpers.SlotContent(0, composer, content)
                    composer.L()
                } else {
                    composer.y()
                }
            }
            2 -> {
                val composer = composerArg as n2.v_2
                SelectionLists.TextSelectionList(
                    first as ArrayList<*>, second as String, third as kh.a_2<*>, fourth as kh.l_2<*, *>,
                    composer, n2.b_2.t(3457)
                )
            }
            3 -> {
                val composer = composerArg as n2.v_2
                // NumberSelectionList takes the constant first, then second (the selected Int?,
                // which may be null), before the list in first.
                SelectionLists.NumberSelectionList(
                    n2.b_2.t(3457), second as Int?, first as List<*>, third as kh.a_2<*>, fourth as kh.l_2<*, *>,
                    composer
                )
            }
            4 -> {
                // Re-provides composition locals around content: the density with its font scale
                // from scaleState, plus the boolean flag local from flagState.
                val density = first as c5.c_2
                val scaleState = second as g2_2
                val flagState = third as g2_2
                val content = fourth as e2_2
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val providedValues = arrayOfNulls<androidx.appcompat.widget.y_2>(2)
                    val densityLocal = a2_2.h
                    // scaleState may hold any Number; e.g. an Int 2 becomes 2.0f, and a Double
                    // 1.15 becomes 1.15f.
                    val scale = (scaleState.value as Number).toFloat()
                    // Same density, font scale taken from the state.
                    providedValues[0] = densityLocal.a(c5.d_2(density.density, scale))
                    val flagLocal = AppLocals.booleanFlag
                    val flag = flagState.value as Boolean
                    providedValues[1] = flagLocal.a(flag)
                    // Both values are provided together around content, which is wrapped by
                    // Function2Adapter(content, 18) and registered under key 1193759309.
                    n2.b_2.b(providedValues, w2.p_2.d(1193759309, Function2Adapter(content, 18), composer), composer, 56)
                } else {
                    composer.y()
                }
            }
            5 -> {
                val composer = composerArg as n2.v_2
                // LabContent receives third before first, matching the third-first constructor.
                LabComposablesKt.LabContent(
                    third as kh.a_2<*>, first as kh.a_2<*>, second as kh.p_2<*, *, *>, fourth as kh.p_2<*, *, *>,
                    composer, n2.b_2.t(1)
                )
            }
            6 -> {
                val composer = composerArg as n2.v_2
                // Forwards the four slots in field order, cast as t1_2, d9_2, fd_2 and w2.c_2.
                x5_2.b(first as t1_2, second as d9_2, third as fd_2, fourth as w2.c_2, composer, n2.b_2.t(1))
            }
            7 -> {
                val composer = composerArg as n2.v_2
                StatisticsExportKt.MetricSelection(
                    second as Set<*>, fourth as kh.l_2<*, *>, third as kh.a_2<*>, first as b3.s_2,
                    composer, n2.b_2.t(433)
                )
            }
            8 -> {
                val composer = composerArg as n2.v_2
                StatisticsExportKt.MetricToggleRow(
                    first as ChartMetric, third as ChartMetric, second as Set<*>, fourth as kh.l_2<*, *>,
                    composer, n2.b_2.t(55)
                )
            }
            9 -> {
                // Period stepper: a previous button, the period label and a next button in one
                // padded row.
                val onPeriodChange = fourth as kh.l_2<*, *>
                val period = first as StatisticsExportPeriod
                val context = second as Context
                val range = third as StatisticsExportDateRange
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // The row fills the width and has 4 padding on both axes.
                    val fillModifier = s2_2.e(emptyModifier, 1.0f)
                    val padding = 4f
                    val paddedModifier = androidx.compose.foundation.layout.k_2.x(fillModifier, padding, padding)
                    val rowPolicy = m2_2.a(androidx.compose.foundation.layout.j_2.g, verticalAlignment, composer, 54)
                    val rowKeyHash = composer.H()
                    val rowLocals = composer.C()
                    val rowModifier = kotlin.text.p_2.C(paddedModifier, composer)
                    val nodeFactory = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(rowPolicy, b4.l_2.f, composer)
                    n2.b_2.q(rowLocals, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), rowKeyHash)) {
                        j0.f0_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    n2.b_2.q(rowModifier, b4.l_2.d, composer)
                    // The remembered action is rebuilt only when its inputs changed.
                    val previousInputsChanged = composer.M(onPeriodChange) or composer.M(period)
                    var previousAction = composer.h()
                    val empty = n2.u_2.a
                    // When the stored value is identical to n2.u_2.a, or either input changed, a
                    // new action is built and stored with G; otherwise the stored action is
                    // reused.
                    if (previousInputsChanged || previousAction === empty) {
                        // Direction argument 0 builds the previous step and 1 below builds the
                        // next one, both capturing the same onPeriodChange and period.
                        previousAction = PeriodShiftAction(onPeriodChange, period, 0)
                        composer.G(previousAction)
                    }
                    h8_2.j(
                        previousAction as kh.a_2<*>, null, false, null, null, StatsShareText.previousButtonContent,
                        composer, 1572864, 62
                    )
                    // The label text comes from formatPeriodLabel with period, context and range;
                    // its weight of 1 keeps the two buttons at the ends of the row.
                    val periodLabel = StatisticsExportKt.formatPeriodLabel(period, context, range)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightElement = LayoutWeightElement(1.0f, true)
                    val labelStyle = (composer.x(gd.a) as fd_2).h
                    val fontWeight = o4.n.q
                    mc_2.b(
                        periodLabel, weightElement, (composer.x(u1_2.a) as t1_2).q, 0L, null, fontWeight, 0L,
                        v4.k_2(3), 0L, 0, false, 0, 0, labelStyle, composer, 1572864, 0, 129976
                    )
                    // The next action has its own stored slot, checked the same way, so both
                    // cached actions are replaced when onPeriodChange or period changes.
                    val nextInputsChanged = composer.M(onPeriodChange) or composer.M(period)
                    var nextAction = composer.h()
                    if (nextInputsChanged || nextAction === empty) {
                        nextAction = PeriodShiftAction(onPeriodChange, period, 1)
                        composer.G(nextAction)
                    }
                    h8_2.j(
                        nextAction as kh.a_2<*>, null, false, null, null, StatsShareText.nextButtonContent,
                        composer, 1572864, 62
                    )
                    // Closes the row node.
                    composer.L()
                } else {
                    composer.y()
                }
            }
            10 -> {
                val composer = composerArg as n2.v_2
                // Branches 10 to 12 differ only in the value they show: 10 takes an Int? in first,
                // 11 a String in first, 12 a BookStats in second; fourth is the modifier in all
                // three.
                StatisticsPanelsKt.NumberStatItem(
                    first as Int?, second as String, third as String, fourth as b3.s_2, composer, n2.b_2.t(1)
                )
            }
            11 -> {
                val composer = composerArg as n2.v_2
                StatisticsPanelsKt.TextStatItem(
                    first as String, second as String, third as String, fourth as b3.s_2, composer, n2.b_2.t(1)
                )
            }
            12 -> {
                val composer = composerArg as n2.v_2
                StatisticsPanelsKt.BookStatItem(
                    first as String, second as BookStats, third as String, fourth as b3.s_2, composer, n2.b_2.t(1)
                )
            }
            13 -> {
                // Monthly summary screen: the title comes from the monthly_summary_screen_title
                // resource, navigationAction drives SummaryScreenContent with id 3, and the two
                // actions plus state drive StatsPanelContent with id 3.
                val navigationAction = third as kh.a_2<*>
                val firstAction = first as kh.a_2<*>
                val secondAction = second as kh.a_2<*>
                val state = fourth as g2_2
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    ScreenScaffolds.ScreenScaffold(
                        a.a_2.A(com.zalnelor.fireflybookdiary.R.string.monthly_summary_screen_title, composer), null,
                        null, true, 0, w2.p_2.d(-1685322144, SummaryScreenContent(3, navigationAction), composer),
                        w2.p_2.d(-716740343, StatsPanelContent(firstAction, secondAction, state, 3), composer),
                        composer, 1772928, 18
                    )
                } else {
                    composer.y()
                }
            }
            14 -> {
                val composer = composerArg as n2.v_2
                // Here third is the modifier and fourth the callback, so this branch reads fourth
                // before third.
                MonthlySummaryScreens.MonthlySummaryContent(
                    first as ReadingSummarySnapshot, second as kh.p_2<*, *, *>, fourth as kh.l_2<*, *>,
                    third as b3.s_2, composer, n2.b_2.t(1)
                )
            }
            15 -> {
                val composer = composerArg as n2.v_2
                SummaryComposablesKt.SummaryChartSection(
                    first as ReadingSummarySnapshot, fourth as kh.l_2<*, *>, second as kh.l_2<*, *>,
                    third as b3.s_2, composer, n2.b_2.t(1)
                )
            }
            16 -> {
                val composer = composerArg as n2.v_2
                // Forwards third first, then first, second and fourth, each cast to the w0 type it
                // needs.
                w0.d0_2.e(
                    third as kh.a_2<*>, first as b3.s_2, second as w0.m0_2, fourth as w0.z_2, composer, n2.b_2.t(1)
                )
            }
            17 -> {
                val composer = composerArg as n2.v_2
                // Slots go in field order: the update state, a string, then two actions.
                UpdateDialogs.UpdateDialog(
                    first as AppUpdateUiState, second as String, third as kh.a_2<*>, fourth as kh.a_2<*>,
                    composer, n2.b_2.t(1)
                )
            }
            else -> {
                val composer = composerArg as n2.v_2
                // Any classId other than 0 to 17 lands here, negatives included. The slots must
                // then hold a TimelineTab, a String and two kh.l_2 callbacks, with fourth passed
                // before third.
                TimelineUi.TimelineTabBar(
                    first as TimelineTab, second as String, fourth as kh.l_2<*, *>, third as kh.l_2<*, *>,
                    composer, n2.b_2.t(1)
                )
            }
        }
        // Every branch, including the skipped ones, returns the qg.m0_2.a value read at the top.
        return unit
    }
}
