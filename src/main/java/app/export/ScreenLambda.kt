/*
 * ScreenLambda packs seventeen unrelated two-argument callbacks into one class: the kind fixed at
 * construction picks one branch of invoke, and that branch casts the three stored values to the
 * types it needs. A value of the wrong type for its kind fails at the cast with
 * ClassCastException. Most branches treat o as the composer and forward the captured values to a
 * screen or section renderer. Branch 3 updates drag state from a pointer change, branch 4 feeds
 * scroll deltas, and branch 7 measures a tab row and returns a layout result instead of unit.
 */
package app.export

import android.content.Context

import androidx.camera.core.streamsharing.l_2
import androidx.compose.foundation.layout.f2_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.s2_2
import androidx.compose.foundation.text.selection.j0_2
import androidx.compose.ui.layout.a0_2
import androidx.compose.ui.layout.b1_2
import androidx.compose.ui.layout.r2_2
import androidx.lifecycle.x_2

import app.awards.ui.AwardsContendersLambda

import basics.UnitValue

import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.stats.OverviewStats
import com.zalnelor.fireflybookdiary.data.stats.PeriodStats
import com.zalnelor.fireflybookdiary.data.stats.StatisticsFormatVisualization
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto

import composelambdas.ComposableBlock
import composelambdas.ComposableLambdas

import dragging.DragDispatch

import functions.NoArgFunction
import functions.OneArgFunction
import functions.ThreeArgFunction
import functions.TwoArgFunction

import geometry.PackedOffset

import gestures.DragDelta
import gestures.DragNode
import gestures.ScrollLogic
import gestures.ScrollScope

import input.PointerChange

import kotlin.jvm.internal.Ref

import lab.LabScreens

import lazylayout.LazyColumnLayout

import lifecycleeffects.LifecycleEffects

import material.TabBounds
import material.TabIndicators
import material.TabLayoutState
import material.TabMetrics
import material.TabRowPlacer
import material.TabSlots
import material.TopBarLayout

import messages.MessageDetail

import modifiers.EmptyModifier
import modifiers.UiModifier

import nodes.NodeCoordinates

import resources.StringResources

import runtime.ChangedFlags
import runtime.ComposerHandle
import runtime.EmptySlot
import runtime.StateHolder

import scaffolds.AppScaffold

import statistics.FormatCharts
import statistics.LabeledListSection
import statistics.SelectableListSection
import app.stats.ui.StatsCharts
import statistics.StatsLambda

import summaryscreens.MonthSummaryScreen
import app.summary.YearlySummaryScreen

import units.ConstraintsFactory
import units.DpValue
import units.InvalidConstraints
import units.PackedConstraints

