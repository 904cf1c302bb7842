/*
 * Renders one of twenty-three screen sections, picked by variant, when invoked with a receiver, a
 * composer and an Int of flags. Four untyped slots, filled by one of five constructors, carry the
 * data. Each section casts the slots to the types it expects, so a wrong type fails with
 * ClassCastException while composing. invoke draws variants 0 to 6 itself, passes 7 to 21 to
 * private methods and sends any other number to the yearly summary. Each section asks the composer
 * whether to run, else skips its group, then nests its layout nodes strictly and keeps callbacks
 * in remembered slots read in a fixed order.
 */
package app.firefly.ui

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookEdition
import com.zalnelor.fireflybookdiary.data.FireflyGridSize
import com.zalnelor.fireflybookdiary.data.FireflyViewMode
import com.zalnelor.fireflybookdiary.data.GoalMetric
import com.zalnelor.fireflybookdiary.data.GoalPeriod
import com.zalnelor.fireflybookdiary.data.ManualShelf
import com.zalnelor.fireflybookdiary.data.ReadingGoal
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import com.zalnelor.fireflybookdiary.data.cards.PowerEngine
import com.zalnelor.fireflybookdiary.data.stats.HabitStats
import com.zalnelor.fireflybookdiary.data.stats.PeriodStats
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityVisualization
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummarySnapshot
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Composable content lambdas of several screens; [variant] selects which one is rendered.
 */
