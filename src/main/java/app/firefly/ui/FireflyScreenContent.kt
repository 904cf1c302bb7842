/*
 * Draws one of several small forms and sample layouts, chosen by screenIndex. Every layout reads
 * the same two state holders, but each expects a different value type in them: String, nullable
 * String, Boolean, Number, AppTheme or nullable MessageKind. invoke handles indices 0 to 9 inline,
 * passes 10 to renderThemeSetup and sends every other value to the sample message card. Each body
 * first decides whether to run or skip. It then opens a node, sets its measure policy, locals, key
 * hash and modifier, emits its children and closes the node. Handlers live in remembered slots,
 * and all writes to firstState and secondState go through them.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.checks.Preconditions
import app.compose.Composer
import app.compose.ComposerHelpers
import app.compose.CompositionDefaults
import app.compose.MutableStateValue
import app.compose.groups.GroupHelpers
import app.compose.layout.KeyHashUpdater
import app.firefly.components.FireflyCards
import app.firefly.components.FireflyInputs
import app.firefly.lab.MessageKind
import app.firefly.lab.ThemeSelectors
import app.firefly.theme.AppTheme
import app.icons.AppIcons
import app.input.KeyboardCallbacks
import app.input.KeyboardSettings
import app.material.AppButton
import app.material.AppTypography
import app.material.ColorScheme
import app.material.ExpandableRow
import app.material.IconComposables
import app.material.LocalColorScheme
import app.material.LocalTypography
import app.material.TextComposables
import app.resources.AppHelpers
import app.shapes.Shapes
import app.text.font.FontWeights
import app.text.input.PasswordMask
import app.ui.modifier.Alignments
import app.ui.modifier.ModifierFactory
import app.ui.node.NodeSetters
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.SpacingHelpers
import v4.TextAlignment

/**
 * Several composable bodies sharing two states; [screenIndex] picks the one that is drawn.
 */
