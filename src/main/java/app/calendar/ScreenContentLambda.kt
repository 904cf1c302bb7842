/*
 * Implements one two-argument callback type that serves many screens, with the integer kind
 * choosing the branch that runs. Most branches emit Compose UI through the Composer passed as
 * arg1: an icon label, a list, a selection button, a test-device row, a sample quote card, an
 * update-status panel, and several cards that forward straight to other composables. The other
 * branches are not UI: one releases remembered slot values, two advance a scroll offset, one
 * forwards animation frames, one computes lazy-grid cell sizes and positions, and one runs a lazy
 * measure policy. The captured firstArg and secondArg are read-only inputs whose types depend on
 * kind, so each branch casts them itself.
 */
package app.calendar

import actions.LabActionLambda
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.m2_2
import androidx.compose.foundation.layout.s2_2
import androidx.compose.ui.layout.r2_2
import androidx.compose.ui.platform.v1_2
import archive.MonthlySummaryArchive
import checks.Preconditions
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.stats.FormatStats
import com.zalnelor.fireflybookdiary.data.stats.ReaderProfileStats
import com.zalnelor.fireflybookdiary.data.stats.StatisticsInsight
import com.zalnelor.fireflybookdiary.data.summary.MonthlySummaryArchiveItem
import app.contextmenu.ContextMenuBuilder
import app.contextmenu.ContextMenuColors
import core.Unit
import feature.ListItemsLambda
import feature.SelectionActionLambda
import feature.ValueLambda
import font.FontWeight
import format.ByteFormats
import app.functions.Function2
import functions.NoArgFunction
import functions.OneArgFunction
import gestures.AnimationCallback
import gestures.ScrollScope
import grid.GridCellsSpec
import gridchecks.GridPreconditions
import helpers.ComposeHelpers
import icons.IconResource
import kotlin.jvm.internal.Ref
import lazylayout.ItemContentFactory
import lazylayout.LazyMeasurePolicy
import lazylayout.LazyMeasureScope
import lazylist.LazyColumns
import lazylist.LazyScrollState
import material.Buttons
import app.material.ColorScheme
import material.ColorSchemeLocals
import material.ContentScope
import material.GridMetrics
import material.ProgressIndicators
import material.ScopedContent
import material.Texts
import material.Typography
import material.TypographyLocals
import menu.LabComposableSingletons
import app.menu.LabComposablesKt
import menu.SampleCardStyle
import node.NodeSetters
import painting.PainterResources
import resources.StringResources
import app.compose.Composer
import runtime.ComposerSentinels
import runtime.GridSlots
import app.compose.MutableStateValue
import runtime.NodeLifecycleCallback
import runtime.RecomposeScope
import runtime.RememberEventDispatcher
import runtime.RememberObserverHolder
import runtime.ReusableRememberObserver
import runtime.RuntimeHelpers
import runtime.SlotHelpers
import runtime.SlotWriter
import selection.SelectionComposableSingletons
import shapes.RoundedShapes
import summary.ReaderProfileComposables
import app.summary.SummaryComposables
import support.ComposeNodeSupport
import ui.Alignments
import ui.Modifier
import ui.ModifierCompanion
import unit.Constraints
import unit.Density
import unit.LayoutDirection
import update.UpdateUiState

/**
 * Composable content and measure callbacks for several screens; [kind] selects which one runs.
 */
