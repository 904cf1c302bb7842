/*
 * Renders one of many small Compose pieces: dialog buttons, dropdown icons, hint and badge text,
 * premium info rows, a review field, an export-scope picker, an awards notice and an update-status
 * panel. The index fixed at construction picks the piece, and all of them read or write the one
 * MutableState passed in. Each composable case takes the Composer and the Int change flags as its
 * two arguments. It skips itself when the composer reports no work, and otherwise emits its
 * content, remembering any click handler it builds so the same instance survives recomposition.
 * Layout cases open nested row and column nodes by hand and must close them with endNode,
 * innermost first. Indexes 25 to 28 hand off to private methods, and any index outside 0 to 28
 * does no composing: it blends two colour points and stores the result in the state.
 */
package app.firefly.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.awards.ui.AwardsComposables2
import app.awards.ui.StateSetter
import app.cards.PackConstants
import app.calendar.CatalogComponents
import app.components.ExportOptionComponents
import app.compose.checks.Preconditions
import app.compose.groups.ComposeGroups
import app.compose.nodes.CompositeKeyHashes
import app.calendar.ExportScopeOption
import app.graphics.ColorPoint
import app.icons.AppIcons
import app.material.ColorBlending
import app.menu.LabComposables
import app.menu.LambdaCache
import app.menu.ResetStateAction
import app.progress.FixedProgress
import app.ui.Unreachable
import app.update.StateInfo
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.GoalMetric
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarContentLambda

/**
 * Composable lambda bodies shared by several screens; [index] selects the body that [invoke] runs.
 */
class ContentLambda2(val index: Int, val state: MutableState<Any?>) : Function2<Any?, Any?, Any?> {