class FireflyScreenContent(
    val firstState: MutableStateValue<*>,
    val secondState: MutableStateValue<*>,
    val screenIndex: Int
) : (Composer, Int) -> Unit {

    /**
     * Builds the body for screenIndex 10: a column with a bold title, a row of theme cards and a
     * mode row. The mode row holds an icon, a text column and a switch. firstState must hold an
     * AppTheme and secondState a Boolean, or the casts below throw. Four nodes are opened. The
     * theme row closes right after its loop, and the text column closes after its hint. The mode
     * row closes next, then the outer column. Moving any endNode changes which node later children
     * attach to.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderThemeSetup(composer: Composer, changed: Int) {
        // shouldExecute gets the low bit of changed and whether its two low bits differ from 2.
        // For changed = 2 or 6, (changed and 3) is 2, so the second argument is false; for 0, 1 or
        // 3 it is true. When the call returns false, the else branch skips the whole group and no
        // node below is touched.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val modifier = ModifierFactory.instance
            val paddedModifier = androidx.compose.foundation.layout.k_2.w(modifier, 16f)
            val columnSpacing = androidx.compose.foundation.layout.j_2.g(14f)
            val start = Alignments.start
            val columnPolicy = androidx.compose.foundation.layout.b0_2.a(columnSpacing, start, composer, 6)
            // The key hash, local map and node modifier are read before startReusableNode, so they
            // belong to the column's own position and not to any child group.
            val columnKeyHash = composer.compositeKeyHash()
            val columnLocals = composer.currentLocalMap()
            val columnModifier = kotlin.text.p_2.C(paddedModifier, composer)
            val nodeFactory = NodeSetters.constructor
            // A node can only be emitted when the composer has an applier. With none,
            // ComposerHelpers.invalidApplier is called before any node work starts.
            if (composer.applier() == null) {
                ComposerHelpers.invalidApplier()
            }
            // On first composition (inserting), a new node is built from NodeSetters.constructor.
            // On recomposition, the node already in this slot is reused. Either way the
            // setNodeValue calls that follow update it in place.
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            // Node properties are set in a fixed order: measure policy, composition locals, key
            // hash, modifier. Every node in this class repeats the same order.
            ComposerHelpers.setNodeValue(columnPolicy, setMeasurePolicy, composer)
            val setCompositionLocals = NodeSetters.setCompositionLocals
            ComposerHelpers.setNodeValue(columnLocals, setCompositionLocals, composer)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            // The key hash is written only when inserting, or when the slot's remembered value
            // differs from the current hash. An unchanged node therefore skips this write on
            // recomposition.
            if (composer.inserting() || composer.rememberedValue() != columnKeyHash) {
                KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            ComposerHelpers.setNodeValue(columnModifier, setModifier, composer)
            // The title takes labelLarge from the current typography and primary from the current
            // color scheme, both read through composer.consume. The casts assume those locals hold
            // AppTypography and ColorScheme.
            val title = AppHelpers.stringResource(R.string.firefly_lab_first_run_theme, composer)
            val titleStyle = (composer.consume(LocalTypography.local) as AppTypography).labelLarge
            val titleWeight = FontWeights.bold
            TextComposables.Text(title, null, (composer.consume(LocalColorScheme.local) as ColorScheme).primary, 0L, null,
                titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002)
            val themeRowModifier = androidx.work.impl.r_2.J(
                androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f),
                androidx.work.impl.r_2.I(composer), false
            )
            val themeRowPolicy = androidx.compose.foundation.layout.m2_2.a(
                androidx.compose.foundation.layout.j_2.g(8f), Alignments.top, composer, 6
            )
            val themeRowKeyHash = composer.compositeKeyHash()
            val themeRowLocals = composer.currentLocalMap()
            val themeRowNodeModifier = kotlin.text.p_2.C(themeRowModifier, composer)
            if (composer.applier() == null) {
                ComposerHelpers.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposerHelpers.setNodeValue(themeRowPolicy, setMeasurePolicy, composer)
            ComposerHelpers.setNodeValue(themeRowLocals, setCompositionLocals, composer)
            if (composer.inserting() || composer.rememberedValue() != themeRowKeyHash) {
                KeyHashUpdater.update(themeRowKeyHash, composer, themeRowKeyHash, setKeyHash)
            }
            ComposerHelpers.setNodeValue(themeRowNodeModifier, setModifier, composer)
            // This replace group with a fixed key brackets the theme loop, so the cards' slots sit
            // in their own group. endReplaceGroup after the loop must pair with it before the row
            // node is closed.
            composer.startReplaceGroup(-1738053855)
            // empty marks a slot that has never been written. Each rememberedValue result below is
            // compared to it by identity (===).
            val empty = CompositionDefaults.empty
            // Emits one ThemeOption card per AppTheme constant, in declaration order. The when
            // maps ordinals 0 to 3 to a group key and a title resource. A constant with ordinal 4
            // or more reaches the else branch and throws what GroupHelpers.unexpectedBranch
            // returns, so a new theme needs its own case here.
            for (theme in AppTheme.values()) {
                val groupKey: Int
                val titleRes: Int
                when (theme.ordinal) {
                    0 -> {
                        groupKey = -1494252320
                        titleRes = R.string.settings_theme_classic_title
                    }
                    1 -> {
                        groupKey = -1494248928
                        titleRes = R.string.settings_theme_firefly_title
                    }
                    2 -> {
                        groupKey = -1494245569
                        titleRes = R.string.settings_theme_aurora_title
                    }
                    3 -> {
                        groupKey = -1494242076
                        titleRes = R.string.settings_theme_lumi_forest_title
                    }
                    else -> throw GroupHelpers.unexpectedBranch(-1494254020, composer)
                }
                // groupedString takes the per-theme key, so each title lookup sits in a group
                // apart from the other themes. For ordinal 2 that is key -1494245569 with
                // settings_theme_aurora_title.
                val themeTitle = GroupHelpers.groupedString(composer, groupKey, titleRes, composer)
                val themeState = this.firstState
                // When firstState holds an AppTheme constant, exactly one card in the loop
                // compares equal and is drawn as selected. The cast throws if firstState holds
                // anything that is not an AppTheme.
                val selected = (themeState.value as AppTheme) == theme
                val themeIcon = AppIcons.themeIcon()
                // The select handler is remembered per loop iteration. It is rebuilt when
                // composer.changed reports a different ordinal at this slot, or when the slot is
                // still empty. Otherwise the stored ThemeSelectors object is reused.
                val ordinalChanged = composer.changed(theme.ordinal)
                var onSelect: Any? = composer.rememberedValue()
                if (ordinalChanged || onSelect === empty) {
                    // ThemeSelectors receives the loop's theme, the shared state and 1. It is
                    // passed to ThemeOption through an unchecked cast to () -> Unit.
                    onSelect = ThemeSelectors(theme, themeState, 1)
                    composer.updateRememberedValue(onSelect)
                }
                FireflyCards.ThemeOption(selected, themeTitle, themeIcon, onSelect as () -> Unit, null, null, null,
                    composer, 0, 112)
            }
            // Closing the loop's group and then the theme row node returns the composer to the
            // outer column. The mode row below becomes the column's next child.
            composer.endReplaceGroup()
            composer.endNode()
            val modeRowModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
            val modeRowPolicy = androidx.compose.foundation.layout.m2_2.a(
                androidx.compose.foundation.layout.j_2.g(12f), Alignments.centerVertically, composer, 54
            )
            val modeRowKeyHash = composer.compositeKeyHash()
            val modeRowLocals = composer.currentLocalMap()
            val modeRowNodeModifier = kotlin.text.p_2.C(modeRowModifier, composer)
            // NodeSetters.constructor and the four setters are read again into mode-prefixed
            // locals, which both the mode row and the nested text column use.
            val modeNodeFactory = NodeSetters.constructor
            if (composer.applier() == null) {
                ComposerHelpers.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(modeNodeFactory)
            } else {
                composer.useNode()
            }
            val modeSetMeasurePolicy = NodeSetters.setMeasurePolicy
            ComposerHelpers.setNodeValue(modeRowPolicy, modeSetMeasurePolicy, composer)
            val modeSetCompositionLocals = NodeSetters.setCompositionLocals
            ComposerHelpers.setNodeValue(modeRowLocals, modeSetCompositionLocals, composer)
            val modeSetKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting() || composer.rememberedValue() != modeRowKeyHash) {
                KeyHashUpdater.update(modeRowKeyHash, composer, modeRowKeyHash, modeSetKeyHash)
            }
            val modeSetModifier = NodeSetters.setModifier
            ComposerHelpers.setNodeValue(modeRowNodeModifier, modeSetModifier, composer)
            // secondState holds the dark-mode flag here. It is read three times (icon, label,
            // switch), and each read casts to Boolean, so a null or non-Boolean value throws.
            val darkModeState = secondState
            // true takes the icon from b5_2.q() and false from AppIcons.lightModeIcon(). Either
            // one is tinted with the scheme's primary colour.
            val modeIcon = if (darkModeState.value as Boolean) androidx.datastore.preferences.protobuf.b5_2.q()
            else AppIcons.lightModeIcon()
            val colorSchemeLocal = LocalColorScheme.local
            IconComposables.Icon(modeIcon, null, null, (composer.consume(colorSchemeLocal) as ColorScheme).primary,
                composer, 48, 4)
            // LayoutWeightElement requires a weight above zero. The constant 1.0f passes this
            // check, so the element is built with weight 1 and fill set to true, letting the text
            // column take the row space left beside the icon and switch.
            if (!(1.0f > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero")
            }
            val weightElement = LayoutWeightElement(1.0f, true)
            val textColumnPolicy = androidx.compose.foundation.layout.b0_2.a(
                androidx.compose.foundation.layout.j_2.c, start, composer, 0
            )
            val textColumnKeyHash = composer.compositeKeyHash()
            val textColumnLocals = composer.currentLocalMap()
            // The weight element is the text column's whole modifier, so it carries no other
            // modifier, and the label and hint below are its only children.
            val textColumnModifier = kotlin.text.p_2.C(weightElement, composer)
            if (composer.applier() == null) {
                ComposerHelpers.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(modeNodeFactory)
            } else {
                composer.useNode()
            }
            ComposerHelpers.setNodeValue(textColumnPolicy, modeSetMeasurePolicy, composer)
            ComposerHelpers.setNodeValue(textColumnLocals, modeSetCompositionLocals, composer)
            if (composer.inserting() || composer.rememberedValue() != textColumnKeyHash) {
                KeyHashUpdater.update(textColumnKeyHash, composer, textColumnKeyHash, modeSetKeyHash)
            }
            ComposerHelpers.setNodeValue(textColumnModifier, modeSetModifier, composer)
            // The label picks firefly_lab_dark or firefly_lab_light from the same Boolean that
            // chose the icon, so icon and label follow one flag. It is drawn with medium weight.
            TextComposables.Text(
                AppHelpers.stringResource(
                    if (darkModeState.value as Boolean) R.string.firefly_lab_dark else R.string.firefly_lab_light,
                    composer
                ), null, 0L, 0L, null, FontWeights.medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0,
                262078
            )
            // The hint uses bodySmall in onSurfaceVariant, below the label in the same text
            // column.
            val hint = AppHelpers.stringResource(R.string.firefly_lab_first_run_mode_hint, composer)
            val hintStyle = (composer.consume(LocalTypography.local) as AppTypography).bodySmall
            TextComposables.Text(hint, null, (composer.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant, 0L,
                null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066)
            // Closes the text column. The switch that follows becomes the mode row's last child,
            // after the icon and the text column.
            composer.endNode()
            val darkMode = darkModeState.value as Boolean
            // The toggle handler is built as StateUpdaters(14, darkModeState) only when its slot
            // is empty. The same object is then reused on every later recomposition, since no
            // change check can rebuild it.
            var onToggle: Any? = composer.rememberedValue()
            if (onToggle === empty) {
                onToggle = StateUpdaters(14, darkModeState)
                composer.updateRememberedValue(onToggle)
            }
            // The switch shows the flag read just above and gets the remembered handler as its
            // (Boolean) -> Unit argument.
            FireflyInputs.ModeSwitch(darkMode, onToggle as (Boolean) -> Unit, null, false, composer, 48)
            // The first endNode closes the mode row and the second closes the outer column opened
            // at the top. Dropping either one would leave a node open when this group ends.
            composer.endNode()
            composer.endNode()
        } else {
            // Skipping keeps everything this group emitted last time, including all remembered
            // handlers.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Picks the body from screenIndex, which is fixed at construction, so one instance always
     * draws the same body. Every branch uses the same run-or-skip test on changed as
     * renderThemeSetup and calls skipToGroupEnd when skipped. Values outside 0 to 10, negative
     * ones included, reach the else branch and draw the sample message card.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val start = Alignments.start
        val modifier = ModifierFactory.instance
        // start, the base modifier and the empty-slot marker are read once, before the when, and
        // all branches share them.
        val empty = CompositionDefaults.empty
        when (screenIndex) {
            0 -> {
                // Branch 0 draws two String text fields in a column: the first shows firstState
                // and the second secondState. Both casts throw if a state holds anything other
                // than a String, null included.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c, start, composer, 0
                    )
                    val keyHash = composer.compositeKeyHash()
                    val localMap = composer.currentLocalMap()
                    val nodeModifier = kotlin.text.p_2.C(modifier, composer)
                    val nodeFactory = NodeSetters.constructor
                    if (composer.applier() == null) {
                        ComposerHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.setNodeValue(columnPolicy, NodeSetters.setMeasurePolicy, composer)
                    ComposerHelpers.setNodeValue(localMap, NodeSetters.setCompositionLocals, composer)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerHelpers.setNodeValue(nodeModifier, NodeSetters.setModifier, composer)
                    val firstValue = firstState.value as String
                    val firstModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    val firstColors = FireflyInputs.textFieldColors(composer)
                    // changedInstance compares the firstState holder with the one stored last
                    // time. A different holder rebuilds the handler, but a new value inside the
                    // same holder does not.
                    val firstChanged = composer.changedInstance(firstState)
                    var onFirstChange: Any? = composer.rememberedValue()
                    if (firstChanged || onFirstChange === empty) {
                        onFirstChange = ValueChangeHandlers(0, firstState)
                        composer.updateRememberedValue(onFirstChange)
                    }
                    ExpandableRow(firstValue, onFirstChange as (String) -> Unit, firstModifier, false, false, null,
                        ScreenLabels.firstInputLabel, null, null, null, null, false, null, null, null, false, 0, 0,
                        null, firstColors, composer, 1573248, 0, 4194232)
                    // SpacingHelpers.valueAfterSpacer runs between the two fields with the base
                    // modifier, 12f and secondState. Its result, cast to String, is the second
                    // field's value.
                    val secondValue = SpacingHelpers.valueAfterSpacer(modifier, 12f, composer, secondState) as String
                    val secondModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    val secondColors = FireflyInputs.textFieldColors(composer)
                    val secondChanged = composer.changedInstance(secondState)
                    var onSecondChange: Any? = composer.rememberedValue()
                    // Same rebuild rule as the first handler, keyed on the secondState holder. The
                    // two handlers sit in consecutive remembered slots, so their order has to stay
                    // as it is.
                    if (secondChanged || onSecondChange === empty) {
                        onSecondChange = ValueChangeHandlers(1, secondState)
                        composer.updateRememberedValue(onSecondChange)
                    }
                    ExpandableRow(secondValue, onSecondChange as (String) -> Unit, secondModifier, false, false, null,
                        ScreenLabels.secondInputLabel, null, null, null, null, false, null, null, null, false, 0, 6,
                        null, secondColors, composer, 1573248, 805306368, 3669944)
                    // This branch opens only one node, so a single endNode closes the column.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Branch 1 is a PIN entry column. firstState holds the PIN as a String.
                // secondState holds an optional error: null means no error, and any non-null
                // String, even an empty one, flags the field and is shown below it.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(10f), start, composer, 6
                    )
                    val keyHash = composer.compositeKeyHash()
                    val localMap = composer.currentLocalMap()
                    val nodeModifier = kotlin.text.p_2.C(modifier, composer)
                    val nodeFactory = NodeSetters.constructor
                    if (composer.applier() == null) {
                        ComposerHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.setNodeValue(columnPolicy, NodeSetters.setMeasurePolicy, composer)
                    ComposerHelpers.setNodeValue(localMap, NodeSetters.setCompositionLocals, composer)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerHelpers.setNodeValue(nodeModifier, NodeSetters.setModifier, composer)
                    TextComposables.Text(AppHelpers.stringResource(R.string.session_pin_confirm_body, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                    val pin = firstState.value as String
                    // The PasswordMask and KeyboardSettings(8, 0, 123) are created fresh on each
                    // composition and are not remembered.
                    val mask = PasswordMask()
                    val keyboard = KeyboardSettings(8, 0, 123)
                    val hasError = (secondState.value as String?) != null
                    val fieldModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    val pinChanged = composer.changedInstance(firstState)
                    var onPinChange: Any? = composer.rememberedValue()
                    // The PIN handler ValueChangeHandlers(20, firstState) follows the same rule as
                    // branch 0: it is rebuilt when the holder instance changes or the slot is
                    // empty.
                    if (pinChanged || onPinChange === empty) {
                        onPinChange = ValueChangeHandlers(20, firstState)
                        composer.updateRememberedValue(onPinChange)
                    }
                    ExpandableRow(pin, onPinChange as (String) -> Unit, fieldModifier, false, false, null,
                        ScreenLabels.pinInputLabel, null, null, null, null, hasError, mask, keyboard, null, true, 0, 0,
                        null, null, composer, 1573248, 12779520, 8200120)
                    // secondState is read again for the error text. The null case still opens a
                    // replace group, with a key one apart from the error case, so endReplaceGroup
                    // always closes a group and the two layouts never share slots. Example: "Wrong
                    // PIN" is drawn in the error colour, while null emits nothing.
                    val secondValue = secondState.value as String?
                    if (secondValue == null) {
                        composer.startReplaceGroup(-705284333)
                    } else {
                        composer.startReplaceGroup(-705284332)
                        TextComposables.Text(secondValue, null,
                            (composer.consume(LocalColorScheme.local) as ColorScheme).error, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Branch 2 is a single button with no wrapping node. The two changedInstance
                    // calls are joined with or, not ||, so both comparisons run on every pass and
                    // the remembered slots stay aligned. The handler StateActions(firstState,
                    // secondState, 9) is rebuilt when either holder differs.
                    val statesChanged = composer.changedInstance(firstState) or composer.changedInstance(secondState)
                    var onClick: Any? = composer.rememberedValue()
                    if (statesChanged || onClick === empty) {
                        onClick = StateActions(firstState, secondState, 9)
                        composer.updateRememberedValue(onClick)
                    }
                    AppButton(onClick as () -> Unit, null, false, null, null, null, ScreenLabels.dialogButtonContent,
                        composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                // Branch 3 is manual progress entry. firstState holds the typed progress String
                // and secondState an optional error String. The field is flagged as in error
                // whenever secondState is non-null.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(12f), start, composer, 6
                    )
                    val keyHash = composer.compositeKeyHash()
                    val localMap = composer.currentLocalMap()
                    val nodeModifier = kotlin.text.p_2.C(modifier, composer)
                    val nodeFactory = NodeSetters.constructor
                    if (composer.applier() == null) {
                        ComposerHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.setNodeValue(columnPolicy, NodeSetters.setMeasurePolicy, composer)
                    ComposerHelpers.setNodeValue(localMap, NodeSetters.setCompositionLocals, composer)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerHelpers.setNodeValue(nodeModifier, NodeSetters.setModifier, composer)
                    val body = AppHelpers.stringResource(R.string.rf_ebook_manual_progress_body, composer)
                    val typographyLocal = LocalTypography.local
                    // The body text uses bodyMedium in onSurfaceVariant. typographyLocal and
                    // colorSchemeLocal are kept in locals so the error text below can consume them
                    // again.
                    val bodyStyle = (composer.consume(typographyLocal) as AppTypography).bodyMedium
                    val colorSchemeLocal = LocalColorScheme.local
                    TextComposables.Text(body, null, (composer.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066)
                    val progress = firstState.value as String
                    val keyboard = KeyboardSettings(9, 0, 123)
                    val hasError = (secondState.value as String?) != null
                    val fieldModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    // Both changedInstance calls run on every pass because of the
                    // non-short-circuit or. PairedValueHandlers therefore gets rebuilt with both
                    // holders and 2 whenever either holder changes.
                    val statesChanged = composer.changedInstance(firstState) or composer.changedInstance(secondState)
                    var onProgressChange: Any? = composer.rememberedValue()
                    if (statesChanged || onProgressChange === empty) {
                        onProgressChange = PairedValueHandlers(firstState, secondState, 2)
                        composer.updateRememberedValue(onProgressChange)
                    }
                    ExpandableRow(progress, onProgressChange as (String) -> Unit, fieldModifier, false, false, null,
                        ScreenLabels.progressInputLabel, null, null, null, null, hasError, null, keyboard, null, true,
                        0, 0, null, null, composer, 1573248, 12779520, 8216504)
                    // Same null-or-message rule as branch 1, with its own group keys. Here the
                    // message is drawn in bodySmall with the error colour.
                    val secondValue = secondState.value as String?
                    if (secondValue == null) {
                        composer.startReplaceGroup(620544290)
                    } else {
                        composer.startReplaceGroup(620544291)
                        val errorStyle = (composer.consume(typographyLocal) as AppTypography).bodySmall
                        TextComposables.Text(secondValue, null,
                            (composer.consume(colorSchemeLocal) as ColorScheme).error, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, errorStyle, composer, 0, 0, 131066)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                // Branch 4 is a column with centerHorizontally alignment. It holds the
                // ic_firefly_reading_timer image and one message line.
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    val columnModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(12f), Alignments.centerHorizontally, composer, 54
                    )
                    val keyHash = composer.compositeKeyHash()
                    val localMap = composer.currentLocalMap()
                    val nodeModifier = kotlin.text.p_2.C(columnModifier, composer)
                    val nodeFactory = NodeSetters.constructor
                    if (composer.applier() == null) {
                        ComposerHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.setNodeValue(columnPolicy, NodeSetters.setMeasurePolicy, composer)
                    ComposerHelpers.setNodeValue(localMap, NodeSetters.setCompositionLocals, composer)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerHelpers.setNodeValue(nodeModifier, NodeSetters.setModifier, composer)
                    androidx.camera.core.impl.utils.executor.i_2.d(
                        AppIcons.painterResource(R.drawable.ic_firefly_reading_timer, 0, composer), null,
                        androidx.compose.foundation.layout.s2_2.o(modifier, 58f), null, null, 0.0f, composer, 432, 120
                    )
                    val message: String
                    // firstState is a Boolean here. When it is true, the message is the formatted
                    // bd36_audio_recording_value, with secondState's Number truncated by toInt
                    // (42.9 becomes 42). When it is false, the message is the plain
                    // bd36_audio_dialog_body. Each case has its own group key, so flipping the
                    // flag replaces the message slots and does not reuse them.
                    if (firstState.value as Boolean) {
                        composer.startReplaceGroup(1420328739)
                        message = AppHelpers.formattedStringResource(R.string.bd36_audio_recording_value,
                            arrayOf<Any>((secondState.value as Number).toInt()), composer)
                        composer.endReplaceGroup()
                    } else {
                        message = GroupHelpers.groupedString(composer, 1420331792, R.string.bd36_audio_dialog_body,
                            composer)
                    }
                    val messageStyle = (composer.consume(LocalTypography.local) as AppTypography).bodyMedium
                    // The message uses bodyMedium in onSurfaceVariant and is passed
                    // TextAlignment(3).
                    TextComposables.Text(message, null,
                        (composer.consume(LocalColorScheme.local) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L,
                        TextAlignment(3), 0L, 0, false, 0, 0, messageStyle, composer, 0, 0, 130042)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                // Branch 5 has the same two-field layout as branch 0, with TextChangeHandlers 16
                // and 17 and the primaryEntryLabel and secondaryEntryLabel labels. Both states
                // must hold Strings.
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c, start, composer, 0
                    )
                    val keyHash = composer.compositeKeyHash()
                    val localMap = composer.currentLocalMap()
                    val nodeModifier = kotlin.text.p_2.C(modifier, composer)
                    val nodeFactory = NodeSetters.constructor
                    if (composer.applier() == null) {
                        ComposerHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.setNodeValue(columnPolicy, NodeSetters.setMeasurePolicy, composer)
                    ComposerHelpers.setNodeValue(localMap, NodeSetters.setCompositionLocals, composer)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerHelpers.setNodeValue(nodeModifier, NodeSetters.setModifier, composer)
                    val firstValue = firstState.value as String
                    val firstModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    val firstColors = FireflyInputs.textFieldColors(composer)
                    val firstChanged = composer.changedInstance(firstState)
                    var onFirstChange: Any? = composer.rememberedValue()
                    if (firstChanged || onFirstChange === empty) {
                        onFirstChange = TextChangeHandlers(16, firstState)
                        composer.updateRememberedValue(onFirstChange)
                    }
                    ExpandableRow(firstValue, onFirstChange as (String) -> Unit, firstModifier, false, false, null,
                        ScreenLabels.primaryEntryLabel, null, null, null, null, false, null, null, null, false, 0, 0,
                        null, firstColors, composer, 1573248, 0, 4194232)
                    val secondValue = SpacingHelpers.valueAfterSpacer(modifier, 12f, composer, secondState) as String
                    val secondModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    val secondColors = FireflyInputs.textFieldColors(composer)
                    val secondChanged = composer.changedInstance(secondState)
                    var onSecondChange: Any? = composer.rememberedValue()
                    if (secondChanged || onSecondChange === empty) {
                        onSecondChange = TextChangeHandlers(17, secondState)
                        composer.updateRememberedValue(onSecondChange)
                    }
                    ExpandableRow(secondValue, onSecondChange as (String) -> Unit, secondModifier, false, false, null,
                        ScreenLabels.secondaryEntryLabel, null, null, null, null, false, null, null, null, false, 0, 6,
                        null, secondColors, composer, 1573248, 805306368, 3669944)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                // Branch 6 is a confirm button. Its handler StateActions(firstState, secondState,
                // 20) is created only when the slot is empty and is then reused as long as this
                // group lives. No changedInstance check can replace it.
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    var onClick: Any? = composer.rememberedValue()
                    if (onClick === empty) {
                        onClick = StateActions(firstState, secondState, 20)
                        composer.updateRememberedValue(onClick)
                    }
                    AppButton(onClick as () -> Unit, null, false, null, null, null, ScreenLabels.confirmButtonContent,
                        composer, 805306374, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                // Branch 7 is an action button. Its handler StatePairActions is built with
                // secondState first, firstState second and 0, and is rebuilt only when the
                // firstState holder changes.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val firstChanged = composer.changedInstance(firstState)
                    var onClick: Any? = composer.rememberedValue()
                    if (firstChanged || onClick === empty) {
                        onClick = StatePairActions(secondState, firstState, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    AppButton(onClick as () -> Unit, null, false, null, null, null, ScreenLabels.actionButtonContent,
                        composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                // Branch 8 is PIN confirmation. firstState holds the PIN String and secondState an
                // optional error. Unlike branch 1, the field is never flagged as in error, and the
                // message shows only when it is non-null and not blank.
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c, start, composer, 0
                    )
                    val keyHash = composer.compositeKeyHash()
                    val localMap = composer.currentLocalMap()
                    val nodeModifier = kotlin.text.p_2.C(modifier, composer)
                    val nodeFactory = NodeSetters.constructor
                    if (composer.applier() == null) {
                        ComposerHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.setNodeValue(columnPolicy, NodeSetters.setMeasurePolicy, composer)
                    ComposerHelpers.setNodeValue(localMap, NodeSetters.setCompositionLocals, composer)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerHelpers.setNodeValue(nodeModifier, NodeSetters.setModifier, composer)
                    TextComposables.Text(AppHelpers.stringResource(R.string.session_pin_confirm_body, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                    // The PIN value comes from valueAfterSpacer with 12f on firstState, called
                    // after the body text and before the field.
                    val pin = SpacingHelpers.valueAfterSpacer(modifier, 12f, composer, firstState) as String
                    val mask = PasswordMask()
                    val keyboard = KeyboardSettings(8, 7, 115)
                    // Two remembered slots are read in a fixed order: first the done action, then
                    // the PIN handler. Each is filled once when empty and never rebuilt. Swapping
                    // the calls would pair each stored object with the other cast on the next
                    // recomposition.
                    var doneAction: Any? = composer.rememberedValue()
                    if (doneAction === empty) {
                        doneAction = StatelessHandlers(19)
                        composer.updateRememberedValue(doneAction)
                    }
                    val onDone = doneAction as (Any?) -> Unit
                    // KeyboardCallbacks takes the done handler as its first argument, then null
                    // and 62. The field receives it together with KeyboardSettings(8, 7, 115) and
                    // the mask.
                    val keyboardActions = KeyboardCallbacks(onDone, null, 62)
                    val fieldModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    var onPinChange: Any? = composer.rememberedValue()
                    if (onPinChange === empty) {
                        // The PIN handler gets both holders and 18. It is built once and is not
                        // rebuilt when new holders are passed.
                        onPinChange = PairedValueHandlers(firstState, secondState, 18)
                        composer.updateRememberedValue(onPinChange)
                    }
                    ExpandableRow(pin, onPinChange as (String) -> Unit, fieldModifier, false, false, null,
                        ScreenLabels.pinConfirmInputLabel, null, null, null, null, false, mask, keyboard,
                        keyboardActions, true, 0, 0, null, null, composer, 1573296, 12779520, 8142776)
                    // Example: null, "" and "   " each open the -502357279 group and draw nothing.
                    // "Codes differ" opens the -459958331 group and draws an error. That text
                    // comes from valueAfterSpacer with 8f on secondState, not from secondValue.
                    val secondValue = secondState.value as String?
                    if (secondValue != null && !secondValue.isBlank()) {
                        composer.startReplaceGroup(-459958331)
                        val errorText = SpacingHelpers.valueAfterSpacer(modifier, 8f, composer, secondState) as String
                        TextComposables.Text(errorText, null,
                            (composer.consume(LocalColorScheme.local) as ColorScheme).error, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                    } else {
                        composer.startReplaceGroup(-502357279)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                // Branch 9 shows two log value fields under the stats_edit_log_hint text. Both
                // fields get a null modifier and KeyboardSettings(3, 0, 123). Each handler is
                // created once per slot: StateUpdaters for firstState, InputHandlers for
                // secondState.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c, start, composer, 0
                    )
                    val keyHash = composer.compositeKeyHash()
                    val localMap = composer.currentLocalMap()
                    val nodeModifier = kotlin.text.p_2.C(modifier, composer)
                    val nodeFactory = NodeSetters.constructor
                    if (composer.applier() == null) {
                        ComposerHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.setNodeValue(columnPolicy, NodeSetters.setMeasurePolicy, composer)
                    ComposerHelpers.setNodeValue(localMap, NodeSetters.setCompositionLocals, composer)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerHelpers.setNodeValue(nodeModifier, NodeSetters.setModifier, composer)
                    TextComposables.Text(AppHelpers.stringResource(R.string.stats_edit_log_hint, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                    // The single spacing value 12f is passed to both valueAfterSpacer calls, one
                    // before each field.
                    val spacing = 12f
                    val firstValue = SpacingHelpers.valueAfterSpacer(modifier, spacing, composer, firstState) as String
                    var onFirstChange: Any? = composer.rememberedValue()
                    if (onFirstChange === empty) {
                        onFirstChange = StateUpdaters(1, firstState)
                        composer.updateRememberedValue(onFirstChange)
                    }
                    ExpandableRow(firstValue, onFirstChange as (String) -> Unit, null, false, false, null,
                        ScreenLabels.firstLogValueLabel, null, null, null, null, false, null,
                        KeyboardSettings(3, 0, 123), null, true, 0, 0, null, null, composer, 1572912, 12779520,
                        8224700)
                    val secondValue = SpacingHelpers.valueAfterSpacer(modifier, spacing, composer, secondState) as String
                    var onSecondChange: Any? = composer.rememberedValue()
                    if (onSecondChange === empty) {
                        onSecondChange = InputHandlers(26, secondState)
                        composer.updateRememberedValue(onSecondChange)
                    }
                    ExpandableRow(secondValue, onSecondChange as (String) -> Unit, null, false, false, null,
                        ScreenLabels.secondLogValueLabel, null, null, null, null, false, null,
                        KeyboardSettings(3, 0, 123), null, true, 0, 0, null, null, composer, 1572912, 12779520,
                        8224700)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Index 10 passes the same composer and changed bits to renderThemeSetup, which runs
            // its own run-or-skip test.
            10 -> renderThemeSetup(composer, changed)
            else -> {
                // The fallback sample is a column built from paddedModifier. It holds a message
                // card, an optional image, a quote mark, a short sample text, an author line and a
                // read-more line.
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    val spacing = 16f
                    val paddedModifier = androidx.compose.foundation.layout.k_2.w(modifier, spacing)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(10f), start, composer, 6
                    )
                    val keyHash = composer.compositeKeyHash()
                    val localMap = composer.currentLocalMap()
                    val nodeModifier = kotlin.text.p_2.C(paddedModifier, composer)
                    val nodeFactory = NodeSetters.constructor
                    if (composer.applier() == null) {
                        ComposerHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.setNodeValue(columnPolicy, NodeSetters.setMeasurePolicy, composer)
                    ComposerHelpers.setNodeValue(localMap, NodeSetters.setCompositionLocals, composer)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerHelpers.setNodeValue(nodeModifier, NodeSetters.setModifier, composer)
                    val sampleTitle = AppHelpers.stringResource(R.string.firefly_lab_sample_title, composer)
                    val statusGroupKey: Int
                    val statusRes: Int
                    // firstState is a Boolean here. true labels the card with firefly_lab_unread
                    // and false with firefly_messages_filter_read, each looked up under its own
                    // group key.
                    if (firstState.value as Boolean) {
                        statusGroupKey = 1655322269
                        statusRes = R.string.firefly_lab_unread
                    } else {
                        statusGroupKey = 1655323847
                        statusRes = R.string.firefly_messages_filter_read
                    }
                    // MessageCard gets the sample title, the status string, the value of b5_2.v()
                    // and ic_firefly_message as its drawable.
                    FireflyCards.MessageCard(sampleTitle, null,
                        GroupHelpers.groupedString(composer, statusGroupKey, statusRes, composer),
                        androidx.datastore.preferences.protobuf.b5_2.v(), R.drawable.ic_firefly_message, 0L, null,
                        composer, 0, 98)
                    // secondState is read as a nullable MessageKind. Only IMAGE adds the
                    // ff_support image. Any other kind, or null, opens an empty group with a
                    // different key so endReplaceGroup stays paired. The same 16f that builds
                    // paddedModifier is reused as the corner size in Shapes.rounded.
                    if ((secondState.value as MessageKind?) == MessageKind.IMAGE) {
                        composer.startReplaceGroup(-224318681)
                        androidx.camera.core.impl.utils.executor.i_2.d(
                            AppIcons.painterResource(R.drawable.ff_support, 0, composer), null,
                            android.support.v4.media.session.h_2.n(
                                androidx.compose.foundation.layout.s2_2.g(
                                    androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f), 150f
                                ), Shapes.rounded(spacing)
                            ), null, androidx.compose.ui.layout.p_2.a, 0.0f, composer, 24624, 104
                        )
                    } else {
                        composer.startReplaceGroup(-246341360)
                    }
                    composer.endReplaceGroup()
                    // The quote mark is drawn bold in headlineLarge with the primary colour, so it
                    // stands out above the sample text.
                    val quoteStyle = (composer.consume(LocalTypography.local) as AppTypography).headlineLarge
                    val colorSchemeLocal = LocalColorScheme.local
                    val primaryColor = (composer.consume(colorSchemeLocal) as ColorScheme).primary
                    val boldWeight = FontWeights.bold
                    TextComposables.Text("\u201c", null, primaryColor, 0L, null, boldWeight, 0L, null, 0L, 0, false, 0,
                        0, quoteStyle, composer, 1572870, 0, 131002)
                    // The short sample text is drawn in onSurfaceVariant, below the quote mark.
                    TextComposables.Text(AppHelpers.stringResource(R.string.firefly_lab_sample_short, composer), null,
                        (composer.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null,
                        0L, 2, false, 4, 0, null, composer, 0, 24960, 241658)
                    val authorText = AppHelpers.stringResource(R.string.firefly_lab_sample_author, composer)
                    val endAlignment = Alignments.end
                    // The author line and the read-more line both use HorizontalAlignElement with
                    // Alignments.end. They line up at the column's end edge, while the other
                    // children keep the column policy's start alignment.
                    TextComposables.Text(authorText, HorizontalAlignElement(endAlignment),
                        (composer.consume(colorSchemeLocal) as ColorScheme).primary, 0L, null, FontWeights.medium, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262072)
                    TextComposables.Text(AppHelpers.stringResource(R.string.firefly_messages_read_more, composer),
                        HorizontalAlignElement(endAlignment), (composer.consume(colorSchemeLocal) as ColorScheme).primary,
                        0L, null, boldWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262072)
                    // Closes the only node this branch opened. The image and text calls above all
                    // attach to it.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
