/*
 * Renders one of three Compose screen fragments from a single two-argument function object. The
 * constructor used decides which one: it stores an integer variant and spreads its arguments over
 * ten shared untyped fields. Invoking the object with a Composer and an Int of change flags casts
 * those fields back to the types that constructor took. It then emits one of three things: a
 * Google Drive auto-backup settings column, a full-screen book-finished reward layout, or a plain
 * call to TaxonomySection.content. The first two branches build layout nodes by hand in a fixed
 * start, configure, children, end order and cache click handlers in the composer's remembered
 * slots; the third does no layout itself.
 */
package app.firefly.ui

import androidx.compose.foundation.Backgrounds
import androidx.compose.foundation.layout.Arrangements
import androidx.compose.foundation.layout.BoxLayouts
import androidx.compose.foundation.layout.ColumnLayouts
import androidx.compose.foundation.layout.LayoutModifiers
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowLayouts
import androidx.compose.foundation.layout.SizeModifiers
import app.border.Borders
import app.calendar.TaxonomySection
import app.cards.CelebrationAccent
import app.cards.CelebrationContents
import app.cards.CelebrationDecor
import app.checks.Preconditions
import app.compose.ComposeRuntime
import app.compose.Composer
import app.compose.Composers
import app.compose.MutableStateValue
import app.compose.State
import app.compose.lambda.ComposableLambdas
import app.compose.outline.ComposeOutlines
import app.graphics.ColorValue
import app.graphics.Graphics
import app.graphics.brush.Brushes
import app.helpers.AppHelpers
import app.image.Images
import app.layout.KeyHashes
import app.material.ColorScheme
import app.material.ColorSchemes
import app.material.MaterialComponents
import app.material.Menus
import app.material.Texts
import app.material.Typographies
import app.material.Typography
import app.reward.RewardStateLambda
import app.shape.Shapes
import app.text.font.FontWeights
import app.text.style.TextAlignment
import app.ui.Alignments
import app.ui.EmptyModifier
import app.ui.UiModifier
import app.ui.node.NodeUpdaters
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.CatalogTaxonomyKind
import com.zalnelor.fireflybookdiary.data.GoogleDriveAutoBackupMode
import com.zalnelor.fireflybookdiary.data.auth.AccountSession
import com.zalnelor.fireflybookdiary.data.cards.BookFinishRewardPayload
import com.zalnelor.fireflybookdiary.ui.calendar.LabelContent
import java.util.Locale
import kotlin.text.ModifierMaterialization

/**
 * Implements the (Any?, Any?) -> Any? function type so composition code can call it with the
 * composer and its flags. Each field's meaning depends on variant. Anyone changing a constructor
 * must change the matching casts in invoke, or those casts throw ClassCastException at composition
 * time.
 */
class ComposeScreenLambda : (Any?, Any?) -> Any? {
    /**
     * Chooses the branch of invoke: 0 is the backup settings column, 1 is the reward screen, and
     * any other value falls to the else branch, which only the first constructor produces with 2.
     */
    @JvmField val variant: Int
    /**
     * The nine value fields are untyped slots reused by all three constructors. The same field can
     * hold a State, a callback or a list depending on the variant, so they are only meaningful
     * together with variant.
     */
    @JvmField val content: Any?
    @JvmField val model: Any?
    @JvmField val readerName: String?
    @JvmField val gender: String?
    @JvmField val payload: Any?
    @JvmField val checkedState: Any?
    @JvmField val modeState: Any?
    @JvmField val toggleState: Any?
    @JvmField val extraState: Any?

    constructor(
        readerName: String?,
        content: Function1<*, *>?,
        gender: String?,
        model: String?,
        kind: CatalogTaxonomyKind?,
        list: List<*>?,
        checkedState: List<*>?,
        toggleState: Function1<*, *>?,
        extraState: UiModifier?,
        unused: Int
    ) : super() {
        // Taxonomy constructor. The kind goes into payload and the item list into modeState, and
        // the else branch of invoke reads them back from exactly those fields.
        this.variant = 2
        this.readerName = readerName
        this.content = content
        this.gender = gender
        this.model = model
        this.payload = kind
        this.modeState = list
        this.checkedState = checkedState
        this.toggleState = toggleState
        this.extraState = extraState
    }

