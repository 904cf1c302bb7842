/*
 * A no-argument callback that writes its fixed int into the given MutableState on every invoke and
 * returns Unit. It can be passed wherever a Function0 callback is expected.
 */
package app.cards;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetIntStateAction implements Function0 {
    public final int value;
    public final MutableState state;

    public SetIntStateAction(int value, MutableState state) {
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
