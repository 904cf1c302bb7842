/*
 * Builds one-argument callbacks that, for nearly every index, mark the MutableFlagState passed in
 * by setting its flag to true and then return the unit value. Index 19 is the one exception: it
 * treats the argument as a ColorAnimator and returns whatever animate produces, so callers of that
 * index get an animation result rather than unit. The index is final and read on every invoke, so
 * one instance performs the same action each time.
 */
package app.navigation2;

import animation.ColorAnimator;
import core.UnitValue;
import functions.Lambda1;
import app.animation.AnimationFactories;
import app.capture.MutableFlagState;

public final class FlagSetterLambda implements Lambda1 {
    /**
     * Selects the branch of invoke. Values 0 through 28 have their own cases, and any other value,
     * negative or larger, falls through to default, which also sets the flag.
     */
    public final int index;

    /**
     * Stores the index without checking it, so a mismatch between index and argument type shows up
     * only later, in invoke, as a ClassCastException.
     */
    public FlagSetterLambda(int i) {
        this.index = i;
    }

    /**
     * Casts the argument to the type its index expects. A wrong type throws ClassCastException,
     * and null throws NullPointerException at the getClass call, so in either case no flag is
     * changed.
     */
    @Override
    public final Object invoke(Object obs) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.index) {
            // Cases 0 through 18 and 20 through 28 each repeat the same three steps: cast, null
            // check through getClass, then set flag to true. Setting the flag is idempotent, so
            // invoking the same callback twice leaves the state as it was after the first call.
            case 0:
                MutableFlagState mutableFlagState = (MutableFlagState) obs;
                // getClass is called only so that it throws on null; its result is discarded.
                mutableFlagState.getClass();
                // A plain field assignment that does not return the old value, so the callback
                // cannot tell whether the flag was already set.
                mutableFlagState.flag = true;
                return unit;
            case 1:
                MutableFlagState mutableFlagState2 = (MutableFlagState) obs;
                mutableFlagState2.getClass();
                mutableFlagState2.flag = true;
                return unit;
            case 2:
                MutableFlagState mutableFlagState3 = (MutableFlagState) obs;
                mutableFlagState3.getClass();
                mutableFlagState3.flag = true;
                return unit;
            case 3:
                MutableFlagState mutableFlagState4 = (MutableFlagState) obs;
                mutableFlagState4.getClass();
                mutableFlagState4.flag = true;
                return unit;
            case 4:
                MutableFlagState mutableFlagState5 = (MutableFlagState) obs;
                mutableFlagState5.getClass();
                mutableFlagState5.flag = true;
                return unit;
            case 5:
                MutableFlagState mutableFlagState6 = (MutableFlagState) obs;
                mutableFlagState6.getClass();
                mutableFlagState6.flag = true;
                return unit;
            case 6:
                MutableFlagState mutableFlagState7 = (MutableFlagState) obs;
                mutableFlagState7.getClass();
                mutableFlagState7.flag = true;
                return unit;
            case 7:
                MutableFlagState mutableFlagState8 = (MutableFlagState) obs;
                mutableFlagState8.getClass();
                mutableFlagState8.flag = true;
                return unit;
            case 8:
                MutableFlagState mutableFlagState9 = (MutableFlagState) obs;
                mutableFlagState9.getClass();
                mutableFlagState9.flag = true;
                return unit;
            case 9:
                MutableFlagState mutableFlagState10 = (MutableFlagState) obs;
                mutableFlagState10.getClass();
                mutableFlagState10.flag = true;
                return unit;
            case 10:
                MutableFlagState mutableFlagState11 = (MutableFlagState) obs;
                mutableFlagState11.getClass();
                mutableFlagState11.flag = true;
                return unit;
            case 11:
                MutableFlagState mutableFlagState12 = (MutableFlagState) obs;
                mutableFlagState12.getClass();
                mutableFlagState12.flag = true;
                return unit;
            case 12:
                MutableFlagState mutableFlagState13 = (MutableFlagState) obs;
                mutableFlagState13.getClass();
                mutableFlagState13.flag = true;
                return unit;
            case 13:
                MutableFlagState mutableFlagState14 = (MutableFlagState) obs;
                mutableFlagState14.getClass();
                mutableFlagState14.flag = true;
                return unit;
            case 14:
                MutableFlagState mutableFlagState15 = (MutableFlagState) obs;
                mutableFlagState15.getClass();
                mutableFlagState15.flag = true;
                return unit;
            case 15:
                MutableFlagState mutableFlagState16 = (MutableFlagState) obs;
                mutableFlagState16.getClass();
                mutableFlagState16.flag = true;
                return unit;
            case 16:
                MutableFlagState mutableFlagState17 = (MutableFlagState) obs;
                mutableFlagState17.getClass();
                mutableFlagState17.flag = true;
                return unit;
            case 17:
                MutableFlagState mutableFlagState18 = (MutableFlagState) obs;
                mutableFlagState18.getClass();
                mutableFlagState18.flag = true;
                return unit;
            case 18:
                MutableFlagState mutableFlagState19 = (MutableFlagState) obs;
                mutableFlagState19.getClass();
                mutableFlagState19.flag = true;
                return unit;
            // The only branch that does not expect a MutableFlagState; handing it one throws
            // ClassCastException.
            case 19:
                ColorAnimator colorAnimator = (ColorAnimator) obs;
                colorAnimator.getClass();
                // Returns animate's result instead of unit. The target 0 and the spec built from
                // 400, 0, null and 6 are fixed here, so every call with index 19 makes the same
                // request.
                return colorAnimator.animate(0, AnimationFactories.durationSpec(400, 0, null, 6));
            case 20:
                MutableFlagState mutableFlagState20 = (MutableFlagState) obs;
                mutableFlagState20.getClass();
                mutableFlagState20.flag = true;
                return unit;
            case 21:
                MutableFlagState mutableFlagState21 = (MutableFlagState) obs;
                mutableFlagState21.getClass();
                mutableFlagState21.flag = true;
                return unit;
            case 22:
                MutableFlagState mutableFlagState22 = (MutableFlagState) obs;
                mutableFlagState22.getClass();
                mutableFlagState22.flag = true;
                return unit;
            case 23:
                MutableFlagState mutableFlagState23 = (MutableFlagState) obs;
                mutableFlagState23.getClass();
                mutableFlagState23.flag = true;
                return unit;
            case 24:
                MutableFlagState mutableFlagState24 = (MutableFlagState) obs;
                mutableFlagState24.getClass();
                mutableFlagState24.flag = true;
                return unit;
            case 25:
                MutableFlagState mutableFlagState25 = (MutableFlagState) obs;
                mutableFlagState25.getClass();
                mutableFlagState25.flag = true;
                return unit;
            case 26:
                MutableFlagState mutableFlagState26 = (MutableFlagState) obs;
                mutableFlagState26.getClass();
                mutableFlagState26.flag = true;
                return unit;
            case 27:
                MutableFlagState mutableFlagState27 = (MutableFlagState) obs;
                mutableFlagState27.getClass();
                mutableFlagState27.flag = true;
                return unit;
            case 28:
                MutableFlagState mutableFlagState28 = (MutableFlagState) obs;
                mutableFlagState28.getClass();
                mutableFlagState28.flag = true;
                return unit;
            // Reached for indexes 29 and above and for negative ones. It behaves exactly like the
            // numbered flag cases, so an out-of-range index is not rejected.
            default:
                MutableFlagState mutableFlagState29 = (MutableFlagState) obs;
                mutableFlagState29.getClass();
                mutableFlagState29.flag = true;
                return unit;
        }
    }
}