    /**
     * Settings constructor. It takes the session, Drive-toggle and backup-task states, two mutable
     * menu-expanded flags, the auto-mode state and the view model handed to both menus' contents.
     */
    constructor(
        content: State<*>?,
        model: State<*>?,
        payload: State<*>?,
        checkedState: MutableStateValue<*>?,
        readerName: String?,
        extraState: BookViewModel?,
        modeState: State<*>?,
        toggleState: MutableStateValue<*>?,
        gender: String?
    ) : super() {
        // Here readerName and gender are just the values given to the label content of the
        // frequency and time buttons, not a reader's name or gender.
        this.variant = 0
        this.content = content
        this.model = model
        this.payload = payload
        this.checkedState = checkedState
        this.readerName = readerName
        this.extraState = extraState
        this.modeState = modeState
        this.toggleState = toggleState
        this.gender = gender
    }

    /**
     * Reward constructor. content is the image model, model the accent, payload the finished-book
     * data, modeState the primary button's click handler, and the three mutable states back the
     * secondary buttons.
     */
    constructor(
        content: Any?,
        model: CelebrationAccent?,
        readerName: String?,
        gender: String?,
        payload: BookFinishRewardPayload?,
        checkedState: MutableStateValue<*>?,
        modeState: Function0<*>?,
        toggleState: MutableStateValue<*>?,
        extraState: MutableStateValue<*>?
    ) : super() {
        this.variant = 1
        this.content = content
        this.model = model
        this.readerName = readerName
        this.gender = gender
        this.payload = payload
        this.checkedState = checkedState
        this.modeState = modeState
        this.toggleState = toggleState
        this.extraState = extraState
    }

