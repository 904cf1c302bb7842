/*
 * Draws an achievement progress row: an icon on the left, and to its right a column with a
 * progress label and a linear progress bar. The three constructor values are the only data inputs.
 * invoke receives a column scope, the composer and a change mask, and it either emits the nodes or
 * skips the whole group. Nodes are opened in nesting order, the row first and then the column
 * inside it, and are closed in reverse by two endNode calls, which keeps the composer's node stack
 * balanced.
 */
package app.firefly.ui

import androidx.camera.core.impl.utils.executor.i_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.e0_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.m2_2
import androidx.compose.foundation.layout.s2_2
import checks.Preconditions
import com.zalnelor.fireflybookdiary.R
import composition.CompositionHelpers
import core.UnitValue
import fonts.TextWeight
import app.functions.Function0
import app.functions.Function3
import graphics.Color2
import helpers.ComposeHelpers
import kotlin.jvm.internal.l_2
import kotlin.text.p_2
import app.material.AppTypography
import app.material.ColorScheme
import app.material.LocalColorScheme
import app.material.LocalTypography
import material.ProgressIndicators
import app.material.TextComposables
import node.NodeUpdaters
import painting.Painters
import app.resources.AppHelpers
import runtime.ComposeNodes
import app.compose.Composer
import runtime.RememberSentinel
import ui.Alignment
import ui.EmptyModifier

/**
 * Holds the values captured when the lambda is created. ruleCount decides which label is shown,
 * achievedCount and ruleCount fill the label, and progressFraction feeds the bar.
 */
class AchievementRowLambda(
    @JvmField val progressFraction: Float,
    @JvmField val ruleCount: Int,
    @JvmField val achievedCount: Int,
) : Function3<Any?, Composer, Int, Any?> {

    override fun invoke(scope: Any?, composer: Composer, changed: Int): Any? {
        val columnScope = scope as e0_2
        // When shouldExecute returns false, nothing below runs, and skipToGroupEnd leaves the
        // previously emitted row as it was.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10))
        {
            val modifier = EmptyModifier.INSTANCE

            // Outer row: icon followed by the progress column
            val rowModifier = s2_2.e(modifier, 1.0f)
            val rowPolicy = m2_2.a(j_2.g(14f), Alignment.CENTER_VERTICALLY, composer, 54)
            val rowKeyHash = composer.currentKeyHash()
            val rowLocals = composer.currentLocalMap()
            val rowNodeModifier = p_2.C(rowModifier, composer)
            val factory = NodeUpdaters.CONSTRUCTOR
            // A node cannot be created without an applier, so in that case invalidApplier is
            // called and a NullPointerException is thrown before any node is started.
            if (composer.applier() == null) {
                ComposeNodes.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition a new node is built from the factory; on recomposition the
            // existing node at this position is reused and only updated.
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeUpdaters.SET_MEASURE_POLICY
            ComposeNodes.updateNode(rowPolicy, setMeasurePolicy, composer)
            val setLocals = NodeUpdaters.SET_LOCALS
            ComposeNodes.updateNode(rowLocals, setLocals, composer)
            val setKeyHash = NodeUpdaters.SET_KEY_HASH
            // The key hash is written only when the node is new or the remembered value no longer
            // matches the current hash, which skips a redundant update on unchanged
            // recompositions.
            if (composer.isInserting() || !l_2.c(composer.rememberedValue(), rowKeyHash)) {
                CompositionHelpers.setKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = NodeUpdaters.SET_MODIFIER
            ComposeNodes.updateNode(rowNodeModifier, setModifier, composer)

            // The rewards icon is emitted before the weighted column, so it is placed first in the
            // row and the column follows it.
            i_2.d(
                Painters.painterResource(R.drawable.ic_firefly_rewards, 0, composer),
                null, s2_2.o(modifier, 54f), null, null, 0.0f, composer, 432, 120,
            )

            if (!(1.0f > 0.0)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero")
            }
            // Weight 1 with the fill flag set lets the column take the width the row has left
            // after the icon.
            val element = LayoutWeightElement(1.0f, true)

            // Inner column: progress text and bar
            val columnPolicy = b0_2.a(j_2.c, Alignment.START, composer, 0)
            val columnKeyHash = composer.currentKeyHash()
            val columnLocals = composer.currentLocalMap()
            val columnNodeModifier = p_2.C(element, composer)
            if (composer.applier() == null) {
                ComposeNodes.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeNodes.updateNode(columnPolicy, setMeasurePolicy, composer)
            ComposeNodes.updateNode(columnLocals, setLocals, composer)
            if (composer.isInserting() || !l_2.c(composer.rememberedValue(), columnKeyHash)) {
                CompositionHelpers.setKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            ComposeNodes.updateNode(columnNodeModifier, setModifier, composer)

            // With ruleCount 5 and achievedCount 3, the pair (3, 5) is formatted into the progress
            // string. With ruleCount 0 or below, the no-rules string is shown instead, so the
            // progress string is never built for an empty rule set. Each branch runs under its own
            // group key.
            val text = if (ruleCount > 0) {
                composer.startReplaceGroup(-2058077792)
                val progressText = AppHelpers.formattedStringResource(
                    R.string.bd32_achievements_progress_value,
                    arrayOf<Any?>(achievedCount, ruleCount),
                    composer,
                )
                composer.endReplaceGroup()
                progressText
            } else {
                ComposeHelpers.groupedStringResource(
                    composer, -2058074359, R.string.bd32_achievements_no_rules, composer,
                )
            }
            val titleStyle = (composer.consume(LocalTypography.local) as AppTypography).titleMedium
            val weight = TextWeight.EMPHASIZED
            val colorLocal = LocalColorScheme.local
            TextComposables.Text(
                text,
                null,
                (composer.consume(colorLocal) as ColorScheme).onSurface,
                0L, null, weight, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                composer, 0x180000, 0, 131002,
            )
            val gap = 8f
            k_2.e(s2_2.g(modifier, gap), composer)

            // Remembered provider of the progress value, recreated when the fraction changes
            val progress = progressFraction
            // The provider is rebuilt only when progressFraction differs from the last composition
            // or nothing has been remembered yet (the EMPTY sentinel). Otherwise the same instance
            // is reused, so the bar gets a stable provider across unchanged recompositions.
            val progressChanged = composer.changed(progress)
            var provider = composer.rememberedValue()
            if (progressChanged || provider === RememberSentinel.EMPTY) {
                provider = ProgressValueLambda(1, progress)
                composer.updateRememberedValue(provider)
            }
            // The indicator uses the app's primary color, and the track uses the scheme's
            // surfaceVariant at alpha 0.72.
            ProgressIndicators.LinearProgress(
                provider as Function0<*>,
                s2_2.g(s2_2.e(modifier, 1.0f), gap),
                AppColors.primaryColor,
                Color2.withAlpha(
                    0.72f,
                    (composer.consume(colorLocal) as ColorScheme).surfaceVariant,
                ),
                0, 0.0f, null, composer, 0x30, 112,
            )
            // The first endNode closes the inner column and the second closes the outer row;
            // dropping or reordering either would leave the node nesting unbalanced.
            composer.endNode()
            composer.endNode()
        } else composer.skipToGroupEnd()
        return UnitValue.INSTANCE
    }
}
