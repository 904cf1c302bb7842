/*
 * Packs twenty-three composable bodies into one two-argument function object. It picks one by the
 * integer caseId and feeds it three captured values: first, second and isSelected. The
 * constructors only store those values: four take caseId from the caller, and the two typed ones
 * fix it at 16 or 17. When invoke runs, p1 is cast to the Composer, and first and second are cast
 * to whatever types the chosen case expects. Most cases forward to a composable elsewhere with a
 * fixed changed mask, while cases 7, 9, 10, 11, 13 and 16 build their UI inline and read p2 as the
 * changed Int. invoke always returns the unit value.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import app.cards.PackScreens
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import core.UnitValue
import font.FontWeight
import app.functions.Function0
import app.functions.Function1
import functions.Function2
import glyphs.GlyphIcons
import glyphs.GlyphStyle
import graphics.ColorMath
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import app.material.AppTypography
import material.ChipDefaults
import material.Chips
import app.material.ColorScheme
import app.material.IconComposables
import material.IndicatorSlot
import app.material.LocalColorScheme
import material.LocalTypography
import material.SelectableSlot
import app.material.TextComposables
import material.TextFields
import app.message.FireflyMessageComposables
import node.ComposeUiNodeSetters
import nodeutil.KeyHashUpdater
import premium.Plan
import premium.PlanCards
import app.resources.AppHelpers
import app.compose.Composer
import app.compose.ComposerKt
import screens.ActionLambda
import screens.BookViewModel
import app.firefly.ui.ComposableSingletons
import app.firefly.ui.DashboardComposables
import screens.DashboardWidgetsKt
import screens.IconOption
import screens.ImportComposableSingletons
import app.firefly.ui.ProMenuItem
import app.firefly.ui.ProfileUi
import app.firefly.ui.WeeklyChallengeUiModel
import app.material.ExpandableRow
import sharing.ImageSettings
import app.stats.ui.BadgeState
import app.stats.ui.BadgeUi
import app.stats.ui.StatisticsExportKt
import uicore.Alignment
import uicore.Modifier
import uicore.ModifierCompanion
import vector.IconResource

/**
 * Implements Function2 so the object can stand where a lambda taking a Composer and an Int is
 * expected. Because every parameter and field is Any?, types are only checked by the casts in
 * invoke, and a value of the wrong type for the chosen caseId throws ClassCastException there.
 */
class CalendarUiLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 through 21 have their own branch, and any other
     * value, including a negative one, falls into the PlanCard branch.
     */
    @JvmField
    val caseId: Int

    /**
     * Passed to every branch. The inline branches use it to pick a glyph style, a modifier
     * argument, colors, or, inverted, a text field argument.
     */
    @JvmField
    val isSelected: Boolean

    /**
     * Read in invoke under the name onShareClick. Depending on caseId it holds a callback, a
     * ColorScheme, a String, a nullable Int, a Modifier or a ComposableLambda.
     */
    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    constructor(number: Int?, isSelected: Boolean, colors: ColorScheme?) {
        // Fixes caseId at 16, so invoke later casts number to Int and colors to ColorScheme. A
        // null number therefore throws at that cast rather than here.
        caseId = 16
        first = number
        this.isSelected = isSelected
        second = colors
    }

    /**
     * Stores the caller's caseId together with first, second and isSelected. This and the next
     * three constructors differ only in the order of their parameters.
     */
    constructor(first: Any?, second: Any?, isSelected: Boolean, marker: Int, caseId: Int) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.isSelected = isSelected
    }

    constructor(first: Any?, isSelected: Boolean, second: Any?, marker: Int, caseId: Int) {
        this.caseId = caseId
        this.first = first
        this.isSelected = isSelected
        this.second = second
    }

    constructor(isSelected: Boolean, first: Any?, second: Any?, caseId: Int) {
        this.caseId = caseId
        this.isSelected = isSelected
        this.first = first
        this.second = second
    }

    constructor(isSelected: Boolean, first: Any?, second: Any?, marker: Int, caseId: Int) {
        this.caseId = caseId
        this.isSelected = isSelected
        this.first = first
        this.second = second
    }

    /**
     * Fixes caseId at 17, the MessageBubble branch, storing modifier as first and onClick as
     * second.
     */
    constructor(marker: Int, modifier: Modifier?, onClick: Function0<Unit>?, isSelected: Boolean) {
        caseId = 17
        this.isSelected = isSelected
        second = onClick
        first = modifier
    }

    /**
     * Runs the branch for caseId with p1 as the Composer. Forwarding branches ignore p2 and pass
     * ComposerKt.updateChangedFlags of a constant instead, while inline branches read p2 as the
     * changed Int. The unchecked casts are needed because first and second are stored as Any?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Values read once for all branches: two glyph styles, the center alignment, the empty
        // Modifier companion and the unit value returned at the end.
        val utility = GlyphStyle.Utility
        val adaptive = GlyphStyle.Adaptive
        val center = Alignment.center
        val emptyModifier = ModifierCompanion.instance
        val result = UnitValue.instance
        // second and first are bound as onShareClick and book whatever the case holds. In case 7,
        // for example, book is a ProMenuItem and onShareClick a ColorScheme.
        val onShareClick = second
        val book = first
        val isSelected = this.isSelected
        // A caseId of 22 or more, or below 0, reaches the else branch. That branch reads first as
        // a Plan and second as a ComposableLambda and passes 385 to updateChangedFlags.
        when (caseId) {
            // Forwards a Book, the flag and a no-argument callback to BookEntry.
            0 -> CalendarScreenKt.BookEntry(
                book as Book,
                isSelected,
                onShareClick as Function0<Unit>,
                p1 as Composer,
                ComposerKt.updateChangedFlags(1),
            )

            // Cases 1 through 5 share one shape: the flag first, then an option value of the
            // case's own type and a callback, all sent to a CalendarImageKt composable. Case 3's
            // callback takes two arguments, the others take one.
            1 -> CalendarImageKt.ThemeStyleOption(
                isSelected,
                book as ThemeStyle,
                onShareClick as Function1<Any?, Unit>,
                p1 as Composer,
                ComposerKt.updateChangedFlags(1),
            )

            2 -> CalendarImageKt.CardStyleOption(
                isSelected,
                book as CardStyle,
                onShareClick as Function1<Any?, Unit>,
                p1 as Composer,
                ComposerKt.updateChangedFlags(1),
            )

            3 -> CalendarImageKt.ImageSettingsPanel(
                isSelected,
                book as ImageSettings,
                onShareClick as Function2<Any?, Any?, Unit>,
                p1 as Composer,
                ComposerKt.updateChangedFlags(1),
            )

            4 -> CalendarImageKt.FontOption(
                isSelected,
                book as CalendarFont,
                onShareClick as Function1<Any?, Unit>,
                p1 as Composer,
                ComposerKt.updateChangedFlags(1),
            )

            5 -> CalendarImageKt.FormatOption(
                isSelected,
                book as ShareFormat,
                onShareClick as Function1<Any?, Unit>,
                p1 as Composer,
                ComposerKt.updateChangedFlags(1),
            )

            // Same shape as case 0, but with a ProMenuItem sent to ProMenuRow.
            6 -> DashboardComposables.ProMenuRow(
                book as ProMenuItem,
                isSelected,
                onShareClick as Function0<Unit>,
                p1 as Composer,
                ComposerKt.updateChangedFlags(1),
            )

            // Draws one row for a ProMenuItem: an icon glyph, its title and its value. Colors come
            // from the captured ColorScheme, not from the composition local.
            7 -> {
                val menuItem = book as ProMenuItem
                val colors = onShareClick as ColorScheme
                val composer = p1 as Composer
                val changed = p2 as Int
                // The two arguments come from the low bits of p2. For p2 = 2 they are 0 and false,
                // and for p2 = 3 they are 1 and true; shouldExecute decides from these whether the
                // body runs or the group is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The modifier and measure policy are both built before the node starts, so
                    // updateNode can apply them right after the node is created or reused.
                    val rowModifier = androidx.compose.foundation.layout.k_2.x(emptyModifier, 10, 8)
                    val measurePolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(7),
                        Alignment.centerVertically,
                        composer,
                        54,
                    )
                    // Inline layout: create or reuse the node, then apply policy, locals, key hash and modifier.
                    val keyHash = composer.currentKeyHash()
                    val locals = composer.currentLocals()
                    val materialized = kotlin.text.p_2.C(rowModifier, composer)
                    val factory = ComposeUiNodeSetters.nodeFactory
                    // Checks the applier before startReusableNode, so the report comes ahead of
                    // any createNode or useNode call.
                    if (composer.applier() == null) {
                        ComposerKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    // isInserting decides whether a fresh node is made through the factory or the
                    // existing node is reused.
                    if (composer.isInserting()) composer.createNode(factory) else composer.useNode()
                    ComposerKt.updateNode(measurePolicy, ComposeUiNodeSetters.setMeasurePolicy, composer)
                    ComposerKt.updateNode(locals, ComposeUiNodeSetters.setLocals, composer)
                    val setKeyHash = ComposeUiNodeSetters.setKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs from the current hash, so an unchanged key skips the setter.
                    if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerKt.updateNode(materialized, ComposeUiNodeSetters.setModifier, composer)
                    // Selected rows use the adaptive style and other rows the utility style. The
                    // badge comes from menuItem.badge and the tint from colors.primary.
                    GlyphIcons.Glyph(
                        if (isSelected) adaptive else utility,
                        DashboardComposables.iconOf(menuItem),
                        null,
                        null,
                        menuItem.badge,
                        36,
                        22,
                        colors.primary,
                        composer,
                        1769856,
                        8,
                    )
                    // The title is resolved from menuItem.titleRes and drawn in semi-bold
                    // labelLarge with colors.onSurface. Both text styles are read from
                    // LocalTypography through composer.consume.
                    val title = AppHelpers.stringResource(menuItem.titleRes, composer)
                    val typographyLocal = LocalTypography.local
                    val labelLarge = (composer.consume(typographyLocal) as AppTypography).labelLarge
                    val semiBold = FontWeight.semiBold
                    TextComposables.Text(
                        title, null, colors.onSurface, 0L, null, semiBold, 0L, null, 0L, 2, false, 1, 0,
                        labelLarge, composer, 1572864, 24960, 110522,
                    )
                    // menuItem.value is printed through toString, so the row shows that value's
                    // default string form.
                    val valueText = menuItem.value.toString()
                    val labelMedium = (composer.consume(typographyLocal) as AppTypography).labelMedium
                    val bold = FontWeight.bold
                    TextComposables.Text(
                        valueText, null, colors.primary, 0L, null, bold, 0L, null, 0L, 0, false, 1, 0,
                        labelMedium, composer, 1572864, 24576, 114618,
                    )
                    // Closes the node opened by startReusableNode. The glyph and both texts above
                    // are emitted as its children.
                    composer.endNode()
                } else
                    composer.skipToGroupEnd()
            }

            // Callback comes before the flag here, the reverse of case 0's order.
            8 -> DashboardWidgetsKt.BookCard(
                book as BookViewModel,
                onShareClick as Function0<Unit>,
                isSelected,
                p1 as Composer,
                ComposerKt.updateChangedFlags(1),
            )

            // Shows an icon inside a centered box, with the String from second passed to Icon
            // right after the icon itself.
            9 -> {
                val icon = book as IconResource
                val description = onShareClick as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Passes 38 when not selected and 36 when selected, while the icon's own
                    // modifier always gets 20.
                    val boxModifier = androidx.compose.foundation.layout.s2_2.o(emptyModifier, if (!isSelected) 38 else 36)
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(center, false)
                    val keyHash = composer.currentKeyHash()
                    val locals = composer.currentLocals()
                    val materialized = kotlin.text.p_2.C(boxModifier, composer)
                    val factory = ComposeUiNodeSetters.nodeFactory
                    if (composer.applier() == null) {
                        ComposerKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.isInserting()) composer.createNode(factory) else composer.useNode()
                    ComposerKt.updateNode(measurePolicy, ComposeUiNodeSetters.setMeasurePolicy, composer)
                    ComposerKt.updateNode(locals, ComposeUiNodeSetters.setLocals, composer)
                    val setKeyHash = ComposeUiNodeSetters.setKeyHash
                    if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerKt.updateNode(materialized, ComposeUiNodeSetters.setModifier, composer)
                    IconComposables.Icon(
                        icon,
                        description,
                        androidx.compose.foundation.layout.s2_2.o(emptyModifier, 20),
                        0L,
                        composer,
                        384,
                        8,
                    )
                    composer.endNode()
                } else
                    composer.skipToGroupEnd()
            }

            // Lays out a hint text above an outlined text field bound to url, with edits sent to
            // the one-argument callback taken from second.
            10 -> {
                val url = book as String
                val onUrlChanged = onShareClick as Function1<Any?, Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val columnModifier = androidx.work.impl.r_2.J(
                        emptyModifier,
                        androidx.work.impl.r_2.I(composer),
                        true,
                    )
                    val measurePolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(10),
                        Alignment.start,
                        composer,
                        6,
                    )
                    val keyHash = composer.currentKeyHash()
                    val locals = composer.currentLocals()
                    val materialized = kotlin.text.p_2.C(columnModifier, composer)
                    val factory = ComposeUiNodeSetters.nodeFactory
                    if (composer.applier() == null) {
                        ComposerKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.isInserting()) composer.createNode(factory) else composer.useNode()
                    ComposerKt.updateNode(measurePolicy, ComposeUiNodeSetters.setMeasurePolicy, composer)
                    ComposerKt.updateNode(locals, ComposeUiNodeSetters.setLocals, composer)
                    val setKeyHash = ComposeUiNodeSetters.setKeyHash
                    if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerKt.updateNode(materialized, ComposeUiNodeSetters.setModifier, composer)
                    // The hint comes from R.string.import_library_paste_hint in bodySmall. Its
                    // color, onSurfaceVariant, is read from LocalColorScheme, since this case
                    // captures no scheme.
                    val hint = AppHelpers.stringResource(R.string.import_library_paste_hint, composer)
                    val bodySmall = (composer.consume(LocalTypography.local) as AppTypography).bodySmall
                    TextComposables.Text(
                        hint,
                        null,
                        (composer.consume(LocalColorScheme.local) as ColorScheme).onSurfaceVariant,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        bodySmall, composer, 0, 0, 131066,
                    )
                    // The field shows url and reports edits through onUrlChanged, so its text is
                    // whatever the caller holds. isSelected is inverted before being passed: true
                    // here gives false in that slot.
                    TextFields.OutlinedTextField(
                        url, onUrlChanged, androidx.compose.foundation.layout.s2_2.e(emptyModifier, 1.0f), !isSelected, false,
                        null, null, ImportComposableSingletons.placeholder, null, null, null, false, null, null, null,
                        false, 12, 8, null, null, composer, 12583296, 918552576, 7470960,
                    )
                    composer.endNode()
                } else
                    composer.skipToGroupEnd()
            }

            // Centers one IconOption glyph with the empty modifier. The nullable Int from second
            // becomes the glyph's badge, and the tint is primary from the color scheme local.
            11 -> {
                val option = book as IconOption
                val badge = onShareClick as Int?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(center, false)
                    val keyHash = composer.currentKeyHash()
                    val locals = composer.currentLocals()
                    val materialized = kotlin.text.p_2.C(emptyModifier, composer)
                    val factory = ComposeUiNodeSetters.nodeFactory
                    if (composer.applier() == null) {
                        ComposerKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.isInserting()) composer.createNode(factory) else composer.useNode()
                    ComposerKt.updateNode(measurePolicy, ComposeUiNodeSetters.setMeasurePolicy, composer)
                    ComposerKt.updateNode(locals, ComposeUiNodeSetters.setLocals, composer)
                    val setKeyHash = ComposeUiNodeSetters.setKeyHash
                    if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerKt.updateNode(materialized, ComposeUiNodeSetters.setModifier, composer)
                    // Same selection rule as case 7: adaptive when selected, utility otherwise.
                    val style = if (isSelected) adaptive else utility
                    GlyphIcons.Glyph(
                        style,
                        option.icon,
                        null,
                        null,
                        badge,
                        51,
                        30,
                        (composer.consume(LocalColorScheme.local) as ColorScheme).primary,
                        composer,
                        1769856,
                        8,
                    )
                    composer.endNode()
                } else
                    composer.skipToGroupEnd()
            }

            // Forwards a WeeklyChallengeUiModel, the flag and a callback to WeeklyChallengeCard.
            12 -> ProfileUi.WeeklyChallengeCard(
                book as WeeklyChallengeUiModel,
                isSelected,
                onShareClick as Function0<Unit>,
                p1 as Composer,
                ComposerKt.updateChangedFlags(1),
            )

            // Builds a Chip whose container, content and icon colors all follow isSelected, from
            // the ColorScheme held in first.
            13 -> {
                val colors = book as ColorScheme
                val onSurface = colors.onSurface
                val onClick = onShareClick as Function0<Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val label = ComposableSingletons.chipLabel
                    // The leading slot comes from ComposableLambdas.remember with a fixed key and
                    // an ActionLambda built from case 19 and onClick.
                    val leadingIcon = ComposableLambdas.remember(235382731, ActionLambda(19, onClick), composer)
                    val chipHeight = ChipDefaults.height
                    val background: Long
                    val alpha: Float
                    // Worked cases: when selected, the container is background at 0.94 alpha, the
                    // content onBackground and the icon primary. Otherwise the container is
                    // surface at 0.96, with onSurface for both content and icon. copyAlpha takes
                    // the alpha first and the color second.
                    if (isSelected) {
                        background = colors.background
                        alpha = 0.94f
                    } else {
                        background = colors.surface
                        alpha = 0.96f
                    }
                    val containerColor = ColorMath.copyAlpha(alpha, background)
                    val iconColor = if (isSelected) colors.primary else onSurface
                    Chips.Chip(
                        label,
                        null,
                        leadingIcon,
                        null,
                        0.0f,
                        null,
                        ChipDefaults.colors(
                            containerColor,
                            0L,
                            if (isSelected) colors.onBackground else onSurface,
                            iconColor,
                            composer,
                            50,
                        ),
                        composer,
                        390,
                        186,
                    )
                } else
                    composer.skipToGroupEnd()
            }

            // Forwards a String, a nullable Int and the flag to ExpandableRow.Header.
            14 -> ExpandableRow.Header(
                book as String,
                onShareClick as Int?,
                isSelected,
                p1 as Composer,
                ComposerKt.updateChangedFlags(1),
            )

            // Forwards an UnlockedCard, the flag and a callback to CardTile.
            15 -> PackScreens.CardTile(
                book as UnlockedCard,
                isSelected,
                onShareClick as Function0<Unit>,
                p1 as Composer,
                ComposerKt.updateChangedFlags(1),
            )

            // Prints number as bold labelSmall text, colored onPrimary when selected and
            // onSurfaceVariant otherwise. For example, number 7 with isSelected true shows "7" in
            // onPrimary.
            16 -> {
                val number = book as Int
                val colors = onShareClick as ColorScheme
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = number.toString()
                    val padded = androidx.compose.foundation.layout.k_2.x(emptyModifier, 7, 2)
                    val labelSmall = (composer.consume(LocalTypography.local) as AppTypography).labelSmall
                    val bold = FontWeight.bold
                    TextComposables.Text(
                        text,
                        padded,
                        if (isSelected) colors.onPrimary else colors.onSurfaceVariant,
                        0L, null, bold, 0L, null, 0L, 0, false, 0, 0,
                        labelSmall, composer, 1572912, 0, 131000,
                    )
                } else
                    composer.skipToGroupEnd()
            }

            // Argument order differs from the other branches: the changed mask comes first and the
            // flag last, with first as the Modifier.
            17 -> FireflyMessageComposables.MessageBubble(
                ComposerKt.updateChangedFlags(1),
                book as Modifier,
                onShareClick as Function0<Unit>,
                p1 as Composer,
                isSelected,
            )

            // first is the receiver here: Draw is called on the IndicatorSlot it holds, with
            // second as the Modifier.
            18 -> (book as IndicatorSlot).Draw(
                ComposerKt.updateChangedFlags(1),
                onShareClick as Modifier,
                p1 as Composer,
                isSelected,
            )

            // Calls Content on the SelectableSlot in first with a two-argument callback. Unlike
            // the other forwarding branches, it passes 3073 to updateChangedFlags.
            19 -> (book as SelectableSlot).Content(
                isSelected,
                onShareClick as Function2<Any?, Any?, Unit>,
                p1 as Composer,
                ComposerKt.updateChangedFlags(3073),
            )

            // Forwards a BadgeState, the flag and a Modifier taken from second to BadgeUi.Badge.
            20 -> BadgeUi.Badge(
                book as BadgeState,
                isSelected,
                onShareClick as Modifier,
                p1 as Composer,
                ComposerKt.updateChangedFlags(1),
            )

            // Here first is a one-argument callback and second a Modifier, rather than a value
            // followed by a callback.
            21 -> StatisticsExportKt.ExportOptions(
                isSelected,
                book as Function1<Any?, Unit>,
                onShareClick as Modifier,
                p1 as Composer,
                ComposerKt.updateChangedFlags(1),
            )

            else -> PlanCards.PlanCard(
                isSelected,
                book as Plan,
                onShareClick as ComposableLambda,
                p1 as Composer,
                ComposerKt.updateChangedFlags(385),
            )
        }
        // Every branch ends here. Anything the called composables return is discarded, and the
        // unit value is returned.
        return result
    }
}