class ScreenContentLambda(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Secondary constructor that takes the captured values first and the kind last; the third Int
     * is never read and only makes this signature differ from the primary one.
     */
    constructor(firstArg: Any?, secondArg: Any?, ignored: Int, kind: Int) : this(kind, firstArg, secondArg)

    /**
     * Builds a kind 5 instance and swaps the argument order: the state becomes firstArg and the
     * text becomes secondArg, which is the order in which branch 5 casts them.
     */
    constructor(text: String?, state: MutableStateValue<*>?) : this(5, state, text)

    /**
     * Casts arg1 and arg2 according to kind and dispatches to one branch. Kinds 15 and 17 return a
     * computed value (a GridSlots and the measure policy's result); every other branch returns
     * Unit.INSTANCE. A wrong argument type for the chosen kind fails with a ClassCastException at
     * the cast.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val modifierCompanion = ModifierCompanion.INSTANCE
        val startAlignment = Alignments.start
        // Sentinel the composer returns from rememberedValue when a slot has never been written,
        // so an identity check against it detects the first composition.
        val empty = ComposerSentinels.EMPTY
        return when (kind) {
            // Draws an icon with a label. arg2 is not read; the changed flags are rebuilt with
            // updateChangedFlags(1) rather than taken from the caller.
            0 -> {
                val icon = firstArg as IconResource
                val label = secondArg as String?
                val composer = arg1 as Composer
                IconLabels.IconLabel(icon, label, composer, RuntimeHelpers.updateChangedFlags(1))
                Unit.INSTANCE
            }
            // Shows the captured list in a lazy column whose item content depends on both the list
            // and the state.
            1 -> {
                val list = firstArg as List<*>
                val state = secondArg as MutableStateValue<*>
                val composer = arg1 as Composer
                val flags = arg2 as Int
                // shouldExecute decides from the low bits of flags whether the body must run; when
                // it returns false the whole group is skipped, and the else branch keeps the
                // composer's position in step.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val listModifier = s2_2.g(s2_2.e(modifierCompanion, 1.0f), 380f)
                    val spacing = androidx.compose.foundation.layout.j_2.g(4f)
                    // Uses bitwise or rather than || so that both changed checks always run,
                    // because each one also records its value in the composer's slots.
                    val changed = composer.changedInstance(list) or composer.changed(state)
                    var content = composer.rememberedValue()
                    // The content lambda is rebuilt only when the list instance or the state
                    // changed, or on first composition when the slot still holds the sentinel;
                    // otherwise the remembered lambda is reused, so the lazy column gets the same
                    // content object between recompositions.
                    if (changed || content === empty) {
                        content = ListItemsLambda(list, state, 1)
                        composer.updateRememberedValue(content)
                    }
                    LazyColumns.lazyColumn(
                        listModifier, null, null, spacing, null, null, false, null,
                        content as OneArgFunction, composer, 24582, 494
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            // Shows a single button that acts on the current selection through the captured
            // callback.
            2 -> {
                val onSelection = firstArg as OneArgFunction
                val state = secondArg as MutableStateValue<*>
                val composer = arg1 as Composer
                val flags = arg2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val changed = composer.changed(onSelection) or composer.changed(state)
                    var onClick = composer.rememberedValue()
                    // The click handler pairs the callback with the state and is remembered the
                    // same way as in kind 1, so it is recreated only when either input changes.
                    if (changed || onClick === empty) {
                        onClick = SelectionActionLambda(onSelection, state, 13)
                        composer.updateRememberedValue(onClick)
                    }
                    // The third argument is true only while the state's value, which must be a
                    // Set, holds at least one element. An empty selection gives false, and a
                    // non-Set value throws at the cast.
                    Buttons.button(
                        onClick as NoArgFunction, null, !(state.value as Set<*>).isEmpty(), null, null, null,
                        SelectionComposableSingletons.actionButtonContent, composer, 805306368, 506
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            // Forwards both captured functions and the composer to BookBrowseCard with rebuilt
            // changed flags; arg2 is not read.
            3 -> {
                LabComposablesKt.BookBrowseCard(
                    firstArg as Function2<*, *, *>,
                    secondArg as Function2<*, *, *>,
                    arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(1),
                )
                Unit.INSTANCE
            }
            // Builds a row that holds a weighted column with a title, the device id and a body
            // text, followed by a button bound to the platform handler and the device id.
            4 -> {
                val platformHandler = firstArg as v1_2
                val deviceId = secondArg as String?
                val composer = arg1 as Composer
                val flags = arg2 as Int
                // The row and column here are emitted by hand, one node at a time. Each node
                // follows the same fixed order: applier check, startReusableNode, create or reuse
                // the node, then set the measure policy, the composition locals, the key hash and
                // the modifier. Each node is closed with endNode.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val rowModifier = androidx.compose.foundation.layout.k_2.w(modifierCompanion, 14f)
                    val rowPolicy = m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(10f), Alignments.centerVertically, composer, 54
                    )
                    // The key hash and the locals map are read before the node is started, so they
                    // describe the position of this row in the composition.
                    val rowKeyHash = composer.currentCompositeKeyHash()
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                    val factory = NodeSetters.factory
                    // Emitting a node needs an applier, so a missing applier is reported before
                    // any node work starts.
                    if (composer.applier() == null) {
                        RuntimeHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    // A new node is created only while the composer is inserting new content. On
                    // recomposition the existing node in that slot is reused and only its
                    // properties are updated.
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    RuntimeHelpers.setProperty(rowPolicy, setMeasurePolicy, composer)
                    val setCompositionLocals = NodeSetters.setCompositionLocals
                    RuntimeHelpers.setProperty(rowLocals, setCompositionLocals, composer)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written when the node is new, or when the remembered value
                    // no longer matches the current hash; in every other case the stored value
                    // already agrees and the setter is skipped.
                    if (composer.inserting() || composer.rememberedValue() != rowKeyHash) {
                        ComposeNodeSupport.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    RuntimeHelpers.setProperty(rowMaterialized, setModifier, composer)
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with the flag true lets the column take the row width that the
                    // button does not use.
                    val weight = LayoutWeightElement(1.0f, true)
                    // The column policy is built with the start alignment fetched at the top of
                    // invoke, and its modifier is the weight element on its own.
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c, startAlignment, composer, 0
                    )
                    val columnKeyHash = composer.currentCompositeKeyHash()
                    val columnLocals = composer.currentCompositionLocalMap()
                    val columnMaterialized = kotlin.text.p_2.C(weight, composer)
                    if (composer.applier() == null) {
                        RuntimeHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.setProperty(columnPolicy, setMeasurePolicy, composer)
                    RuntimeHelpers.setProperty(columnLocals, setCompositionLocals, composer)
                    if (composer.inserting() || composer.rememberedValue() != columnKeyHash) {
                        ComposeNodeSupport.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.setProperty(columnMaterialized, setModifier, composer)
                    // These three texts are children of the column: the title in semi-bold, the
                    // device id in semi-bold with the theme's primary color and titleMedium style,
                    // then the body in onSurfaceVariant with bodySmall.
                    val title = StringResources.stringResource(R.string.firefly_lab_test_device_title, composer)
                    val semiBold = FontWeight.semiBold
                    Texts.text(
                        title, null, 0L, 0L, null, semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        1572864, 0, 262078
                    )
                    val typographyLocal = TypographyLocals.localTypography
                    val titleMedium = (composer.consume(typographyLocal) as Typography).titleMedium
                    val colorSchemeLocal = ColorSchemeLocals.localColorScheme
                    // deviceId may be null; it is passed through to the text call unchanged.
                    Texts.text(
                        deviceId, null, (composer.consume(colorSchemeLocal) as ColorScheme).primary, 0L, null,
                        semiBold, 0L, null, 0L, 0, false, 0, 0, titleMedium, composer, 1572864, 0, 131002
                    )
                    val body = StringResources.stringResource(R.string.firefly_lab_test_device_body, composer)
                    val bodySmall = (composer.consume(typographyLocal) as Typography).bodySmall
                    Texts.text(
                        body, null, (composer.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066
                    )
                    // Closes the column, so the button that follows becomes the row's second child
                    // and sits beside the column.
                    composer.endNode()
                    // The click lambda captures the handler and the device id. The or again
                    // evaluates both changed checks, and a new lambda is created only when either
                    // one differs.
                    val changed = composer.changedInstance(platformHandler) or composer.changed(deviceId)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = LabActionLambda(11, platformHandler, deviceId)
                        composer.updateRememberedValue(onClick)
                    }
                    // The third argument is the constant false here, whereas kind 2 derives the
                    // same argument from its selection.
                    Buttons.button(
                        onClick as NoArgFunction, null, false, null, null, null,
                        LabComposableSingletons.testDeviceButtonContent, composer, 805306368, 510
                    )
                    // Closes the row node opened at the start of this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            // Renders a sample quote card in one column: an optional image, the quote text, and an
            // author line aligned to the end.
            5 -> {
                val quote = secondArg as String?
                val styleState = firstArg as MutableStateValue<*>
                val composer = arg1 as Composer
                val flags = arg2 as Int
                // Skipping follows the same shouldExecute rule as the other content branches; the
                // column is emitted with the same node sequence as in kind 4.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val columnModifier = androidx.work.impl.r_2.J(
                        s2_2.i(modifierCompanion, 0.0f, 440f, 1), androidx.work.impl.r_2.I(composer), true
                    )
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(10f), startAlignment, composer, 6
                    )
                    // Key hash and locals are captured before startReusableNode, in the same order
                    // as the other hand-built nodes.
                    val keyHash = composer.currentCompositeKeyHash()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = kotlin.text.p_2.C(columnModifier, composer)
                    val factory = NodeSetters.factory
                    if (composer.applier() == null) {
                        RuntimeHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.setProperty(columnPolicy, NodeSetters.setMeasurePolicy, composer)
                    RuntimeHelpers.setProperty(locals, NodeSetters.setCompositionLocals, composer)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        ComposeNodeSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.setProperty(materialized, NodeSetters.setModifier, composer)
                    // The image is drawn only when the style state's value equals
                    // SampleCardStyle.IMAGE. Any other value leaves the card with text only.
                    if ((styleState.value as SampleCardStyle) == SampleCardStyle.IMAGE) {
                        // The two branches open replace groups with different keys, so switching
                        // the style replaces one branch's slots instead of reusing them. One
                        // endReplaceGroup after the if closes whichever group was opened.
                        composer.startReplaceGroup(-909259434)
                        androidx.camera.core.impl.utils.executor.i_2.d(
                            PainterResources.painterResource(R.drawable.ff_support, 0, composer), null,
                            android.support.v4.media.session.h_2.n(
                                s2_2.g(s2_2.e(modifierCompanion, 1.0f), 180f), RoundedShapes.roundedCorners(16f)
                            ),
                            null, androidx.compose.ui.layout.p_2.a, 0.0f, composer, 24624, 104
                        )
                    } else {
                        composer.startReplaceGroup(-933053577)
                    }
                    composer.endReplaceGroup()
                    Texts.text(
                        quote, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                    // The author text uses the end alignment element with medium weight, so it
                    // lines up opposite the quote's start edge.
                    Texts.text(
                        StringResources.stringResource(R.string.firefly_lab_sample_author, composer),
                        HorizontalAlignElement(Alignments.end), 0L, 0L, null, FontWeight.medium, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 1572864, 0, 262076
                    )
                    // Closes the card column; both texts and the optional image are its children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            // Cleanup callback invoked with a dispatcher, a slot writer, a slot index and the
            // slot's value.
            6 -> {
                // Releases the remembered values held in the slots of a removed group.
                val dispatcher = firstArg as RememberEventDispatcher
                val writer = secondArg as SlotWriter
                val index = arg1 as Int
                // Node lifecycle callbacks are handed to the dispatcher's releasing step and their
                // slot is not cleared here.
                if (arg2 is NodeLifecycleCallback) {
                    dispatcher.releasing(arg2)
                } else if (arg2 is RememberObserverHolder) {
                    // A holder whose observer is a ReusableRememberObserver is left in its slot
                    // and not forgotten. Any other holder has its slot cleared before the
                    // dispatcher is told to forget it. Values of any other type are ignored.
                    if (arg2.observer !is ReusableRememberObserver) {
                        SlotHelpers.clearSlot(writer, index, arg2)
                        dispatcher.forgetting(arg2)
                    }
                } else if (arg2 is RecomposeScope) {
                    // A recompose scope is cleared from the slot first and then released, so the
                    // slot no longer points at a released scope.
                    SlotHelpers.clearSlot(writer, index, arg2)
                    arg2.release()
                }
                Unit.INSTANCE
            }
            // Asks the captured builder to build its context menu with the given colors; arg2 is
            // not read.
            7 -> {
                (firstArg as ContextMenuBuilder).buildContextMenu(
                    secondArg as ContextMenuColors, arg1 as Composer, RuntimeHelpers.updateChangedFlags(1)
                )
                Unit.INSTANCE
            }
            // Moves a scroll position toward the target value arg1 and records how far the scroll
            // actually moved.
            8 -> {
                val offset = firstArg as Ref.FloatRef
                val scrollScope = secondArg as ScrollScope
                val value = arg1 as Float
                val previous = offset.element
                // Only the distance consumed by scrollBy is added to the stored offset. For
                // example, a previous offset of 10 and a target of 25 request 15; if scrollBy
                // consumes 12, the offset becomes 22, and the next call requests the remaining 3.
                offset.element = scrollScope.scrollBy(value - previous) + previous
                Unit.INSTANCE
            }
            // Forwards the captured value and the composer to GridMetrics.render with rebuilt
            // changed flags; arg2 is not read.
            9 -> {
                (firstArg as GridMetrics).render(
                    secondArg as com.google.firebase.messaging.v_2, arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                Unit.INSTANCE
            }
            // Renders the captured ScopedContent inside the captured ContentScope; arg2 is not
            // read.
            10 -> {
                (firstArg as ScopedContent).render(
                    secondArg as ContentScope, arg1 as Composer, RuntimeHelpers.updateChangedFlags(1)
                )
                Unit.INSTANCE
            }
            // Forwards one animation frame and then remembers the value it delivered.
            11 -> {
                val callback = firstArg as AnimationCallback
                val lastValue = secondArg as Ref.FloatRef
                val value = arg1 as Float
                // onFrame receives the current value and arg2 as a Float. The captured ref is
                // updated only after the callback returns, so during the call it still holds the
                // previous frame's value.
                callback.onFrame(value, arg2 as Float)
                lastValue.element = value
                Unit.INSTANCE
            }
            // Shows the reader profile card for the captured stats, using the captured modifier.
            12 -> {
                ReaderProfileComposables.ReaderProfileCard(
                    firstArg as ReaderProfileStats, secondArg as Modifier, arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                Unit.INSTANCE
            }
            // Shows the summary breakdown section for the captured format stats, using the
            // captured modifier.
            13 -> {
                SummaryComposables.SummaryBreakdownSection(
                    firstArg as FormatStats, secondArg as Modifier, arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(1),
                )
                Unit.INSTANCE
            }
            // Shows a metric card for the captured insight, using the captured modifier.
            14 -> {
                SummaryComposables.MetricCard(
                    firstArg as StatisticsInsight, secondArg as Modifier, arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(1),
                )
                Unit.INSTANCE
            }
            // Computes the cross-axis slots of a lazy vertical grid from the incoming constraints.
            15 -> {
                val cells = firstArg as GridCellsSpec
                val arrangement = secondArg as androidx.compose.foundation.layout.f_2
                val density = arg1 as Density
                val constraints = arg2 as Constraints
                // The grid needs a finite width to split among cells, so an unbounded maximum
                // width (Int.MAX_VALUE) is reported as an error.
                if (Constraints.maxWidth(constraints.value) == Int.MAX_VALUE) {
                    GridPreconditions.fail("LazyVerticalGrid's width should be bound by parent.")
                }
                val maxWidth = Constraints.maxWidth(constraints.value)
                // cellSizes gets the maximum width and the value from arrangement.a() converted to
                // whole pixels by the density; its result becomes the array of cell sizes.
                val sizes = cells.cellSizes(maxWidth, density.roundToPx(arrangement.a())).toIntArray()
                // positions starts with one zero entry per cell, so it always has the same length
                // as sizes.
                val positions = IntArray(sizes.size)
                // The arrangement gets the density, the width, the sizes and the positions array.
                // The direction is always passed as Ltr here, whatever the current layout
                // direction is.
                arrangement.b(density, maxWidth, sizes, LayoutDirection.Ltr, positions)
                // The result pairs each cell's size with the entry at the same index in positions.
                GridSlots(sizes, positions)
            }
            // Shows an archive item card for the captured monthly summary, with the captured
            // function as its second argument.
            16 -> {
                MonthlySummaryArchive.ArchiveItemCard(
                    firstArg as MonthlySummaryArchiveItem, secondArg as NoArgFunction, arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(1),
                )
                Unit.INSTANCE
            }
            // Measure callback for a lazy layout: it wraps the item factory and the subcompose
            // scope in a LazyMeasureScope, then returns whatever the policy's measure returns for
            // the raw constraints value.
            17 -> {
                val contentFactory = firstArg as ItemContentFactory
                val measurePolicy = secondArg as LazyMeasurePolicy
                val subcomposeScope = arg1 as r2_2
                val constraints = arg2 as Constraints
                measurePolicy.measure(LazyMeasureScope(contentFactory, subcomposeScope), constraints.value)
            }
            // Shows the update panel: an optional version line, then content chosen by the ordinal
            // of the state's status, all inside one column emitted with the same node sequence as
            // kind 4.
            18 -> {
                val state = firstArg as UpdateUiState
                var notes = secondArg as String?
                val composer = arg1 as Composer
                val flags = arg2 as Int
                // On a skip, none of the update state is read and the composer jumps to the end of
                // the group.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(12f), startAlignment, composer, 6
                    )
                    val keyHash = composer.currentCompositeKeyHash()
                    val locals = composer.currentCompositionLocalMap()
                    // The column uses the bare modifier companion, so no size or padding is added
                    // at this level.
                    val materialized = kotlin.text.p_2.C(modifierCompanion, composer)
                    val factory = NodeSetters.factory
                    if (composer.applier() == null) {
                        RuntimeHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    RuntimeHelpers.setProperty(columnPolicy, setMeasurePolicy, composer)
                    val setCompositionLocals = NodeSetters.setCompositionLocals
                    RuntimeHelpers.setProperty(locals, setCompositionLocals, composer)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        ComposeNodeSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    RuntimeHelpers.setProperty(materialized, setModifier, composer)
                    // The version code, downloaded bytes and total bytes are read once and shared
                    // by the version line and the progress branch below.
                    val versionCode = state.versionCode
                    val downloadedBytes = state.downloadedBytes
                    val totalBytes = state.totalBytes
                    // A null version code still opens and closes an empty group, so the slot
                    // layout keeps the same shape whether the line is shown or not.
                    if (versionCode == null) {
                        composer.startReplaceGroup(98416906)
                        composer.endReplaceGroup()
                    } else {
                        // The version code is converted to Int and formatted into
                        // update38_version_code, shown in medium weight with the primary color and
                        // labelMedium.
                        composer.startReplaceGroup(98416907)
                        val versionText = StringResources.formattedStringResource(
                            R.string.update38_version_code, arrayOf<Any?>(versionCode.toInt()), composer
                        )
                        val labelMedium =
                            (composer.consume(TypographyLocals.localTypography) as Typography).labelMedium
                        Texts.text(
                            versionText, null,
                            (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).primary, 0L, null,
                            FontWeight.medium, 0L, null, 0L, 0, false, 0, 0, labelMedium, composer, 1572864, 0, 131002
                        )
                        composer.endReplaceGroup()
                    }
                    // Each status ordinal from 0 to 7 gets its own replace group key. Ordinal 0
                    // shows nothing here, and 6 and 7 share the failure text. Any ordinal outside
                    // 0 to 7 throws through noWhenBranch.
                    when (state.status.ordinal) {
                        0 -> {
                            composer.startReplaceGroup(141862827)
                            composer.endReplaceGroup()
                        }
                        // Ordinal 1 shows the available message, then a nested column holding a
                        // "what's new" title and the release notes.
                        1 -> {
                            composer.startReplaceGroup(98891858)
                            Texts.text(
                                StringResources.stringResource(R.string.update38_available_message, composer),
                                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                            )
                            // The nested column gets its own modifier and its own spacing policy,
                            // and is built with the same node steps as the outer column, reusing
                            // its factory and setters.
                            val notesModifier = androidx.compose.foundation.layout.k_2.A(
                                modifierCompanion, 0.0f, 2f, 0.0f, 0.0f, 13
                            )
                            val notesPolicy = androidx.compose.foundation.layout.b0_2.a(
                                androidx.compose.foundation.layout.j_2.g(6f), startAlignment, composer, 6
                            )
                            val notesKeyHash = composer.currentCompositeKeyHash()
                            val notesLocals = composer.currentCompositionLocalMap()
                            val notesMaterialized = kotlin.text.p_2.C(notesModifier, composer)
                            if (composer.applier() == null) {
                                RuntimeHelpers.invalidApplier()
                            }
                            composer.startReusableNode()
                            if (composer.inserting()) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            RuntimeHelpers.setProperty(notesPolicy, setMeasurePolicy, composer)
                            RuntimeHelpers.setProperty(notesLocals, setCompositionLocals, composer)
                            if (composer.inserting() || composer.rememberedValue() != notesKeyHash) {
                                ComposeNodeSupport.updateKeyHash(notesKeyHash, composer, notesKeyHash, setKeyHash)
                            }
                            RuntimeHelpers.setProperty(notesMaterialized, setModifier, composer)
                            val title = StringResources.stringResource(R.string.update38_whats_new_title, composer)
                            val semiBold = FontWeight.semiBold
                            val colorSchemeLocal = ColorSchemeLocals.localColorScheme
                            Texts.text(
                                title, null, (composer.consume(colorSchemeLocal) as ColorScheme).primary, 0L, null,
                                semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074
                            )
                            // Blank notes, for example a string of spaces only, are treated the
                            // same as null.
                            if (notes == null || notes.isBlank()) {
                                notes = null
                            }
                            // When there are no notes, the preview string is loaded through a
                            // grouped resource call. Otherwise an empty group with a different key
                            // is opened and closed, so both paths leave a group in the slot table.
                            if (notes == null) {
                                notes = ComposeHelpers.groupedStringResource(
                                    composer, -1179453515, R.string.update38_whats_new_preview, composer
                                )
                            } else {
                                composer.startReplaceGroup(-1179456088)
                                composer.endReplaceGroup()
                            }
                            val bodyMedium =
                                (composer.consume(TypographyLocals.localTypography) as Typography).bodyMedium
                            // The notes text is drawn with onSurfaceVariant and bodyMedium; either
                            // the real notes or the preview string reaches this call, never null.
                            Texts.text(
                                notes, null, (composer.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant,
                                0L, null, null, 0L, null, 0L, 2, false, 8, 0, bodyMedium, composer, 0, 24960, 110586
                            )
                            // endNode closes the nested notes column and endReplaceGroup closes
                            // the ordinal 1 group, in that order, matching the order they were
                            // opened.
                            composer.endNode()
                            composer.endReplaceGroup()
                        }
                        // Ordinal 2 shows an indeterminate bar with the preparing message,
                        // followed by the background notice in bodySmall.
                        2 -> {
                            composer.startReplaceGroup(100039230)
                            ProgressIndicators.indeterminateLinear(
                                0.0f, 0, 6, 0L, 0L, s2_2.e(modifierCompanion, 1.0f), composer
                            )
                            Texts.text(
                                StringResources.stringResource(R.string.update38_preparing_message, composer),
                                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                            )
                            val notice = StringResources.stringResource(R.string.update38_background_notice, composer)
                            val bodySmall =
                                (composer.consume(TypographyLocals.localTypography) as Typography).bodySmall
                            Texts.text(
                                notice, null,
                                (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).onSurfaceVariant,
                                0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066
                            )
                            composer.endReplaceGroup()
                        }
                        // Ordinal 3 shows download progress: a determinate bar with a percentage
                        // when the total size is known, and otherwise an indeterminate bar,
                        // followed by an optional byte count and the background notice.
                        3 -> {
                            composer.startReplaceGroup(100598966)
                            // A total of zero or less counts as unknown, which also keeps the
                            // division below from dividing by zero.
                            val total: Long? = if (totalBytes <= 0L) null else totalBytes
                            // With a known total, the ratio downloaded/total is computed in double
                            // and then passed as a Float with the bounds 0.0 and 1.0. For example,
                            // 30,000,000 of 120,000,000 bytes gives 0.25.
                            val fraction: Float? = if (total != null) {
                                androidx.work.impl.r_2.h(
                                    (downloadedBytes.toDouble() / total).toFloat(), 0.0f, 1.0f
                                )
                            } else {
                                null
                            }
                            // shown stays null when no fraction exists and becomes Unit once the
                            // determinate bar is drawn. The check after this block uses it to draw
                            // the indeterminate bar only in the null case, so exactly one bar
                            // appears.
                            val shown: Unit?
                            if (fraction == null) {
                                composer.startReplaceGroup(100605475)
                                composer.endReplaceGroup()
                                shown = null
                            } else {
                                composer.startReplaceGroup(100605476)
                                val progress: Float = fraction
                                // The progress lambda is remembered and is rebuilt only when the
                                // fraction changes, so the bar gets a new value provider once per
                                // change rather than on every recomposition.
                                val changed = composer.changedFloat(progress)
                                var progressValue = composer.rememberedValue()
                                if (changed || progressValue === empty) {
                                    progressValue = ValueLambda(6, progress)
                                    composer.updateRememberedValue(progressValue)
                                }
                                ProgressIndicators.determinateLinear(
                                    progressValue as NoArgFunction, s2_2.e(modifierCompanion, 1.0f), 0L, 0L, 0,
                                    0.0f, null, composer, 48, 124
                                )
                                // The percentage truncates: 0.25 gives 25, and 0.999 gives 99, not
                                // 100.
                                val percentText = StringResources.formattedStringResource(
                                    R.string.update38_progress_percent, arrayOf<Any?>((progress * 100).toInt()),
                                    composer
                                )
                                val semiBold = FontWeight.semiBold
                                Texts.text(
                                    percentText, null,
                                    (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).primary,
                                    0L, null, semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0,
                                    262074
                                )
                                composer.endReplaceGroup()
                                shown = Unit.INSTANCE
                            }
                            // The indeterminate bar and its empty counterpart use different group
                            // keys, which keeps the slots apart when a total becomes known during
                            // a download.
                            if (shown == null) {
                                composer.startReplaceGroup(141807458)
                                ProgressIndicators.indeterminateLinear(
                                    0.0f, 0, 6, 0L, 0L, s2_2.e(modifierCompanion, 1.0f), composer
                                )
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(141792237)
                                composer.endReplaceGroup()
                            }
                            // The byte line appears only for a positive total. Both sizes go
                            // through ByteFormats.toMegabytes and update38_size_mb, and the two
                            // strings are then placed into update38_progress_bytes.
                            if (totalBytes > 0L) {
                                composer.startReplaceGroup(101202474)
                                val bytesText = StringResources.formattedStringResource(
                                    R.string.update38_progress_bytes,
                                    arrayOf<Any?>(
                                        StringResources.formattedStringResource(
                                            R.string.update38_size_mb,
                                            arrayOf<Any?>(ByteFormats.toMegabytes(downloadedBytes)), composer
                                        ),
                                        StringResources.formattedStringResource(
                                            R.string.update38_size_mb,
                                            arrayOf<Any?>(ByteFormats.toMegabytes(totalBytes)), composer
                                        )
                                    ),
                                    composer
                                )
                                val bodySmall =
                                    (composer.consume(TypographyLocals.localTypography) as Typography).bodySmall
                                Texts.text(
                                    bytesText, null,
                                    (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme)
                                        .onSurfaceVariant,
                                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066
                                )
                            } else {
                                // When no total is known, this branch opens a group with no
                                // content; the single endReplaceGroup after the if closes
                                // whichever group was opened.
                                composer.startReplaceGroup(-64189253)
                            }
                            composer.endReplaceGroup()
                            // The background notice is shown whether or not the total size is
                            // known.
                            val notice = StringResources.stringResource(R.string.update38_background_notice, composer)
                            val bodySmall =
                                (composer.consume(TypographyLocals.localTypography) as Typography).bodySmall
                            Texts.text(
                                notice, null,
                                (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).onSurfaceVariant,
                                0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066
                            )
                            composer.endReplaceGroup()
                        }
                        // Ordinal 4 shows only the ready message, in the default text style.
                        4 -> {
                            composer.startReplaceGroup(141843900)
                            Texts.text(
                                StringResources.stringResource(R.string.update38_ready_message, composer), null,
                                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                            )
                            composer.endReplaceGroup()
                        }
                        // Ordinal 5 shows an indeterminate bar and the installing message.
                        5 -> {
                            composer.startReplaceGroup(102300029)
                            ProgressIndicators.indeterminateLinear(
                                0.0f, 0, 6, 0L, 0L, s2_2.e(modifierCompanion, 1.0f), composer
                            )
                            Texts.text(
                                StringResources.stringResource(R.string.update38_installing_message, composer),
                                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                            )
                            composer.endReplaceGroup()
                        }
                        // Ordinals 6 and 7 share one group and show the failure message in the
                        // theme's error color.
                        6, 7 -> {
                            composer.startReplaceGroup(141856300)
                            Texts.text(
                                StringResources.stringResource(R.string.update38_failed_message, composer),
                                null, (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).error,
                                0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                            )
                            composer.endReplaceGroup()
                        }
                        else -> throw ComposeHelpers.noWhenBranch(141738101, composer)
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            else -> {
                // Runs for every kind that no other branch matches. It scrolls the lazy list
                // state's scroll scope by the gap between the target arg1 and the stored offset.
                val offset = firstArg as Ref.FloatRef
                val scrollState = secondArg as LazyScrollState
                val value = arg1 as Float
                val delta = value - offset.element
                val consumed = scrollState.scrollScope.scrollBy(delta)
                // The offset grows only by the amount scrollBy reports as consumed. For example,
                // with an offset of 40 and a target of 100, a scroll that consumes 50 moves the
                // offset to 90, not 100.
                offset.element += consumed
                Unit.INSTANCE
            }
        }
    }
}
