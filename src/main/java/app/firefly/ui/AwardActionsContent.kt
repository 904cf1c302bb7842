/*
 * Renders a title text field above a row of chips as a composable lambda that a layout calls with
 * its scope. The constructor captures every value and callback, and invoke reads them each time it
 * runs. Control opens a column node, emits the outlined text field, opens a nested row node, emits
 * two assist chips and two filter chips, then closes the row and the column in reverse order. The
 * filter chips only show checked and secondaryChecked and pass taps to onToggle and
 * onSecondaryToggle. The class keeps no state of its own beyond two remembered chip callbacks held
 * by the composer.
 */
package app.firefly.ui

import animation.Helpers
import app.annotations2.Unit
import app.compose.Composer
import app.compose.ComposerEmpty
import app.compose.ComposerKt
import app.compose.lambdas.ComposableLambdas
import app.functions.Function0
import app.functions.Function1
import app.functions.Function3
import app.layout.ComposeNodeFactories
import app.material.Chips
import app.material.TextFields
import app.shape.CornerShapes
import app.theme.FormStyles
import app.ui.Alignment
import app.ui.ModifierCompanion
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarLambdas

/**
 * Every input is a val, so a change in title, checked or secondaryChecked only reaches the UI when
 * the caller builds a new instance with the new values. description and index are read only to
 * build the supporting-text lambda.
 */
