/*
 * Renders a card body with a text field and a toggleable panel, in one of two variants chosen by
 * mode. Both variants merge the scope's change state into the incoming flags, decide whether to
 * run or skip, then draw a full-width text field showing the title. After that they call the
 * scope's a method, whose first argument is checkedState's current value. Callbacks are created on
 * first composition and then reused. checkedState and expandedState are shared with the icon and
 * content lambdas, so changes made there show up on the next recomposition.
 */
package app.firefly.ui;

import androidx.compose.foundation.layout.s2_2;
import androidx.compose.material3.a_2;
import app.composable.ComposableLambda;
import app.composable.ComposableLambdas;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.MutableStateValue;
import app.core.Unit;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function3;
import app.material.ExpandableRow;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.shape.Shape;
import app.shape.ShapeDefaults;
import app.ui.StateAction;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarContentSwitch;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarMapper;

public final class ToggleDialogContent implements Function3 {
    public final int mode;
    public final MutableStateValue checkedState;
    public final String title;
    public final MutableStateValue expandedState;

    /**
     * The constructor's argument order is title, checked state, expanded state, mode; the fields
     * are declared in a different order.
     */
    public ToggleDialogContent(String str, MutableStateValue mutableStateValue, MutableStateValue mutableStateValue2, int i) {
        this.mode = i;
        this.title = str;
        this.checkedState = mutableStateValue;
        this.expandedState = mutableStateValue2;
    }

    @Override // app.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        a_2 cardScope = (a_2) obj;
        Composer composer = (Composer) obj2;
        int i = this.mode;
        switch (i) {
            case 0: {
                int iIntValue = ((Integer) obj3).intValue();
                // Adds the scope's change state unless the caller already provided it
                if ((iIntValue & 6) == 0) {
                    iIntValue |= ((iIntValue & 8) == 0 ? composer.changed(cardScope) : composer.changedInstance(cardScope)) ? 4 : 2;
                }
                // Example: flags 0 become 2 after the merge, and 2 & 19 is not 18, so the body
                // runs. Flags 16 with no change become 18, which matches 18, so the first argument
                // alone decides.
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 19) != 18)) {
                    Modifier modifierE = s2_2.e(cardScope.b(ModifierCompanion.INSTANCE), 1.0f);
                    Shape shapeB = ShapeDefaults.rounded(18);
                    // The remembered callback is built only when the slot holds EMPTY, which is on
                    // first composition. Later passes reuse the same object.
                    Object objH = composer.rememberedValue();
                    if (objH == ComposerEmpty.EMPTY) {
                        objH = new CalendarMapper(7);
                        composer.updateRememberedValue(objH);
                    }
                    Function1 function12 = (Function1) objH;
                    ComposableLambda composableLambda = ComposableSingletons7.composable21;
                    ComposableLambda composableLambdaD = ComposableLambdas.rememberLambda(1932333328, new CalendarContentSwitch(4, this.checkedState), composer);
                    // This variant passes a rounded shape of 18 and its own mask. The default
                    // variant passes null for the shape with a different mask.
                    ExpandableRow.textField(this.title, function12, modifierE, false, true, null, composableLambda, null, null, composableLambdaD, null, false, null, null, null, false, 0, 0, shapeB, null, composer, 806903856, 0, 6290856);
                    // checkedState is read at composition time, so the panel's state follows the
                    // value from the latest recomposition.
                    boolean zBooleanValue = ((Boolean) this.checkedState.getValue()).booleanValue();
                    Object objH2 = composer.rememberedValue();
                    if (objH2 == ComposerEmpty.EMPTY) {
                        objH2 = new StateAction(27, this.checkedState);
                        composer.updateRememberedValue(objH2);
                    }
                    // 6 | ((flags << 3) & 112) moves the scope's change bits (2, 4, 8) up to 16,
                    // 32, 64. For example, flags 4 give 6 | 32 = 38.
                    cardScope.a(zBooleanValue, (Function0) objH2, null, null, false, null, 0L, 0.0f, 0.0f, ComposableLambdas.rememberLambda(-2137136745, new FireflyContentLambda(this.expandedState, this.checkedState, 0), composer), composer, 48, 6 | ((iIntValue << 3) & 112));
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                int iIntValue = ((Integer) obj3).intValue();
                // Adds the scope's change state unless the caller already provided it
                if ((iIntValue & 6) == 0) {
                    iIntValue |= ((iIntValue & 8) == 0 ? composer.changed(cardScope) : composer.changedInstance(cardScope)) ? 4 : 2;
                }
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 19) != 18)) {
                    Modifier modifierE = s2_2.e(cardScope.b(ModifierCompanion.INSTANCE), 1.0f);
                    // This variant uses InputCallback(4) for the field callback. It is remembered
                    // in the same slot pattern, so it is created once.
                    Object objH = composer.rememberedValue();
                    if (objH == ComposerEmpty.EMPTY) {
                        objH = new InputCallback(4);
                        composer.updateRememberedValue(objH);
                    }
                    Function1 function12 = (Function1) objH;
                    ComposableLambda composableLambda = ComposableSingletons7.dropdownLabel;
                    ComposableLambda composableLambdaD = ComposableLambdas.rememberLambda(2102435102, new DropdownIconContent(0, this.checkedState), composer);
                    // No shape argument is passed here, unlike mode 0; the last mask tells
                    // textField which arguments to default.
                    ExpandableRow.textField(this.title, function12, modifierE, false, true, null, composableLambda, null, null, composableLambdaD, null, false, null, null, null, false, 0, 0, null, null, composer, 806903856, 0, 8388008);
                    boolean zBooleanValue = ((Boolean) this.checkedState.getValue()).booleanValue();
                    Object objH2 = composer.rememberedValue();
                    if (objH2 == ComposerEmpty.EMPTY) {
                        // The dismiss callback is tied to checkedState and remembered, so its
                        // identity stays stable across recompositions.
                        objH2 = new DismissCallback(18, this.checkedState);
                        composer.updateRememberedValue(objH2);
                    }
                    // The content lambda is built with variant 5 against the same two states. The
                    // flag expression is the one used in mode 0.
                    cardScope.a(zBooleanValue, (Function0) objH2, null, null, false, null, 0L, 0.0f, 0.0f, ComposableLambdas.rememberLambda(154635557, new FireflyContentLambda(this.expandedState, this.checkedState, 5), composer), composer, 48, 6 | ((iIntValue << 3) & 112));
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        // Both variants return Unit whether they emitted or skipped.
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
