/*
 * Maps an integer kind to one fixed action applied to the single argument of invoke. Kinds 0 to 28
 * each have their own branch, and every other value falls to the default. Animator kinds start an
 * animation on a ColorAnimator and return whatever that call returns. The remaining kinds set a
 * flag or a text style on a state holder and return Unit.instance. The instance holds no state
 * beyond kind, and the argument's runtime type must match what its kind expects, or the cast
 * throws ClassCastException.
 */
package app.navigation2;

import app.animation.AnimationFactories;
import app.capture.DiaryStyles;
import app.capture.MutableFlagState;
import app.capture.ScreenStateHolder;
import app.capture.StateSlot;
import app.capture.TextStyleValue;
import animation.ColorAnimator;
import app.functions.Function1;
import common.Unit;

public final class DiaryActionHandler implements Function1 {
    /**
     * Branch selector for invoke: values 0 to 28 pick a named case, and any other value, negatives
     * included, runs the default animateFrom(0) branch.
     */
    public final int kind;

    public DiaryActionHandler(int kind) {
        this.kind = kind;
    }

    // kind selects which transition or option callback this instance stands for.
    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        // All three styles are read on every call, whichever kind runs. Only the style cases use
        // them: 11, 13 and 27 take primary, 12, 14 and 28 take secondary, and 17, 18, 21, 22 and
        // 24 to 26 take standard.
        TextStyleValue textStyleValue = DiaryStyles.primary;
        TextStyleValue textStyleValue2 = DiaryStyles.secondary;
        TextStyleValue textStyleValue3 = DiaryStyles.standard;
        // Returned by every branch that mutates state rather than starting an animation.
        Unit unit = Unit.instance;
        switch (kind) {
            case 0:
                ColorAnimator animatedFloat = (ColorAnimator) argument;
                // getClass() is called only so that a null argument throws NullPointerException
                // before any work is done; every case repeats this check after its cast.
                animatedFloat.getClass();
                // Kinds 0, 4, 7, 9, 10 and 16 call animateFrom(1, ...), and kinds 3, 5, 6, 8 and
                // 15 call animateTo(0, ...), all with the same durationSpec(400, 0, null, 6)
                // arguments.
                return animatedFloat.animateFrom(1, AnimationFactories.durationSpec(400, 0, null, 6));
            case 1:
                MutableFlagState flag = (MutableFlagState) argument;
                flag.getClass();
                // Kinds 1 and 2 behave identically: each writes true to the flag's public value
                // field and never resets it.
                flag.value = true;
                return unit;
            case 2:
                MutableFlagState flag2 = (MutableFlagState) argument;
                flag2.getClass();
                flag2.value = true;
                return unit;
            case 3:
                ColorAnimator animatedFloat2 = (ColorAnimator) argument;
                animatedFloat2.getClass();
                return animatedFloat2.animateTo(0, AnimationFactories.durationSpec(400, 0, null, 6));
            case 4:
                ColorAnimator animatedFloat3 = (ColorAnimator) argument;
                animatedFloat3.getClass();
                return animatedFloat3.animateFrom(1, AnimationFactories.durationSpec(400, 0, null, 6));
            case 5:
                ColorAnimator animatedFloat4 = (ColorAnimator) argument;
                animatedFloat4.getClass();
                return animatedFloat4.animateTo(0, AnimationFactories.durationSpec(400, 0, null, 6));
            case 6:
                ColorAnimator animatedFloat5 = (ColorAnimator) argument;
                animatedFloat5.getClass();
                return animatedFloat5.animateTo(0, AnimationFactories.durationSpec(400, 0, null, 6));
            case 7:
                ColorAnimator animatedFloat6 = (ColorAnimator) argument;
                animatedFloat6.getClass();
                return animatedFloat6.animateFrom(1, AnimationFactories.durationSpec(400, 0, null, 6));
            case 8:
                ColorAnimator animatedFloat7 = (ColorAnimator) argument;
                animatedFloat7.getClass();
                return animatedFloat7.animateTo(0, AnimationFactories.durationSpec(400, 0, null, 6));
            case 9:
                ColorAnimator animatedFloat8 = (ColorAnimator) argument;
                animatedFloat8.getClass();
                return animatedFloat8.animateFrom(1, AnimationFactories.durationSpec(400, 0, null, 6));
            case 10:
                ColorAnimator animatedFloat9 = (ColorAnimator) argument;
                animatedFloat9.getClass();
                return animatedFloat9.animateFrom(1, AnimationFactories.durationSpec(400, 0, null, 6));
            case 11:
                ScreenStateHolder screenState = (ScreenStateHolder) argument;
                screenState.getClass();
                // Style cases assign the holder's slot field directly and do not call setValue,
                // unlike kinds 18, 27 and 28, which also write the holder's value.
                screenState.slot.style = textStyleValue;
                return unit;
            case 12:
                ScreenStateHolder screenState2 = (ScreenStateHolder) argument;
                screenState2.getClass();
                screenState2.slot.style = textStyleValue2;
                return unit;
            case 13:
                ScreenStateHolder screenState3 = (ScreenStateHolder) argument;
                screenState3.getClass();
                screenState3.slot.style = textStyleValue;
                return unit;
            case 14:
                ScreenStateHolder screenState4 = (ScreenStateHolder) argument;
                screenState4.getClass();
                screenState4.slot.style = textStyleValue2;
                return unit;
            case 15:
                ColorAnimator animatedFloat10 = (ColorAnimator) argument;
                animatedFloat10.getClass();
                return animatedFloat10.animateTo(0, AnimationFactories.durationSpec(400, 0, null, 6));
            case 16:
                ColorAnimator animatedFloat11 = (ColorAnimator) argument;
                animatedFloat11.getClass();
                return animatedFloat11.animateFrom(1, AnimationFactories.durationSpec(400, 0, null, 6));
            case 17:
                ScreenStateHolder screenState5 = (ScreenStateHolder) argument;
                screenState5.getClass();
                screenState5.slot.style = textStyleValue3;
                return unit;
            case 18:
                ScreenStateHolder screenState6 = (ScreenStateHolder) argument;
                screenState6.getClass();
                screenState6.slot.style = textStyleValue3;
                // The slot style is assigned before setValue is called, and kinds 27 and 28 keep
                // that same order.
                screenState6.setValue(Integer.valueOf(0));
                return unit;
            case 19:
                ColorAnimator animatedFloat12 = (ColorAnimator) argument;
                animatedFloat12.getClass();
                // Kinds 19 and 20 are the only ones that pass 500 to durationSpec, and the only
                // targets other than 0 and 1: animateTo(2) here and animateFrom(3) in kind 20.
                return animatedFloat12.animateTo(2, AnimationFactories.durationSpec(500, 0, null, 6));
            case 20:
                ColorAnimator animatedFloat13 = (ColorAnimator) argument;
                animatedFloat13.getClass();
                return animatedFloat13.animateFrom(3, AnimationFactories.durationSpec(500, 0, null, 6));
            case 21:
                ScreenStateHolder screenState7 = (ScreenStateHolder) argument;
                screenState7.getClass();
                screenState7.slot.style = textStyleValue3;
                return unit;
            case 22:
                ScreenStateHolder screenState8 = (ScreenStateHolder) argument;
                screenState8.getClass();
                screenState8.slot.style = textStyleValue3;
                return unit;
            case 23:
                ColorAnimator animatedFloat14 = (ColorAnimator) argument;
                animatedFloat14.getClass();
                // Kind 23 is the only animateTo call whose target is 1 rather than 0.
                return animatedFloat14.animateTo(1, AnimationFactories.durationSpec(400, 0, null, 6));
            case 24:
                ScreenStateHolder screenState9 = (ScreenStateHolder) argument;
                screenState9.getClass();
                screenState9.slot.style = textStyleValue3;
                return unit;
            case 25:
                ScreenStateHolder screenState10 = (ScreenStateHolder) argument;
                screenState10.getClass();
                screenState10.slot.style = textStyleValue3;
                return unit;
            case 26:
                ScreenStateHolder screenState11 = (ScreenStateHolder) argument;
                screenState11.getClass();
                screenState11.slot.style = textStyleValue3;
                return unit;
            case 27:
                ScreenStateHolder screenState12 = (ScreenStateHolder) argument;
                screenState12.getClass();
                StateSlot slot = screenState12.slot;
                slot.style = textStyleValue;
                // Kind 27 is the only branch that touches slot.pending. It sets the primary style
                // and pending = true through one slot reference, then passes null to setValue.
                slot.pending = true;
                screenState12.setValue(null);
                return unit;
            case 28:
                ScreenStateHolder screenState13 = (ScreenStateHolder) argument;
                screenState13.getClass();
                screenState13.slot.style = textStyleValue2;
                // Kind 28 stores Boolean.FALSE, so after this branch the holder's value is a
                // Boolean, whereas kind 18 leaves an Integer and kind 27 leaves null.
                screenState13.setValue(Boolean.FALSE);
                return unit;
            default:
                // Reached by any kind outside 0 to 28, and the only branch that calls animateFrom
                // with 0.
                ColorAnimator animatedFloat15 = (ColorAnimator) argument;
                animatedFloat15.getClass();
                return animatedFloat15.animateFrom(0, AnimationFactories.durationSpec(400, 0, null, 6));
        }
    }
}
