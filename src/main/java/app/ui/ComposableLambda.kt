/*
 * Serves as one three-argument callback whose kind picks among three Compose bodies, and the four
 * captured values mean different things for each kind. Kind 0 returns a cursor-drawing Modifier
 * for a focused text field with a collapsed selection, and the empty Modifier otherwise. Kind 1
 * emits a layout node that wraps the caller's content. That node is scaled and faded by two
 * remembered Animatables whose effects are keyed on whether the two captured ResultHolders are
 * equal, and it carries semantics. Any other kind emits a node sized from the box scope that shows
 * the selected option. Remembered values are rebuilt only when the composer reports a changed
 * input or the slot is still empty.
 */
package app.ui

import androidx.compose.ui.platform.a2_2
import androidx.compose.ui.platform.q3_2
import app.animation.Animatable
import app.animation.AnimationFactories
import app.compose.ComposeRunner
import app.compose.Composer
import app.compose.ComposerEmpty
import app.compose.ComposerKt
import app.compose.IntState
import app.effects.SuspendBlock
import app.features.SemanticsBlock
import app.firefly.ui.MotionScheme
import app.ui.premium.ResultHolder
import app.firefly.ui.ScreenContentLambda6
import app.graphics.SolidBrush
import app.helpers.ComposeHelpers
import app.layout.ComposeNodeFactories
import app.modifier.Alignment
import app.modifier.Modifier
import app.modifier.ModifierCompanion
import app.screens.PickerButtonClick
import app.semantics.SemanticsModifiers
import app.textcore.PremiumFlag
import app.textfield.EnabledState
import app.textinput.MeasureScope
import app.textinput.OffsetMapping
import app.theme.PaletteColors

class ComposableLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(a1: Any?, a2: Any?, a3: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0: first is the brush, second the content lambda that reports focus, third
                // the text MeasureScope and fourth the offset mapping; the branch returns the
                // resulting Modifier.
                val modifier = a1 as Modifier
                val composer = a2 as Composer
                (a3 as Number).toInt()
                val contentLambda = second as IconLabelLambda
                val solidBrush = first as SolidBrush
                val measureScope = third as MeasureScope
                composer.startReplaceGroup(-84507373)
                // EnabledState is recreated whenever animateCursor flips, so it always starts from
                // the current flag; otherwise the remembered instance is kept.
                val animateCursor = composer.consume(a2_2.w) as Boolean
                val shouldReinitialize = composer.changedBoolean(animateCursor)
                var sourceState = composer.rememberedValue()
                val empty = ComposerEmpty.Empty
                if (shouldReinitialize || sourceState === empty) {
                    sourceState = EnabledState(animateCursor)
                    composer.updateRememberedValue(sourceState)
                }
                val enabledState = sourceState as EnabledState
                val hasActiveColor = solidBrush.color != 16L
                val result: Modifier
                // Cursor drawing needs all four conditions: the first consumed check, focus in
                // contentLambda, a collapsed selection and a brush color other than 16L.
                if ((composer.consume(a2_2.t) as q3_2).a() && contentLambda.hasFocus() &&
                    PremiumFlag.isCollapsed(measureScope.selection) && hasActiveColor
                ) {
                    composer.startReplaceGroup(-707487962)
                    val text = measureScope.text
                    val selection = measureScope.selection
                    val selectionKey = PremiumFlag(selection)
                    val stateChanged = composer.changedInstance(enabledState)
                    var effect = composer.rememberedValue()
                    if (stateChanged || effect === empty) {
                        effect = SuspendBlock(enabledState, null, 4)
                        composer.updateRememberedValue(effect)
                    }
                    // The effect is keyed on the text and the selection, so it restarts when
                    // either changes; the suspend block itself is rebuilt only when enabledState
                    // is a new instance.
                    ComposeRunner.launchedEffect(text, selectionKey, effect as Function2<Any?, Any?, Any?>, composer)
                    val offsetChanged = composer.changedInstance(enabledState) or
                        composer.changedInstance(fourth as OffsetMapping)
                    // A change in measureScope, enabledState, the offset mapping, contentLambda or
                    // the brush builds a new DrawCursorLambda; third is read twice as the same
                    // MeasureScope.
                    val shouldReuse = composer.changed(measureScope) or offsetChanged or
                        composer.changedInstance(contentLambda) or composer.changed(solidBrush)
                    val offsetMapping = fourth as OffsetMapping
                    val textFieldValue = third as MeasureScope
                    var drawBlock = composer.rememberedValue()
                    if (shouldReuse || drawBlock === empty) {
                        val cursorDrawer = DrawCursorLambda(enabledState, offsetMapping, textFieldValue, contentLambda, solidBrush, 0)
                        composer.updateRememberedValue(cursorDrawer)
                        drawBlock = cursorDrawer
                    }
                    result = androidx.compose.ui.draw.a_2.c(modifier, drawBlock as Function1<Any?, Any?>)
                    composer.endReplaceGroup()
                } else {
                    // This empty group has its own key, so switching branches swaps groups instead
                    // of reusing the cursor branch's remembered slots.
                    composer.startReplaceGroup(-705473241)
                    composer.endReplaceGroup()
                    result = ModifierCompanion.Empty
                }
                // Closes the outer group opened before the branch, so both paths end with balanced
                // groups.
                composer.endReplaceGroup()
                result
            }
            // Kind 1: first and second are ResultHolders, third is the onBackTap lambda and fourth
            // the title; a1 is the content to wrap.
            1 -> {
                val contentLambda = a1 as Function2<Any?, Any?, Any?>
                val composer = a2 as Composer
                var flags = (a3 as Number).toInt()
                val title = fourth as String
                val onBackTap = third as ScreenContentLambda6
                val stateAndSnackbar = first as ResultHolder
                // Example: flags 0 with a new contentLambda instance becomes 4, and with an
                // unchanged one becomes 2; bits the caller already set are kept.
                if ((flags and 0x6) == 0) {
                    flags = flags or (if (composer.changedInstance(contentLambda)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 0x1, (flags and 0x13) != 18)) {
                    // isError is true only when the two ResultHolders are equal by equals(), and
                    // it drives every animation and semantics value below.
                    val isError = stateAndSnackbar == (second as ResultHolder)
                    val error = MotionScheme.promptButtonColor(PaletteColors.FastEffects, composer)
                    val rememberedLambda = composer.changed(stateAndSnackbar) or composer.changedInstance(onBackTap)
                    var sourceState = composer.rememberedValue()
                    val empty = ComposerEmpty.Empty
                    if (rememberedLambda || sourceState === empty) {
                        sourceState = PickerButtonClick(15, stateAndSnackbar, onBackTap)
                        composer.updateRememberedValue(sourceState)
                    }
                    val onClick = sourceState as Function0<Any?>
                    // Remembered only once, so the start value of 1.0 or 0.0 follows isError at
                    // first composition only; later changes of isError go through the effect keyed
                    // on isError.
                    var strokeWidth = composer.rememberedValue()
                    if (strokeWidth === empty) {
                        strokeWidth = AnimationFactories.animatableOf(if (!isError) 1.0f else 0.0f)
                        composer.updateRememberedValue(strokeWidth)
                    }
                    val strokeEffect = strokeWidth as Animatable
                    val activeSpecSpring = composer.changedInstance(strokeEffect) or composer.changedBoolean(isError) or
                        composer.changedInstance(error) or composer.changed(onClick)
                    var activeSpec = composer.rememberedValue()
                    if (activeSpecSpring || activeSpec === empty) {
                        // Rebuilt when the animatable, isError, the color spec or onClick changes,
                        // then handed to launchedEffectForKey with isError as the key.
                        val alphaEffect = androidx.room.o1_2(strokeEffect, isError, error, onClick, null, 5)
                        composer.updateRememberedValue(alphaEffect)
                        activeSpec = alphaEffect
                    }
                    ComposeRunner.launchedEffectForKey(isError, activeSpec as Function2<Any?, Any?, Any?>, composer)
                    val strokeColor = strokeEffect.animationState
                    val spatialError = MotionScheme.promptButtonColor(PaletteColors.FastSpatial, composer)
                    var elasticityError = composer.rememberedValue()
                    if (elasticityError === empty) {
                        // Starts at 0.8 when isError is true and at 1.0 otherwise, and is also
                        // remembered only once.
                        elasticityError = AnimationFactories.animatableOf(if (isError) 0.8f else 1.0f)
                        composer.updateRememberedValue(elasticityError)
                    }
                    val elasticityEffect = elasticityError as Animatable
                    val resetSpring = composer.changedInstance(elasticityEffect) or composer.changedBoolean(isError) or
                        composer.changedInstance(spatialError)
                    var shouldResetSpring = composer.rememberedValue()
                    if (resetSpring || shouldResetSpring === empty) {
                        shouldResetSpring = androidx.room.p1_2(3, elasticityEffect, spatialError, null, isError)
                        composer.updateRememberedValue(shouldResetSpring)
                    }
                    ComposeRunner.launchedEffectForKey(isError, shouldResetSpring as Function2<Any?, Any?, Any?>, composer)
                    val elasticity = elasticityEffect.animationState
                    // scaleX and scaleY read the same animated value, so the layer scales
                    // uniformly; alpha comes from the first Animatable.
                    val scaleX = (elasticity.valueState.value as Number).toFloat()
                    val scaleY = (elasticity.valueState.value as Number).toFloat()
                    val alpha = (strokeColor.valueState.value as Number).toFloat()
                    val layerModifier = androidx.compose.ui.graphics.a_2.b(
                        ModifierCompanion.Empty,
                        scaleX,
                        scaleY,
                        alpha,
                        0.0f,
                        null,
                        131064
                    )
                    val isLayoutModifier = composer.changedBoolean(isError) or composer.changed(stateAndSnackbar) or
                        composer.changed(title)
                    var itemsState = composer.rememberedValue()
                    if (isLayoutModifier || itemsState === empty) {
                        // The semantics block is rebuilt when isError, the holder or the title
                        // changes.
                        itemsState = SemanticsBlock(isError, title, stateAndSnackbar, 2)
                        composer.updateRememberedValue(itemsState)
                    }
                    val semanticsModifier = SemanticsModifiers.semantics(layerModifier, false, itemsState as Function1<Any?, Any?>)
                    val rootAlignment = androidx.compose.foundation.layout.q_2.d(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash()
                    val localMap = composer.currentCompositionLocalMap()
                    val nodeModifier = kotlin.text.p_2.C(semanticsModifier, composer)
                    val constructor = ComposeNodeFactories.Constructor
                    // Node emission must keep this order: applier check, start, create on insert
                    // or reuse, set measure policy, locals, key hash and modifier, then children,
                    // then endNode.
                    if (composer.applier() == null) {
                        ComposerKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.setNodeValue(rootAlignment, ComposeNodeFactories.SetMeasurePolicy, composer)
                    ComposerKt.setNodeValue(localMap, ComposeNodeFactories.SetCompositionLocalMap, composer)
                    val setKeyHash = ComposeNodeFactories.SetCompositeKeyHash
                    // The key hash is written only on insert or when the remembered value differs
                    // from the current hash.
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerKt.setNodeValue(nodeModifier, ComposeNodeFactories.SetModifier, composer)
                    // Children are emitted inside the node before endNode, with flags masked to
                    // 0xe.
                    ComposeHelpers.invokeContent(flags and 0xe, contentLambda, composer)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Other kinds: first is a label, second a description, third an options array and
                // fourth the selected index state; a1 is the box scope.
                val boxScope = a1 as androidx.compose.foundation.layout.f2_2
                val composer = a2 as Composer
                var flags = (a3 as Number).toInt()
                if ((flags and 0x6) == 0) {
                    flags = flags or (if (composer.changed(boxScope)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 0x1, (flags and 0x13) != 18)) {
                    // The node's modifier is derived from the box scope, and emission then follows
                    // the same order as in kind 1.
                    val fillModifier = androidx.compose.foundation.layout.k_2.v(ModifierCompanion.Empty, boxScope)
                    val label = first as String
                    val description = second as String
                    val options = third as Array<*>
                    val selectedIndex = fourth as IntState
                    val alignContent = androidx.compose.foundation.layout.q_2.d(Alignment.TopStart, false)
                    // The key hash here comes from compositeKeyHashCode().hashCode(), unlike the
                    // compoundKeyHash used in kind 1.
                    val keyHash = composer.compositeKeyHashCode().hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val nodeModifier = kotlin.text.p_2.C(fillModifier, composer)
                    val constructor = ComposeNodeFactories.Constructor
                    if (composer.applier() == null) {
                        ComposerKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.setNodeValue(alignContent, ComposeNodeFactories.SetMeasurePolicy, composer)
                    ComposerKt.setNodeValue(localMap, ComposeNodeFactories.SetCompositionLocalMap, composer)
                    val setKeyHash = ComposeNodeFactories.SetCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerKt.setNodeValue(nodeModifier, ComposeNodeFactories.SetModifier, composer)
                    // selectedIndex must stay within options, since its value indexes the array
                    // directly.
                    androidx.camera.core.impl.utils.executor.i_2.x(label, description, composer, options[selectedIndex.intValue()])
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