class AwardActionsContent(
    @JvmField val title: String,
    @JvmField val onTitleChange: Function1<Any?, Unit>,
    @JvmField val description: String,
    @JvmField val index: Int,
    @JvmField val checked: Boolean,
    @JvmField val onToggle: Function0<Unit>,
    @JvmField val secondaryChecked: Boolean,
    @JvmField val onSecondaryToggle: Function0<Unit>,
    @JvmField val firstValue: Int,
    @JvmField val secondValue: Int,
) : Function3<androidx.compose.foundation.layout.e0_2, Composer, Int, Unit> {
    /**
     * Either emits the whole tree or, when shouldExecute returns false for these changed bits,
     * calls skipToGroupEnd so the composer keeps the previous output. The scope argument itself is
     * never read; only its bits in changed, masked with 0x11, take part in the skip decision.
     */
    override fun invoke(scope: androidx.compose.foundation.layout.e0_2, composer: Composer, changed: Int): Unit {
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val modifierCompanion = ModifierCompanion.INSTANCE
            val fillWidth = androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f)
            // The same 14f goes both to the column modifier call and to the corner radius of both
            // filter chips, so changing it changes both.
            val inset = 14f
            val columnModifier = androidx.compose.foundation.layout.k_2.w(fillWidth, inset)
            val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                androidx.compose.foundation.layout.j_2.g(12f),
                Alignment.start,
                composer,
                6,
            )
            // The key hash and locals are read before the node is started, and the setters below
            // store them on the node.
            val columnKeyHash = composer.currentCompoundKeyHash()
            val columnLocals = composer.currentLocals()
            val columnNodeModifier = kotlin.text.p_2.C(columnModifier, composer)
            val nodeFactory = ComposeNodeFactories.nodeFactory
            // Emitting a node needs an applier; without one, ComposerKt.invalidApplier is called
            // before any node work.
            if (composer.applier() == null) {
                ComposerKt.invalidApplier()
            }
            // A new node is created only while the composer is inserting. On recomposition the
            // existing node is reused, and the setters that follow update its measure policy,
            // locals, key hash and modifier in that order.
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
            ComposerKt.setNodeValue(columnPolicy, setMeasurePolicy, composer)
            val setLocals = ComposeNodeFactories.setLocals
            ComposerKt.setNodeValue(columnLocals, setLocals, composer)
            val setKeyHash = ComposeNodeFactories.setKeyHash
            // The key hash is written on first insertion or when it differs from the remembered
            // value, so an unchanged hash is not set again on every recomposition.
            if (composer.inserting() || composer.rememberedValue() != columnKeyHash) {
                Helpers.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeNodeFactories.setModifier
            ComposerKt.setNodeValue(columnNodeModifier, setModifier, composer)
            val fieldModifier = androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f)
            val fieldColors = FormStyles.textFieldColors(composer)
            val fieldLabel = AwardLambdas.fieldLabel
            val fieldIcon = AwardLambdas.fieldIcon
            // The supporting-text lambda is remembered under a fixed key and captures description
            // and index, so new values reach the field through this object.
            val supportingText = ComposableLambdas.remember(
                -2069727835,
                FieldSupportingText(description, this.index, 0),
                composer,
            )
            TextFields.outlinedTextField(
                title, this.onTitleChange, fieldModifier, false, false, null, fieldLabel, null, fieldIcon, null,
                supportingText, false, null, null, null, true, 0, 0, null, fieldColors, composer, 102236544, 12583296,
                4058808,
            )
            // horizontally scrollable row of chips
            val chipRowModifier = androidx.work.impl.r_2.J(
                modifierCompanion,
                androidx.work.impl.r_2.I(composer),
                false,
            )
            val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                androidx.compose.foundation.layout.j_2.g(8f),
                Alignment.centerVertically,
                composer,
                54,
            )
            val rowKeyHash = composer.currentCompoundKeyHash()
            val rowLocals = composer.currentLocals()
            val rowNodeModifier = kotlin.text.p_2.C(chipRowModifier, composer)
            if (composer.applier() == null) {
                ComposerKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposerKt.setNodeValue(rowPolicy, setMeasurePolicy, composer)
            ComposerKt.setNodeValue(rowLocals, setLocals, composer)
            if (composer.inserting() || composer.rememberedValue() != rowKeyHash) {
                Helpers.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            ComposerKt.setNodeValue(rowNodeModifier, setModifier, composer)
            // The first composition finds the ComposerEmpty sentinel in the slot, stores a new
            // EmptyCallbacks(22) and later passes read that same instance back. Remember slots are
            // read in call order, so the first and second chip lookups must stay in this sequence.
            var firstChipAction = composer.rememberedValue()
            val empty = ComposerEmpty.value
            if (firstChipAction === empty) {
                firstChipAction = EmptyCallbacks(22)
                composer.updateRememberedValue(firstChipAction)
            }
            // The two assist chips differ only in the value (firstValue or secondValue) and the
            // selector (4 or 5) handed to CalendarLambdas.
            Chips.assistChip(
                firstChipAction as Function0<Unit>,
                ComposableLambdas.remember(-287418939, CalendarLambdas(firstValue, 4, 0), composer),
                null, false, null, null, null, null, composer, 3126, 2036,
            )
            var secondChipAction = composer.rememberedValue()
            if (secondChipAction === empty) {
                secondChipAction = EmptyCallbacks(22)
                composer.updateRememberedValue(secondChipAction)
            }
            Chips.assistChip(
                secondChipAction as Function0<Unit>,
                ComposableLambdas.remember(-1262262852, CalendarLambdas(secondValue, 5, 0), composer),
                null, false, null, null, null, null, composer, 3126, 2036,
            )
            val firstFilterLabel = AwardLambdas.firstFilterLabel
            val firstFilterShape = CornerShapes.rounded(inset)
            val firstFilterColors = FormStyles.chipColors(composer)
            // Both the selected state and the border of this chip come from checked, so the border
            // follows the selection. A tap only calls onToggle, and the chip changes once a new
            // instance arrives with the new checked value.
            val checked = this.checked
            val firstFilterBorder = FormStyles.chipBorder(checked, composer)
            Chips.filterChip(
                checked, this.onToggle, firstFilterLabel, null, false, null, null, firstFilterShape,
                firstFilterColors, null, firstFilterBorder, composer, 384, 2680,
            )
            val secondFilterLabel = AwardLambdas.secondFilterLabel
            val secondFilterShape = CornerShapes.rounded(inset)
            val secondFilterColors = FormStyles.chipColors(composer)
            val secondaryChecked = this.secondaryChecked
            val secondFilterBorder = FormStyles.chipBorder(secondaryChecked, composer)
            Chips.filterChip(
                secondaryChecked, onSecondaryToggle, secondFilterLabel, null, false, null, null, secondFilterShape,
                secondFilterColors, null, secondFilterBorder, composer, 384, 2680,
            )
            // Closes the chip row and then the outer column, matching the two startReusableNode
            // calls in reverse order.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit.INSTANCE
    }
}