    /**
     * p1 must be the Composer and p2 the Int change flags, or the casts in each branch throw.
     * Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val topStart = Alignments.topStart
        val emptyModifier = EmptyModifier.instance
        // Composers.empty is the value the composer hands back for a slot that was never written.
        // Each remember step below compares against it by identity to decide whether to build a
        // handler.
        val emptySlot = Composers.empty
        when (variant) {
            0 -> {
                // Google Drive auto-backup settings: frequency and time pickers
                val sessionState = content as State<*>
                val driveEnabledState = model as State<*>
                val backupTaskState = payload as State<*>
                val frequencyMenuExpanded = checkedState as MutableStateValue<*>
                val viewModel = extraState as BookViewModel?
                val autoModeState = modeState as State<*>
                val timeMenuExpanded = toggleState as MutableStateValue<*>
                // The composer and flags come from the invoke arguments, not from the stored
                // fields, so they are new on each call.
                val composer = p1 as Composer
                val flags = p2 as Int
                // (flags and 3) != 2 is false only when the two low bits are exactly 2. For
                // example, flags = 2 gives false, while flags = 3 or 0 give true. When
                // shouldExecute returns false, the else branch calls skipToGroupEnd and nothing
                // below is emitted.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The outer column has 12 of padding on all sides, 10 between children, and
                    // start alignment.
                    val columnModifier = LayoutModifiers.paddingAll(emptyModifier, 12f)
                    val columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.spacedBy(10f),
                        Alignments.start, composer, 6)
                    // Key hash, locals and the materialized modifier are computed before the node
                    // is started and then written onto it after startReusableNode.
                    val columnHash = composer.compositeKeyHash()
                    val columnLocals = composer.currentLocals()
                    val materializedColumn = ModifierMaterialization.materialize(columnModifier, composer)
                    val nodeFactory = NodeUpdaters.factory
                    // Without an applier the node cannot be attached. The code calls
                    // invalidApplier and then throws NullPointerException, ending this composition
                    // pass.
                    if (composer.applier() == null) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    // Opens the column node. Every startReusableNode in this method must be paired
                    // with one endNode, here the one at the end of the branch. Otherwise all later
                    // children attach to the wrong parent.
                    composer.startReusableNode()
                    // On first insertion at this position a fresh node is built from the factory;
                    // on later passes the existing node is reused and only its values are updated.
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
                    // Measure policy and composition locals are written on every pass;
                    // setNodeValue applies them to the node just started.
                    ComposeRuntime.setNodeValue(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = NodeUpdaters.setLocals
                    ComposeRuntime.setNodeValue(columnLocals, setLocals, composer)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    // The key hash is written only when the node is new or the stored value
                    // differs from columnHash, so an unchanged node keeps its hash untouched.
                    if (composer.inserting() || composer.rememberedValue() != columnHash) {
                        KeyHashes.applyKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = NodeUpdaters.setModifier
                    // The modifier is set last, after policy, locals and key hash, following the
                    // same order used for every node in this method.
                    ComposeRuntime.setNodeValue(materializedColumn, setModifier, composer)
                    // The title uses medium weight with default colour and style. The subtitle
                    // after it takes bodySmall from the Typography composition local, so both
                    // follow the surrounding theme.
                    val title = AppHelpers.stringResource(R.string.settings_backup_google_drive_auto_title, composer)
                    val mediumWeight = FontWeights.medium
                    Texts.text(title, null, 0L, 0L, null, mediumWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        1572864, 0, 262078)
                    val subtitle = AppHelpers.stringResource(R.string.settings_backup_google_drive_auto_subtitle,
                        composer)
                    val typographyLocal = Typographies.local
                    val subtitleStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                    val colorSchemeLocal = ColorSchemes.local
                    // Subtitle colour is the scheme's onSurfaceVariant at 75% alpha, read from the
                    // ColorScheme composition local.
                    Texts.text(subtitle, null,
                        ColorValue.withAlpha(0.75f, (composer.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant),
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066)

                    // A box holds both the frequency button and its dropdown menu as children
                    // placed from the top-start corner. It is closed right after the menu.
                    val frequencyBoxPolicy = BoxLayouts.boxMeasurePolicy(topStart, false)
                    val frequencyBoxHash = composer.compositeKeyHash()
                    val frequencyBoxLocals = composer.currentLocals()
                    val materializedFrequencyBox = ModifierMaterialization.materialize(emptyModifier, composer)
                    if (composer.applier() == null) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setNodeValue(frequencyBoxPolicy, setMeasurePolicy, composer)
                    ComposeRuntime.setNodeValue(frequencyBoxLocals, setLocals, composer)
                    if (composer.inserting() || composer.rememberedValue() != frequencyBoxHash) {
                        KeyHashes.applyKeyHash(frequencyBoxHash, composer, frequencyBoxHash, setKeyHash)
                    }
                    ComposeRuntime.setNodeValue(materializedFrequencyBox, setModifier, composer)
                    // The frequency button is enabled only when the session is signed in, Drive
                    // backup is on and BackupSettings.isBusy reports the task state as not busy.
                    // For example, signed in with Drive on but busy gives false.
                    val frequencyEnabled = (sessionState.value as AccountSession).isSignedIn &&
                        (driveEnabledState.value as Boolean) && !BackupSettings.isBusy(backupTaskState)
                    // The button fills the full width of its box.
                    val frequencyButtonModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
                    // The open handler is built only while its slot is still empty. Later
                    // recompositions reuse the same SettingsStateLambda with the state it captured
                    // first, because this remember is not keyed on frequencyMenuExpanded.
                    var openFrequencyMenu = composer.rememberedValue()
                    if (openFrequencyMenu === emptySlot) {
                        openFrequencyMenu = SettingsStateLambda(9, frequencyMenuExpanded)
                        composer.updateRememberedValue(openFrequencyMenu)
                    }
                    // The button label is remembered under a fixed integer key, so the same
                    // content lambda is reused across recompositions.
                    MaterialComponents.outlinedButton(openFrequencyMenu as Function0<*>, frequencyButtonModifier,
                        frequencyEnabled, null, null, null, null,
                        ComposableLambdas.remember(-1535969783, LabelContent(readerName, 7), composer), composer,
                        805306422, 504)
                    // Reading the expanded flag during composition ties this menu to the state, so
                    // a change to frequencyMenuExpanded recomposes this part.
                    val frequencyExpanded = frequencyMenuExpanded.value as Boolean
                    // The dismiss handler follows the same build-once rule as the open handler,
                    // with its own slot.
                    var dismissFrequencyMenu = composer.rememberedValue()
                    if (dismissFrequencyMenu === emptySlot) {
                        dismissFrequencyMenu = SettingsStateLambda(10, frequencyMenuExpanded)
                        composer.updateRememberedValue(dismissFrequencyMenu)
                    }
                    // Menu items come from BackupMenuContent, built with the view model and the
                    // same expanded state the button and dismiss handler use.
                    Menus.dropdownMenu(frequencyExpanded, dismissFrequencyMenu as Function0<*>, null, 0L, null, null,
                        null, 0L, 0.0f, 0.0f,
                        ComposableLambdas.remember(-1484437898, BackupMenuContent(viewModel, 2, frequencyMenuExpanded),
                            composer), composer, 48, 2044)
                    // Closes the frequency box. The time title that follows is a sibling in the
                    // column, not a child of the box.
                    composer.endNode()

                    // The time title uses labelLarge with medium weight, unlike the column title,
                    // which uses the default style.
                    Texts.text(AppHelpers.stringResource(R.string.settings_backup_google_drive_auto_time_title,
                        composer), null, 0L, 0L, null, mediumWeight, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as Typography).labelLarge, composer, 1572864, 0, 131006)

                    // The time box repeats the frequency box structure: a top-start box holding a
                    // button and its dropdown, closed after the menu.
                    val timeBoxPolicy = BoxLayouts.boxMeasurePolicy(topStart, false)
                    val timeBoxHash = composer.compositeKeyHash()
                    val timeBoxLocals = composer.currentLocals()
                    val materializedTimeBox = ModifierMaterialization.materialize(emptyModifier, composer)
                    if (composer.applier() == null) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setNodeValue(timeBoxPolicy, setMeasurePolicy, composer)
                    ComposeRuntime.setNodeValue(timeBoxLocals, setLocals, composer)
                    if (composer.inserting() || composer.rememberedValue() != timeBoxHash) {
                        KeyHashes.applyKeyHash(timeBoxHash, composer, timeBoxHash, setKeyHash)
                    }
                    ComposeRuntime.setNodeValue(materializedTimeBox, setModifier, composer)
                    // The time picker is only usable when automatic backups are not manual.
                    val timeEnabled = (sessionState.value as AccountSession).isSignedIn &&
                        (driveEnabledState.value as Boolean) &&
                        (autoModeState.value as GoogleDriveAutoBackupMode) != GoogleDriveAutoBackupMode.MANUAL &&
                        !BackupSettings.isBusy(backupTaskState)
                    val timeButtonModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
                    // The open and dismiss handlers for the time menu are also built once per
                    // empty slot and capture timeMenuExpanded.
                    var openTimeMenu = composer.rememberedValue()
                    if (openTimeMenu === emptySlot) {
                        openTimeMenu = SettingsStateLambda(11, timeMenuExpanded)
                        composer.updateRememberedValue(openTimeMenu)
                    }
                    // The time button label is remembered under its own fixed key, distinct from
                    // the frequency label's key.
                    MaterialComponents.outlinedButton(openTimeMenu as Function0<*>, timeButtonModifier, timeEnabled,
                        null, null, null, null,
                        ComposableLambdas.remember(1967966386, LabelContent(gender, 8), composer), composer,
                        805306422, 504)
                    val timeExpanded = timeMenuExpanded.value as Boolean
                    var dismissTimeMenu = composer.rememberedValue()
                    if (dismissTimeMenu === emptySlot) {
                        dismissTimeMenu = SettingsStateLambda(12, timeMenuExpanded)
                        composer.updateRememberedValue(dismissTimeMenu)
                    }
                    // The time menu content uses the same view model with a different
                    // BackupMenuContent selector and the time expanded state.
                    Menus.dropdownMenu(timeExpanded, dismissTimeMenu as Function0<*>, null, 0L, null, null, null, 0L,
                        0.0f, 0.0f,
                        ComposableLambdas.remember(-49499681, BackupMenuContent(viewModel, 3, timeMenuExpanded),
                            composer), composer, 48, 2044)
                    // Closes the time box; the subtitle below sits directly in the column.
                    composer.endNode()
                    val timeSubtitle = AppHelpers.stringResource(
                        R.string.settings_backup_google_drive_auto_time_subtitle, composer)
                    val timeSubtitleStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                    // The time subtitle uses bodySmall at 72% alpha, slightly fainter than the 75%
                    // of the column subtitle.
                    Texts.text(timeSubtitle, null,
                        ColorValue.withAlpha(0.72f, (composer.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant),
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, timeSubtitleStyle, composer, 0, 0, 131066)
                    // Closes the outer column opened at the start of this branch, balancing its
                    // startReusableNode.
                    composer.endNode()
                } else {
                    // Keeps what was emitted on the last run in place and moves the composer past
                    // this group.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Full-screen reward shown after a book is finished
                val accent = model as CelebrationAccent?
                val rewardPayload = payload as BookFinishRewardPayload
                val firstActionState = checkedState as MutableStateValue<*>?
                val onPrimaryAction = modeState as Function0<*>?
                val secondActionState = toggleState as MutableStateValue<*>?
                val thirdActionState = extraState as MutableStateValue<*>?
                val composer = p1 as Composer
                val flags = p2 as Int
                // Same skip rule as the settings branch: the body runs unless the two low flag
                // bits are exactly 2 and shouldExecute allows skipping.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val fullSize = SizeModifiers.fillMaxSize(emptyModifier, 1.0f)
                    val black = ColorValue.black
                    // The root box fills the screen with a black rectangle background. The image,
                    // shade and decor below are stacked in it in emission order, each later child
                    // drawn over the earlier ones.
                    val rootModifier = Backgrounds.background(fullSize, black, Graphics.rectangleShape)
                    val rootPolicy = BoxLayouts.boxMeasurePolicy(topStart, false)
                    val rootHash = composer.compositeKeyHash()
                    val rootLocals = composer.currentLocals()
                    val materializedRoot = ModifierMaterialization.materialize(rootModifier, composer)
                    val nodeFactory = NodeUpdaters.factory
                    if (composer.applier() == null) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
                    ComposeRuntime.setNodeValue(rootPolicy, setMeasurePolicy, composer)
                    val setLocals = NodeUpdaters.setLocals
                    ComposeRuntime.setNodeValue(rootLocals, setLocals, composer)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    if (composer.inserting() || composer.rememberedValue() != rootHash) {
                        KeyHashes.applyKeyHash(rootHash, composer, rootHash, setKeyHash)
                    }
                    val setModifier = NodeUpdaters.setModifier
                    ComposeRuntime.setNodeValue(materializedRoot, setModifier, composer)
                    val imageModifier = SizeModifiers.fillMaxSize(emptyModifier, 1.0f)
                    // The same image model feeds both the full-screen background here and the
                    // cover card further down.
                    val imageModel = this.content
                    Images.asyncImage(imageModel, null, imageModifier, null, composer, 12583344, 3960)
                    val shadeModifier = SizeModifiers.fillMaxSize(emptyModifier, 1.0f)
                    // Three stops, top to bottom: black at 55% alpha, the accent colour at 18%,
                    // then black at 72%. The top and bottom are darkened most, and the accent
                    // shows faintly in the middle. accent must be non-null here, or the !! throws.
                    val gradientColors = listOf(
                        ColorValue(ColorValue.withAlpha(0.55f, black)),
                        ColorValue(ColorValue.withAlpha(0.18f, accent!!.color)),
                        ColorValue(ColorValue.withAlpha(0.72f, black))
                    )
                    // The shade box is drawn over the image because it is emitted after it in the
                    // root box.
                    BoxLayouts.box(Backgrounds.gradientBackground(shadeModifier,
                        Brushes.verticalGradient(gradientColors, 0.0f, 0.0f, 14), null, 6), composer, 0)
                    // The backdrop decor is drawn over the shade and receives the same accent.
                    CelebrationDecor.backdrop(accent, composer, 0)
                    // Insets are applied inside the full-size modifier, status bar first and
                    // navigation bar second. Then 24 horizontal and 14 vertical padding keep the
                    // content clear of system bars.
                    val insetModifier = LayoutModifiers.navigationBarsPadding(
                        LayoutModifiers.statusBarsPadding(SizeModifiers.fillMaxSize(emptyModifier, 1.0f)))
                    val verticalPadding = 14f
                    val contentModifier = LayoutModifiers.paddingSymmetric(insetModifier, 24f, verticalPadding)
                    val spaceBetween = Arrangements.spaceBetween
                    val centerHorizontally = Alignments.centerHorizontally
                    // With spaceBetween, the first child (header) sits at the top, the last child
                    // (actions) at the bottom, and the book group in between. All are centered
                    // horizontally.
                    val contentPolicy = ColumnLayouts.columnMeasurePolicy(spaceBetween, centerHorizontally, composer,
                        54)
                    val contentHash = composer.compositeKeyHash()
                    val contentLocals = composer.currentLocals()
                    val materializedContent = ModifierMaterialization.materialize(contentModifier, composer)
                    if (composer.applier() == null) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setNodeValue(contentPolicy, setMeasurePolicy, composer)
                    ComposeRuntime.setNodeValue(contentLocals, setLocals, composer)
                    if (composer.inserting() || composer.rememberedValue() != contentHash) {
                        KeyHashes.applyKeyHash(contentHash, composer, contentHash, setKeyHash)
                    }
                    ComposeRuntime.setNodeValue(materializedContent, setModifier, composer)

                    // The header column stacks its children from the top, centered.
                    val headerPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, centerHorizontally,
                        composer, 48)
                    val headerHash = composer.compositeKeyHash()
                    val headerLocals = composer.currentLocals()
                    val materializedHeader = ModifierMaterialization.materialize(emptyModifier, composer)
                    if (composer.applier() == null) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setNodeValue(headerPolicy, setMeasurePolicy, composer)
                    ComposeRuntime.setNodeValue(headerLocals, setLocals, composer)
                    if (composer.inserting() || composer.rememberedValue() != headerHash) {
                        KeyHashes.applyKeyHash(headerHash, composer, headerHash, setKeyHash)
                    }
                    ComposeRuntime.setNodeValue(materializedHeader, setModifier, composer)
                    // The title is white, bold, headlineMedium and centered; the same
                    // TextAlignment value is used for every centered text on this screen.
                    val finishedTitle = ComposeOutlines.stringAfterModifier(emptyModifier, 6, composer,
                        R.string.book_finished_title, composer)
                    val typographyLocal = Typographies.local
                    val finishedTitleStyle = (composer.consume(typographyLocal) as Typography).headlineMedium
                    val white = ColorValue.white
                    val boldWeight = FontWeights.bold
                    Texts.text(finishedTitle, null, white, 0L, null, boldWeight, 0L, TextAlignment(3), 0L, 0, false,
                        0, 0, finishedTitleStyle, composer, 1573248, 0, 129978)
                    // A spacing of 10 is reused for the header spacers and for the gaps in the
                    // action column and row.
                    val spacing = 10f
                    LayoutModifiers.spacer(SizeModifiers.height(emptyModifier, spacing), composer)
                    val title = rewardPayload.title
                    // A null or blank readerName is treated as no name. For example, "   " becomes
                    // null and the default greeting is chosen further down.
                    var name = readerName
                    if (name == null || name.isBlank()) {
                        name = null
                    }
                    val namedGreeting: String?
                    if (name == null) {
                        // Both branches open a replace group with its own key, even the empty null
                        // branch. This keeps the slot structure aligned when the name switches
                        // between blank and set.
                        composer.startReplaceGroup(-1356316550)
                        composer.endReplaceGroup()
                        namedGreeting = null
                    } else {
                        composer.startReplaceGroup(-1356316549)
                        // The non-blank name is passed as the single format argument of the named
                        // greeting string.
                        namedGreeting = AppHelpers.formattedStringResource(R.string.book_finished_greeting_named,
                            arrayOf<Any?>(name), composer)
                        composer.endReplaceGroup()
                    }
                    val greeting: String
                    // The default greeting is used only when no named greeting was built.
                    // groupedString wraps that lookup in its own group keyed like the sibling
                    // branch.
                    if (namedGreeting == null) {
                        greeting = ComposeOutlines.groupedString(composer, 1895913073,
                            R.string.book_finished_greeting_default, composer)
                    } else {
                        composer.startReplaceGroup(1895909384)
                        composer.endReplaceGroup()
                        greeting = namedGreeting
                    }
                    // The completion text follows the reader's gender, accepting English and Ukrainian values.
                    val normalizedGender = gender?.trim()?.lowercase(Locale.ROOT)
                    val completedText: String
                    when (normalizedGender) {
                        "female", "дівчина", "woman", "жінка", "жіноча" -> {
                            // Each gender branch has its own replace-group key, so switching
                            // gender between compositions replaces only this group.
                            composer.startReplaceGroup(1895918488)
                            completedText = AppHelpers.formattedStringResource(
                                R.string.book_finished_completed_female, arrayOf<Any?>(title), composer)
                            composer.endReplaceGroup()
                        }
                        "чоловік", "man", "male", "чоловіча", "хлопець" -> {
                            composer.startReplaceGroup(1895922262)
                            completedText = AppHelpers.formattedStringResource(
                                R.string.book_finished_completed_male, arrayOf<Any?>(title), composer)
                            composer.endReplaceGroup()
                        }
                        else -> {
                            composer.startReplaceGroup(1895924729)
                            completedText = AppHelpers.formattedStringResource(
                                R.string.book_finished_completed_neutral, arrayOf<Any?>(title), composer)
                            composer.endReplaceGroup()
                        }
                    }
                    // The greeting and completed text are joined with one space. For example, a
                    // greeting "G" and a completed text "C" give "G C".
                    val message = greeting + " " + completedText
                    val messageStyle = (composer.consume(typographyLocal) as Typography).bodyLarge
                    // The message is centered bodyLarge in white at 96% alpha.
                    Texts.text(message, null, ColorValue.withAlpha(0.96f, white), 0L, null, null, 0L,
                        TextAlignment(3), 0L, 0, false, 0, 0, messageStyle, composer, 384, 0, 130042)
                    LayoutModifiers.spacer(SizeModifiers.height(emptyModifier, spacing), composer)
                    // The badge is the last header child, below the message and its spacer.
                    CelebrationDecor.badge(accent, composer, 0)
                    // Closes the header column; the book group that follows is the next child of
                    // the content column.
                    composer.endNode()

                    // The book column keeps 16 between the cover card, title and author, all
                    // centered.
                    val bookPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.spacedBy(16f),
                        centerHorizontally, composer, 54)
                    val bookHash = composer.compositeKeyHash()
                    val bookLocals = composer.currentLocals()
                    val materializedBook = ModifierMaterialization.materialize(emptyModifier, composer)
                    if (composer.applier() == null) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setNodeValue(bookPolicy, setMeasurePolicy, composer)
                    ComposeRuntime.setNodeValue(bookLocals, setLocals, composer)
                    if (composer.inserting() || composer.rememberedValue() != bookHash) {
                        KeyHashes.applyKeyHash(bookHash, composer, bookHash, setKeyHash)
                    }
                    ComposeRuntime.setNodeValue(materializedBook, setModifier, composer)
                    val coverShape = Shapes.rounded(28f)
                    // The vertical padding value 14 is reused as the card elevation value.
                    val coverElevation = MaterialComponents.cardElevation(62, verticalPadding)
                    // The cover card has a white container at 10% alpha and 28 rounded corners.
                    // Its content is RewardCoverContent, remembered with the image model and
                    // reward payload.
                    MaterialComponents.card(null, coverShape,
                        MaterialComponents.cardColors(ColorValue.withAlpha(0.1f, white), 0L, composer, 6, 14),
                        coverElevation, null,
                        ComposableLambdas.remember(-1153056882, RewardCoverContent(18, imageModel, rewardPayload),
                            composer), composer, 196608, 17)
                    // The book title is bold, white, centered headlineSmall.
                    val bookTitle = rewardPayload.title
                    val bookTitleStyle = (composer.consume(typographyLocal) as Typography).headlineSmall
                    Texts.text(bookTitle, null, white, 0L, null, boldWeight, 0L, TextAlignment(3), 0L, 0, false, 0, 0,
                        bookTitleStyle, composer, 1573248, 0, 129978)
                    val author = rewardPayload.author
                    val authorStyle = (composer.consume(typographyLocal) as Typography).titleMedium
                    // The author is centered titleMedium in white at 82% alpha, fainter than the
                    // title above.
                    Texts.text(author, null, ColorValue.withAlpha(0.82f, white), 0L, null, null, 0L, TextAlignment(3),
                        0L, 0, false, 0, 0, authorStyle, composer, 384, 0, 130042)
                    // Closes the book column.
                    composer.endNode()

                    // The actions column fills the width, start-aligned, with 10 between the first
                    // button, the row and the primary button.
                    val actionsModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
                    val actionsPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.spacedBy(spacing),
                        Alignments.start, composer, 6)
                    val actionsHash = composer.compositeKeyHash()
                    val actionsLocals = composer.currentLocals()
                    val materializedActions = ModifierMaterialization.materialize(actionsModifier, composer)
                    if (composer.applier() == null) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setNodeValue(actionsPolicy, setMeasurePolicy, composer)
                    ComposeRuntime.setNodeValue(actionsLocals, setLocals, composer)
                    if (composer.inserting() || composer.rememberedValue() != actionsHash) {
                        KeyHashes.applyKeyHash(actionsHash, composer, actionsHash, setKeyHash)
                    }
                    ComposeRuntime.setNodeValue(materializedActions, setModifier, composer)
                    // Unlike the settings handlers, this handler is rebuilt when composer.changed
                    // reports a different state object. A new firstActionState passed in therefore
                    // gets a new RewardStateLambda.
                    val firstStateChanged = composer.changed(firstActionState)
                    var onFirstAction = composer.rememberedValue()
                    if (firstStateChanged || onFirstAction === emptySlot) {
                        onFirstAction = RewardStateLambda(10, firstActionState)
                        composer.updateRememberedValue(onFirstAction)
                    }
                    val firstAction = onFirstAction as Function0<*>
                    val firstButtonModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
                    val borderWidth = 1f
                    // The first button fills the width, with a 1-wide border in a fixed colour and
                    // content from CelebrationContents.
                    MaterialComponents.outlinedButton(firstAction, firstButtonModifier, false, null, null,
                        Borders.stroke(borderWidth, Graphics.color(4294956367L)), null,
                        CelebrationContents.firstButtonContent, composer, 806879280, 444)

                    val rowModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
                    // The row splits its width between two weighted buttons with 10 between them.
                    // Both have weight 1, so a 300-wide row gives each (300 − 10) / 2 = 145.
                    val rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.spacedBy(spacing),
                        Alignments.centerVertically, composer, 6)
                    val rowHash = composer.compositeKeyHash()
                    val rowLocals = composer.currentLocals()
                    val materializedRow = ModifierMaterialization.materialize(rowModifier, composer)
                    if (composer.applier() == null) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setNodeValue(rowPolicy, setMeasurePolicy, composer)
                    ComposeRuntime.setNodeValue(rowLocals, setLocals, composer)
                    if (composer.inserting() || composer.rememberedValue() != rowHash) {
                        KeyHashes.applyKeyHash(rowHash, composer, rowHash, setKeyHash)
                    }
                    ComposeRuntime.setNodeValue(materializedRow, setModifier, composer)
                    // The second and third handlers follow the same rule, each rebuilt when its
                    // own state object changes.
                    val secondStateChanged = composer.changed(secondActionState)
                    var onSecondAction = composer.rememberedValue()
                    if (secondStateChanged || onSecondAction === emptySlot) {
                        onSecondAction = RewardStateLambda(11, secondActionState)
                        composer.updateRememberedValue(onSecondAction)
                    }
                    val secondAction = onSecondAction as Function0<*>
                    // A layout weight must be greater than zero, otherwise throwIllegalArgument is
                    // called with the message shown. The literal 1.0 satisfies the check.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Weight of 1, clamped to the largest float.
                    MaterialComponents.outlinedButton(secondAction,
                        LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), false,
                        null, null, Borders.stroke(borderWidth, ColorValue.withAlpha(0.25f, white)), null,
                        CelebrationContents.secondButtonContent, composer, 806879232, 444)
                    val thirdStateChanged = composer.changed(thirdActionState)
                    var onThirdAction = composer.rememberedValue()
                    if (thirdStateChanged || onThirdAction === emptySlot) {
                        onThirdAction = RewardStateLambda(12, thirdActionState)
                        composer.updateRememberedValue(onThirdAction)
                    }
                    val thirdAction = onThirdAction as Function0<*>
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The third button uses the same weight and the same faint white border as the
                    // second, so the two stay equal in width.
                    MaterialComponents.outlinedButton(thirdAction,
                        LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), false,
                        null, null, Borders.stroke(borderWidth, ColorValue.withAlpha(0.25f, white)), null,
                        CelebrationContents.thirdButtonContent, composer, 806879232, 444)
                    // Closes the row; the primary button below is a child of the actions column
                    // again.
                    composer.endNode()
                    // The primary button fills the width at height 48 and uses onPrimaryAction,
                    // which may be null, as its click handler.
                    MaterialComponents.button(onPrimaryAction,
                        SizeModifiers.height(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 48f), false, null,
                        null, null, null, null, CelebrationContents.primaryButtonContent, composer, 805306416, 508)
                    // These three endNode calls close the actions column, the content column and
                    // the root box, in that order, matching the nodes still open.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                } else {
                    // Skips the whole reward group, keeping the previously emitted layout.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Catalog taxonomy section
                val onSelect = content as Function1<*, *>?
                val query = model as String?
                val kind = payload as CatalogTaxonomyKind?
                val items = modeState as List<*>?
                val selectedItems = checkedState as List<*>?
                val onToggle = toggleState as Function1<*, *>?
                val modifier = extraState as UiModifier?
                val composer = p1 as Composer
                // The changed flags come from a fixed constant through updateChangedFlags, not
                // from p2, which this branch does not read.
                val changedFlags = ComposeRuntime.updateChangedFlags(24577)
                // readerName and gender go in as the first and third arguments, the other fields
                // in the order they were stored by the taxonomy constructor.
                TaxonomySection.content(readerName, onSelect, gender, query, kind, items, selectedItems, onToggle,
                    modifier, composer, changedFlags)
                return Unit
            }
        }
    }
}
