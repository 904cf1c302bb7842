/*
 * Composes a horizontal row with two outlined buttons and one filled button, then emits one more
 * element after the row. Each button's click callback is cached in the composer's remembered-value
 * slots. The start and end callbacks are rebuilt when any input they capture reports a change,
 * while the middle callback is created only when its slot is empty. The row node is built in a
 * fixed order: start the reusable node, create or reuse it, set the measure policy, composition
 * locals, key hash and modifier, emit the children, then end the node.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import diary.Diary
import kotlin.jvm.internal.Intrinsics
import lambdas.IndexedLambda
import app.material.AppButton
import node.ComposeUiNodeFactories
import runtime.ComposeNodes
import app.compose.Composer
import runtime.ComposerConstants
import runtime.MutableState
import app.compose.State
import settings.Settings
import shape.RoundedCornerShapeKt
import support.CompositeKeyHashes
import ui.Alignment
import ui.ModifierCompanion

/** Row of three action buttons followed by a fixed-height spacer. */
class CalendarDayContent(
    val dayState: State,
    val inputState: MutableState,
    val calendarState: CalendarState,
    val diary: Diary,
    val isSelected: Boolean,
    val count: Int?,
    val bookId: Long?,
    val settings: Settings,
    val enabled: Boolean,
    val startState: MutableState,
    val visibleState: MutableState,
    val extraState: MutableState,
    val progressState: MutableState,
    val noteState: MutableState,
    val errorState: MutableState
) : Function3<Any?, Any?, Any?, Any?>
{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(var0: Any?, var1: Any?, var2: Any?): Any?
    {
        // var1 carries the composer and var2 the change bitmask, while var0 is never read.
        val composer = var1 as Composer
        val dirty = var2 as Int
        // For dirty = 16, (16 and 0x11) is 16, so the second argument is false and bit 0 is 0. For
        // dirty = 17, (17 and 0x11) is 17, so the second argument is true and bit 0 is 1.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16))
        {
            val arrangement = androidx.compose.foundation.layout.j_2.g(10)
            val modifier = ModifierCompanion.instance
            val rowModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
            val measurePolicy = androidx.compose.foundation.layout.m2_2.a(arrangement, Alignment.centerVertically, composer, 6)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = kotlin.text.p_2.C(rowModifier, composer)
            val constructor = ComposeUiNodeFactories.constructor
            // A null applier is handed to invalidApplier before any node work begins.
            if (composer.applier == null)
            {
                ComposeNodes.invalidApplier()
            }

            composer.startReusableNode()
            // On the first composition a new node is built from the factory constructor, and on
            // recomposition the existing node at this position is reused.
            if (composer.inserting)
            {
                composer.createNode(constructor)
            }
            else
            {
                composer.useNode()
            }

            ComposeNodes.setNodeValue(measurePolicy, ComposeUiNodeFactories.setMeasurePolicy, composer)
            ComposeNodes.setNodeValue(localMap, ComposeUiNodeFactories.setCompositionLocalMap, composer)
            val setKeyHash = ComposeUiNodeFactories.setCompositeKeyHash
            // The key hash is written only for a fresh node or when the value stored in the slot
            // differs from the current hash.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash))
            {
                CompositeKeyHashes.update(keyHash, composer, keyHash, setKeyHash)
            }

            ComposeNodes.setNodeValue(materialized, ComposeUiNodeFactories.setModifier, composer)
            val dayState = this.dayState
            val changed = composer.changed(dayState)
            val inputState = this.inputState
            val changed1 = changed or composer.changed(inputState)
            val calendarState = this.calendarState
            val changed2 = changed1 or composer.changed(calendarState)
            // Remembered-value slots are read in call order, so the three callback lookups must
            // keep this sequence across recompositions or they would read each other's cached
            // lambdas.
            var startClick = composer.rememberedValue()
            val visibleState = this.visibleState
            val empty = ComposerConstants.empty
            // The empty sentinel marks a slot with nothing stored yet, and any changed captured
            // state also forces a fresh StartButtonClick.
            if (changed2 || startClick === empty)
            {
                val action = StartButtonClick(calendarState, startState, visibleState, dayState, inputState, extraState, progressState, noteState, errorState)
                composer.updateRememberedValue(action)
                startClick = action
            }

            val rowScope = androidx.compose.foundation.layout.q2_2.a
            AppButton.outlinedButton(startClick as () -> Unit, rowScope.a(modifier, 1.0f), false, null, null, null, CalendarButtonContents.startContent, composer, 805306368, 508)
            var middleClick = composer.rememberedValue()
            // This callback is created only when the slot is empty, and it is reused after that.
            if (middleClick === empty)
            {
                middleClick = IndexedLambda(8, visibleState)
                composer.updateRememberedValue(middleClick)
            }

            AppButton.outlinedButton(middleClick as () -> Unit, rowScope.a(modifier, 1.0f), false, null, null, null, CalendarButtonContents.middleContent, composer, 805306374, 508)
            val endModifier = rowScope.a(modifier, 1.0f)
            val shape = RoundedCornerShapeKt.RoundedCornerShape(16)
            val diary = this.diary
            // Diary and settings are compared with changedInstance and the other inputs with
            // changed, and any one difference rebuilds the end callback.
            val changed3 = composer.changedInstance(diary) or composer.changed(calendarState)
            val isSelected = this.isSelected
            val changed4 = changed3 or composer.changed(isSelected)
            val count = this.count
            val changed5 = changed4 or composer.changed(count)
            val bookId = this.bookId
            val changed6 = changed5 or composer.changed(bookId)
            val settings = this.settings
            val changed7 = changed6 or composer.changedInstance(settings)
            var endClick = composer.rememberedValue()
            if (changed7 || endClick === empty)
            {
                val action = EndButtonClick(diary, calendarState, isSelected, count, bookId, settings, visibleState)
                composer.updateRememberedValue(action)
                endClick = action
            }

            AppButton.filledButton(endClick as () -> Unit, endModifier, enabled, shape, null, null, null, null, CalendarButtonContents.endContent, composer, 805306368, 496)
            // Closing the row node here makes the next call emit a sibling after the row, not a
            // fourth child inside it.
            composer.endNode()
            androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(modifier, 28), composer)
        }
        else
        {
            // When execution is declined, the composer skips to the end of the group and keeps
            // what it emitted before.
            composer.skipToGroupEnd()
        }

        return Unit
    }
}