class ScreenContentLambda : functions.TriFunction<Any?, Any?, Any?, Any?> {
    /**
     * Selects the section that invoke draws. Values 0 to 6 are handled inline and 7 to 21 by the
     * private methods. Every other value, including negatives and anything above 21, falls to the
     * yearly summary branch. It is fixed at construction, and the BookReadingStats constructor
     * always sets it to 4.
     */
    @JvmField
    val variant: Int
    /**
     * The four slots hold untyped values whose meaning depends on variant, and each section casts
     * them to its own types. For example, variant 13 expects a GoalProgress in primary, a
     * ReadingGoal in secondary and two actions in tertiary and quaternary. Which constructor built
     * the object decides which argument lands in which slot, so the constructor call must match
     * the slot layout the chosen variant reads.
     */
    @JvmField
    val primary: Any?
    @JvmField
    val tertiary: Any?
    @JvmField
    val quaternary: Any?
    @JvmField
    val secondary: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, variant: Int) {
        // Stores the arguments in their own order: first to primary, second to secondary, third to
        // tertiary and fourth to quaternary.
        this.variant = variant
        primary = first
        secondary = second
        tertiary = third
        quaternary = fourth
    }

    /**
     * Maps the arguments out of their order. title and subtitle go to tertiary and quaternary,
     * payload goes to primary and extra goes to secondary. So a call with title A, subtitle B,
     * payload P and extra E leaves primary=P, secondary=E, tertiary=A and quaternary=B.
     */
    constructor(title: String?, subtitle: String?, payload: Any?, extra: String?, variant: Int) {
        this.variant = variant
        tertiary = title
        quaternary = subtitle
        primary = payload
        secondary = extra
    }

    /**
     * Unlike the first constructor, the second argument here lands in tertiary and the third in
     * secondary. With (items, x, y, z) the slots become primary=items, secondary=y, tertiary=x and
     * quaternary=z. Swapping constructors with the same arguments therefore swaps what the section
     * reads.
     */
    constructor(items: List<*>?, first: Any?, second: Any?, third: Any?, variant: Int) {
        this.variant = variant
        primary = items
        tertiary = first
        secondary = second
        quaternary = third
    }

    /**
     * Puts the palette in secondary, title in tertiary, subtitle in quaternary and payload in
     * primary. This is the layout that fireflyMessageCard and periodStatsCard cast back, reading
     * the palette as ColorPalette from secondary and the two texts from tertiary and quaternary.
     */
    constructor(palette: material.ColorPalette?, title: String?, subtitle: String?, payload: Any?, variant: Int) {
        this.variant = variant
        secondary = palette
        tertiary = title
        quaternary = subtitle
        primary = payload
    }

    /**
     * Serves only the book statistics section: variant is fixed to 4. The slots match what branch
     * 4 of invoke reads: stats in primary, pagesPerHour in tertiary, minutesPerPage in quaternary
     * and the preformatted totalTime in secondary.
     */
    constructor(stats: BookReadingStats?, pagesPerHour: String?, minutesPerPage: String?, totalTime: String?) {
        variant = 4
        primary = stats
        tertiary = pagesPerHour
        quaternary = minutesPerPage
        this.secondary = totalTime
    }

    /**
     * Variant 7. Emits a padded column holding a row, then calls body below that row. The row
     * holds an optional icon and a weighted text column. iconRes comes from secondary and may be
     * null, in which case the row holds only the text column. Three nodes are opened here, column,
     * row and text column, and they are closed in reverse order.
     */
    private fun iconTitleCard(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val body = primary as composables.ComposableLambda
        val iconRes = this.secondary as Int?
        val title = tertiary as String?
        val subtitle = quaternary as String?
        val composer = composerArg as runtime.UiComposer
        val changed = flags as Int
        // The body runs only when the composer agrees. The second argument is false only when bits
        // 0x11 of flags equal exactly 16: flags 16 gives false, while flags 0 or 17 give true.
        // When the body is not run, skipToGroupEnd keeps the composer positioned after this group,
        // so nothing inside is emitted or read.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val base = ui.BaseModifier.instance
            val padded = androidx.compose.foundation.layout.k_2.w(base, 18f)
            val top = androidx.compose.foundation.layout.j_2.c
            val start = ui.Alignments.start
            val columnPolicy = androidx.compose.foundation.layout.b0_2.a(top, start, composer, 0)
            val columnHash = composer.compoundKeyHash()
            val columnLocals = composer.currentLocals()
            val columnModifier = kotlin.text.p_2.C(padded, composer)
            val factory = node.NodeSetters.create
            // A composer without an applier cannot create nodes. In that case invalidApplier is
            // reported and the NullPointerException stops composition before any node is started.
            // The same guard comes before every startReusableNode in this class.
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            // Every node follows the same fixed order. startReusableNode comes first, then
            // createNode(factory) while inserting or useNode when an existing node is reused.
            // After that come the four setters and, after the children, a matching endNode.
            // Skipping or reordering any of these steps would leave the node tree out of step with
            // the composer.
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The policy and locals setters are applied on every pass, whether the node was just
            // created or reused, so a changed layout policy or changed locals reach the existing
            // node too.
            val setPolicy = node.NodeSetters.setPolicy
            runtime.Updater.set(columnPolicy, setPolicy, composer)
            val setLocals = node.NodeSetters.setLocals
            runtime.Updater.set(columnLocals, setLocals, composer)
            val setHash = node.NodeSetters.setHash
            // The compound key hash is written only while inserting, or when l_2.c returns false
            // for the remembered value and the current hash. On other passes this write is
            // skipped. The modifier setter always comes last.
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), columnHash)) {
                keys.CompositeHash.update(columnHash, composer, columnHash, setHash)
            }
            val setModifier = node.NodeSetters.setModifier
            runtime.Updater.set(columnModifier, setModifier, composer)
            // The row reuses factory and the setter references fetched for the column, and it
            // repeats the same guard and setter sequence. Its children are the optional icon and
            // the text column.
            val rowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(12f),
                    ui.Alignments.centerVertically, composer, 54)
            val rowHash = composer.compoundKeyHash()
            val rowLocals = composer.currentLocals()
            val rowModifier = kotlin.text.p_2.C(base, composer)
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            runtime.Updater.set(rowPolicy, setPolicy, composer)
            runtime.Updater.set(rowLocals, setLocals, composer)
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), rowHash)) {
                keys.CompositeHash.update(rowHash, composer, rowHash, setHash)
            }
            runtime.Updater.set(rowModifier, setModifier, composer)
            // Each case opens a replace group with its own key, and the single endReplaceGroup
            // after the if closes whichever group was opened. So the composer sees a different
            // group when an icon appears or disappears, and the text column after it keeps its own
            // place.
            if (iconRes != null) {
                composer.startReplaceGroup(644176233)
                androidx.camera.core.impl.utils.executor.i_2.d(resources.UiResources.painter(iconRes, 0, composer), null,
                        androidx.compose.foundation.layout.s2_2.o(base, 51f), null, null, 0.0f, composer, 432, 120)
            } else {
                composer.startReplaceGroup(355064436)
            }
            composer.endReplaceGroup()
            // The weight passed to LayoutWeightElement must be greater than zero, or
            // Requirements.fail is called. The literal 1.0f meets this, and the element is built
            // with true as its second argument.
            if (!(1.0f > 0.0)) {
                checks.Requirements.fail("invalid weight; must be greater than zero")
            }
            val element = LayoutWeightElement(1.0f, true)
            val textPolicy = androidx.compose.foundation.layout.b0_2.a(top, start, composer, 0)
            val textHash = composer.compoundKeyHash()
            val textLocals = composer.currentLocals()
            val textModifier = kotlin.text.p_2.C(element, composer)
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            runtime.Updater.set(textPolicy, setPolicy, composer)
            runtime.Updater.set(textLocals, setLocals, composer)
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), textHash)) {
                keys.CompositeHash.update(textHash, composer, textHash, setHash)
            }
            runtime.Updater.set(textModifier, setModifier, composer)
            // Style and color are read with consume at this point of composition, so they follow
            // whichever TypeScale and ColorPalette the enclosing screen provides. The title uses
            // titleMedium in bold with onSurface.
            val typography = material.TypographyLocal.key
            val titleStyle = (composer.consume(typography) as material.TypeScale).titleMedium
            val bold = font.Weight.bold
            val colorKey = material.ColorLocal.key
            material.Texts.Text(title, null, (composer.consume(colorKey) as material.ColorPalette).onSurface, 0L, null,
                    bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002)
            // The subtitle block runs only for a non-null subtitle for which o_2.h0 returns false.
            // The k_2.e call, the bodySmall style and the onSurface color at 0.58 alpha are
            // skipped together with it, inside a replace group keyed apart from the empty case.
            if (subtitle != null && !kotlin.text.o_2.h0(subtitle)) {
                composer.startReplaceGroup(1940118569)
                androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(base, 2f), composer)
                val subtitleStyle = (composer.consume(typography) as material.TypeScale).bodySmall
                material.Texts.Text(subtitle, null,
                        graphics.ColorValue.withAlpha(0.58f, (composer.consume(colorKey) as material.ColorPalette).onSurface),
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066)
            } else {
                composer.startReplaceGroup(1650386090)
            }
            composer.endReplaceGroup()
            // These two calls close the text column and then the row. The k_2.e call and body that
            // follow are therefore emitted inside the outer column, below the row, and the last
            // endNode closes that column.
            composer.endNode()
            composer.endNode()
            androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(base, 14f), composer)
            // body receives f0_2.a as its receiver, the composer and 6 as flags. Variant 0 instead
            // calls its body with only the composer and 0.
            body.invoke(androidx.compose.foundation.layout.f0_2.a, composer, 6)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return basics.UnitResult.value
    }

    /**
     * Variant 8. Reads the current view mode and grid size from their states and passes them to
     * ShelvesToolbar.ViewOptions. It also passes two callbacks bound to the view model, a reorder
     * flag, a toggle action and a label. The label is collections_done_shelf_order while
     * reorderState holds true and collections_edit_shelf_order otherwise. viewModeState and
     * gridSizeState must hold a FireflyViewMode and a FireflyGridSize, or the casts fail.
     */
    private fun shelvesViewControls(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val viewModel = primary as LibraryViewModel
        val reorderState = this.secondary as runtime.MutableValue
        val viewModeState = tertiary as runtime.ValueState
        val gridSizeState = quaternary as runtime.ValueState
        val composer = composerArg as runtime.UiComposer
        val changed = flags as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val viewMode = viewModeState.value as FireflyViewMode
            val gridSize = gridSizeState.value as FireflyGridSize
            val viewModelChanged = composer.changedInstance(viewModel)
            var setViewMode = composer.rememberedValue()
            val emptyMarker = runtime.Remembered.empty
            // The reference object naming LibraryViewModel.setShelvesViewMode is rebuilt only when
            // the viewModel instance changes or the slot still holds the empty marker. Otherwise
            // the stored reference is reused, so ViewOptions gets the same callback object across
            // recompositions with one view model.
            if (viewModelChanged || setViewMode === emptyMarker) {
                val reference = androidx.room.c0_2(1, viewModel, LibraryViewModel::class.java, "setShelvesViewMode",
                        "setShelvesViewMode(Lcom/zalnelor/fireflybookdiary/data/FireflyViewMode;)V", 0, 13)
                composer.updateRememberedValue(reference)
                setViewMode = reference
            }
            val onViewMode = (setViewMode as kotlin.reflect.f_2<*>) as functions.UnaryFunction<Any?, Any?>
            val viewModelChanged2 = composer.changedInstance(viewModel)
            var setGridSize = composer.rememberedValue()
            // The grid-size reference uses the next remembered slot in the same way. Its own
            // changedInstance check on viewModel decides whether a new reference to
            // setShelvesGridSize replaces the stored one.
            if (viewModelChanged2 || setGridSize === emptyMarker) {
                val reference = androidx.room.c0_2(1, viewModel, LibraryViewModel::class.java, "setShelvesGridSize",
                        "setShelvesGridSize(Lcom/zalnelor/fireflybookdiary/data/FireflyGridSize;)V", 0, 14)
                composer.updateRememberedValue(reference)
                setGridSize = reference
            }
            val onGridSize = (setGridSize as kotlin.reflect.f_2<*>) as functions.UnaryFunction<Any?, Any?>
            // The reorder flag is read through CollectionsUi.readFlag, while the label below reads
            // reorderState.value directly as a Boolean. Both read the same state, so they are read
            // in the same pass.
            val reorderFlag = CollectionsUi.readFlag(reorderState)
            val reorderChanged = composer.changed(reorderState)
            var toggleReorder = composer.rememberedValue()
            // The ToggleAction is rebuilt when composer.changed reports a different reorderState
            // or the slot is empty. The Boolean the state holds plays no part in this check.
            if (reorderChanged || toggleReorder === emptyMarker) {
                toggleReorder = ToggleAction(18, reorderState)
                composer.updateRememberedValue(toggleReorder)
            }
            ShelvesToolbar.ViewOptions(viewMode, gridSize, onViewMode, onGridSize, null, null, null, reorderFlag,
                    toggleReorder as functions.Action<Any?>,
                    strings.Strings.string(if (reorderState.value as Boolean)
                        R.string.collections_done_shelf_order
                    else
                        R.string.collections_edit_shelf_order, composer), composer, 0, 112)
        } else {
            composer.skipToGroupEnd()
        }
        return basics.UnitResult.value
    }

    /**
     * Variant 9. Picks the header title by fallback: the smart shelf's title resource, then the
     * manual shelf's name, then the category's title resource, and last the unknown-shelf string.
     * For example, no smart shelf plus a manual shelf and a category gives the manual shelf's
     * name, and the category is used only if that name is null. The count comes from the smart
     * shelf's bookCount, else from CollectionsUi.shelfBookCount, else stays null.
     */
    private fun selectedShelfHeader(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val smartShelf = primary as SmartShelf?
        val manualShelf = this.secondary as ManualShelf?
        val category = tertiary as ShelfCategory?
        val books = quaternary as List<*>
        val composer = composerArg as runtime.UiComposer
        val changed = flags as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            var count: Int? = null
            var title: String?
            if (smartShelf == null) {
                // Both cases open and close a replace group with different keys, and the string
                // lookup happens inside its group. The composer therefore keeps the smart-shelf
                // and no-smart-shelf structures apart.
                composer.startReplaceGroup(1815806518)
                composer.endReplaceGroup()
                title = null
            } else {
                composer.startReplaceGroup(1815806519)
                title = strings.Strings.string(smartShelf.titleRes, composer)
                composer.endReplaceGroup()
            }
            // The manual shelf is consulted only when the smart shelf gave no title. No group is
            // opened here because no composable call is made.
            if (title == null) {
                if (manualShelf != null) {
                    title = manualShelf.name
                } else {
                    title = null
                }
            }
            // The category lookup runs only when neither shelf produced a title. The outer group
            // wraps an inner group whose key depends on whether a category exists, and the else
            // branch opens an empty group with its own key. Every path thus leaves exactly one
            // balanced group here.
            if (title == null) {
                composer.startReplaceGroup(1815954823)
                if (category == null) {
                    composer.startReplaceGroup(1815954822)
                    composer.endReplaceGroup()
                    title = null
                } else {
                    composer.startReplaceGroup(1815954823)
                    title = strings.Strings.string(CollectionsUi.categoryTitleRes(category), composer)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-772710106)
                composer.endReplaceGroup()
            }
            // Last resort: the unknown-shelf string, loaded through GroupHelpers.groupString under
            // its own group key. When a title already exists, an empty group with a different key
            // is opened and closed instead.
            if (title == null) {
                title = groups.GroupHelpers.groupString(composer, -772702141,
                        R.string.collections_selected_shelf_unknown, composer)
            } else {
                composer.startReplaceGroup(-772710015)
                composer.endReplaceGroup()
            }
            // size is the number of books handed in, while count is the shelf's own count. They
            // are passed separately and nothing here makes them equal. For example, books of size
            // 5 may be shown next to a manual shelf count of 8.
            val size = books.size
            if (smartShelf != null) {
                count = smartShelf.bookCount
            } else if (manualShelf != null) {
                count = CollectionsUi.shelfBookCount(manualShelf)
            }
            // count stays null when neither shelf is present, even if a category supplied the
            // title, so SelectedShelfHeader must accept a missing count.
            CollectionsUi.SelectedShelfHeader(title, size, count, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return basics.UnitResult.value
    }

    /**
     * Variant 10. Stacks the message icon, a title and a message in a column centered horizontally
     * with spacing 8. Colors come from the palette held in secondary, not from one consumed from
     * the composer. A TextButton with MessageSingletons.action as content is added only when
     * onAction, taken from primary, is non-null.
     */
    private fun fireflyMessageCard(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val palette = this.secondary as material.ColorPalette
        val title = tertiary as String?
        val message = quaternary as String?
        val onAction = primary as functions.Action<Any?>?
        val composer = composerArg as runtime.UiComposer
        val changed = flags as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val base = ui.BaseModifier.instance
            val padded = androidx.compose.foundation.layout.k_2.w(base, 22f)
            val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(8f),
                    ui.Alignments.centerHorizontally, composer, 54)
            val columnHash = composer.compoundKeyHash()
            val columnLocals = composer.currentLocals()
            val columnModifier = kotlin.text.p_2.C(padded, composer)
            val factory = node.NodeSetters.create
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            runtime.Updater.set(columnPolicy, node.NodeSetters.setPolicy, composer)
            runtime.Updater.set(columnLocals, node.NodeSetters.setLocals, composer)
            val setHash = node.NodeSetters.setHash
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), columnHash)) {
                keys.CompositeHash.update(columnHash, composer, columnHash, setHash)
            }
            runtime.Updater.set(columnModifier, node.NodeSetters.setModifier, composer)
            // The icon resource is fixed here and does not depend on any slot. The three 0.0f,
            // null and int arguments are passed straight through.
            androidx.camera.core.impl.utils.executor.i_2.d(resources.UiResources.painter(R.drawable.ic_firefly_message,
                    0, composer), null, androidx.compose.foundation.layout.s2_2.o(base, 62f), null, null, 0.0f, composer,
                    432, 120)
            val typography = material.TypographyLocal.key
            val titleStyle = (composer.consume(typography) as material.TypeScale).titleMedium
            val semiBold = font.Weight.semiBold
            material.Texts.Text(title, null, palette.onSurface, 0L, null, semiBold, 0L, null, 0L, 0, false, 0, 0,
                    titleStyle, composer, 1572864, 0, 131002)
            val messageStyle = (composer.consume(typography) as material.TypeScale).bodyMedium
            material.Texts.Text(message, null, palette.onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    messageStyle, composer, 0, 0, 131066)
            // Each case opens its own keyed replace group and the shared endReplaceGroup closes
            // it. Adding or removing the action therefore changes only this group, and the endNode
            // after it closes the column in both cases.
            if (onAction != null) {
                composer.startReplaceGroup(-1662331171)
                material.Buttons.TextButton(onAction, null, false, null, null, null, MessageSingletons.action, composer,
                        805306368, 510)
            } else {
                composer.startReplaceGroup(-1771663211)
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return basics.UnitResult.value
    }

    /**
     * Variant 11. Draws a row with an avatar next to a weighted column holding the preview
     * heading, the display name and the bio. avatarUri and avatarInitials from tertiary and
     * quaternary go to ProfileAvatar.Avatar. displayName from primary and bio from secondary may
     * be null and are passed to Text as they are.
     */
    private fun profilePreview(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val avatarUri = tertiary as String?
        val avatarInitials = quaternary as String?
        val displayName = primary as String?
        val bio = this.secondary as String?
        val composer = composerArg as runtime.UiComposer
        val changed = flags as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val base = ui.BaseModifier.instance
            val padded = androidx.compose.foundation.layout.k_2.w(base, 18f)
            val rowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(14f),
                    ui.Alignments.centerVertically, composer, 54)
            val rowHash = composer.compoundKeyHash()
            val rowLocals = composer.currentLocals()
            val rowModifier = kotlin.text.p_2.C(padded, composer)
            val factory = node.NodeSetters.create
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = node.NodeSetters.setPolicy
            runtime.Updater.set(rowPolicy, setPolicy, composer)
            val setLocals = node.NodeSetters.setLocals
            runtime.Updater.set(rowLocals, setLocals, composer)
            val setHash = node.NodeSetters.setHash
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), rowHash)) {
                keys.CompositeHash.update(rowHash, composer, rowHash, setHash)
            }
            val setModifier = node.NodeSetters.setModifier
            runtime.Updater.set(rowModifier, setModifier, composer)
            // One value feeds both the Avatar size argument and its s2_2.o modifier, so changing
            // it here keeps the two in step.
            val avatarSize = 76f
            ProfileAvatar.Avatar(avatarUri, avatarInitials, avatarSize,
                    androidx.compose.foundation.layout.s2_2.o(base, avatarSize), composer, 3456, 0)
            if (!(1.0f > 0.0)) {
                checks.Requirements.fail("invalid weight; must be greater than zero")
            }
            // The text column carries the weight element, so the row gives it the width that the
            // avatar and the 14 spacing leave over. Its own spacing of 4 separates the three
            // texts.
            val element = LayoutWeightElement(1.0f, true)
            val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(4f),
                    ui.Alignments.start, composer, 6)
            val columnHash = composer.compoundKeyHash()
            val columnLocals = composer.currentLocals()
            val columnModifier = kotlin.text.p_2.C(element, composer)
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            runtime.Updater.set(columnPolicy, setPolicy, composer)
            runtime.Updater.set(columnLocals, setLocals, composer)
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), columnHash)) {
                keys.CompositeHash.update(columnHash, composer, columnHash, setHash)
            }
            runtime.Updater.set(columnModifier, setModifier, composer)
            // The heading uses primary in bold labelLarge, the name onSurface in semiBold
            // titleLarge and the bio onSurfaceVariant in bodySmall. All are read from the composer
            // at this point.
            val previewTitle = strings.Strings.string(R.string.edit_profile_preview_title, composer)
            val typography = material.TypographyLocal.key
            val labelStyle = (composer.consume(typography) as material.TypeScale).labelLarge
            val colorKey = material.ColorLocal.key
            material.Texts.Text(previewTitle, null, (composer.consume(colorKey) as material.ColorPalette).primary, 0L,
                    null, font.Weight.bold, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 1572864, 0, 131002)
            val nameStyle = (composer.consume(typography) as material.TypeScale).titleLarge
            material.Texts.Text(displayName, null, (composer.consume(colorKey) as material.ColorPalette).onSurface, 0L,
                    null, font.Weight.semiBold, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 1572864, 0, 131002)
            val bioStyle = (composer.consume(typography) as material.TypeScale).bodySmall
            material.Texts.Text(bio, null, (composer.consume(colorKey) as material.ColorPalette).onSurfaceVariant, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, bioStyle, composer, 0, 0, 131066)
            // Closes the text column and then the row, the only two nodes this method opens.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return basics.UnitResult.value
    }

    /**
     * Variant 12. Builds the language-choice screen: a brand subtitle, a logo, title and subtitle
     * texts, a weighted panel listing languages and a confirm button. Every text resolves through
     * common.Localized with languageState.value, so that value must be a String and the texts
     * follow it as it changes. The panel receives a weight element and takes the height left
     * between the texts and the button.
     */
    private fun languageSelection(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val onConfirm = primary as functions.UnaryFunction<Any?, Any?>
        val languageState = this.secondary as runtime.MutableValue
        val languages = tertiary as List<*>
        val choice = quaternary as choices.LanguageChoice
        val composer = composerArg as runtime.UiComposer
        val changed = flags as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val base = ui.BaseModifier.instance
            // The column's modifier is built from s2_2.c, k_2.B, k_2.s and then k_2.x with 20 and
            // the shared gap of 14. The same gap is used again below, before the confirm button.
            val insetModifier = androidx.compose.foundation.layout.k_2.s(androidx.compose.foundation.layout.k_2.B(
                    androidx.compose.foundation.layout.s2_2.c(base, 1.0f)))
            val gap = 14f
            val padded = androidx.compose.foundation.layout.k_2.x(insetModifier, 20f, gap)
            val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.c,
                    ui.Alignments.centerHorizontally, composer, 48)
            val columnHash = composer.compoundKeyHash()
            val columnLocals = composer.currentLocals()
            val columnModifier = kotlin.text.p_2.C(padded, composer)
            val factory = node.NodeSetters.create
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            runtime.Updater.set(columnPolicy, node.NodeSetters.setPolicy, composer)
            runtime.Updater.set(columnLocals, node.NodeSetters.setLocals, composer)
            val setHash = node.NodeSetters.setHash
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), columnHash)) {
                keys.CompositeHash.update(columnHash, composer, columnHash, setHash)
            }
            runtime.Updater.set(columnModifier, node.NodeSetters.setModifier, composer)
            // Localized.string takes the resource, the language string from the state, an empty
            // argument array and the composer. This lets the texts follow languageState rather
            // than only the composer's own resources.
            common.BrandUi.Subtitle(6, androidx.compose.foundation.layout.s2_2.e(base, 1.0f),
                    common.Localized.string(R.string.first_run_brand_subtitle, languageState.value as String,
                    arrayOf<Any?>(), composer, 0), composer)
            androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(base, 8f), composer)
            // The logo is drawn from a fixed drawable, with null and two true flags passed
            // straight through.
            common.BrandUi.Logo(R.drawable.logo_book_diary, null, true, true, composer, 3456)
            val title = common.Localized.string(R.string.language_selection_title, languageState.value as String,
                    arrayOf<Any?>(), composer, 0)
            val typography = material.TypographyLocal.key
            val titleStyle = (composer.consume(typography) as material.TypeScale).headlineMedium
            val semiBold = font.Weight.semiBold
            val colorKey = material.ColorLocal.key
            material.Texts.Text(title, null, (composer.consume(colorKey) as material.ColorPalette).onBackground, 0L,
                    null, semiBold, 0L, v4.TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0,
                    129978)
            // LayoutShortcuts.spacerThenValue receives languageState, and its result is cast to
            // String and used as the language for the subtitle. It must therefore return a String,
            // or the cast fails during composition.
            val subtitle = common.Localized.string(R.string.language_selection_subtitle,
                    com.zalnelor.fireflybookdiary.data.LayoutShortcuts.spacerThenValue(base, 5f, composer,
                    languageState) as String, arrayOf<Any?>(), composer, 0)
            val subtitleStyle = (composer.consume(typography) as material.TypeScale).bodyMedium
            material.Texts.Text(subtitle, null, (composer.consume(colorKey) as material.ColorPalette).onSurfaceVariant,
                    0L, null, null, 0L, v4.TextAlignment(3), 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 130042)
            val fillWidth = com.zalnelor.fireflybookdiary.data.LayoutShortcuts.spacerThenFillWidth(base, 16f, composer,
                    base, 1.0f)
            if (!(1.0f > 0.0)) {
                checks.Requirements.fail("invalid weight; must be greater than zero")
            }
            // The panel's content is a LanguageListContent over languages, choice and
            // languageState, kept under a fixed remember key. The weight element is chained after
            // fillWidth, so the panel stretches to fill leftover height.
            common.BrandUi.Panel(fillWidth.then(LayoutWeightElement(1.0f, true)), true,
                    composables.Lambdas.remember(-1152774119,
                    com.zalnelor.fireflybookdiary.ui.calendar.LanguageListContent(15, languages, choice, languageState),
                    composer), composer, 432)
            androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(base, gap), composer)
            // The confirm action is rebuilt when either onConfirm or languageState changes, and
            // reused otherwise. Kotlin's or on Booleans does not short-circuit, so both changed
            // checks run on every pass even when the first already reports a change.
            val confirmChanged = composer.changed(onConfirm) or composer.changed(languageState)
            var confirm = composer.rememberedValue()
            if (confirmChanged || confirm === runtime.Remembered.empty) {
                confirm = ConfirmLanguageAction(onConfirm, languageState, 12)
                composer.updateRememberedValue(confirm)
            }
            // The button's content is a remembered ConfirmButtonContent over languageState, so its
            // label can follow the chosen language like the texts above.
            material.Buttons.FilledButton(confirm as functions.Action<Any?>,
                    androidx.compose.foundation.layout.s2_2.g(androidx.compose.foundation.layout.s2_2.e(base, 1.0f),
                    58f), false, shapes.Shapes.rounded(22f), null, null, null, null,
                    composables.Lambdas.remember(-1009945090,
                    com.zalnelor.fireflybookdiary.ui.calendar.ConfirmButtonContent(10, languageState), composer),
                    composer, 805306416, 500)
            androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(base, 4f), composer)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return basics.UnitResult.value
    }

    /**
     * Variant 13. Builds a goal card. A header row puts the period title and target text on the
     * left and a progress chip on the right. Below come a linear progress bar, a current-of-target
     * line and a row of two outlined buttons. Period and metric pick their string resources
     * through exhaustive when expressions, so a new GoalPeriod or GoalMetric value must get a
     * branch there. Four nodes are opened: column, header row, title column and buttons row.
     */
    private fun goalCard(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val progress = primary as GoalProgress
        val goal = this.secondary as ReadingGoal
        val onPrimaryAction = tertiary as functions.Action<Any?>
        val onSecondaryAction = quaternary as functions.Action<Any?>
        val composer = composerArg as runtime.UiComposer
        val changed = flags as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val base = ui.BaseModifier.instance
            val padded = androidx.compose.foundation.layout.k_2.w(base, 14f)
            val gap = 8f
            val spacing = androidx.compose.foundation.layout.j_2.g(gap)
            val start = ui.Alignments.start
            val columnPolicy = androidx.compose.foundation.layout.b0_2.a(spacing, start, composer, 6)
            val columnHash = composer.compoundKeyHash()
            val columnLocals = composer.currentLocals()
            val columnModifier = kotlin.text.p_2.C(padded, composer)
            val factory = node.NodeSetters.create
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = node.NodeSetters.setPolicy
            runtime.Updater.set(columnPolicy, setPolicy, composer)
            val setLocals = node.NodeSetters.setLocals
            runtime.Updater.set(columnLocals, setLocals, composer)
            val setHash = node.NodeSetters.setHash
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), columnHash)) {
                keys.CompositeHash.update(columnHash, composer, columnHash, setHash)
            }
            val setModifier = node.NodeSetters.setModifier
            runtime.Updater.set(columnModifier, setModifier, composer)
            val headerWidth = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
            val headerPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g,
                    ui.Alignments.centerVertically, composer, 54)
            val headerHash = composer.compoundKeyHash()
            val headerLocals = composer.currentLocals()
            val headerModifier = kotlin.text.p_2.C(headerWidth, composer)
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            runtime.Updater.set(headerPolicy, setPolicy, composer)
            runtime.Updater.set(headerLocals, setLocals, composer)
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), headerHash)) {
                keys.CompositeHash.update(headerHash, composer, headerHash, setHash)
            }
            runtime.Updater.set(headerModifier, setModifier, composer)
            // rowScope.a(base, 1.0f) is applied to the title column so it shares the header row
            // with the chip. The buttons below get the same call each.
            val rowScope = androidx.compose.foundation.layout.q2_2.a
            val weighted = rowScope.a(base, 1.0f)
            val titlePolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.c,
                    start, composer, 0)
            val titleHash = composer.compoundKeyHash()
            val titleLocals = composer.currentLocals()
            val titleModifier = kotlin.text.p_2.C(weighted, composer)
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            runtime.Updater.set(titlePolicy, setPolicy, composer)
            runtime.Updater.set(titleLocals, setLocals, composer)
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), titleHash)) {
                keys.CompositeHash.update(titleHash, composer, titleHash, setHash)
            }
            runtime.Updater.set(titleModifier, setModifier, composer)
            // The when is exhaustive over the four periods: for example WEEKLY selects
            // goal_period_weekly_title. The result is loaded only after the title column is open,
            // so the text is its first child.
            val periodRes = when (goal.period) {
                GoalPeriod.DAILY -> R.string.goal_period_daily_title
                GoalPeriod.WEEKLY -> R.string.goal_period_weekly_title
                GoalPeriod.MONTHLY -> R.string.goal_period_monthly_title
                GoalPeriod.YEARLY -> R.string.goal_period_yearly_title
            }
            val periodTitle = strings.Strings.string(periodRes, composer)
            val typography = material.TypographyLocal.key
            val periodStyle = (composer.consume(typography) as material.TypeScale).titleSmall
            material.Texts.Text(periodTitle, null, 0L, 0L, null, font.Weight.bold, 0L, null, 0L, 0, false, 0, 0,
                    periodStyle, composer, 1572864, 0, 131006)
            // The metric decides only the format resource; the number itself is goal.target in all
            // three cases.
            val metricRes = when (goal.metric) {
                GoalMetric.PAGES -> R.string.goal_metric_target_pages
                GoalMetric.MINUTES -> R.string.goal_metric_target_minutes
                GoalMetric.BOOKS -> R.string.goal_metric_target_books
            }
            // The target is the single format argument, so a PAGES goal with target 30 formats
            // goal_metric_target_pages with 30.
            val targetText = strings.Strings.formatted(metricRes, arrayOf<Any?>(goal.target), composer)
            val targetStyle = (composer.consume(typography) as material.TypeScale).bodySmall
            val colorKey = material.ColorLocal.key
            material.Texts.Text(targetText, null, (composer.consume(colorKey) as material.ColorPalette).onSurfaceVariant,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, targetStyle, composer, 0, 0, 131066)
            composer.endNode()
            // The chip's click is keyed only on the empty marker. It is built once as
            // NoOpAction(22) and the same instance is kept in this slot afterwards.
            var chipClick = composer.rememberedValue()
            val emptyMarker = runtime.Remembered.empty
            if (chipClick === emptyMarker) {
                chipClick = NoOpAction(22)
                composer.updateRememberedValue(chipClick)
            }
            material.Chips.AssistChip(chipClick as functions.Action<Any?>,
                    composables.Lambdas.remember(1683932465, GoalProgressContent(progress, 2), composer), null, false,
                    null, null, null, null, composer, 54, 2044)
            // Closes the header row. The progress bar, the text and the buttons row that follow
            // sit directly in the outer column.
            composer.endNode()
            // The progress provider is rebuilt when composer.changed reports a different progress,
            // and reused otherwise. The chip content above builds its own GoalProgressContent from
            // the same progress.
            val progressChanged = composer.changed(progress)
            var progressValue = composer.rememberedValue()
            if (progressChanged || progressValue === emptyMarker) {
                progressValue = actions.ProgressProvider(progress, 18)
                composer.updateRememberedValue(progressValue)
            }
            material.Progress.Linear(progressValue as functions.Action<Any?>,
                    androidx.compose.foundation.layout.s2_2.g(androidx.compose.foundation.layout.s2_2.e(base, 1.0f), gap),
                    0L, 0L, 0, 0.0f, null, composer, 48, 124)
            // Takes progress.current and goal.target in that order, so current 12 and target 30
            // become the two arguments of goal_progress_format.
            val progressText = strings.Strings.formatted(R.string.goal_progress_format,
                    arrayOf<Any?>(progress.current, goal.target), composer)
            val progressStyle = (composer.consume(typography) as material.TypeScale).labelMedium
            material.Texts.Text(progressText, null,
                    (composer.consume(colorKey) as material.ColorPalette).onSurfaceVariant, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, progressStyle, composer, 0, 0, 131066)
            // The buttons row uses spacing 10 with top alignment. Each OutlinedButton gets
            // rowScope.a(base, 1.0f) and content from UiSingletons. onPrimaryAction comes from
            // tertiary and onSecondaryAction from quaternary.
            val buttonSpacing = androidx.compose.foundation.layout.j_2.g(10f)
            val buttonsWidth = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
            val buttonsPolicy = androidx.compose.foundation.layout.m2_2.a(buttonSpacing, ui.Alignments.top, composer, 6)
            val buttonsHash = composer.compoundKeyHash()
            val buttonsLocals = composer.currentLocals()
            val buttonsModifier = kotlin.text.p_2.C(buttonsWidth, composer)
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            runtime.Updater.set(buttonsPolicy, setPolicy, composer)
            runtime.Updater.set(buttonsLocals, setLocals, composer)
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), buttonsHash)) {
                keys.CompositeHash.update(buttonsHash, composer, buttonsHash, setHash)
            }
            runtime.Updater.set(buttonsModifier, setModifier, composer)
            material.Buttons.OutlinedButton(onPrimaryAction, rowScope.a(base, 1.0f), false, null, null, null, null,
                    UiSingletons.goalPrimaryAction, composer, 805306368, 508)
            material.Buttons.OutlinedButton(onSecondaryAction, rowScope.a(base, 1.0f), false, null, null, null, null,
                    UiSingletons.goalSecondaryAction, composer, 805306368, 508)
            // Closes the buttons row and then the outer column, balancing the four nodes opened in
            // this method.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return basics.UnitResult.value
    }

    /**
     * Variant 14. Draws one FilterChip per option in list order, with selection decided by
     * isSelected and clicks sent through onSelect for that option. isSelected is invoked twice per
     * option, once for the selected flag and once for the border, and both results must be
     * Boolean. An empty list draws nothing.
     */
    private fun filterChips(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val options = primary as List<*>
        val isSelected = this.secondary as functions.UnaryFunction<Any?, Any?>
        val onSelect = tertiary as functions.UnaryFunction<Any?, Any?>
        val chipLabel = quaternary as functions.TriFunction<Any?, Any?, Any?, Any?>
        val composer = composerArg as runtime.UiComposer
        val changed = flags as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // No group wraps the loop body, so remembered click slots are consumed in loop order
            // and each option finds its click by position.
            for (option in options) {
                val selected = isSelected.invoke(option) as Boolean
                // The click is keyed on onSelect and the option instance through a
                // non-short-circuit or, so both checks always run. A different option object at
                // the same position builds a new ChipClickAction.
                val clickChanged = composer.changed(onSelect) or composer.changedInstance(option)
                var click = composer.rememberedValue()
                if (clickChanged || click === runtime.Remembered.empty) {
                    click = ChipClickAction(onSelect, option, 0)
                    composer.updateRememberedValue(click)
                }
                // The chip label is a remembered w_2(18, chipLabel, option) under one fixed key.
                // The shape, the colors and the border come from shapes.Shapes and
                // common.Localized, the border taking the second isSelected result.
                material.Chips.FilterChip(selected, click as functions.Action<Any?>,
                        composables.Lambdas.remember(-2016662536,
                        androidx.compose.foundation.layout.w_2(18, chipLabel, option), composer), null, false,
                        null, null, shapes.Shapes.rounded(14f), common.Localized.chipColors(composer), null,
                        common.Localized.chipBorder(isSelected.invoke(option) as Boolean, composer), composer, 384,
                        2680)
            }
        } else {
            composer.skipToGroupEnd()
        }
        return basics.UnitResult.value
    }

    /**
     * Variant 15. Shows a row with an icon, a bold label, a subtitle and a switch. Only while
     * enabledState holds true, it adds a divider and a threshold row with the current value and
     * two step buttons. enabledState must hold a Boolean and thresholdState a Number. The switch
     * handler and both step actions sit in their own remembered slots, keyed on the view model and
     * the states they capture.
     */
    private fun recoverySettings(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val viewModel = primary as LibraryViewModel
        val context = this.secondary as Context
        val enabledState = tertiary as runtime.ValueState
        val thresholdState = quaternary as runtime.ValueState
        val composer = composerArg as runtime.UiComposer
        val changed = flags as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val base = ui.BaseModifier.instance
            val padded = androidx.compose.foundation.layout.k_2.w(base, 16f)
            val top = androidx.compose.foundation.layout.j_2.c
            val start = ui.Alignments.start
            val columnPolicy = androidx.compose.foundation.layout.b0_2.a(top, start, composer, 0)
            val columnHash = composer.compoundKeyHash()
            val columnLocals = composer.currentLocals()
            val columnModifier = kotlin.text.p_2.C(padded, composer)
            val factory = node.NodeSetters.create
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = node.NodeSetters.setPolicy
            runtime.Updater.set(columnPolicy, setPolicy, composer)
            val setLocals = node.NodeSetters.setLocals
            runtime.Updater.set(columnLocals, setLocals, composer)
            val setHash = node.NodeSetters.setHash
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), columnHash)) {
                keys.CompositeHash.update(columnHash, composer, columnHash, setHash)
            }
            val setModifier = node.NodeSetters.setModifier
            runtime.Updater.set(columnModifier, setModifier, composer)
            // The outer row spreads the label group and the switch apart. Its arrangement, j_2.g,
            // is kept in spaceBetween and used again for the threshold row.
            val rowWidth = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
            val spaceBetween = androidx.compose.foundation.layout.j_2.g
            val centerVertically = ui.Alignments.centerVertically
            val rowPolicy = androidx.compose.foundation.layout.m2_2.a(spaceBetween, centerVertically, composer, 54)
            val rowHash = composer.compoundKeyHash()
            val rowLocals = composer.currentLocals()
            val rowModifier = kotlin.text.p_2.C(rowWidth, composer)
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            runtime.Updater.set(rowPolicy, setPolicy, composer)
            runtime.Updater.set(rowLocals, setLocals, composer)
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), rowHash)) {
                keys.CompositeHash.update(rowHash, composer, rowHash, setHash)
            }
            runtime.Updater.set(rowModifier, setModifier, composer)
            // The label row is built with a separate arrangement and 48 as its last argument, and
            // holds the icon text, a gap made with k_2.e, and the labels column.
            val startArrangement = androidx.compose.foundation.layout.j_2.a
            val labelRowPolicy = androidx.compose.foundation.layout.m2_2.a(startArrangement, centerVertically, composer,
                    48)
            val labelRowHash = composer.compoundKeyHash()
            val labelRowLocals = composer.currentLocals()
            val labelRowModifier = kotlin.text.p_2.C(base, composer)
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            runtime.Updater.set(labelRowPolicy, setPolicy, composer)
            runtime.Updater.set(labelRowLocals, setLocals, composer)
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), labelRowHash)) {
                keys.CompositeHash.update(labelRowHash, composer, labelRowHash, setHash)
            }
            runtime.Updater.set(labelRowModifier, setModifier, composer)
            val typography = material.TypographyLocal.key
            material.Texts.Text("\ud83d\udcd6", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.consume(typography) as material.TypeScale).titleMedium, composer, 6, 0, 131070)
            // gap is shared by the spacing beside the icon, the space above the divider and the
            // threshold row's leading space, so one change moves all three.
            val gap = 12f
            androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.s(base, gap), composer)
            val labelsPolicy = androidx.compose.foundation.layout.b0_2.a(top, start, composer, 0)
            val labelsHash = composer.compoundKeyHash()
            val labelsLocals = composer.currentLocals()
            val labelsModifier = kotlin.text.p_2.C(base, composer)
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            runtime.Updater.set(labelsPolicy, setPolicy, composer)
            runtime.Updater.set(labelsLocals, setLocals, composer)
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), labelsHash)) {
                keys.CompositeHash.update(labelsHash, composer, labelsHash, setHash)
            }
            runtime.Updater.set(labelsModifier, setModifier, composer)
            val enabledLabel = strings.Strings.string(R.string.settings_recovery_enabled_label, composer)
            val bold = font.Weight.bold
            material.Texts.Text(enabledLabel, null, 0L, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0,
                    (composer.consume(typography) as material.TypeScale).bodyMedium, composer, 1572864, 0, 131006)
            val enabledSubtitle = strings.Strings.string(R.string.settings_recovery_enabled_subtitle, composer)
            val subtitleStyle = (composer.consume(typography) as material.TypeScale).bodySmall
            val colorKey = material.ColorLocal.key
            material.Texts.Text(enabledSubtitle, null,
                    (composer.consume(colorKey) as material.ColorPalette).onSurfaceVariant, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066)
            // Closes the labels column and then the label row, so the switch that follows is the
            // second child of the outer row.
            composer.endNode()
            composer.endNode()
            // The switch gets the current Boolean, and its handler is a RecoveryToggle built from
            // viewModel and context. It is rebuilt when either instance changes, and the
            // non-short-circuit or runs both checks.
            val enabled = enabledState.value as Boolean
            val toggleChanged = composer.changedInstance(viewModel) or composer.changedInstance(context)
            var toggle = composer.rememberedValue()
            val emptyMarker = runtime.Remembered.empty
            if (toggleChanged || toggle === emptyMarker) {
                toggle = RecoveryToggle(viewModel, context, 3)
                composer.updateRememberedValue(toggle)
            }
            androidx.compose.material3.b_2.a(enabled, toggle as functions.UnaryFunction<Any?, Any?>, null, false, null,
                    composer, 0, 124)
            composer.endNode()
            // enabledState is read again here rather than reusing enabled, and both reads happen
            // in one pass. The threshold section sits in a replace group with its own key, closed
            // after the if, so it can appear and disappear without shifting the groups after it.
            if (enabledState.value as Boolean) {
                composer.startReplaceGroup(397014147)
                androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(base, gap), composer)
                material.Buttons.Divider(null, 0.0f,
                        graphics.ColorValue.withAlpha(0.4f, (composer.consume(colorKey) as material.ColorPalette).outlineVariant),
                        composer, 0, 3)
                // LayoutShortcuts.spacerThenFillWidth receives gap, so the threshold row is
                // separated from the divider by the same gap used above it.
                val thresholdWidth = com.zalnelor.fireflybookdiary.data.LayoutShortcuts.spacerThenFillWidth(base, gap,
                        composer, base, 1.0f)
                val thresholdPolicy = androidx.compose.foundation.layout.m2_2.a(spaceBetween, centerVertically,
                        composer, 54)
                val thresholdHash = composer.compoundKeyHash()
                val thresholdLocals = composer.currentLocals()
                val thresholdModifier = kotlin.text.p_2.C(thresholdWidth, composer)
                if (composer.applier() == null) {
                    runtime.Updater.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                runtime.Updater.set(thresholdPolicy, setPolicy, composer)
                runtime.Updater.set(thresholdLocals, setLocals, composer)
                if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), thresholdHash)) {
                    keys.CompositeHash.update(thresholdHash, composer, thresholdHash, setHash)
                }
                runtime.Updater.set(thresholdModifier, setModifier, composer)
                if (!(1.0f > 0.0)) {
                    checks.Requirements.fail("invalid weight; must be greater than zero")
                }
                // The threshold text column gets the weight element so the label and value take
                // the row width that the stepper row leaves.
                val element = LayoutWeightElement(1.0f, true)
                val thresholdTextPolicy = androidx.compose.foundation.layout.b0_2.a(top, start, composer, 0)
                val thresholdTextHash = composer.compoundKeyHash()
                val thresholdTextLocals = composer.currentLocals()
                val thresholdTextModifier = kotlin.text.p_2.C(element, composer)
                if (composer.applier() == null) {
                    runtime.Updater.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                runtime.Updater.set(thresholdTextPolicy, setPolicy, composer)
                runtime.Updater.set(thresholdTextLocals, setLocals, composer)
                if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), thresholdTextHash)) {
                    keys.CompositeHash.update(thresholdTextHash, composer, thresholdTextHash, setHash)
                }
                runtime.Updater.set(thresholdTextModifier, setModifier, composer)
                val thresholdLabel = strings.Strings.string(R.string.settings_recovery_threshold_label, composer)
                val thresholdLabelStyle = (composer.consume(typography) as material.TypeScale).bodyMedium
                material.Texts.Text(thresholdLabel, null, 0L, 0L, null, font.Weight.normal, 0L, null, 0L, 0, false, 0,
                        0, thresholdLabelStyle, composer, 1572864, 0, 131006)
                // The value is shown as an Int: Number.toInt truncates a fractional value, so 3.7
                // becomes 3. The same conversion is applied to the number drawn between the two
                // buttons.
                val thresholdValue = strings.Strings.formatted(R.string.settings_recovery_threshold_value,
                        arrayOf<Any?>((thresholdState.value as Number).toInt()), composer)
                val thresholdValueStyle = (composer.consume(typography) as material.TypeScale).bodySmall
                material.Texts.Text(thresholdValue, null,
                        (composer.consume(colorKey) as material.ColorPalette).onSurfaceVariant, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, thresholdValueStyle, composer, 0, 0, 131066)
                composer.endNode()
                val stepperPolicy = androidx.compose.foundation.layout.m2_2.a(startArrangement, centerVertically,
                        composer, 48)
                val stepperHash = composer.compoundKeyHash()
                val stepperLocals = composer.currentLocals()
                val stepperModifier = kotlin.text.p_2.C(base, composer)
                if (composer.applier() == null) {
                    runtime.Updater.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                runtime.Updater.set(stepperPolicy, setPolicy, composer)
                runtime.Updater.set(stepperLocals, setLocals, composer)
                if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), stepperHash)) {
                    keys.CompositeHash.update(stepperHash, composer, stepperHash, setHash)
                }
                runtime.Updater.set(stepperModifier, setModifier, composer)
                // Decrement and increment are two ThresholdStep instances that differ only in
                // their last argument, 2 and 3. Each is rebuilt when thresholdState or the
                // viewModel instance changes, with both checks run.
                val decrementChanged = composer.changed(thresholdState) or composer.changedInstance(viewModel)
                var decrement = composer.rememberedValue()
                if (decrementChanged || decrement === emptyMarker) {
                    decrement = ThresholdStep(viewModel, thresholdState, 2)
                    composer.updateRememberedValue(decrement)
                }
                material.Buttons.IconButton(decrement as functions.Action<Any?>, null, false, null, null,
                        SettingsIcons.decrement, composer, 1572864, 62)
                // The displayed number is computed from the same state as the formatted value
                // above, so both show the same truncated Int.
                val currentThreshold = (thresholdState.value as Number).toInt().toString()
                val thresholdNumberStyle = (composer.consume(typography) as material.TypeScale).titleMedium
                material.Texts.Text(currentThreshold, androidx.compose.foundation.layout.s2_2.s(base, 28f), 0L, 0L,
                        null, bold, 0L, v4.TextAlignment(3), 0L, 0, false, 0, 0, thresholdNumberStyle, composer,
                        1572912, 0, 129980)
                val incrementChanged = composer.changed(thresholdState) or composer.changedInstance(viewModel)
                var increment = composer.rememberedValue()
                if (incrementChanged || increment === emptyMarker) {
                    increment = ThresholdStep(viewModel, thresholdState, 3)
                    composer.updateRememberedValue(increment)
                }
                material.Buttons.IconButton(increment as functions.Action<Any?>, null, false, null, null,
                        SettingsIcons.increment, composer, 1572864, 62)
                // Closes the stepper row and then the threshold row. The endReplaceGroup after the
                // if and the final endNode close the section group and the outer column.
                composer.endNode()
                composer.endNode()
            } else {
                composer.startReplaceGroup(363604672)
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return basics.UnitResult.value
    }

    /**
     * Variant 16. Emits up to three icon buttons in order: history when the active state's items
     * are non-empty, then add, then refresh. History and add are built once, keyed only on the
     * empty marker, and keep the MutableValue objects seen on first composition. Refresh is a
     * reference to ActiveViewModel.refreshActive, rebuilt when the viewModel instance changes.
     * state.value must be an active.ActiveState.
     */
    private fun toolbarActions(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val viewModel = primary as active.ActiveViewModel
        val state = this.secondary as runtime.ValueState
        val historyOpen = tertiary as runtime.MutableValue
        val addOpen = quaternary as runtime.MutableValue
        val composer = composerArg as runtime.UiComposer
        val changed = flags as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // Emptiness decides only whether the history button is shown. Both cases open a
            // replace group with different keys, so the add and refresh slots keep their place.
            val empty = (state.value as active.ActiveState).items.isEmpty()
            val emptyMarker = runtime.Remembered.empty
            if (!empty) {
                composer.startReplaceGroup(-1074888204)
                var openHistory = composer.rememberedValue()
                if (openHistory === emptyMarker) {
                    openHistory = StateOpenAction(29, historyOpen)
                    composer.updateRememberedValue(openHistory)
                }
                material.Buttons.IconButton(openHistory as functions.Action<Any?>, null, false, null, null,
                        active.ToolbarIcons.historyIcon, composer, 1572870, 62)
            } else {
                composer.startReplaceGroup(-1079810446)
            }
            composer.endReplaceGroup()
            // The add action is created once as active.OpenAction(0, addOpen) and reused on every
            // later pass.
            var openAdd = composer.rememberedValue()
            if (openAdd === emptyMarker) {
                openAdd = active.OpenAction(0, addOpen)
                composer.updateRememberedValue(openAdd)
            }
            material.Buttons.IconButton(openAdd as functions.Action<Any?>, null, false, null, null,
                    active.ToolbarIcons.addIcon, composer, 1572870, 62)
            val viewModelChanged = composer.changedInstance(viewModel)
            var refresh = composer.rememberedValue()
            if (viewModelChanged || refresh === emptyMarker) {
                val reference = androidx.compose.ui.platform.q_2(0, viewModel, active.ActiveViewModel::class.java,
                        "refreshActive", "refreshActive()V", 0, 3)
                composer.updateRememberedValue(reference)
                refresh = reference
            }
            // Refresh receives the negation of loading in the third argument, the position where
            // history and add pass false. So loading=true passes false and loading=false passes
            // true, and this state is read on every pass.
            material.Buttons.IconButton((refresh as kotlin.reflect.f_2<*>) as functions.Action<Any?>, null,
                    !(state.value as active.ActiveState).loading, null, null, active.ToolbarIcons.refreshIcon, composer,
                    1572864, 58)
        } else {
            composer.skipToGroupEnd()
        }
        return basics.UnitResult.value
    }

    /**
     * Variant 17. Shows the front of an unlocked card while flipped holds false and the back while
     * it holds true, each case opening and closing its own replace group. The front stacks a
     * gradient box with the image and badges, the name and type, three stat cells and a power line
     * with a progress bar. Without power data it falls back to level 1, power 0 and nextLevelAt 0,
     * so such a card reads level 1 with ratio 0/0.
     */
    private fun cardDetails(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val flipped: runtime.ValueState = primary as runtime.MutableValue
        val tones = this.secondary as basics.Trio
        val card = tertiary as UnlockedCard
        val power = quaternary as PowerEngine.CardPower?
        val composer = composerArg as runtime.UiComposer
        val changed = flags as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // flipped is only read here to pick the face; this section never writes it.
            val showBack = flipped.value as Boolean
            val base = ui.BaseModifier.instance
            val start = ui.Alignments.start
            if (!showBack) {
                composer.startReplaceGroup(-1882392090)
                val inset = 14f
                val padded = androidx.compose.foundation.layout.k_2.w(base, inset)
                val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(12f),
                        start, composer, 6)
                val columnHash = composer.compoundKeyHash()
                val columnLocals = composer.currentLocals()
                val columnModifier = kotlin.text.p_2.C(padded, composer)
                val factory = node.NodeSetters.create
                if (composer.applier() == null) {
                    runtime.Updater.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = node.NodeSetters.setPolicy
                runtime.Updater.set(columnPolicy, setPolicy, composer)
                val setLocals = node.NodeSetters.setLocals
                runtime.Updater.set(columnLocals, setLocals, composer)
                val setHash = node.NodeSetters.setHash
                if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), columnHash)) {
                    keys.CompositeHash.update(columnHash, composer, columnHash, setHash)
                }
                val setModifier = node.NodeSetters.setModifier
                runtime.Updater.set(columnModifier, setModifier, composer)
                val clipped = android.support.v4.media.session.h_2.n(androidx.compose.foundation.layout.s2_2.e(base,
                        1.0f), shapes.Shapes.rounded(24f))
                // The gradient has two stops: tones.third at 0.94 alpha on top and tones.second at
                // 0.98 alpha below. tones.first is used separately as the rarity badge color. All
                // three members of the Trio must hold graphics.ColorValue.
                val gradientColors = arrayOfNulls<graphics.ColorValue>(2)
                val topColor = graphics.ColorValue.withAlpha(0.94f, (tones.third as graphics.ColorValue).value)
                gradientColors[0] = graphics.ColorValue(topColor)
                val bottomColor = graphics.ColorValue.withAlpha(0.98f, (tones.second as graphics.ColorValue).value)
                gradientColors[1] = graphics.ColorValue(bottomColor)
                val imageBackground = androidx.compose.foundation.a_2.a(clipped,
                        brushes.Brushes.linear(android.support.v4.media.session.h_2.J(gradientColors), 0.0f, 0.0f, 14),
                        null, 6)
                // The box's background modifier is built from the clipped full-width modifier and
                // the linear brush. The image and the badge row are its children, stacked from the
                // top start.
                val boxPolicy = androidx.compose.foundation.layout.q_2.d(ui.Alignments.topStart, false)
                val boxHash = composer.compoundKeyHash()
                val boxLocals = composer.currentLocals()
                val boxModifier = kotlin.text.p_2.C(imageBackground, composer)
                if (composer.applier() == null) {
                    runtime.Updater.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                runtime.Updater.set(boxPolicy, setPolicy, composer)
                runtime.Updater.set(boxLocals, setLocals, composer)
                if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), boxHash)) {
                    keys.CompositeHash.update(boxHash, composer, boxHash, setHash)
                }
                runtime.Updater.set(boxModifier, setModifier, composer)
                // The image takes card.imageUrl and card.name, and its modifier chain reuses
                // inset, the same 14 as the column padding.
                images.Images.AsyncImage(card.imageUrl, card.name,
                        androidx.compose.foundation.layout.k_2.x(androidx.compose.foundation.layout.s2_2.g(
                        androidx.compose.foundation.layout.s2_2.e(base, 1.0f), 420f), inset, 16f),
                        androidx.compose.ui.layout.p_2.b, composer, 1573248, 4024)
                val badgeModifier = androidx.compose.foundation.layout.k_2.w(androidx.compose.foundation.layout.s2_2.e(
                        base, 1.0f), 10f)
                val spaceBetween = androidx.compose.foundation.layout.j_2.g
                val alignTop = ui.Alignments.top
                val badgePolicy = androidx.compose.foundation.layout.m2_2.a(spaceBetween, alignTop, composer, 54)
                val badgeHash = composer.compoundKeyHash()
                val badgeLocals = composer.currentLocals()
                val badgeNodeModifier = kotlin.text.p_2.C(badgeModifier, composer)
                if (composer.applier() == null) {
                    runtime.Updater.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                runtime.Updater.set(badgePolicy, setPolicy, composer)
                runtime.Updater.set(badgeLocals, setLocals, composer)
                if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), badgeHash)) {
                    keys.CompositeHash.update(badgeHash, composer, badgeHash, setHash)
                }
                runtime.Updater.set(badgeNodeModifier, setModifier, composer)
                // The badge formats power.level, or 1 when power is null. A card at level 4
                // therefore formats cards_level_short_value with 4.
                cards.CardUi.LevelBadge(strings.Strings.formatted(R.string.cards_level_short_value,
                        arrayOf<Any?>(if (power != null) power.level else 1), composer), composer, 0)
                cards.CardUi.RarityBadge(card.rarity, (tones.first as graphics.ColorValue).value, composer, 0)
                composer.endNode()
                // Closes the badge row and then the image box; the name column opened next is a
                // direct child of the outer column.
                composer.endNode()
                // smallGap is the spacing of both the name column and the power column.
                val smallGap = 4f
                val namePolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(smallGap),
                        start, composer, 6)
                val nameHash = composer.compoundKeyHash()
                val nameLocals = composer.currentLocals()
                val nameModifier = kotlin.text.p_2.C(base, composer)
                if (composer.applier() == null) {
                    runtime.Updater.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                runtime.Updater.set(namePolicy, setPolicy, composer)
                runtime.Updater.set(nameLocals, setLocals, composer)
                if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), nameHash)) {
                    keys.CompositeHash.update(nameHash, composer, nameHash, setHash)
                }
                runtime.Updater.set(nameModifier, setModifier, composer)
                val name = card.name
                val typography = material.TypographyLocal.key
                val nameStyle = (composer.consume(typography) as material.TypeScale).headlineSmall
                material.Texts.Text(name, null, 0L, 0L, null, font.Weight.bold, 0L, null, 0L, 2, false, 2, 0,
                        nameStyle, composer, 1572864, 24960, 110526)
                // The type label comes from CardUi.typeLabel without the composer, while the
                // rarity and set labels below are resolved through it.
                val typeText = cards.CardUi.typeLabel(card.type)
                val typeStyle = (composer.consume(typography) as material.TypeScale).bodyMedium
                val colorKey = material.ColorLocal.key
                material.Texts.Text(typeText, null, (composer.consume(colorKey) as material.ColorPalette).onSurfaceVariant,
                        0L, null, null, 0L, null, 0L, 2, false, 1, 0, typeStyle, composer, 0, 24960, 110586)
                composer.endNode()
                // The stats row holds three StatCells. The first two get rowScope.a with 1.0f; the
                // third gets 1.3f and pairs the rarity label with the set label.
                val statsWidth = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
                val statsPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(8f),
                        alignTop, composer, 6)
                val statsHash = composer.compoundKeyHash()
                val statsLocals = composer.currentLocals()
                val statsModifier = kotlin.text.p_2.C(statsWidth, composer)
                if (composer.applier() == null) {
                    runtime.Updater.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                runtime.Updater.set(statsPolicy, setPolicy, composer)
                runtime.Updater.set(statsLocals, setLocals, composer)
                if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), statsHash)) {
                    keys.CompositeHash.update(statsHash, composer, statsHash, setHash)
                }
                runtime.Updater.set(statsModifier, setModifier, composer)
                // powerText and levelText use the same null fallbacks as the badge, 0 for power
                // and 1 for level, so the cells and the badge stay consistent.
                val powerText = (if (power != null) power.power else 0).toString()
                val rowScope = androidx.compose.foundation.layout.q2_2.a
                cards.CardUi.StatCell(6, rowScope.a(base, 1.0f), "\u26a1", powerText, composer)
                val levelLabel = strings.Strings.string(R.string.cards_level_short_label, composer)
                val levelText = (if (power != null) power.level else 1).toString()
                cards.CardUi.StatCell(0, rowScope.a(base, 1.0f), levelLabel, levelText, composer)
                val rarityText = cards.CardUi.rarityLabel(card.rarity, composer)
                val setText = cards.CardUi.setLabel(card.setId, composer)
                cards.CardUi.StatCell(0, rowScope.a(base, 1.3f), rarityText, setText, composer)
                composer.endNode()
                val powerPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(smallGap),
                        start, composer, 6)
                val powerHash = composer.compoundKeyHash()
                val powerLocals = composer.currentLocals()
                val powerModifier = kotlin.text.p_2.C(base, composer)
                if (composer.applier() == null) {
                    runtime.Updater.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                runtime.Updater.set(powerPolicy, setPolicy, composer)
                runtime.Updater.set(powerLocals, setLocals, composer)
                if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), powerHash)) {
                    keys.CompositeHash.update(powerHash, composer, powerHash, setHash)
                }
                runtime.Updater.set(powerModifier, setModifier, composer)
                val powerLineWidth = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
                val powerLinePolicy = androidx.compose.foundation.layout.m2_2.a(spaceBetween, alignTop, composer, 6)
                val powerLineHash = composer.compoundKeyHash()
                val powerLineLocals = composer.currentLocals()
                val powerLineModifier = kotlin.text.p_2.C(powerLineWidth, composer)
                if (composer.applier() == null) {
                    runtime.Updater.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                runtime.Updater.set(powerLinePolicy, setPolicy, composer)
                runtime.Updater.set(powerLineLocals, setLocals, composer)
                if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), powerLineHash)) {
                    keys.CompositeHash.update(powerLineHash, composer, powerLineHash, setHash)
                }
                runtime.Updater.set(powerLineModifier, setModifier, composer)
                // cards_power_label receives power, then level. The ratio text joins power and
                // nextLevelAt with a slash, so power 40 and nextLevelAt 100 give 40/100.
                val powerLabel = strings.Strings.formatted(R.string.cards_power_label,
                        arrayOf<Any?>(if (power != null) power.power else 0, if (power != null) power.level else 1),
                        composer)
                val powerLabelStyle = (composer.consume(typography) as material.TypeScale).labelMedium
                material.Texts.Text(powerLabel, null,
                        (composer.consume(colorKey) as material.ColorPalette).onSurfaceVariant, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, powerLabelStyle, composer, 0, 0, 131066)
                val powerRatio = (if (power != null) power.power else 0).toString() + "/" +
                        (if (power != null) power.nextLevelAt else 0)
                val powerRatioStyle = (composer.consume(typography) as material.TypeScale).labelMedium
                material.Texts.Text(powerRatio, null,
                        (composer.consume(colorKey) as material.ColorPalette).onSurfaceVariant, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, powerRatioStyle, composer, 0, 0, 131066)
                composer.endNode()
                // The bar's PowerProgress is rebuilt when composer.changed reports a different
                // power, including a change to or from null.
                val powerChanged = composer.changed(power)
                var powerProgress = composer.rememberedValue()
                if (powerChanged || powerProgress === runtime.Remembered.empty) {
                    powerProgress = cards.PowerProgress(power, 1)
                    composer.updateRememberedValue(powerProgress)
                }
                material.Progress.Linear(powerProgress as functions.Action<Any?>,
                        android.support.v4.media.session.h_2.n(androidx.compose.foundation.layout.s2_2.g(
                        androidx.compose.foundation.layout.s2_2.e(base, 1.0f), 6f), shapes.Shapes.rounded(999f)),
                        0L, 0L, 0, 0.0f, null, composer, 0, 124)
                // Closes the power column and then the outer column. The endReplaceGroup after
                // them pairs with the group opened for the front.
                composer.endNode()
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // The back is a full-width column with two rounded surfaces, surface at 0.92 alpha
                // and surfaceVariant at 0.88 alpha. Their contents come from CardFaceContent built
                // with card and tones in the two argument orders, under separate remember keys.
                composer.startReplaceGroup(-1876896596)
                val padded = androidx.compose.foundation.layout.k_2.w(androidx.compose.foundation.layout.s2_2.e(base,
                        1.0f), 14f)
                val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(12f),
                        start, composer, 6)
                val columnHash = composer.compoundKeyHash()
                val columnLocals = composer.currentLocals()
                val columnModifier = kotlin.text.p_2.C(padded, composer)
                val factory = node.NodeSetters.create
                if (composer.applier() == null) {
                    runtime.Updater.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                runtime.Updater.set(columnPolicy, node.NodeSetters.setPolicy, composer)
                runtime.Updater.set(columnLocals, node.NodeSetters.setLocals, composer)
                val setHash = node.NodeSetters.setHash
                if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), columnHash)) {
                    keys.CompositeHash.update(columnHash, composer, columnHash, setHash)
                }
                runtime.Updater.set(columnModifier, node.NodeSetters.setModifier, composer)
                val corner = 22f
                val shape = shapes.Shapes.rounded(corner)
                val colorKey = material.ColorLocal.key
                material.Surfaces.Surface(null, shape,
                        graphics.ColorValue.withAlpha(0.92f, (composer.consume(colorKey) as material.ColorPalette).surface),
                        0L, 0.0f, 0.0f, null,
                        composables.Lambdas.remember(-661252090, cards.CardFaceContent(tones, card), composer), composer,
                        12582912, 121)
                material.Surfaces.Surface(null, shapes.Shapes.rounded(corner),
                        graphics.ColorValue.withAlpha(0.88f, (composer.consume(colorKey) as material.ColorPalette).surfaceVariant),
                        0L, 0.0f, 0.0f, null,
                        composables.Lambdas.remember(-1578079491, cards.CardFaceContent(card, tones), composer), composer,
                        12582912, 121)
                composer.endNode()
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return basics.UnitResult.value
    }

    /**
     * Variant 18. Draws a box whose background runs from primaryContainer at 0.09 alpha to plain
     * surface, holding a column with a header row and a metrics row. The header combines a
     * circular badge surface with a title carrying semantics and a subtitle. The metrics row shows
     * completed books, active days and sessions as their toString values, so 3 completed books
     * shows 3.
     */
    private fun periodStatsCard(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val palette = this.secondary as material.ColorPalette
        val surface = palette.surface
        val title = tertiary as String?
        val subtitle = quaternary as String?
        val periodStats = primary as PeriodStats
        val composer = composerArg as runtime.UiComposer
        val changed = flags as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val base = ui.BaseModifier.instance
            val fullWidth = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
            // The gradient is computed fresh on each pass from the palette in secondary. surface
            // is read once and used for the second stop and the badge surface.
            val gradientColors = arrayOfNulls<graphics.ColorValue>(2)
            val tint = graphics.ColorValue.withAlpha(0.09f, palette.primaryContainer)
            gradientColors[0] = graphics.ColorValue(tint)
            gradientColors[1] = graphics.ColorValue(surface)
            val padded = androidx.compose.foundation.layout.k_2.w(androidx.compose.foundation.a_2.a(fullWidth,
                    brushes.Brushes.linear(android.support.v4.media.session.h_2.J(gradientColors), 0.0f, 0.0f, 14),
                    null, 6), 18f)
            val boxPolicy = androidx.compose.foundation.layout.q_2.d(ui.Alignments.topStart, false)
            val boxHash = composer.compoundKeyHash()
            val boxLocals = composer.currentLocals()
            val boxModifier = kotlin.text.p_2.C(padded, composer)
            val factory = node.NodeSetters.create
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = node.NodeSetters.setPolicy
            runtime.Updater.set(boxPolicy, setPolicy, composer)
            val setLocals = node.NodeSetters.setLocals
            runtime.Updater.set(boxLocals, setLocals, composer)
            val setHash = node.NodeSetters.setHash
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), boxHash)) {
                keys.CompositeHash.update(boxHash, composer, boxHash, setHash)
            }
            val setModifier = node.NodeSetters.setModifier
            runtime.Updater.set(boxModifier, setModifier, composer)
            val gap = 12f
            val spacing = androidx.compose.foundation.layout.j_2.g(gap)
            val start = ui.Alignments.start
            val columnPolicy = androidx.compose.foundation.layout.b0_2.a(spacing, start, composer, 6)
            val columnHash = composer.compoundKeyHash()
            val columnLocals = composer.currentLocals()
            val columnModifier = kotlin.text.p_2.C(base, composer)
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            runtime.Updater.set(columnPolicy, setPolicy, composer)
            runtime.Updater.set(columnLocals, setLocals, composer)
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), columnHash)) {
                keys.CompositeHash.update(columnHash, composer, columnHash, setHash)
            }
            runtime.Updater.set(columnModifier, setModifier, composer)
            val headerWidth = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
            val headerPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(gap),
                    ui.Alignments.top, composer, 54)
            val headerHash = composer.compoundKeyHash()
            val headerLocals = composer.currentLocals()
            val headerModifier = kotlin.text.p_2.C(headerWidth, composer)
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            runtime.Updater.set(headerPolicy, setPolicy, composer)
            runtime.Updater.set(headerLocals, setLocals, composer)
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), headerHash)) {
                keys.CompositeHash.update(headerHash, composer, headerHash, setHash)
            }
            runtime.Updater.set(headerModifier, setModifier, composer)
            // The badge surface takes surface at 0.88 alpha with a 1-unit border of primary at
            // 0.08 alpha. Its content is the shared stats.PeriodBadge.content.
            material.Surfaces.Surface(androidx.compose.foundation.layout.s2_2.o(base, 66f), shapes.Shapes.circle,
                    graphics.ColorValue.withAlpha(0.88f, surface), 0L, 0.0f, 0.0f,
                    resources.UiResources.border(1f, graphics.ColorValue.withAlpha(0.08f, palette.primary)),
                    stats.PeriodBadge.content, composer, 12582918, 56)
            val rowScope = androidx.compose.foundation.layout.q2_2.a
            val weighted = rowScope.a(base, 1.0f)
            val titlePolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(4f),
                    start, composer, 6)
            val titleHash = composer.compoundKeyHash()
            val titleLocals = composer.currentLocals()
            val titleModifier = kotlin.text.p_2.C(weighted, composer)
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            runtime.Updater.set(titlePolicy, setPolicy, composer)
            runtime.Updater.set(titleLocals, setLocals, composer)
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), titleHash)) {
                keys.CompositeHash.update(titleHash, composer, titleHash, setHash)
            }
            runtime.Updater.set(titleModifier, setModifier, composer)
            // The HeadingSemantics callback is created once and kept, since nothing it captures
            // comes from the slots. It is applied only to the title, not the subtitle.
            var headingSemantics = composer.rememberedValue()
            if (headingSemantics === runtime.Remembered.empty) {
                headingSemantics = material.HeadingSemantics(4)
                composer.updateRememberedValue(headingSemantics)
            }
            val headingModifier = semantics.Semantics.semantics(base, false,
                    headingSemantics as functions.UnaryFunction<Any?, Any?>)
            val typography = material.TypographyLocal.key
            val titleStyle = (composer.consume(typography) as material.TypeScale).headlineSmall
            val semiBold = font.Weight.semiBold
            // Title and subtitle pass true in the position where most other texts in this class
            // pass false, and they also take 3072 as a flag value.
            material.Texts.Text(title, headingModifier, palette.onSurface, 0L, null, semiBold, 0L, null, 0L, 0, true, 0,
                    0, titleStyle, composer, 1572864, 3072, 122808)
            val subtitleStyle = (composer.consume(typography) as material.TypeScale).bodyMedium
            material.Texts.Text(subtitle, null, palette.onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, true, 0, 0,
                    subtitleStyle, composer, 0, 3072, 122874)
            // Closes the title column and then the header row, so the metrics row is the second
            // child of the column.
            composer.endNode()
            composer.endNode()
            val metricsWidth = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
            val metricsPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(10f),
                    ui.Alignments.centerVertically, composer, 54)
            val metricsHash = composer.compoundKeyHash()
            val metricsLocals = composer.currentLocals()
            val metricsModifier = kotlin.text.p_2.C(metricsWidth, composer)
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            runtime.Updater.set(metricsPolicy, setPolicy, composer)
            runtime.Updater.set(metricsLocals, setLocals, composer)
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), metricsHash)) {
                keys.CompositeHash.update(metricsHash, composer, metricsHash, setHash)
            }
            runtime.Updater.set(metricsModifier, setModifier, composer)
            // Each MetricCell gets rowScope.a(base, 1.0f) and a label resolved from resources. The
            // values come directly from periodStats with no formatting.
            val booksLabel = strings.Strings.string(R.string.stats3_metric_books, composer)
            val booksValue = periodStats.completedBooks.toString()
            stats.StatsUi.MetricCell(0, rowScope.a(base, 1.0f), booksLabel, booksValue, composer)
            val daysLabel = strings.Strings.string(R.string.stats3_active_days, composer)
            val daysValue = periodStats.activeDays.toString()
            stats.StatsUi.MetricCell(0, rowScope.a(base, 1.0f), daysLabel, daysValue, composer)
            val sessionsLabel = strings.Strings.string(R.string.stats3_metric_sessions, composer)
            val sessionsValue = periodStats.sessions.toString()
            stats.StatsUi.MetricCell(0, rowScope.a(base, 1.0f), sessionsLabel, sessionsValue, composer)
            // Closes the metrics row, the column and the box in that order, balancing the five
            // nodes opened in this method.
            composer.endNode()
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return basics.UnitResult.value
    }

    /**
     * Variant 19. Shows a section header, two rows of two habit metrics each, and a sentence built
     * from rhythmDays and rhythmTime. The first row pairs the current and best streaks, both
     * formatted with stats34_days_value. The second pairs the average session, rounded to an Int
     * before StatsUi.minutesLabel, with bestDay from secondary. bestDay and the two rhythm strings
     * may be null and are passed on as they are.
     */
    private fun readingRhythm(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val rhythmDays = tertiary as String?
        val rhythmTime = quaternary as String?
        val habitStats = primary as HabitStats
        val bestDay = this.secondary as String?
        val composer = composerArg as runtime.UiComposer
        val changed = flags as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val base = ui.BaseModifier.instance
            val padded = androidx.compose.foundation.layout.k_2.w(base, 16f)
            val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(12f),
                    ui.Alignments.start, composer, 6)
            val columnHash = composer.compoundKeyHash()
            val columnLocals = composer.currentLocals()
            val columnModifier = kotlin.text.p_2.C(padded, composer)
            val factory = node.NodeSetters.create
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = node.NodeSetters.setPolicy
            runtime.Updater.set(columnPolicy, setPolicy, composer)
            val setLocals = node.NodeSetters.setLocals
            runtime.Updater.set(columnLocals, setLocals, composer)
            val setHash = node.NodeSetters.setHash
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), columnHash)) {
                keys.CompositeHash.update(columnHash, composer, columnHash, setHash)
            }
            val setModifier = node.NodeSetters.setModifier
            runtime.Updater.set(columnModifier, setModifier, composer)
            // The header takes a fixed icon and two fixed strings; nothing from the slots appears
            // in it.
            stats.StatsUi.SectionHeader(R.drawable.ic_firefly_reading_streak,
                    strings.Strings.string(R.string.stats34_reading_rhythm_title, composer),
                    strings.Strings.string(R.string.stats34_reading_rhythm_subtitle, composer), null, composer, 0)
            val streakWidth = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
            val gap = 10f
            val spacing = androidx.compose.foundation.layout.j_2.g(gap)
            val alignTop = ui.Alignments.top
            val streakPolicy = androidx.compose.foundation.layout.m2_2.a(spacing, alignTop, composer, 6)
            val streakHash = composer.compoundKeyHash()
            val streakLocals = composer.currentLocals()
            val streakModifier = kotlin.text.p_2.C(streakWidth, composer)
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            runtime.Updater.set(streakPolicy, setPolicy, composer)
            runtime.Updater.set(streakLocals, setLocals, composer)
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), streakHash)) {
                keys.CompositeHash.update(streakHash, composer, streakHash, setHash)
            }
            runtime.Updater.set(streakModifier, setModifier, composer)
            val streakLabel = strings.Strings.string(R.string.stats34_streak, composer)
            val streakValue = strings.Strings.formatted(R.string.stats34_days_value,
                    arrayOf<Any?>(habitStats.currentStreakDays), composer)
            // rowScope is fetched once and used for all four metric cells, each with weight
            // argument 1.0f.
            val rowScope = androidx.compose.foundation.layout.q2_2.a
            // recordArgs is allocated before the streak cell is drawn and filled only afterwards;
            // only its content at the format call matters.
            val recordArgs = arrayOfNulls<Any?>(1)
            stats.StatsUi.HabitMetric(0, rowScope.a(base, 1.0f), streakLabel, streakValue, composer)
            val recordLabel = strings.Strings.string(R.string.stats34_record, composer)
            recordArgs[0] = habitStats.bestStreakDays
            val recordValue = strings.Strings.formatted(R.string.stats34_days_value, recordArgs, composer)
            stats.StatsUi.HabitMetric(0, rowScope.a(base, 1.0f), recordLabel, recordValue, composer)
            composer.endNode()
            val sessionWidth = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
            val sessionPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(gap),
                    alignTop, composer, 6)
            val sessionHash = composer.compoundKeyHash()
            val sessionLocals = composer.currentLocals()
            val sessionModifier = kotlin.text.p_2.C(sessionWidth, composer)
            if (composer.applier() == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            runtime.Updater.set(sessionPolicy, setPolicy, composer)
            runtime.Updater.set(sessionLocals, setLocals, composer)
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), sessionHash)) {
                keys.CompositeHash.update(sessionHash, composer, sessionHash, setHash)
            }
            runtime.Updater.set(sessionModifier, setModifier, composer)
            val averageLabel = strings.Strings.string(R.string.stats34_average_session, composer)
            // The average is rounded before formatting, so the label reflects whole minutes only.
            val averageValue = stats.StatsUi.minutesLabel(math.Rounding.roundToInt(habitStats.averageSessionMinutes),
                    composer)
            stats.StatsUi.HabitMetric(0, rowScope.a(base, 1.0f), averageLabel, averageValue, composer)
            val bestDayLabel = strings.Strings.string(R.string.stats34_best_day, composer)
            stats.StatsUi.HabitMetric(0, rowScope.a(base, 1.0f), bestDayLabel, bestDay, composer)
            composer.endNode()
            // rhythmDays and rhythmTime are the two format arguments in that order. The text is
            // the last child of the column, closed by the endNode after it.
            val sentence = strings.Strings.formatted(R.string.stats34_rhythm_sentence,
                    arrayOf<Any?>(rhythmDays, rhythmTime), composer)
            val sentenceStyle = (composer.consume(material.TypographyLocal.key) as material.TypeScale).bodySmall
            material.Texts.Text(sentence, null,
                    (composer.consume(material.ColorLocal.key) as material.ColorPalette).onSurfaceVariant, 0L, null,
                    null, 0L, null, 0L, 0, true, 0, 0, sentenceStyle, composer, 0, 3072, 122874)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return basics.UnitResult.value
    }

    /**
     * Variant 20. Builds a header whose subtitle names the metric, the visualization, the number
     * of points and the day range. Below it comes either a chart with a caption or an empty-state
     * text. The chart appears only when some point has a value above zero: AUTO and BARS both draw
     * the bar chart, and LINE draws the line chart. points must be an ArrayList of
     * stats.ActivityPoint and periodStats a PeriodStats.
     */
    private fun activityChart(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val metric = primary as StatisticsActivityMetric
        val visualization = this.secondary as StatisticsActivityVisualization
        val points = tertiary as ArrayList<*>
        val periodStats = quaternary as PeriodStats
        val composer = composerArg as runtime.UiComposer
        val changed = flags as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val padded = androidx.compose.foundation.layout.k_2.w(ui.BaseModifier.instance, 16f)
            val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(12f),
                    ui.Alignments.start, composer, 6)
            val columnHash = composer.compoundKeyHash()
            val columnLocals = composer.currentLocals()
            val columnModifier = kotlin.text.p_2.C(padded, composer)
            val factory = node.NodeSetters.create
            val applier = composer.applier()
            // caption is declared before the column and filled only in the chart branch; the empty
            // branch does not read it.
            var caption: String? = null
            if (applier == null) {
                runtime.Updater.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            runtime.Updater.set(columnPolicy, node.NodeSetters.setPolicy, composer)
            runtime.Updater.set(columnLocals, node.NodeSetters.setLocals, composer)
            val setHash = node.NodeSetters.setHash
            if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), columnHash)) {
                keys.CompositeHash.update(columnHash, composer, columnHash, setHash)
            }
            runtime.Updater.set(columnModifier, node.NodeSetters.setModifier, composer)
            val iconRes: Int? = R.drawable.ic_firefly_reading_session
            val title = strings.Strings.string(R.string.stats34_activity_title, composer)
            val metricKey: Int
            val metricRes: Int
            // Each metric and visualization case loads its string through GroupHelpers.groupString
            // under its own group key, so the group structure follows the chosen case.
            when (metric) {
                StatisticsActivityMetric.PAGES -> {
                    metricKey = 1908240101
                    metricRes = R.string.stats34_metric_pages
                }
                StatisticsActivityMetric.MINUTES -> {
                    metricKey = 1908242855
                    metricRes = R.string.stats34_metric_minutes
                }
                StatisticsActivityMetric.SESSIONS -> {
                    metricKey = 1908245704
                    metricRes = R.string.stats34_metric_sessions
                }
            }
            val metricLabel = groups.GroupHelpers.groupString(composer, metricKey, metricRes, composer)
            val visualizationKey: Int
            val visualizationRes: Int
            when (visualization) {
                StatisticsActivityVisualization.AUTO -> {
                    visualizationKey = 2033842111
                    visualizationRes = R.string.stats34_visualization_auto
                }
                StatisticsActivityVisualization.LINE -> {
                    visualizationKey = 2033848255
                    visualizationRes = R.string.stats34_visualization_line
                }
                StatisticsActivityVisualization.BARS -> {
                    visualizationKey = 2033845183
                    visualizationRes = R.string.stats34_visualization_bars
                }
            }
            val visualizationLabel = groups.GroupHelpers.groupString(composer, visualizationKey, visualizationRes,
                    composer)
            // The point count is the full list size, including points with no activity. The day
            // range is raised to at least 1, so rangeDays 0 is shown as 1.
            val size = points.size
            val pointCount = if (size < 0) 0 else size
            val rangeDays = periodStats.rangeDays
            stats.StatsUi.SectionHeader(iconRes, title,
                    strings.Strings.formatted(R.string.stats34_activity_subtitle,
                    arrayOf<Any?>(metricLabel, visualizationLabel, pointCount, if (rangeDays < 1) 1 else rangeDays),
                    composer), null, composer, 0)
            // The labelled block lets the chart branch leave with return@activityBlock once drawn,
            // so the empty text runs only when no point is above zero. For values 0, 3, 0, 5, 0
            // the scan stops at 3, the chart gets the whole list, and the caption comes from the
            // point with 5.
            run activityBlock@{
                if (!points.isEmpty() && !points.isEmpty()) {
                    val count = points.size
                    // The forward scan looks for the first point above zero and skips the others
                    // with continue. It does not filter what is charted; the whole list, zeros
                    // included, goes to the chart.
                    var index = 0
                    while (index < count) {
                        val item = points[index]
                        index++
                        if ((item as stats.ActivityPoint).value <= 0) {
                            continue
                        }
                        // The chart, the caption and its fallback share one replace group opened
                        // here and closed just before the return. The empty branch uses a group
                        // with a different key.
                        composer.startReplaceGroup(-1464948351)
                        when (visualization) {
                            StatisticsActivityVisualization.AUTO, StatisticsActivityVisualization.BARS -> {
                                composer.startReplaceGroup(-601437765)
                                stats.StatsUi.BarChart(points, null, composer, 0)
                                composer.endReplaceGroup()
                            }
                            StatisticsActivityVisualization.LINE -> {
                                composer.startReplaceGroup(-601442880)
                                stats.StatsUi.LineChart(points, null, composer, 0)
                                composer.endReplaceGroup()
                            }
                        }
                        // Caption of the most recent point with activity.
                        val iterator = points.listIterator(points.size)
                        // The scan runs backward from the end and stops at the first point above
                        // zero. Because the forward scan already found such a point, it ends at or
                        // after that point.
                        var lastActive: Any? = null
                        do {
                            if (!iterator.hasPrevious()) {
                                lastActive = null
                                break
                            }
                            lastActive = iterator.previous()
                        } while ((lastActive as stats.ActivityPoint).value <= 0)
                        val lastPoint = lastActive as stats.ActivityPoint?
                        if (lastPoint != null) {
                            caption = lastPoint.caption
                        }
                        // The default caption is used when the latest active point's caption is
                        // null. The empty group in the else branch keeps the group count equal in
                        // both cases.
                        if (caption == null) {
                            caption = groups.GroupHelpers.groupString(composer, -601432912,
                                    R.string.stats34_activity_default_caption, composer)
                        } else {
                            composer.startReplaceGroup(-601434369)
                            composer.endReplaceGroup()
                        }
                        val captionStyle = (composer.consume(material.TypographyLocal.key) as material.TypeScale).bodySmall
                        material.Texts.Text(caption, null,
                                (composer.consume(material.ColorLocal.key) as material.ColorPalette).onSurfaceVariant,
                                0L, null, null, 0L, null, 0L, 0, true, 0, 0, captionStyle, composer, 0, 3072, 122874)
                        composer.endReplaceGroup()
                        return@activityBlock
                    }
                }
                // Reached when points is empty or no value is above zero, so values 0, 0, 0 show
                // stats34_activity_empty.
                composer.startReplaceGroup(-1465231071)
                val emptyText = strings.Strings.string(R.string.stats34_activity_empty, composer)
                val emptyStyle = (composer.consume(material.TypographyLocal.key) as material.TypeScale).bodySmall
                material.Texts.Text(emptyText, null,
                        (composer.consume(material.ColorLocal.key) as material.ColorPalette).onSurfaceVariant, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, emptyStyle, composer, 0, 0, 131066)
                composer.endReplaceGroup()
            }
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return basics.UnitResult.value
    }

    /**
     * Variant 21. Uses the receiver as padding values. When the snapshot exists and l_2.c returns
     * true for its period and month, it shows MonthlySummary.Content. Otherwise it shows a
     * centered box with a circular indicator and a loading string. A snapshot for another period
     * is treated like no snapshot, so the loading view stays until the matching one arrives.
     */
    private fun monthlySummary(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val snapshot = primary as ReadingSummarySnapshot?
        val month = this.secondary as ReadingSummaryPeriod.Month
        val onShare = tertiary as functions.BiFunction<Any?, Any?, Any?>
        val onOpen = quaternary as functions.UnaryFunction<Any?, Any?>
        val paddingValues = receiver as androidx.compose.foundation.layout.f2_2
        val composer = composerArg as runtime.UiComposer
        var changed = flags as Int
        // When bits 6 of flags are clear, the receiver's change state is folded in: 4 if
        // composer.changed reports a different paddingValues, else 2. Flags that already carry one
        // of these bits are used as they are.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // This run check masks with 0x13 and tests against 18, unlike the 0x11/16 test of
        // receiver-less sections. Flags 16 with unchanged padding become 18 and may skip; with
        // changed padding they become 20, which masks to 16 and forces a run.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val base = ui.BaseModifier.instance
            // Both cases use separate replace group keys, so switching from loading to content
            // replaces this whole subtree.
            if (snapshot != null && kotlin.jvm.internal.l_2.c(snapshot.period, month)) {
                composer.startReplaceGroup(523137460)
                summary.MonthlySummary.Content(snapshot, onShare, onOpen,
                        androidx.compose.foundation.layout.k_2.v(base, paddingValues), composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(522606027)
                // The loading layout applies the padding values through k_2.v, then s2_2.c with
                // 1.0f, then common.Modifiers.screenPadding, and centers its column inside the
                // box.
                val screen = common.Modifiers.screenPadding(androidx.compose.foundation.layout.s2_2.c(
                        androidx.compose.foundation.layout.k_2.v(base, paddingValues), 1.0f), composer)
                val boxPolicy = androidx.compose.foundation.layout.q_2.d(ui.Alignments.center, false)
                val boxHash = composer.compoundKeyHash()
                val boxLocals = composer.currentLocals()
                val boxModifier = kotlin.text.p_2.C(screen, composer)
                val factory = node.NodeSetters.create
                if (composer.applier() == null) {
                    runtime.Updater.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = node.NodeSetters.setPolicy
                runtime.Updater.set(boxPolicy, setPolicy, composer)
                val setLocals = node.NodeSetters.setLocals
                runtime.Updater.set(boxLocals, setLocals, composer)
                val setHash = node.NodeSetters.setHash
                if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), boxHash)) {
                    keys.CompositeHash.update(boxHash, composer, boxHash, setHash)
                }
                val setModifier = node.NodeSetters.setModifier
                runtime.Updater.set(boxModifier, setModifier, composer)
                val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.c,
                        ui.Alignments.centerHorizontally, composer, 48)
                val columnHash = composer.compoundKeyHash()
                val columnLocals = composer.currentLocals()
                val columnModifier = kotlin.text.p_2.C(base, composer)
                if (composer.applier() == null) {
                    runtime.Updater.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                runtime.Updater.set(columnPolicy, setPolicy, composer)
                runtime.Updater.set(columnLocals, setLocals, composer)
                if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), columnHash)) {
                    keys.CompositeHash.update(columnHash, composer, columnHash, setHash)
                }
                runtime.Updater.set(columnModifier, setModifier, composer)
                // The indicator is the first child of the column; the loading text after it is
                // produced through GroupHelpers.spacerString with a 12 gap.
                material.Progress.Circular(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
                material.Texts.Text(groups.GroupHelpers.spacerString(base, 12f, composer,
                        R.string.monthly_summary_loading, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 0, 0, 262142)
                composer.endNode()
                composer.endNode()
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return basics.UnitResult.value
    }

    /**
     * Reads the four slots into locals once and dispatches on variant. Branches 0 to 6 run inline
     * and return done; 7 to 21 delegate with the same three arguments. Any other value reaches the
     * yearly branch, which casts the slots its own way and fails there if they do not match.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val variant = this.variant
        val start = ui.Alignments.start
        val emptyMarker = runtime.Remembered.empty
        val base = ui.BaseModifier.instance
        val done = basics.UnitResult.value
        val fourth = quaternary
        // Only branch 6 uses reviewText. It stays null unless book.review is non-null and o_2.h0
        // returns false for it.
        var reviewText: String? = null
        val third = tertiary
        val second = this.secondary
        val first = primary
        when (variant) {
            // Variant 0 draws a full-width column with a bold title and a subtitle in a tighter
            // inner column, followed by body. title and subtitle may be null. The palette from
            // secondary supplies onSurface and onSurfaceVariant instead of values consumed from
            // the composer.
            0 -> {
                val body = first as composables.ComposableLambda
                val palette = second as material.ColorPalette
                val title = third as String?
                val subtitle = fourth as String?
                val composer = composerArg as runtime.UiComposer
                val changed = flags as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val padded = androidx.compose.foundation.layout.k_2.w(androidx.compose.foundation.layout.s2_2.e(base,
                            1.0f), 14f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(10f),
                            start, composer, 6)
                    val columnHash = composer.compoundKeyHash()
                    val columnLocals = composer.currentLocals()
                    val columnModifier = kotlin.text.p_2.C(padded, composer)
                    val factory = node.NodeSetters.create
                    if (composer.applier() == null) {
                        runtime.Updater.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = node.NodeSetters.setPolicy
                    runtime.Updater.set(columnPolicy, setPolicy, composer)
                    val setLocals = node.NodeSetters.setLocals
                    runtime.Updater.set(columnLocals, setLocals, composer)
                    val setHash = node.NodeSetters.setHash
                    if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), columnHash)) {
                        keys.CompositeHash.update(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = node.NodeSetters.setModifier
                    runtime.Updater.set(columnModifier, setModifier, composer)
                    val titlePolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(3f),
                            start, composer, 6)
                    val titleHash = composer.compoundKeyHash()
                    val titleLocals = composer.currentLocals()
                    val titleModifier = kotlin.text.p_2.C(base, composer)
                    if (composer.applier() == null) {
                        runtime.Updater.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    runtime.Updater.set(titlePolicy, setPolicy, composer)
                    runtime.Updater.set(titleLocals, setLocals, composer)
                    if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), titleHash)) {
                        keys.CompositeHash.update(titleHash, composer, titleHash, setHash)
                    }
                    runtime.Updater.set(titleModifier, setModifier, composer)
                    val typography = material.TypographyLocal.key
                    val titleStyle = (composer.consume(typography) as material.TypeScale).titleSmall
                    val bold = font.Weight.bold
                    material.Texts.Text(title, null, palette.onSurface, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0,
                            titleStyle, composer, 1572864, 0, 131002)
                    val subtitleStyle = (composer.consume(typography) as material.TypeScale).bodySmall
                    material.Texts.Text(subtitle, null, palette.onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, subtitleStyle, composer, 0, 0, 131066)
                    // Closes the title column. body is then invoked with the composer and flags 0
                    // as the last child of the outer column, which the next endNode closes.
                    composer.endNode()
                    body.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }
            // Variant 1 draws a suggestions panel. A header row holds a weighted title column with
            // two fixed strings and a trailing TextButton that calls onShowAll; one clickable
            // surface per suggestion follows. Every element of the list must be a Suggestion.
            1 -> {
                val suggestions = first as List<*>
                val onShowAll = third as functions.Action<Any?>
                val palette = second as material.ColorPalette
                val onSuggestion = fourth as functions.UnaryFunction<Any?, Any?>
                val composer = composerArg as runtime.UiComposer
                val changed = flags as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val inset = 12f
                    val padded = androidx.compose.foundation.layout.k_2.x(base, inset, inset)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(10f),
                            start, composer, 6)
                    val columnHash = composer.compoundKeyHash()
                    val columnLocals = composer.currentLocals()
                    val columnModifier = kotlin.text.p_2.C(padded, composer)
                    val factory = node.NodeSetters.create
                    if (composer.applier() == null) {
                        runtime.Updater.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = node.NodeSetters.setPolicy
                    runtime.Updater.set(columnPolicy, setPolicy, composer)
                    val setLocals = node.NodeSetters.setLocals
                    runtime.Updater.set(columnLocals, setLocals, composer)
                    val setHash = node.NodeSetters.setHash
                    if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), columnHash)) {
                        keys.CompositeHash.update(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = node.NodeSetters.setModifier
                    runtime.Updater.set(columnModifier, setModifier, composer)
                    val headerWidth = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
                    val headerPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(8f),
                            ui.Alignments.centerVertically, composer, 54)
                    val headerHash = composer.compoundKeyHash()
                    val headerLocals = composer.currentLocals()
                    val headerModifier = kotlin.text.p_2.C(headerWidth, composer)
                    if (composer.applier() == null) {
                        runtime.Updater.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    runtime.Updater.set(headerPolicy, setPolicy, composer)
                    runtime.Updater.set(headerLocals, setLocals, composer)
                    if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), headerHash)) {
                        keys.CompositeHash.update(headerHash, composer, headerHash, setHash)
                    }
                    runtime.Updater.set(headerModifier, setModifier, composer)
                    // The title column is weighted, so the show-all button keeps its own width and
                    // the strings take what remains of the header row.
                    if (!(1.0f > 0.0)) {
                        checks.Requirements.fail("invalid weight; must be greater than zero")
                    }
                    val element = LayoutWeightElement(1.0f, true)
                    val titlePolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.c,
                            start, composer, 0)
                    val titleHash = composer.compoundKeyHash()
                    val titleLocals = composer.currentLocals()
                    val titleModifier = kotlin.text.p_2.C(element, composer)
                    if (composer.applier() == null) {
                        runtime.Updater.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    runtime.Updater.set(titlePolicy, setPolicy, composer)
                    runtime.Updater.set(titleLocals, setLocals, composer)
                    if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), titleHash)) {
                        keys.CompositeHash.update(titleHash, composer, titleHash, setHash)
                    }
                    runtime.Updater.set(titleModifier, setModifier, composer)
                    val title = strings.Strings.string(R.string.abrw_suggestions_title, composer)
                    val typography = material.TypographyLocal.key
                    val titleStyle = (composer.consume(typography) as material.TypeScale).labelLarge
                    material.Texts.Text(title, null, palette.primary, 0L, null, font.Weight.medium, 0L, null, 0L, 0,
                            false, 0, 0, titleStyle, composer, 1572864, 0, 131002)
                    val subtitle = strings.Strings.string(R.string.abrw_suggestions_subtitle_v8, composer)
                    val subtitleStyle = (composer.consume(typography) as material.TypeScale).bodySmall
                    material.Texts.Text(subtitle, null, palette.onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, subtitleStyle, composer, 0, 0, 131066)
                    composer.endNode()
                    // onShowAll from tertiary is passed as the button action; the content is the
                    // shared UiSingletons.suggestionsAction.
                    material.Buttons.TextButton(onShowAll, null, false, null, null, null,
                            UiSingletons.suggestionsAction, composer, 805306368, 510)
                    composer.endNode()
                    // The loop sits inside one replace group. Each suggestion's click is rebuilt
                    // when onSuggestion or that suggestion changes, and the non-short-circuit or
                    // runs both checks. The same onSuggestion and suggestion also go into the
                    // remembered row content.
                    composer.startReplaceGroup(1367583512)
                    for (item in suggestions) {
                        val suggestion = item as Suggestion
                        val rowWidth = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
                        val clickChanged = composer.changed(onSuggestion) or composer.changed(suggestion)
                        var click = composer.rememberedValue()
                        if (clickChanged || click === emptyMarker) {
                            click = SuggestionClick(onSuggestion, suggestion, 0)
                            composer.updateRememberedValue(click)
                        }
                        material.Surfaces.Surface(androidx.compose.foundation.a_2.f(rowWidth, false, null,
                                click as functions.Action<Any?>, 7), shapes.Shapes.rounded(18f),
                                graphics.ColorValue.withAlpha(0.22f, palette.surfaceVariant), 0L, 0.0f, 0.0f,
                                resources.UiResources.border(1f, graphics.ColorValue.withAlpha(0.08f, palette.outline)),
                                composables.Lambdas.remember(-1568227781,
                                content.SuggestionRow(palette, onSuggestion, suggestion, 6), composer),
                                composer, 12582912, 56)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }
            // Variant 2 draws one menu item per MenuOption, followed by a fixed extra item. Each
            // option's select action is rebuilt when menuOpen or the option changes. The extra
            // item's MenuDismiss captures menuOpen and selectedOption but is keyed only on
            // menuOpen.
            2 -> {
                val options = first as List<*>
                val menuOpen = third as runtime.MutableValue
                val palette = second as material.ColorPalette
                val selectedOption = fourth as runtime.MutableValue
                val composer = composerArg as runtime.UiComposer
                val changed = flags as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    composer.startReplaceGroup(2144066493)
                    for (item in options) {
                        val option = item as MenuOption
                        val itemText = composables.Lambdas.remember(200307696,
                                androidx.compose.foundation.layout.w_2(2, option, palette), composer)
                        // Option actions are matched by loop position inside the replace group, so
                        // reordering options rebuilds the actions whose option changed at a
                        // position.
                        val selectChanged = composer.changed(menuOpen) or composer.changed(option)
                        var select = composer.rememberedValue()
                        if (selectChanged || select === emptyMarker) {
                            select = com.zalnelor.fireflybookdiary.ui.calendar.OptionSelectAction(option, menuOpen,
                                    selectedOption, 2)
                            composer.updateRememberedValue(select)
                        }
                        material.Menus.MenuItem(itemText, select as functions.Action<Any?>, null, null, false, null, null,
                                composer, 6, 508)
                    }
                    composer.endReplaceGroup()
                    // The extra item is emitted after the options group closes, so it keeps its
                    // own slots whatever the number of options.
                    val extraText = UiSingletons.extraMenuItem
                    val dismissChanged = composer.changed(menuOpen)
                    var dismiss = composer.rememberedValue()
                    if (dismissChanged || dismiss === emptyMarker) {
                        dismiss = MenuDismiss(menuOpen, selectedOption, 0)
                        composer.updateRememberedValue(dismiss)
                    }
                    material.Menus.MenuItem(extraText, dismiss as functions.Action<Any?>, null, null, false, null, null,
                            composer, 6, 508)
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }
            // Variant 3 passes the current query and filter mode to SearchHeader.Header, together
            // with the number of results and the hint. queryState must hold a String and modeState
            // a FilterMode.
            3 -> {
                val results = first as List<*>
                val hint = third as String?
                val queryState = second as runtime.MutableValue
                val modeState = fourth as runtime.MutableValue
                val composer = composerArg as runtime.UiComposer
                val changed = flags as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Both StateSetter callbacks are keyed only on the empty marker. They are
                    // built on first composition and keep the state objects captured then.
                    val query = queryState.value as String
                    var onQuery = composer.rememberedValue()
                    if (onQuery === emptyMarker) {
                        onQuery = StateSetter(2, queryState)
                        composer.updateRememberedValue(onQuery)
                    }
                    val queryChange = onQuery as functions.UnaryFunction<Any?, Any?>
                    val mode = modeState.value as FilterMode
                    var onMode = composer.rememberedValue()
                    if (onMode === emptyMarker) {
                        onMode = StateSetter(3, modeState)
                        composer.updateRememberedValue(onMode)
                    }
                    // results is used only for its size here; the list itself is not passed on.
                    SearchHeader.Header(query, queryChange, mode, onMode as functions.UnaryFunction<Any?, Any?>,
                            results.size, hint, composer, 3120)
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }
            // Variant 4 shows reading statistics for one book: either an empty state, or two rows
            // of metric tiles followed by detail rows for averages, rates, last read date and most
            // active day. Optional rows appear only when their value is present, each in its own
            // replace group.
            4 -> {
                val readingStats = first as BookReadingStats
                val pagesPerHour = third as String?
                val minutesPerPage = fourth as String?
                val totalTime = second as String?
                val composer = composerArg as runtime.UiComposer
                val changed = flags as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val hasSessions = readingStats.hasSessions
                    val mostActivePages = readingStats.mostActiveDayPages
                    // Without sessions only the empty state is shown. mostActivePages is read
                    // beforehand but used only in the most-active-day row.
                    if (!hasSessions) {
                        composer.startReplaceGroup(-621585605)
                        BookDetailsUi.EmptyState(R.drawable.ic_firefly_reading_timer, 0,
                                strings.Strings.string(R.string.bd31_stats_empty_title, composer),
                                strings.Strings.string(R.string.bd31_stats_empty_body, composer), composer)
                        composer.endReplaceGroup()
                    } else {
                        // The column closes before the detail rows. The k_2.e call and the
                        // DetailRows after it are therefore emitted next to the column in the
                        // caller's layout, not inside it.
                        composer.startReplaceGroup(-621161773)
                        val gap = 10f
                        val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(gap),
                                start, composer, 6)
                        val columnHash = composer.compoundKeyHash()
                        val columnLocals = composer.currentLocals()
                        val columnModifier = kotlin.text.p_2.C(base, composer)
                        val factory = node.NodeSetters.create
                        if (composer.applier() == null) {
                            runtime.Updater.invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting()) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        val setPolicy = node.NodeSetters.setPolicy
                        runtime.Updater.set(columnPolicy, setPolicy, composer)
                        val setLocals = node.NodeSetters.setLocals
                        runtime.Updater.set(columnLocals, setLocals, composer)
                        val setHash = node.NodeSetters.setHash
                        if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), columnHash)) {
                            keys.CompositeHash.update(columnHash, composer, columnHash, setHash)
                        }
                        val setModifier = node.NodeSetters.setModifier
                        runtime.Updater.set(columnModifier, setModifier, composer)
                        val firstRowWidth = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
                        val spacing = androidx.compose.foundation.layout.j_2.g(gap)
                        val alignTop = ui.Alignments.top
                        val firstRowPolicy = androidx.compose.foundation.layout.m2_2.a(spacing, alignTop, composer, 6)
                        val firstRowHash = composer.compoundKeyHash()
                        val firstRowLocals = composer.currentLocals()
                        val firstRowModifier = kotlin.text.p_2.C(firstRowWidth, composer)
                        if (composer.applier() == null) {
                            runtime.Updater.invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting()) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        runtime.Updater.set(firstRowPolicy, setPolicy, composer)
                        runtime.Updater.set(firstRowLocals, setLocals, composer)
                        if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), firstRowHash)) {
                            keys.CompositeHash.update(firstRowHash, composer, firstRowHash, setHash)
                        }
                        runtime.Updater.set(firstRowModifier, setModifier, composer)
                        val daysLabel = strings.Strings.string(R.string.bd31_metric_reading_days, composer)
                        // Counts are formatted through their own resources, so reading days and
                        // sessions are passed as numbers rather than preformatted text.
                        val daysValue = strings.Strings.formatted(R.string.bd31_value_days,
                                arrayOf<Any?>(readingStats.readingDays), composer)
                        val rowScope = androidx.compose.foundation.layout.q2_2.a
                        BookDetailsUi.MetricTile(R.drawable.ic_firefly_reading_streak, 0, rowScope.a(base, 1.0f),
                                daysLabel, daysValue, composer)
                        val sessionsLabel = strings.Strings.string(R.string.bd31_metric_sessions, composer)
                        val sessionsValue = strings.Strings.formatted(R.string.bd31_value_sessions,
                                arrayOf<Any?>(readingStats.sessions), composer)
                        BookDetailsUi.MetricTile(R.drawable.ic_firefly_reading_session, 0, rowScope.a(base, 1.0f),
                                sessionsLabel, sessionsValue, composer)
                        // Closes the first row; the second row follows inside the same column with
                        // the same gap and top alignment.
                        composer.endNode()
                        val secondRowWidth = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
                        val secondRowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(gap),
                                alignTop, composer, 6)
                        val secondRowHash = composer.compoundKeyHash()
                        val secondRowLocals = composer.currentLocals()
                        val secondRowModifier = kotlin.text.p_2.C(secondRowWidth, composer)
                        if (composer.applier() == null) {
                            runtime.Updater.invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting()) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        runtime.Updater.set(secondRowPolicy, setPolicy, composer)
                        runtime.Updater.set(secondRowLocals, setLocals, composer)
                        if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), secondRowHash)) {
                            keys.CompositeHash.update(secondRowHash, composer, secondRowHash, setHash)
                        }
                        runtime.Updater.set(secondRowModifier, setModifier, composer)
                        val timeLabel = strings.Strings.string(R.string.bd31_metric_time, composer)
                        // totalTime comes preformatted from secondary and is shown as it is. The
                        // other tiles format their values from readingStats.
                        BookDetailsUi.MetricTile(R.drawable.ic_firefly_today_minutes, 0, rowScope.a(base, 1.0f),
                                timeLabel, totalTime, composer)
                        val pagesLabel = strings.Strings.string(R.string.bd31_metric_pages, composer)
                        val pagesValue = strings.Strings.formatted(R.string.bd31_value_pages,
                                arrayOf<Any?>(readingStats.pages), composer)
                        BookDetailsUi.MetricTile(R.drawable.ic_firefly_today_pages, 0, rowScope.a(base, 1.0f),
                                pagesLabel, pagesValue, composer)
                        composer.endNode()
                        composer.endNode()
                        // The next two endNode calls have already closed the second row and the
                        // column, so this call and the rows below sit outside the column.
                        androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(base, gap),
                                composer)
                        // Averages use String.format with the default locale and one decimal. So
                        // 12.34 becomes 12.3, or 12,3 under a locale with a decimal comma.
                        BookDetailsUi.DetailRow(R.drawable.ic_firefly_today_pages, 0,
                                strings.Strings.string(R.string.bd31_metric_avg_pages_session, composer),
                                String.format(Locale.getDefault(), "%.1f", readingStats.avgPagesPerSession), composer)
                        BookDetailsUi.DetailRow(R.drawable.ic_firefly_today_minutes, 0,
                                strings.Strings.string(R.string.bd31_metric_avg_minutes_session, composer),
                                String.format(Locale.getDefault(), "%.1f", readingStats.avgMinutesPerSession), composer)
                        // pagesPerHour and minutesPerPage each add a row only when non-null. Each
                        // case opens its own replace group, so showing or hiding one does not
                        // shift the other.
                        if (pagesPerHour == null) {
                            composer.startReplaceGroup(-618589921)
                        } else {
                            composer.startReplaceGroup(-618589920)
                            BookDetailsUi.DetailRow(R.drawable.ic_firefly_reading_timer, 0,
                                    strings.Strings.string(R.string.bd31_metric_pages_per_hour, composer),
                                    pagesPerHour, composer)
                        }
                        composer.endReplaceGroup()
                        if (minutesPerPage == null) {
                            composer.startReplaceGroup(-618398434)
                        } else {
                            composer.startReplaceGroup(-618398433)
                            BookDetailsUi.DetailRow(R.drawable.ic_firefly_book_details, 0,
                                    strings.Strings.string(R.string.bd31_metric_minutes_per_page, composer),
                                    minutesPerPage, composer)
                        }
                        composer.endReplaceGroup()
                        // lastReadAt is read as milliseconds via toLong. A value of 0 gives an
                        // empty date string; any other value is formatted as dd.MM.yyyy with the
                        // default locale and time zone.
                        val lastReadAt = readingStats.lastReadAt
                        var activeDate = ""
                        if (lastReadAt == null) {
                            composer.startReplaceGroup(-618197492)
                        } else {
                            composer.startReplaceGroup(-618197491)
                            val lastReadMillis = lastReadAt.toLong()
                            val lastReadLabel = strings.Strings.string(R.string.bd31_metric_last_read, composer)
                            val lastReadDate: String
                            if (lastReadMillis == 0L) {
                                lastReadDate = ""
                            } else {
                                val date = Date(lastReadMillis)
                                lastReadDate = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date)
                            }
                            BookDetailsUi.DetailRow(R.drawable.ic_firefly_reading_session, 0, lastReadLabel,
                                    lastReadDate, composer)
                        }
                        composer.endReplaceGroup()
                        val mostActiveDay = readingStats.mostActiveDay
                        if (mostActiveDay == null) {
                            composer.startReplaceGroup(-617949585)
                        } else {
                            composer.startReplaceGroup(-617949584)
                            val mostActiveMillis = mostActiveDay.toLong()
                            // Seconds become whole minutes by integer division, so 119 seconds is
                            // 1 minute and 59 seconds is 0. A positive minute count picks the
                            // format with date, pages and minutes; 0 picks the one with date and
                            // pages only.
                            val mostActiveMinutes = (readingStats.mostActiveDaySeconds / 60L).toInt()
                            val mostActiveText: String
                            if (mostActiveMinutes > 0) {
                                composer.startReplaceGroup(1493791603)
                                // activeDate starts empty, so a mostActiveDay of 0 leaves the date
                                // argument as an empty string in either format.
                                if (mostActiveMillis != 0L) {
                                    val date = Date(mostActiveMillis)
                                    activeDate = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date)
                                }
                                mostActiveText = strings.Strings.formatted(R.string.bd31_most_active_day_value,
                                        arrayOf<Any?>(activeDate, mostActivePages, mostActiveMinutes), composer)
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(1494104920)
                                if (mostActiveMillis != 0L) {
                                    val date = Date(mostActiveMillis)
                                    activeDate = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date)
                                }
                                mostActiveText = strings.Strings.formatted(R.string.bd31_most_active_day_pages_value,
                                        arrayOf<Any?>(activeDate, mostActivePages), composer)
                                composer.endReplaceGroup()
                            }
                            BookDetailsUi.DetailRow(R.drawable.ic_firefly_reading_streak, 0,
                                    strings.Strings.string(R.string.bd31_metric_most_active_day, composer),
                                    mostActiveText, composer)
                        }
                        // Closes the most-active-day group and then the group opened for the
                        // with-sessions case.
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }
            // Variant 5 draws one EditionRow per BookEdition, in list order, with a k_2.e call
            // between rows. An edition is selected when selectedEditionId passes the o_2.h0 check
            // and l_2.c matches it to editionId. Only when no usable edition id is given does it
            // compare selectedIsbn with the edition's normalized ISBN-13 or ISBN-10.
            5 -> {
                val editions = first as List<*>
                val onSelectEdition = second as functions.UnaryFunction<Any?, Any?>
                val selectedEditionId = third as String?
                val selectedIsbn = fourth as String?
                val composer = composerArg as runtime.UiComposer
                val changed = flags as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val iterator = editions.iterator()
                    var index = 0
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        val nextIndex = index + 1
                        if (index < 0) {
                            android.support.v4.media.session.h_2.S()
                            throw NullPointerException()
                        }
                        val edition = item as BookEdition
                        val isSelected: Boolean
                        // An edition id that passes the o_2.h0 check but matches no edition leaves
                        // every row unselected. The ISBN comparison is not reached in that case.
                        if (selectedEditionId == null || kotlin.text.o_2.h0(selectedEditionId)
                                || !kotlin.jvm.internal.l_2.c(edition.editionId, selectedEditionId)) {
                            if ((selectedEditionId == null || kotlin.text.o_2.h0(selectedEditionId)) && selectedIsbn != null) {
                                // ISBNs are compared without surrounding whitespace and hyphens.
                                val isbn13 = edition.isbn13
                                val normalizedIsbn13: String?
                                if (isbn13 != null) {
                                    val trimmed13 = kotlin.text.o_2.z0(isbn13).toString()
                                    normalizedIsbn13 = kotlin.text.v_2.Q(false, trimmed13, "-", "")
                                } else {
                                    normalizedIsbn13 = null
                                }
                                val isbn10 = edition.isbn10
                                val normalizedIsbn10: String?
                                if (isbn10 != null) {
                                    val trimmed10 = kotlin.text.o_2.z0(isbn10).toString()
                                    normalizedIsbn10 = kotlin.text.v_2.Q(false, trimmed10, "-", "")
                                } else {
                                    normalizedIsbn10 = null
                                }
                                // selectedIsbn is compared unchanged against the normalized
                                // values, so it matches only if it already has exactly their form.
                                // A null normalized value never equals it, because selectedIsbn is
                                // non-null here.
                                if (selectedIsbn == normalizedIsbn13 || selectedIsbn == normalizedIsbn10) {
                                    isSelected = true
                                } else {
                                    isSelected = false
                                }
                            } else {
                                isSelected = false
                            }
                        } else {
                            isSelected = true
                        }
                        // The select action is keyed on onSelectEdition and the edition instance,
                        // and the non-short-circuit or runs both checks.
                        val selectChanged = composer.changed(onSelectEdition) or composer.changedInstance(edition)
                        var select = composer.rememberedValue()
                        if (selectChanged || select === emptyMarker) {
                            select = selection.SelectAction(8, onSelectEdition, edition)
                            composer.updateRememberedValue(select)
                        }
                        BookDetailsUi.EditionRow(edition, isSelected, select as functions.Action<Any?>, composer,
                                BookEdition.`$stable`)
                        // The call runs between rows but not after the last one: with three
                        // editions it runs after indexes 0 and 1 only. Each case opens a replace
                        // group with its own key.
                        if (index < editions.size - 1) {
                            composer.startReplaceGroup(-968285716)
                            androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(base,
                                    10f), composer)
                        } else {
                            composer.startReplaceGroup(-153689569)
                        }
                        composer.endReplaceGroup()
                        index = nextIndex
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }
            // Variant 6 uses the receiver as column scope. While editing holds true, it shows a
            // text field bound to reviewDraft and a row with cancel and save buttons. Otherwise it
            // shows book.review or a fallback string and a button that sets editing. Flags are
            // merged with composer.changed on the column scope, as in the summary branches.
            6 -> {
                val reviewDraft = first as runtime.MutableValue
                val book = second as Book
                val editing = third as runtime.MutableValue
                val onSaveReview = fourth as functions.UnaryFunction<Any?, Any?>
                val columnScope = receiver as androidx.compose.foundation.layout.e0_2
                val composer = composerArg as runtime.UiComposer
                var changed = flags as Int
                // When bits 6 are clear, 4 or 2 is added depending on whether composer.changed
                // reports a new columnScope. The run check then compares bits 0x13 with 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(columnScope)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Both cases sit in replace groups with different keys, so entering or leaving
                    // editing replaces the whole subtree.
                    if (editing.value as Boolean) {
                        composer.startReplaceGroup(-1806712888)
                        val draft = reviewDraft.value as String
                        // onDraft writes into reviewDraft through StateSetter and is rebuilt when
                        // composer.changed reports a different reviewDraft.
                        val draftChanged = composer.changed(reviewDraft)
                        var onDraft = composer.rememberedValue()
                        if (draftChanged || onDraft === emptyMarker) {
                            onDraft = StateSetter(16, reviewDraft)
                            composer.updateRememberedValue(onDraft)
                        }
                        val draftChange = onDraft as functions.UnaryFunction<Any?, Any?>
                        // The field modifier is full width, with s2_2.i applied with 128f and
                        // 0.0f. The colors take Palette.fieldBorder and the composer's
                        // outlineVariant at 0.75 alpha.
                        val fieldModifier = androidx.compose.foundation.layout.s2_2.i(
                                androidx.compose.foundation.layout.s2_2.e(base, 1.0f), 128f, 0.0f, 2)
                        val placeholder = UiSingletons.reviewPlaceholder
                        val fieldShape = shapes.Shapes.rounded(18f)
                        val fieldDefaults = material.FieldDefaults.instance
                        material.TextFields.OutlinedField(draft, draftChange, fieldModifier, false, false, null, null,
                                placeholder, null, null, null, false, null, null, null, false, 0, 4, fieldShape,
                                material.FieldDefaults.colors(0L, 0L, 0L, 0L, Palette.fieldBorder,
                                graphics.ColorValue.withAlpha(0.75f,
                                (composer.consume(material.ColorLocal.key) as material.ColorPalette).outlineVariant), 0L,
                                0L, 0L, 0L, 0L, 0L, 0L, composer, 2147477503), composer, 12583296, 805306368, 1572728)
                        // LayoutShortcuts.spacerThenFillWidth puts a 12 gap above the buttons row;
                        // the row's arrangement is j_2.b with vertical centering.
                        val buttonsWidth = com.zalnelor.fireflybookdiary.data.LayoutShortcuts.spacerThenFillWidth(base,
                                12f, composer, base, 1.0f)
                        val buttonsPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.b,
                                ui.Alignments.centerVertically, composer, 54)
                        val buttonsHash = composer.compoundKeyHash()
                        val buttonsLocals = composer.currentLocals()
                        val buttonsModifier = kotlin.text.p_2.C(buttonsWidth, composer)
                        val factory = node.NodeSetters.create
                        if (composer.applier() == null) {
                            runtime.Updater.invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting()) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        runtime.Updater.set(buttonsPolicy, node.NodeSetters.setPolicy, composer)
                        runtime.Updater.set(buttonsLocals, node.NodeSetters.setLocals, composer)
                        val setHash = node.NodeSetters.setHash
                        if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), buttonsHash)) {
                            keys.CompositeHash.update(buttonsHash, composer, buttonsHash, setHash)
                        }
                        runtime.Updater.set(buttonsModifier, node.NodeSetters.setModifier, composer)
                        // Cancel is keyed on reviewDraft, the book instance and editing. The
                        // non-short-circuit or runs all three checks on every pass.
                        val cancelChanged = composer.changed(reviewDraft) or composer.changedInstance(book) or
                                composer.changed(editing)
                        var cancel = composer.rememberedValue()
                        if (cancelChanged || cancel === emptyMarker) {
                            cancel = com.zalnelor.fireflybookdiary.ui.calendar.BookReviewAction(book, reviewDraft,
                                    editing, 1)
                            composer.updateRememberedValue(cancel)
                        }
                        material.Buttons.TextButton(cancel as functions.Action<Any?>, null, false, null, null, null,
                                UiSingletons.reviewCancel, composer, 805306368, 510)
                        androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.s(base, 8f),
                                composer)
                        // Save is keyed on onSaveReview, reviewDraft and editing. Its
                        // SaveReviewAction captures the same three, so a new callback from the
                        // caller builds a new action.
                        val saveChanged = composer.changed(onSaveReview) or composer.changed(reviewDraft) or
                                composer.changed(editing)
                        var save = composer.rememberedValue()
                        if (saveChanged || save === emptyMarker) {
                            save = SaveReviewAction(onSaveReview, reviewDraft, editing, 0)
                            composer.updateRememberedValue(save)
                        }
                        material.Buttons.FilledButton(save as functions.Action<Any?>, null, false,
                                shapes.Shapes.rounded(16f), null, null, null, null, UiSingletons.reviewSave, composer,
                                805306368, 502)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        // The display case first decides the text. book.review is used when
                        // non-null and o_2.h0 returns false; otherwise bd32_review_empty is loaded
                        // under its own group key.
                        composer.startReplaceGroup(-1805014119)
                        val review = book.review
                        if (review != null && !kotlin.text.o_2.h0(review)) {
                            reviewText = review
                        }
                        if (reviewText == null) {
                            reviewText = groups.GroupHelpers.groupString(composer, -1166601954,
                                    R.string.bd32_review_empty, composer)
                        } else {
                            composer.startReplaceGroup(-1166604031)
                            composer.endReplaceGroup()
                        }
                        val reviewStyle = (composer.consume(material.TypographyLocal.key) as material.TypeScale).bodyMedium
                        val onSurface = (composer.consume(material.ColorLocal.key) as material.ColorPalette).onSurface
                        // book.review is read again for the alpha rather than relying on
                        // reviewText, because reviewText already holds the fallback string when
                        // the text is missing. Present text gets 0.82 alpha and the fallback 0.58.
                        val currentReview = book.review
                        material.Texts.Text(reviewText, null,
                                graphics.ColorValue.withAlpha(if (currentReview != null &&
                                !kotlin.text.o_2.h0(currentReview)) 0.82f else 0.58f, onSurface), 0L,
                                null, null, 0L, null, resources.UiResources.sp(20), 0, false, 0, 0, reviewStyle, composer,
                                0, 48, 129018)
                        androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(base, 12f),
                                composer)
                        // startEdit is keyed on editing alone and rebuilt only when
                        // composer.changed reports a different editing state.
                        val editChanged = composer.changed(editing)
                        var startEdit = composer.rememberedValue()
                        if (editChanged || startEdit === emptyMarker) {
                            startEdit = StartEditAction(11, editing)
                            composer.updateRememberedValue(startEdit)
                        }
                        // The button content is a remembered ReviewButtonContent over book, and
                        // columnScope.a(base, ui.Alignments.end) is its modifier.
                        material.Buttons.FilledButton(startEdit as functions.Action<Any?>,
                                columnScope.a(base, ui.Alignments.end), false, shapes.Shapes.rounded(16f), null, null,
                                null, null, composables.Lambdas.remember(1055980264, ReviewButtonContent(book, 3),
                                composer), composer, 805306368, 500)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }
            // Variants 7 to 21 delegate with the same receiver, composer and flags. Among them,
            // only monthlySummary reads the receiver.
            7 -> return iconTitleCard(receiver, composerArg, flags)
            8 -> return shelvesViewControls(receiver, composerArg, flags)
            9 -> return selectedShelfHeader(receiver, composerArg, flags)
            10 -> return fireflyMessageCard(receiver, composerArg, flags)
            11 -> return profilePreview(receiver, composerArg, flags)
            12 -> return languageSelection(receiver, composerArg, flags)
            13 -> return goalCard(receiver, composerArg, flags)
            14 -> return filterChips(receiver, composerArg, flags)
            15 -> return recoverySettings(receiver, composerArg, flags)
            16 -> return toolbarActions(receiver, composerArg, flags)
            17 -> return cardDetails(receiver, composerArg, flags)
            18 -> return periodStatsCard(receiver, composerArg, flags)
            19 -> return readingRhythm(receiver, composerArg, flags)
            20 -> return activityChart(receiver, composerArg, flags)
            21 -> return monthlySummary(receiver, composerArg, flags)
            else -> {
                // Every variant outside 0 to 21 lands here. This branch mirrors monthlySummary
                // except that it compares the snapshot's period with a ReadingSummaryPeriod.Year
                // and takes a one-argument onShare. Its loading view shows only the circular
                // indicator, without text.
                val snapshot = first as ReadingSummarySnapshot?
                val year = second as ReadingSummaryPeriod.Year
                val onShare = third as functions.UnaryFunction<Any?, Any?>
                val onOpen = fourth as functions.UnaryFunction<Any?, Any?>
                val paddingValues = receiver as androidx.compose.foundation.layout.f2_2
                val composer = composerArg as runtime.UiComposer
                var changed = flags as Int
                // Same flag merge as monthlySummary: 4 or 2 is added for paddingValues when bits 6
                // are clear, then 0x13 is compared with 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The content is shown only for a snapshot whose period passes l_2.c against
                    // year. A null snapshot or one for another period shows the loading box.
                    if (snapshot != null && kotlin.jvm.internal.l_2.c(snapshot.period, year)) {
                        composer.startReplaceGroup(-1893803089)
                        summary.YearlySummary.Content(snapshot, onShare, onOpen,
                                androidx.compose.foundation.layout.k_2.v(base, paddingValues), composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1894118142)
                        val screen = common.Modifiers.screenPadding(androidx.compose.foundation.layout.s2_2.c(
                                androidx.compose.foundation.layout.k_2.v(base, paddingValues), 1.0f), composer)
                        val boxPolicy = androidx.compose.foundation.layout.q_2.d(ui.Alignments.center, false)
                        val boxHash = composer.compoundKeyHash()
                        val boxLocals = composer.currentLocals()
                        val boxModifier = kotlin.text.p_2.C(screen, composer)
                        val factory = node.NodeSetters.create
                        if (composer.applier() == null) {
                            runtime.Updater.invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting()) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        runtime.Updater.set(boxPolicy, node.NodeSetters.setPolicy, composer)
                        runtime.Updater.set(boxLocals, node.NodeSetters.setLocals, composer)
                        val setHash = node.NodeSetters.setHash
                        if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), boxHash)) {
                            keys.CompositeHash.update(boxHash, composer, boxHash, setHash)
                        }
                        runtime.Updater.set(boxModifier, node.NodeSetters.setModifier, composer)
                        // Only one node, the box, is opened in this branch. The endNode below
                        // closes it before the replace group ends.
                        material.Progress.Circular(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }
        }
    }
}