    /**
     * Dispatches on index. For indexes 0 to 28, p1 must be the Composer and p2 the Int flags, or
     * the casts throw ClassCastException. Any other index expects two ColorPoint values instead.
     * Composable branches return Unit; the only other result is the null returned after the
     * unmatched GoalMetric branch in case 10.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These values are read once per call and shared by the branches below. Modifier is the
        // empty modifier that every chain here starts from. Composer.Empty is what rememberedValue
        // yields for a slot that has never been written.
        val index = this.index
        val centerVertically = Alignment.CenterVertically
        val start = Alignment.Start
        val baseModifier: Modifier = Modifier
        val empty = Composer.Empty
        val unit = Unit
        val state = this.state
        when (index) {
            // Index 0 passes the Boolean held in state on to the dropdown trailing icon, so the
            // icon follows that flag; index 14 emits exactly the same thing.
            0 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                // The low bits of flags feed shouldExecute. When it answers false, skipToGroupEnd
                // keeps what the previous composition emitted and state is not read on that path.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    ExposedDropdownMenuDefaults.TrailingIcon(0, null, composer, state.value as Boolean)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // On first composition the slot holds Composer.Empty, so a SelectOptionAction
                    // is built and stored. Later passes get that same object back, so TextButton
                    // sees an unchanged onClick. There is no changed(state) check here, so the
                    // handler stays bound to the state it was first built with.
                    var click = composer.rememberedValue()
                    if (click === empty) {
                        click = SelectOptionAction(26, state)
                        composer.updateRememberedValue(click)
                    }
                    TextButton(click as () -> Unit, null, false, null, null, null, ComposableSingletons5.optionButtonLabel, composer, 805306374, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 2 follows the same remembered-handler button pattern as index 1, with
            // SelectOptionAction(28) and the label from PremiumLambdas.
            2 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    var click = composer.rememberedValue()
                    if (click === empty) {
                        click = SelectOptionAction(28, state)
                        composer.updateRememberedValue(click)
                    }
                    TextButton(click as () -> Unit, null, false, null, null, null, PremiumLambdas.optionTextButtonLabel, composer, 805306374, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 3 builds the import-roadmap card. It is a padded row holding a weighted text
            // column (title, two-line summary, sources footer) followed by a 34dp round clickable
            // icon.
            3 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val gap = 12.dp
                    // The padding is 14dp left and right and 12dp top and bottom; the same 12dp
                    // gap also separates the text column from the icon inside the row.
                    val modifier = baseModifier.padding(horizontal = 14.dp, vertical = gap)
                    val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(gap), centerVertically, composer, 54)
                    val hashCode = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialize = composer.materializeModifier(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // Nodes can only be emitted through an applier; with none, the runtime's
                    // invalidApplier call stops composition with an error before any node is
                    // touched.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // Opens the row node. While inserting (first composition), a new layout node
                    // is made from the constructor; otherwise the existing node at this position
                    // is reused. The matching endNode is the last call of this branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Updater.set writes a value onto the current node only when inserting or when
                    // the value differs from the remembered one, so a recomposition with the same
                    // measure policy costs no node update.
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is pushed to the node only when the node is new or
                    // the remembered hash no longer matches the current compoundKeyHash.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        CompositeKeyHashes.update(hashCode, composer, hashCode, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materialize, setModifier)
                    // Guards the weight used just below; with the constant 1.0 the test passes and
                    // nothing is thrown.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill set to true gives the column all the row width left after
                    // the fixed 34dp icon and the 12dp gap. Long text therefore wraps instead of
                    // pushing the icon off the row.
                    val element = LayoutWeightElement(1.0f, true)
                    // This second node nests inside the row: a start-aligned column with 4dp
                    // between the title, the summary and the footer. The first endNode below
                    // closes it.
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(4.dp), start, composer, 6)
                    val hashCode2 = composer.compoundKeyHash
                    val localMap2 = composer.currentCompositionLocalMap
                    val materialize2 = composer.materializeModifier(element)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap2, setLocals)
                    if (composer.inserting || composer.rememberedValue() != hashCode2) {
                        CompositeKeyHashes.update(hashCode2, composer, hashCode2, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialize2, setModifier)
                    val title = stringResource(R.string.profile2_import_roadmap_title, composer)
                    val typographyLocal = LocalTypography
                    // Style and colour come from the current composition locals, so the title
                    // follows the active theme: titleSmall, forced to SemiBold, drawn in
                    // onSurface.
                    val titleStyle = (composer.consume(typographyLocal) as Typography).titleSmall
                    val titleWeight = FontWeight.SemiBold
                    val colorLocal = LocalColorScheme
                    Text(title, null, (composer.consume(colorLocal) as ColorScheme).onSurface, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                            1572864, 0, 131002)
                    // The summary uses bodySmall in onSurfaceVariant, so it reads quieter than the
                    // title above it.
                    val shortText = stringResource(R.string.profile2_import_roadmap_short, composer)
                    val bodyStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                    Text(shortText, null, (composer.consume(colorLocal) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, bodyStyle,
                            composer, 0, 24960, 110586)
                    // The footer with the import sources comes last inside the column, below the
                    // summary.
                    PremiumScreens.premiumFooter(stringResource(R.string.profile2_import_roadmap_sources, composer), composer, 0)
                    // Closes the column. The Surface that follows is therefore the column's
                    // sibling inside the row, not a child of the column.
                    composer.endNode()
                    val iconModifier = baseModifier.size(34.dp)
                    val shape = CircleShape
                    // The round target uses surfaceVariant at 10% alpha as its fill; case 5 tints
                    // primary at 8% instead.
                    val containerColor = (composer.consume(colorLocal) as ColorScheme).surfaceVariant.copy(alpha = 0.1f)
                    var click = composer.rememberedValue()
                    if (click === empty) {
                        click = ClickHandlerAdapter(4, state)
                        composer.updateRememberedValue(click)
                    }
                    // CircleShape clips the 34dp surface to a circle. The icon content comes from
                    // PremiumLambdas.roadmapIcon, and the remembered ClickHandlerAdapter(4) makes
                    // the whole surface clickable.
                    Surface(click as () -> Unit, iconModifier, false, shape, containerColor, 0L, 0f, 0f, null, null, PremiumLambdas.roadmapIcon, composer, 54, 996)
                    // Closes the row opened at the top of the branch. Both endNode calls must stay
                    // in this order, or later siblings would attach to the wrong parent.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 4 is a text button with a remembered ClickHandlerAdapter(3) and the roadmap
            // label from PremiumLambdas.
            4 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    var click = composer.rememberedValue()
                    if (click === empty) {
                        click = ClickHandlerAdapter(3, state)
                        composer.updateRememberedValue(click)
                    }
                    TextButton(click as () -> Unit, null, false, null, null, null, PremiumLambdas.roadmapButtonLabel, composer, 805306374, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 5 is the premium-philosophy card. It uses the same row-and-column layout as
            // index 3, but the column spacing is 2dp and there is no footer under the summary.
            5 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val gap = 12.dp
                    val modifier = baseModifier.padding(horizontal = 14.dp, vertical = gap)
                    val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(gap), centerVertically, composer, 54)
                    val hashCode = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialize = composer.materializeModifier(modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        CompositeKeyHashes.update(hashCode, composer, hashCode, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materialize, setModifier)
                    // The same constant weight guard as in index 3; 1.0 passes.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val element = LayoutWeightElement(1.0f, true)
                    // A tighter column than index 3 (2dp instead of 4dp), because only the title
                    // and the summary sit in it.
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(2.dp), start, composer, 6)
                    val hashCode2 = composer.compoundKeyHash
                    val localMap2 = composer.currentCompositionLocalMap
                    val materialize2 = composer.materializeModifier(element)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap2, setLocals)
                    if (composer.inserting || composer.rememberedValue() != hashCode2) {
                        CompositeKeyHashes.update(hashCode2, composer, hashCode2, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialize2, setModifier)
                    val title = stringResource(R.string.profile2_premium_philosophy_title, composer)
                    val typographyLocal = LocalTypography
                    val titleStyle = (composer.consume(typographyLocal) as Typography).titleSmall
                    val titleWeight = FontWeight.SemiBold
                    val colorLocal = LocalColorScheme
                    Text(title, null, (composer.consume(colorLocal) as ColorScheme).onSurface, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                            1572864, 0, 131002)
                    val shortText = stringResource(R.string.profile2_premium_philosophy_short,
                            composer)
                    val bodyStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                    Text(shortText, null, (composer.consume(colorLocal) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, bodyStyle,
                            composer, 0, 24960, 110586)
                    // Closes the text column, so the icon surface below becomes its sibling in the
                    // row.
                    composer.endNode()
                    val iconModifier = baseModifier.size(34.dp)
                    val shape = CircleShape
                    // The container colour is the theme's primary at 8% alpha, where the roadmap
                    // card uses surfaceVariant at 10%.
                    val containerColor = (composer.consume(colorLocal) as ColorScheme).primary.copy(alpha = 0.08f)
                    var click = composer.rememberedValue()
                    if (click === empty) {
                        click = ClickHandlerAdapter(2, state)
                        composer.updateRememberedValue(click)
                    }
                    Surface(click as () -> Unit, iconModifier, false, shape, containerColor, 0L, 0f, 0f, null, null, PremiumLambdas.philosophyIcon, composer, 54, 996)
                    // Closes the row opened for this card.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 6 is a text button with a remembered ClickHandlerAdapter(1) and the philosophy
            // label.
            6 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    var click = composer.rememberedValue()
                    if (click === empty) {
                        click = ClickHandlerAdapter(1, state)
                        composer.updateRememberedValue(click)
                    }
                    TextButton(click as () -> Unit, null, false, null, null, null, PremiumLambdas.philosophyButtonLabel, composer, 805306374, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 7 is a confirm button whose handler is rebuilt whenever a different state
            // object is passed in.
            7 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // changed(state) compares state with the value recorded at the same point in
                    // the last composition and records the new one. A true result forces a fresh
                    // ClickHandlerAdapter bound to the current state.
                    val changed = composer.changed(state)
                    var click = composer.rememberedValue()
                    if (changed || click === empty) {
                        click = ClickHandlerAdapter(15, state)
                        composer.updateRememberedValue(click)
                    }
                    // These flags differ from the sibling buttons that skip the changed check; the
                    // numbers are passed through as they stand.
                    TextButton(click as () -> Unit, null, false, null, null, null, ComposableSingletons5.confirmButtonLabel, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 8 is a close button with a ClickHandlerAdapter(17) created once per
            // composition slot.
            8 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    var click = composer.rememberedValue()
                    if (click === empty) {
                        click = ClickHandlerAdapter(17, state)
                        composer.updateRememberedValue(click)
                    }
                    TextButton(click as () -> Unit, null, false, null, null, null, ComposableSingletons5.closeButtonLabel, composer, 805306374, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 9 shows a badge label whose text follows the Boolean in state.
            9 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val groupKey: Int
                    val textId: Int
                    // true selects the pro badge text and false the reader badge text; each
                    // outcome passes its own key to groupedStringResource together with its string
                    // id.
                    if (state.value as Boolean) {
                        groupKey = 261870521
                        textId = R.string.profile2_pro_badge
                    } else {
                        groupKey = 261872092
                        textId = R.string.profile2_reader_badge
                    }
                    // The badge is drawn in FontWeight.Medium with the inherited colour and style.
                    Text(ComposeGroups.groupedStringResource(composer, groupKey, textId, composer), null, 0L, 0L, null, FontWeight.Medium, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 1572864, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 10 shows a hint that matches the GoalMetric held in state.
            10 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val value = state.value as GoalMetric
                    val hintId: Int
                    // PAGES, MINUTES and BOOKS each map to their own hint string. Any other value
                    // reaches the else branch, which calls noWhenBranchMatched and returns null
                    // without emitting text.
                    when (value) {
                        GoalMetric.PAGES -> hintId = R.string.goal_metric_hint_pages
                        GoalMetric.MINUTES -> hintId = R.string.goal_metric_hint_minutes
                        GoalMetric.BOOKS -> hintId = R.string.goal_metric_hint_books
                        else -> {
                            Unreachable.noWhenBranchMatched()
                            return null
                        }
                    }
                    Text(stringResource(hintId, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0,
                            0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 11 is a done button with a remembered ClickHandlerAdapter(24).
            11 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    var click = composer.rememberedValue()
                    if (click === empty) {
                        click = ClickHandlerAdapter(24, state)
                        composer.updateRememberedValue(click)
                    }
                    TextButton(click as () -> Unit, null, false, null, null, null, ComposableSingletons5.doneButtonLabel, composer, 805306374, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 12 is a reset button. Because of the changed(state) check, its
            // FlagResetAction(1) is rebuilt whenever the state object passed in differs from the
            // last one.
            12 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val changed = composer.changed(state)
                    var click = composer.rememberedValue()
                    if (changed || click === empty) {
                        click = FlagResetAction(1, state)
                        composer.updateRememberedValue(click)
                    }
                    TextButton(click as () -> Unit, null, false, null, null, null, ComposableSingletons5.resetButtonLabel, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 13 shows the String held in state as plain text.
            13 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // A null value is shown as an empty string, so the Text still takes part in
                    // layout even without content.
                    val value = state.value as String?
                    Text(value ?: "", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 14 duplicates index 0: the same trailing icon driven by the Boolean in state.
            14 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    ExposedDropdownMenuDefaults.TrailingIcon(0, null, composer, state.value as Boolean)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 15 is a dismiss button backed by a remembered FlagResetAction(14).
            15 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    var click = composer.rememberedValue()
                    if (click === empty) {
                        click = FlagResetAction(14, state)
                        composer.updateRememberedValue(click)
                    }
                    TextButton(click as () -> Unit, null, false, null, null, null, ComposableSingletons5.dismissButtonLabel, composer, 805306374, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 16 is a cancel button backed by a remembered FlagResetAction(21).
            16 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    var click = composer.rememberedValue()
                    if (click === empty) {
                        click = FlagResetAction(21, state)
                        composer.updateRememberedValue(click)
                    }
                    TextButton(click as () -> Unit, null, false, null, null, null, ComposableSingletons5.cancelButtonLabel, composer, 805306374, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 17 is an OK button backed by a remembered FlagResetAction(18).
            17 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    var click = composer.rememberedValue()
                    if (click === empty) {
                        click = FlagResetAction(18, state)
                        composer.updateRememberedValue(click)
                    }
                    TextButton(click as () -> Unit, null, false, null, null, null, ComposableSingletons5.okButtonLabel, composer, 805306374, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 18 is a button with the awards action label and a remembered
            // FlagResetAction(26).
            18 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    var click = composer.rememberedValue()
                    if (click === empty) {
                        click = FlagResetAction(26, state)
                        composer.updateRememberedValue(click)
                    }
                    TextButton(click as () -> Unit, null, false, null, null, null, AwardsComposables2.actionLabel, composer, 805306374, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 19 is a save button. Its StateSetter(9) is recreated when changed(state)
            // reports a different state object.
            19 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val changed = composer.changed(state)
                    var click = composer.rememberedValue()
                    if (changed || click === empty) {
                        click = StateSetter(9, state)
                        composer.updateRememberedValue(click)
                    }
                    TextButton(click as () -> Unit, null, false, null, null, null, PackConstants.saveButtonLabel, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 20 is a review prompt: a start-aligned column with 10dp spacing, holding the
            // prompt text above a full-width text field bound to the String in state.
            20 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(10.dp), start, composer, 6)
                    val hashCode = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // The column carries no modifier of its own, so the empty modifier is
                    // materialized for it.
                    val materialize = composer.materializeModifier(baseModifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        CompositeKeyHashes.update(hashCode, composer, hashCode, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialize, ComposeUiNode.SetModifier)
                    Text(stringResource(R.string.book_finished_review_prompt, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                    // The cast is non-null, so state must hold a String here; a null would throw,
                    // unlike case 13, which falls back to an empty string.
                    val value = state.value as String
                    val fieldModifier = baseModifier.fillMaxWidth(1.0f)
                    // The onValueChange handler is rebuilt when state changes identity, so typing
                    // always writes into the state currently passed in.
                    val changed = composer.changed(state)
                    var onValueChange = composer.rememberedValue()
                    if (changed || onValueChange === empty) {
                        onValueChange = StateSetterAction(6, state)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // fillMaxWidth(1.0f) stretches the field across the column. The label comes
                    // from PackConstants.reviewFieldLabel, and the remaining arguments are passed
                    // through as they stand.
                    OutlinedTextField(value, onValueChange as (String) -> Unit, fieldModifier, false, false, null, PackConstants.reviewFieldLabel, null, null, null, null, false,
                            null, null, null, false, 0, 4, null, null, composer, 1573248, 805306368, 7864248)
                    // Closes the column opened for the prompt and the field.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 21 is a dismiss button with a StateSetter(8) that is refreshed whenever the
            // state object changes.
            21 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val changed = composer.changed(state)
                    var click = composer.rememberedValue()
                    if (changed || click === empty) {
                        click = StateSetter(8, state)
                        composer.updateRememberedValue(click)
                    }
                    TextButton(click as () -> Unit, null, false, null, null, null, PackConstants.dismissButtonLabel, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 22 is an outlined button rather than a text button, with a remembered
            // StateSetter(19).
            22 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    var click = composer.rememberedValue()
                    if (click === empty) {
                        click = StateSetter(19, state)
                        composer.updateRememberedValue(click)
                    }
                    OutlinedButton(click as () -> Unit, null, false, null, null, null, null, null, PackConstants.outlinedButtonLabel, composer, 805306374, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 23 shows either a busy spinner or an action icon, depending on the Boolean in
            // state.
            23 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    if (state.value as Boolean) {
                        // Each branch opens a replace group with its own key. Switching between
                        // spinner and icon therefore discards the other branch's slots instead of
                        // trying to reuse them.
                        composer.startReplaceGroup(-732379049)
                        // The spinner is sized to 20dp so it fits where the icon would otherwise
                        // sit.
                        CircularProgressIndicator(baseModifier.size(20.dp), 0L, 2, 0L, 0, 0.0f, composer, 390,
                                58)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-732240913)
                        // The icon from AppIcons is drawn with a null content description.
                        Icon(AppIcons.actionIcon(), null, null, 0L, composer, 48, 12)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Index 24 is the export-scope picker: a start-aligned column with 8dp spacing that
            // holds an all-time option and a period option.
            24 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(8.dp), start, composer, 6)
                    val hashCode = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialize = composer.materializeModifier(baseModifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        CompositeKeyHashes.update(hashCode, composer, hashCode, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialize, ComposeUiNode.SetModifier)
                    // The all-time row counts as selected only when state holds
                    // ExportScopeOption.ALL_TIME; for any other scope it is shown unselected.
                    val allTimeSelected = state.value as ExportScopeOption === ExportScopeOption.ALL_TIME
                    val allTimeText = stringResource(R.string.notes_export_period_all, composer)
                    var click = composer.rememberedValue()
                    if (click === empty) {
                        // Tapping the all-time row runs a remembered StateSetter(22) bound to the
                        // same state.
                        click = StateSetter(22, state)
                        composer.updateRememberedValue(click)
                    }
                    ExportOptionComponents.exportScopeOption(allTimeText, allTimeSelected, click as () -> Unit, baseModifier.fillMaxWidth(1.0f), false, false,
                            composer, 3456, 48)
                    // The period option gets two content lambdas built from
                    // CalendarContentLambda(20) and CalendarContentLambda(21) over the same state.
                    // rememberComposableLambda keeps each lambda instance across recompositions
                    // under its key.
                    ExportOptionComponents.exportPeriodOption(rememberComposableLambda(949035620, CalendarContentLambda(20, state), composer),
                            rememberComposableLambda(214619301, CalendarContentLambda(21, state), composer),
                            null, composer, 54)
                    // Closes the export column.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            25 -> {
                // Indexes 25 to 28 live in separate methods, but they share this class's state.
                return awardsContendersNotice(p1, p2)
            }
            26 -> {
                return showActionButton(p1, p2)
            }
            27 -> {
                return updateStatus(p1, p2)
            }
            28 -> {
                return showSecondaryButton(p1, p2)
            }
            else -> {
                // Any index outside 0 to 28 is not a composable body. It blends the two ColorPoint
                // arguments and stores the result in state, which notifies anything that reads it.
                state.value = ColorBlending.blend(p1 as ColorPoint, p2 as ColorPoint)
                return unit
            }
        }
    }

    /**
     * Draws the awards contenders notice: a 16dp-padded column with 8dp spacing. Its first child
     * is a row holding a weighted title and a text button; below that row, AnimatedVisibility
     * shows or hides extra content depending on the Boolean in state. The row is closed before the
     * AnimatedVisibility call, so the extra content goes into the column under the row, not beside
     * the button.
     */
    private fun awardsContendersNotice(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val flags = p2 as Int
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            val baseModifier: Modifier = Modifier
            val modifier = baseModifier.padding(16.dp)
            val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Start, composer, 6)
            val hashCode = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialize = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(localMap, setLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                CompositeKeyHashes.update(hashCode, composer, hashCode, setHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(materialize, setModifier)
            // The inner row is packed from the start and centred vertically. It has no modifier of
            // its own, so it is only as wide as the column allows.
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val hashCode2 = composer.compoundKeyHash
            val localMap2 = composer.currentCompositionLocalMap
            val materialize2 = composer.materializeModifier(baseModifier)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap2, setLocals)
            if (composer.inserting || composer.rememberedValue() != hashCode2) {
                CompositeKeyHashes.update(hashCode2, composer, hashCode2, setHash)
            }
            Updater<ComposeUiNode>(composer).set(materialize2, setModifier)
            val title = stringResource(R.string.awards_contenders_not_results_title, composer)
            // Guards the weight that the title uses; with 1.0 the check passes.
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // The weighted title takes all row width the button does not need, which keeps the
            // button at the row's end. The title is drawn SemiBold.
            Text(title, LayoutWeightElement(1.0f, true), 0L, 0L, null, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 1572864, 0, 262076)
            var click = composer.rememberedValue()
            val empty = Composer.Empty
            val state = this.state
            if (click === empty) {
                // ResetStateAction(9) is remembered once for this slot and bound to the same state
                // that AnimatedVisibility reads below.
                click = ResetStateAction(9, state)
                composer.updateRememberedValue(click)
            }
            // The button label is itself a remembered composable lambda built from
            // CalendarContentLambda(22) over the same state.
            TextButton(click as () -> Unit, null, false, null, null, null,
                    rememberComposableLambda(2012749508, CalendarContentLambda(22, state), composer), composer, 805306374,
                    510)
            // Closes the row, so the following AnimatedVisibility becomes the column's next child.
            composer.endNode()
            // The Boolean in state controls whether LambdaCache.contendersNoticeContent is
            // visible; AnimatedVisibility animates its appearance and removal.
            AnimatedVisibility(state.value as Boolean, null, null, null, null, LambdaCache.contendersNoticeContent, composer, 1572870)
            // Closes the outer column opened at the start of the method.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Text button for index 26. Its remembered ResetStateAction(11) is bound to this class's
     * state, and its label comes from LambdaCache.
     */
    private fun showActionButton(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val flags = p2 as Int
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            var click = composer.rememberedValue()
            if (click === Composer.Empty) {
                click = ResetStateAction(11, state)
                composer.updateRememberedValue(click)
            }
            TextButton(click as () -> Unit, null, false, null, null, null, LambdaCache.actionButtonLabel, composer, 805306374, 510)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws the update panel for index 27: a 16dp-padded column with 12dp spacing. It holds a
     * labelled version row, a what's-new caption, and then one block chosen by the ordinal of the
     * StateInfo in state.
     */
    private fun updateStatus(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val flags = p2 as Int
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            val baseModifier: Modifier = Modifier
            val modifier = baseModifier.padding(16.dp)
            val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.Start, composer, 6)
            val hashCode = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialize = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                CompositeKeyHashes.update(hashCode, composer, hashCode, setHash)
            }
            Updater<ComposeUiNode>(composer).set(materialize, ComposeUiNode.SetModifier)
            val versionText = stringResource(R.string.firefly_lab_update_version, composer)
            val state = this.state
            // The labelled row gets its text from showStatus, given the current StateInfo and the
            // composer, and from showStatusDetail, given the same StateInfo, next to the sync
            // drawable.
            CatalogComponents.labelledRow(versionText, null, LabComposables.showStatus(state.value as StateInfo, composer), LabComposables.showStatusDetail(state.value as StateInfo),
                    R.drawable.ic_firefly_sync, 0L, null, composer, 0, 98)
            val whatsNewText = stringResource(R.string.firefly_lab_update_whats_new, composer)
            val colorLocal = LocalColorScheme
            Text(whatsNewText, null, (composer.consume(colorLocal) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    262138)
            // Ordinals 0 to 7 each pick a block. 0 shows the up-to-date text; 1 a start button; 2
            // and 5 an indeterminate bar with a message; 3 a determinate bar; 4 a retry button; 6
            // and 7 a filled finish button.
            val ordinal = (state.value as StateInfo).ordinal
            val empty = Composer.Empty
            when (ordinal) {
                0 -> {
                    // Each ordinal case opens its own replace group. A change of StateInfo
                    // therefore swaps the whole block, and remembered handlers in one case never
                    // leak into another.
                    composer.startReplaceGroup(-530183498)
                    Text(stringResource(R.string.firefly_lab_update_current, composer), null,
                            (composer.consume(colorLocal) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                            262138)
                    composer.endReplaceGroup()
                }
                1 -> {
                    composer.startReplaceGroup(-530143745)
                    var click = composer.rememberedValue()
                    if (click === empty) {
                        // Ordinals 1, 4 and 6 or 7 all remember an IndexedAction(22). Each lives
                        // in its own group, so each case creates its own instance the first time
                        // it is shown.
                        click = IndexedAction(22)
                        composer.updateRememberedValue(click)
                    }
                    OutlinedButton(click as () -> Unit, null, false, null, null, null, null, null, LambdaCache.updateStartButtonLabel, composer, 805306374, 510)
                    composer.endReplaceGroup()
                }
                2 -> {
                    composer.startReplaceGroup(744389440)
                    // With no progress value, this bar runs the indeterminate animation across the
                    // full width while the preparing text shows below it.
                    LinearProgressIndicator(0.0f, 0, 6, 0L, 0L, baseModifier.fillMaxWidth(1.0f), composer)
                    Text(stringResource(R.string.firefly_lab_update_preparing, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                    composer.endReplaceGroup()
                }
                3 -> {
                    composer.startReplaceGroup(744615337)
                    // The progress lambda is remembered once for this group and passed to the
                    // determinate LinearProgressIndicator, which reads it to get the fill
                    // fraction.
                    var progress = composer.rememberedValue()
                    if (progress === empty) {
                        progress = FixedProgress(3)
                        composer.updateRememberedValue(progress)
                    }
                    LinearProgressIndicator(progress as () -> Float, baseModifier.fillMaxWidth(1.0f), 0L, 0L, 0, 0.0f,
                            null, composer, 54, 124)
                    // The progress message is formatted with the fixed argument shown and drawn
                    // Medium under the bar.
                    Text(stringResource(R.string.firefly_lab_update_progress,
                            arrayOf<Any>(64), composer), null, 0L, 0L, null, FontWeight.Medium, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 1572864, 0, 262078)
                    composer.endReplaceGroup()
                }
                4 -> {
                    composer.startReplaceGroup(-530160671)
                    var click = composer.rememberedValue()
                    if (click === empty) {
                        click = IndexedAction(22)
                        composer.updateRememberedValue(click)
                    }
                    OutlinedButton(click as () -> Unit, null, false, null, null, null, null, null, LambdaCache.updateRetryButtonLabel, composer, 805306374, 510)
                    composer.endReplaceGroup()
                }
                5 -> {
                    composer.startReplaceGroup(745018554)
                    // Same indeterminate bar as ordinal 2, but followed by the installing message.
                    LinearProgressIndicator(0.0f, 0, 6, 0L, 0L, baseModifier.fillMaxWidth(1.0f), composer)
                    Text(stringResource(R.string.firefly_lab_update_installing_body, composer),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                    composer.endReplaceGroup()
                }
                6, 7 -> {
                    composer.startReplaceGroup(-530147993)
                    var click = composer.rememberedValue()
                    if (click === empty) {
                        click = IndexedAction(22)
                        composer.updateRememberedValue(click)
                    }
                    // A filled Button here, where the start and retry actions use OutlinedButton.
                    Button(click as () -> Unit, null, false, null, null, null, null, LambdaCache.updateFinishButtonLabel, composer, 805306374, 510)
                    composer.endReplaceGroup()
                }
                else -> throw ComposeGroups.noWhenBranchInGroup(-530184000, composer)
            }
            // Closes the update column after whichever block was emitted.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Text button for index 28. Its remembered ResetStateAction(0) is bound to this class's state,
     * and its label comes from LambdaCache.secondaryButtonLabel.
     */
    private fun showSecondaryButton(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val flags = p2 as Int
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            var click = composer.rememberedValue()
            if (click === Composer.Empty) {
                click = ResetStateAction(0, state)
                composer.updateRememberedValue(click)
            }
            TextButton(click as () -> Unit, null, false, null, null, null, LambdaCache.secondaryButtonLabel, composer, 805306374, 510)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