// Two-argument lambda whose body is selected by kind; the three captured values depend on kind.
class ScreenLambda(
    @JvmField val invokedStaticUnknownLambdaHelper: Any?,
    @JvmField val DEFAULT_MARGIN: Any?,
    @JvmField val TABLET_WIDTH_DP: Any?,
    d: Int
) : TwoArgFunction {
    /**
     * Set once in the constructor and read on every invoke; any value outside 0 to 15, including
     * negatives, falls to the lifecycle-observing else branch.
     */
    @JvmField
    val kind: Int = d

    /**
     * The tag argument is not kept; only d and the three values reach the primary constructor,
     * with d moved from second place to last.
     */
    constructor(tag: Int, d: Int, first: Any?, second: Any?, third: Any?) : this(first, second, third, d)

    /**
     * The meaning of o and o1 depends on kind: usually the composer and an Int of changed bits,
     * but a pointer change and packed offset for 3, a Float for 4, and a measure scope and packed
     * constraints for 7.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = UnitValue.instance
        when (kind) {
            0 -> {
                val list = invokedStaticUnknownLambdaHelper as List<*>
                val onSelect = DEFAULT_MARGIN as OneArgFunction
                val selected = TABLET_WIDTH_DP as Int?
                val composer = o as ComposerHandle
                val changed = o1 as Int
                // With changed equal to 2 the second argument is false, because 2 and 3 gives 2,
                // so the composer may skip and the else branch jumps to the group end; changed
                // equal to 3 passes true and the column is built.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = s2_2.g(s2_2.e(EmptyModifier.instance, 1.0f), 360)
                    val arrangement = j_2.g(4)
                    // The non-short-circuit or makes all three checks run on each pass, even when
                    // an earlier one already reports a change.
                    val invalid = composer.changedInstance(list) or composer.changed(onSelect) or composer.changed(selected)
                    var content = composer.rememberedValue()
                    // The item content is rebuilt only when the list instance, onSelect or
                    // selected changed, or when nothing has been stored yet; otherwise the stored
                    // content is reused.
                    if (invalid || content === EmptySlot.value) {
                        content = j0_2(list, onSelect, selected, 20)
                        composer.updateRememberedValue(content)
                    }
                    LazyColumnLayout.column(modifier, null, null, arrangement, null, null, false, null, content as OneArgFunction, composer, 24582, 494)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val context = invokedStaticUnknownLambdaHelper as Context
                val onResult = DEFAULT_MARGIN as OneArgFunction
                val onDismiss = TABLET_WIDTH_DP as NoArgFunction
                val composer = o as ComposerHandle
                // No skip check is made here, so the decision is left to the called screen.
                LabScreens.showLabScreen(context, onResult, onDismiss, composer, ChangedFlags.update(49))
                return unit
            }
            2 -> {
                val dto = invokedStaticUnknownLambdaHelper as FireflyMessageDto
                val onConfirm = DEFAULT_MARGIN as NoArgFunction
                val onDismiss = TABLET_WIDTH_DP as NoArgFunction
                val composer = o as ComposerHandle
                MessageDetail.render(dto, onConfirm, onDismiss, composer, ChangedFlags.update(49))
                return unit
            }
            3 -> {
                val node = invokedStaticUnknownLambdaHelper as DragNode
                val lastPosition = DEFAULT_MARGIN as Ref.LongRef
                val dispatcher = TABLET_WIDTH_DP as l_2
                val change = o as PointerChange
                val delta = o1 as PackedOffset
                // The node's origin is mapped to root coordinates; if it moved since the previous
                // call, the shift is added to accumulatedOffset. For example, with a last position
                // of (10, 0) and a new one of (14, 0), (4, 0) is added.
                val position = NodeCoordinates.requireCoordinates(node).localToRoot(0L)
                if (!PackedOffset.isEqual(position, lastPosition.element)) {
                    val moved = PackedOffset.minus(position, lastPosition.element)
                    node.accumulatedOffset = PackedOffset.plus(node.accumulatedOffset, moved)
                }
                // lastPosition is a Ref shared across calls, so it must be updated after the
                // comparison, or the same movement would be added again on the next event.
                lastPosition.element = position
                // The dispatcher receives the accumulated offset rather than the raw delta, so
                // layout movement of the node is folded into what it sees.
                DragDispatch.dispatch(dispatcher, change, node.accumulatedOffset)
                val channel = node.eventChannel
                // With no event channel, the delta is dropped; when there is one, the result of
                // offer is not checked.
                if (channel != null) {
                    channel.offer(DragDelta(delta.packedValue))
                }
                return unit
            }
            4 -> {
                val consumed = invokedStaticUnknownLambdaHelper as Ref.FloatRef
                val logic = DEFAULT_MARGIN as ScrollLogic
                val scope = TABLET_WIDTH_DP as ScrollScope
                val value = o as Float
                // value is the total wanted so far and consumed holds what already scrolled, so
                // only the remainder goes to scrollBy. Reversal is applied both before and after,
                // keeping consumed in the caller's direction. For example, value 30 with consumed
                // 10 asks for 20; if 15 is used, consumed becomes 25.
                val delta = logic.reverseIfNeeded(logic.toFloat(scope.scrollBy(logic.toOffset(logic.reverseIfNeeded(value - consumed.element)))))
                consumed.element += delta
                return unit
            }
            5 -> {
                val title = invokedStaticUnknownLambdaHelper as TwoArgFunction
                val content = DEFAULT_MARGIN as ComposableBlock
                val insets = TABLET_WIDTH_DP as f2_2
                val composer = o as ComposerHandle
                TopBarLayout.render(title, content, insets, composer, ChangedFlags.update(1))
                return unit
            }
            6 -> {
                val state = invokedStaticUnknownLambdaHelper as TabLayoutState
                val modifier = DEFAULT_MARGIN as UiModifier
                val indicator = TABLET_WIDTH_DP as ThreeArgFunction
                val composer = o as ComposerHandle
                TabIndicators.render(state, modifier, indicator, composer, ChangedFlags.update(7))
                return unit
            }
            7 -> {
                val content = invokedStaticUnknownLambdaHelper as ComposableBlock
                val tabs = DEFAULT_MARGIN as TwoArgFunction
                val indicator = TABLET_WIDTH_DP as ThreeArgFunction
                val scope = o as r2_2
                val constraints = o1 as PackedConstraints
                // Tabs share the width equally by integer division: 1080 across 4 tabs gives 270
                // each, and any remainder is dropped. With no tabs, tabWidth stays 0.
                val maxWidth = PackedConstraints.maxWidth(constraints.packed)
                val list = scope.S(TabSlots.Tabs, content)
                val size = list.size
                val tabWidth = Ref.IntRef()
                if (size > 0) {
                    tabWidth.element = maxWidth / size
                }
                var number: Number = 0
                // tabHeight is the largest value that t returns for the shared tab width, starting
                // from 0, so an empty row has height 0.
                for (i1 in 0 until list.size) {
                    val measurable: a0_2 = list[i1] as b1_2
                    val intValue = number.toInt()
                    number = Math.max(measurable.t(tabWidth.element), intValue)
                }
                val tabHeight = number.toInt()
                val placeables = ArrayList<Any?>(list.size)
                for (i1 in 0 until list.size) {
                    val measurable = list[i1] as b1_2
                    val width = tabWidth.element
                    // A negative width or height is reported, but measuring still goes on to build
                    // constraints afterwards.
                    if (width < 0 || tabHeight < 0) {
                        InvalidConstraints.report("maxWidth must be >= than minWidth,\nmaxHeight must be >= than minHeight,\nminWidth and minHeight must be >= 0")
                    }
                    // Minimum and maximum are equal in both directions, so every tab is measured
                    // at exactly tabWidth by tabHeight.
                    placeables.add(measurable.J(ConstraintsFactory.create(width, width, tabHeight, tabHeight)))
                }
                val positions = ArrayList<Any?>(size)
                for (i in 0 until size) {
                    val contentWidth = scope.M0(Math.min((list[i] as b1_2).I(tabHeight), tabWidth.element)) - TabMetrics.horizontalPadding * 2
                    var indicatorWidth = DpValue(contentWidth)
                    val minimumWidth = DpValue(24f)
                    if (indicatorWidth.compareTo(minimumWidth) < 0) {
                        indicatorWidth = minimumWidth
                    }
                    // Tab i starts at i times the converted tab width, so tab 2 starts two widths
                    // from the left edge.
                    positions.add(TabBounds(scope.M0(tabWidth.element) * i, scope.M0(tabWidth.element), indicatorWidth.value))
                }
                // The placer receives every measured value, including the shared tabWidth Ref, and
                // does the placement when the layout is laid out.
                val placer = TabRowPlacer(placeables, scope, tabs, tabWidth, constraints, tabHeight, indicator, positions, maxWidth)
                // The row takes the full maximum width and the tallest tab height, with no
                // alignment lines.
                return scope.G(maxWidth, tabHeight, emptyMap<Any?, Any?>(), placer)
            }
            8 -> {
                // Branches 8 through 14 only unpack the captured values and forward them with the
                // composer; none of them checks whether it may skip.
                val list = invokedStaticUnknownLambdaHelper as List<*>
                val set = DEFAULT_MARGIN as Set<*>
                val modifier = TABLET_WIDTH_DP as UiModifier
                val composer = o as ComposerHandle
                SelectableListSection.render(list, set, modifier, composer, ChangedFlags.update(385))
                return unit
            }
            9 -> {
                val list = invokedStaticUnknownLambdaHelper as List<*>
                val label = DEFAULT_MARGIN as String
                val modifier = TABLET_WIDTH_DP as UiModifier
                val composer = o as ComposerHandle
                LabeledListSection.render(list, label, modifier, composer, ChangedFlags.update(1))
                return unit
            }
            10 -> {
                val stats = invokedStaticUnknownLambdaHelper as OverviewStats
                val stats1 = DEFAULT_MARGIN as PeriodStats
                val modifier = TABLET_WIDTH_DP as UiModifier
                val composer = o as ComposerHandle
                StatsCharts.drawPeriodComparison(stats, stats1, modifier, composer, ChangedFlags.update(1))
                return unit
            }
            11 -> {
                val list = invokedStaticUnknownLambdaHelper as List<*>
                val list1 = DEFAULT_MARGIN as ArrayList<*>
                val modifier = TABLET_WIDTH_DP as UiModifier
                val composer = o as ComposerHandle
                StatsCharts.drawTrendChart(list, list1, modifier, composer, ChangedFlags.update(1))
                return unit
            }
            12 -> {
                val list = invokedStaticUnknownLambdaHelper as List<*>
                val visualization = DEFAULT_MARGIN as StatisticsFormatVisualization
                val modifier = TABLET_WIDTH_DP as UiModifier
                val composer = o as ComposerHandle
                FormatCharts.drawReadingChart(list, visualization, modifier, composer, ChangedFlags.update(1))
                return unit
            }
            13 -> {
                val month = invokedStaticUnknownLambdaHelper as ReadingSummaryPeriod.Month
                val onPrevious = DEFAULT_MARGIN as NoArgFunction
                val onNext = TABLET_WIDTH_DP as NoArgFunction
                val composer = o as ComposerHandle
                MonthSummaryScreen.render(month, onPrevious, onNext, composer, ChangedFlags.update(1))
                return unit
            }
            14 -> {
                val year = invokedStaticUnknownLambdaHelper as ReadingSummaryPeriod.Year
                val onPrevious = DEFAULT_MARGIN as NoArgFunction
                val onNext = TABLET_WIDTH_DP as NoArgFunction
                val composer = o as ComposerHandle
                YearlySummaryScreen.render(year, onPrevious, onNext, composer, ChangedFlags.update(1))
                return unit
            }
            15 -> {
                val onBack = invokedStaticUnknownLambdaHelper as NoArgFunction
                val onAction = DEFAULT_MARGIN as NoArgFunction
                val state = TABLET_WIDTH_DP as StateHolder
                val composer = o as ComposerHandle
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The scaffold title comes from a string resource, and the two slot lambdas
                    // are remembered under fixed keys, so the same lambda objects are kept across
                    // recompositions while their captured callbacks and state are passed through.
                    AppScaffold.render(StringResources.stringResource(R.string.yearly_summary_screen_title, composer), null,
                            null, true, 0, ComposableLambdas.rememberLambda(-549686238, StatsLambda(10, onBack), composer),
                            ComposableLambdas.rememberLambda(-2016873767, AwardsContendersLambda(onAction, state), composer), composer, 1772928, 18)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // Reached for every kind not listed above.
                val owner = invokedStaticUnknownLambdaHelper as x_2
                val onEvent = DEFAULT_MARGIN as OneArgFunction
                val onDispose = TABLET_WIDTH_DP as NoArgFunction
                val composer = o as ComposerHandle
                LifecycleEffects.observe(owner, onEvent, onDispose, composer, ChangedFlags.update(1))
                return unit
            }
        }
    }
}
