/*
 * Serves as a one-argument callback whose variant decides both the expected argument type and the
 * effect. Transition variants take a TransitionScope and return a slide-in or slide-out built with
 * identical durationSpec arguments. The remaining variants take a ScreenStateHolder, set the text
 * style on its slot, sometimes reset a selection, and return Unit. An argument of the wrong kind
 * for the variant fails with ClassCastException at the cast.
 */
package app.navigation2;

import com.zalnelor.fireflybookdiary.MainActivity;

import app.animation.AnimationFactories;
import core.Unit;
import app.functions.Function1;
import app.capture.DiaryStyles;
import app.capture.ScreenStateHolder;
import app.capture.StateSlot;
import app.capture.TextStyleValue;
import transition.TransitionScope;

// Each variant is a separate callback: slide transitions or option builders.
public final class ScreenAction implements Function1 {
    /**
     * Fixed at construction; any value not listed in invoke, such as 29 or -1, takes the default
     * slide-in branch.
     */
    public final int variant;

    public ScreenAction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = this.variant;
        TextStyleValue keyStyle = DiaryStyles.KEY_STYLE;
        TextStyleValue defaultStyle = DiaryStyles.DEFAULT_STYLE;
        switch (i) {
            case 0:
            case 4:
            case 6:
            case 8:
            case 11:
            case 13:
            case 17:
            case 18:
            case 20:
            case 23:
            default: {
                TransitionScope scope = (TransitionScope) p0;
                int i2 = MainActivity.DEFAULT_FLAG;
                scope.getClass();
                // slideIn receives 0 here, while slideOut below receives 1; both get
                // durationSpec(400, 0, null, 6).
                return scope.slideIn(0, AnimationFactories.durationSpec(400, 0, null, 6));
            }
            case 15:
            case 16: {
                ScreenStateHolder screenStateHolder2 = (ScreenStateHolder) p0;
                int i3 = MainActivity.DEFAULT_FLAG;
                screenStateHolder2.getClass();
                // Variants 2, 3, 15 and 16 only switch to the default style, while variant 10 also
                // resets the index selection to 0.
                screenStateHolder2.slot.style = defaultStyle;
                return Unit.INSTANCE;
            }
            case 26: {
                ScreenStateHolder screenStateHolder3 = (ScreenStateHolder) p0;
                int i4 = MainActivity.DEFAULT_FLAG;
                screenStateHolder3.getClass();
                StateSlot stateSlot3 = screenStateHolder3.slot;
                stateSlot3.style = keyStyle;
                stateSlot3.active = true;
                // Besides setting the key style, variant 26 marks the slot active and clears the
                // key selection with null; variants 27 and 28 change only the style.
                screenStateHolder3.selectKey(null);
                return Unit.INSTANCE;
            }
            case 27:
            case 28: {
                ScreenStateHolder screenStateHolder4 = (ScreenStateHolder) p0;
                int i5 = MainActivity.DEFAULT_FLAG;
                screenStateHolder4.getClass();
                screenStateHolder4.slot.style = keyStyle;
                return Unit.INSTANCE;
            }
            case 10: {
                ScreenStateHolder screenStateHolder5 = (ScreenStateHolder) p0;
                int i6 = MainActivity.DEFAULT_FLAG;
                screenStateHolder5.getClass();
                screenStateHolder5.slot.style = defaultStyle;
                screenStateHolder5.selectIndex(0);
                return Unit.INSTANCE;
            }
            case 25: {
                ScreenStateHolder screenStateHolder6 = (ScreenStateHolder) p0;
                int i7 = MainActivity.DEFAULT_FLAG;
                screenStateHolder6.getClass();
                TextStyleValue idStyle = DiaryStyles.ID_STYLE;
                screenStateHolder6.slot.style = idStyle;
                // Variant 25 pairs the ID style with selectId, which is given -1L rather than
                // null.
                screenStateHolder6.selectId(-1L);
                return Unit.INSTANCE;
            }
            case 2:
            case 3: {
                ScreenStateHolder screenStateHolder7 = (ScreenStateHolder) p0;
                int i8 = MainActivity.DEFAULT_FLAG;
                screenStateHolder7.getClass();
                screenStateHolder7.slot.style = defaultStyle;
                return Unit.INSTANCE;
            }
            case 1:
            case 5:
            case 7:
            case 9:
            case 12:
            case 14:
            case 19:
            case 21:
            case 22:
            case 24: {
                TransitionScope scope2 = (TransitionScope) p0;
                int i22 = MainActivity.DEFAULT_FLAG;
                scope2.getClass();
                return scope2.slideOut(1, AnimationFactories.durationSpec(400, 0, null, 6));
            }
        }
    }
}
