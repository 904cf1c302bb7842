/*
 * Wraps one of two composable calls as a two-argument callback, chosen by which constructor built
 * it. Kind 0 calls CalendarHelpers.shareBackgroundControls, and kind 1 calls
 * MaterialFields.labeledField. The untyped slots input, input2, first and second hold different
 * types per kind and are cast back in invoke. Both constructors accept a changed argument but do
 * not store it, so the flags passed on are fixed constants.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import compose.ChangedFlags;
import compose.UiComposer;
import core.UnitValue;
import events.DensityEvent;
import functions.Action;
import functions.BiCallback;
import functions.Callback;
import material.MaterialFields;
import material.TextFieldStyle;
import modifiers.ViewModifier;

public final class ComposeActionLambda implements BiCallback {
    public final int kind;

    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    /**
     * Holds a RichnessLevel for kind 0 or a label String for kind 1; input2 holds a DensityEvent
     * or a ViewModifier in the same way.
     */
    public final Object input;
    public final Object input2;
    /**
     * Holds Callbacks for kind 0, while for kind 1 first is the text String and second the
     * TextFieldStyle.
     */
    public final Object first;
    public final Object second;

    public final Action onAction;

    public ComposeActionLambda(boolean flagOne, boolean flagTwo, RichnessLevel richnessLevel, DensityEvent densityEvent, boolean flagThree, Callback first, Callback second, Action onAction, int changed) {
        this.kind = 0;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.input = richnessLevel;
        this.input2 = densityEvent;
        this.flagThree = flagThree;
        this.first = first;
        this.second = second;
        this.onAction = onAction;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch(this.kind) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                // The flags always come from updateChangedFlags(1), whatever value was given at
                // construction.
                int flags = ChangedFlags.updateChangedFlags(1);
            
                CalendarHelpers.shareBackgroundControls(this.flagOne, this.flagTwo, (RichnessLevel) this.input, (DensityEvent) this.input2, this.flagThree, (Callback) this.first, (Callback) this.second, this.onAction, composer, flags);
            
                break;
            }
            default: {
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                // Kind 1 always uses updateChangedFlags(49).
                int flags = ChangedFlags.updateChangedFlags(49);
            
                MaterialFields.labeledField((String) this.input, (ViewModifier) this.input2, this.flagOne, this.flagTwo, this.onAction, this.flagThree, (String) this.first, (TextFieldStyle) this.second, composer, flags);
            
                break;
            }
        }

        return UnitValue.INSTANCE;
    }

    public ComposeActionLambda(String label, ViewModifier modifier, boolean flagOne, boolean flagTwo, Action onAction, boolean flagThree, String text, TextFieldStyle style, int changed) {
        this.kind = 1;
        this.input = label;
        this.input2 = modifier;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.onAction = onAction;
        this.flagThree = flagThree;
        this.first = text;
        this.second = style;
    }
}
