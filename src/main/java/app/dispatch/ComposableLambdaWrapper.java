/*
 * A three-argument function whose work is fixed by kind when it is built. Kinds 0 and 2 build
 * click-style modifiers from a Role, a callback and the enabled flag. Kind 1 builds a drag
 * modifier around an AlphaTransform. Kind 3, or any unmatched value, draws a Button. The modifier
 * kinds open a replace group, remember the objects they need in composition slots and close the
 * group before they return. The shared content and callback fields are cast differently in each
 * branch, so each constructor must be paired with the kind it selects.
 */
package app.dispatch;

import androidx.compose.foundation.layout.y0_2;
import androidx.compose.ui.platform.a2_2;

import modifier.ModifierCompanion;
import modifier.Modifier;

import app.ui.AlphaTransform;
import support.DragAdapter;

import direction.LayoutDirection;

import app.firefly.ui.StateSetterAction;

import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function3;

import indication.Indication;
import indication.NoIndication;

import app.compose.MutableStateValue;
import app.compose.ComposerEmpty;
import runtime.EmptyMarker;
import app.compose.SelectionMutableState;
import app.compose.Composer;
import app.compose.ComposerKt;

import gesture.Orientation;
import gesture.DraggableState;
import gesture.DragTarget;

import lang.Unit;
import lang.Lambda;

import interaction.InteractionSource;
import interaction.InteractionSourceImpl;

import semantics.Role;

import material.RowScope;
import material.ButtonElevation;
import material.ButtonDefaults;

public final class ComposableLambdaWrapper implements Function3 {
    /**
     * Selects the invoke branch. The first constructor fixes it at 3 and the third at 1, while the
     * second takes it from the caller.
     */
    public final int kind;

    public final Object content;
    public final Object callback;
    public final boolean enabled;


    public ComposableLambdaWrapper(InteractionSource interactionSource, ButtonElevation elevation, boolean enabled) {
        this.kind = 3;
        this.content = interactionSource;
        this.callback = elevation;
        this.enabled = enabled;
    }

    /**
     * content receives the Role and callback receives the lambda. Branch 0 casts that lambda to
     * Function1 and branch 2 casts it to Function0, so the kind the caller passes must match the
     * lambda's arity.
     */
    public ComposableLambdaWrapper(boolean composable, Role transition, Lambda onReset, int MethodHandles) {
        this.kind = MethodHandles;
        this.enabled = composable;
        this.content = transition;
        this.callback = onReset;
    }

