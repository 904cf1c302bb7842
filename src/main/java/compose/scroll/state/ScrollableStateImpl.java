/*
 * Scrollable state whose maximum comes from a function the caller supplies, held in a derived
 * state. getMaxValue reads that function and invokes it on every call.
 */
package compose.scroll.state;

import app.navigation2.ConfigAction;

import functions.Func0;

import runtime.RuntimeHelpers;
import app.compose.SelectionMutableState;
import app.compose.SessionStore;

import saveable.SaverFactory;

import savers.SaveFunction;

public final class ScrollableStateImpl extends ScrollableStateBase {
    /**
     * Shared saver built once by SaverFactory.create from a SaveFunction and a ConfigAction.
     */
    public static final SessionStore Saver = SaverFactory.create(new SaveFunction(2, (byte) 0), new ConfigAction(5));
    public final SelectionMutableState valueState;

    public ScrollableStateImpl(int initialIndex, float initialOffset, Func0 max) {
        super(initialIndex, initialOffset);
        this.valueState = RuntimeHelpers.derivedStateOf(max);
    }

    @Override
    public final int getMaxValue() {
        // The state's value is itself a Func0, so it is read and then invoked. A Number that is
        // not a whole number is cut down by intValue.
        return ((Number) ((Func0) this.valueState.getValue()).invoke()).intValue();
    }
}