    /**
     * The interaction source stored here is handed to the drag modifier as its last argument.
     */
    public ComposableLambdaWrapper(AlphaTransform transform, boolean callback, InteractionSource interactionSource) {
        this.kind = 1;
        this.content = transform;
        this.enabled = callback;
        this.callback = interactionSource;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                Modifier this$composed = (Modifier) p1;
                Composer $composer = (Composer) p2;
                ((Number) p3).intValue();
                // Every replace group opened here is closed on each path. The NoIndication path
                // still opens and closes a group of its own.
                $composer.startReplaceGroup(290332169);
                Indication indication =
                        (Indication) $composer.consume(androidx.compose.foundation.d_2.a);
                InteractionSource interactionSourceImpl = null;
                // With NoIndication no interaction source is created and null is passed on.
                // Otherwise one InteractionSourceImpl is remembered in the slot and reused on
                // later recompositions.
                if (indication instanceof NoIndication) {
                    $composer.startReplaceGroup(-778338818);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(-778206200);
                    Object it = $composer.rememberedValue();
                    if (it == ComposerEmpty.VALUE) {
                        it = new InteractionSourceImpl();
                        $composer.updateRememberedValue(it);
                    }
                    interactionSourceImpl = (InteractionSource) it;
                    $composer.endReplaceGroup();
                }
                Modifier then =
                        androidx.compose.foundation.selection.b_2.c(ModifierCompanion.INSTANCE, this.enabled, interactionSourceImpl, indication, true, (Role) this.content, (Function1) this.callback);
                $composer.endReplaceGroup();
                return then;
            }
            case 1: {
                Modifier this$composed = (Modifier) p1;
                Composer $composer = (Composer) p2;
                ((Number) p3).intValue();
                AlphaTransform transform = (AlphaTransform) this.content;
                SelectionMutableState orientationState = transform.orientationState;
                $composer.startReplaceGroup(805428266);
                Object value = $composer.consume(a2_2.n);
                LayoutDirection Rtl = LayoutDirection.Rtl;
                boolean layoutDirection = (value == Rtl);
                // True unless the orientation is Horizontal and the layout is Rtl. For example,
                // Horizontal with Rtl gives false, Vertical with Rtl gives true, and Horizontal
                // with Ltr gives true.
                boolean horizontal = (Orientation) orientationState.getValue() ==
                        Orientation.Vertical || !layoutDirection;
                // The y0_2 wrapper is rebuilt only when transform has changed or the slot is still
                // empty.
                boolean changed =
                        $composer.changed(transform);
                Object it = $composer.rememberedValue();
                EmptyMarker empty = ComposerEmpty.VALUE;
                if (changed || it == empty) {
                    y0_2 wrapper =
                            new y0_2(transform,
                                    5);
                    $composer.updateRememberedValue(wrapper);
                    it = wrapper;
                }
                Function1 onDelta =
                        (Function1) it;
                // The DraggableState is created once and holds value1, the state that
                // rememberUpdatedState refreshes with the newest onDelta on each composition.
                MutableStateValue value1 =
                        ComposerKt.rememberUpdatedState(onDelta, $composer);
                Object it2 = $composer.rememberedValue();
                if (it2 == empty) {
                    StateSetterAction setter = new StateSetterAction(18, value1);
                    DraggableState draggableState1 =
                            new DraggableState(setter);
                    $composer.updateRememberedValue(draggableState1);
                    it2 = draggableState1;
                }
                DragTarget position =
                        (DragTarget) it2;
                boolean changed2 =
                        $composer.changed(position) | $composer.changed(transform);
                Object it3 = $composer.rememberedValue();
                if (changed2 || it3 == empty) {
                    DragAdapter dragAdapter = new DragAdapter(position, transform);
                    $composer.updateRememberedValue(dragAdapter);
                    it3 = dragAdapter;
                }
                DragAdapter drag =
                        (DragAdapter) it3;
                Orientation orientation1 = (Orientation)
                        orientationState.getValue();
                // The drag is active only when enabled is true and the current offset is not
                // exactly 0.0f.
                boolean active = !enabled || transform.offset.getFloatValue() ==
                        0.0f ? false : true;
                Modifier then =
                        androidx.compose.foundation.gestures.a_2.b(drag, orientation1, active, horizontal, (InteractionSource) this.callback);
                $composer.endReplaceGroup();
                return then;
            }
            case 2: {
                Modifier this$composed = (Modifier) p1;
                Composer $composer = (Composer) p2;
                ((Number) p3).intValue();
                // The same indication and remember steps as kind 0, under different group keys.
                // Here the modifier is built with the Function0 callback.
                $composer.startReplaceGroup(-756081143);
                Indication indication =
                        (Indication) $composer.consume(androidx.compose.foundation.d_2.a);
                InteractionSource interactionSourceImpl = null;
                if (indication instanceof NoIndication) {
                    $composer.startReplaceGroup(-1604682242);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(-1604549624);
                    Object it = $composer.rememberedValue();
                    if (it == ComposerEmpty.VALUE) {
                        it = new InteractionSourceImpl();
                        $composer.updateRememberedValue(it);
                    }
                    interactionSourceImpl = (InteractionSource) it;
                    $composer.endReplaceGroup();
                }
                Modifier then =
                        androidx.compose.foundation.a_2.d(ModifierCompanion.INSTANCE, interactionSourceImpl, indication, enabled, (Role) this.content, (Function0) this.callback);
                $composer.endReplaceGroup();
                return then;
            }
            default: {
                RowScope $this$Button =
                        (RowScope) p1;
                Composer $composer = (Composer) p2;
                ((Number) p3).intValue();
                InteractionSource interactionSource = (InteractionSource)
                        this.content;
                // Draws the Button with the stored interaction source, elevation and enabled flag,
                // then returns Unit. The RowScope in p1 is not passed on.
                ButtonDefaults.buttonColors.Button(interactionSource, null, (ButtonElevation)
                        this.callback, enabled, 0L,
                        $composer, 196608);
                return Unit.INSTANCE;
            }
        }
    }
}
