/*
 * A no-argument action that either resets an edit form or raises a fallback flag. When enabled is
 * true and editingState holds FALSE, it clears textState to an empty string, sets nullableState to
 * null and sets confirmState to TRUE; in every other case it sets only fallbackState to TRUE.
 */
package app.firefly.ui;

import app.compose.MutableStateValue;
import kotlin.Unit;
import app.functions.Function0;

public final class EditFlagsReset implements Function0 {
    public final MutableStateValue confirmState;
    public final MutableStateValue editingState;
    public final MutableStateValue fallbackState;
    public final MutableStateValue nullableState;
    public final MutableStateValue textState;
    public final boolean enabled;

    public EditFlagsReset(boolean enabled, MutableStateValue editingState, MutableStateValue textState, MutableStateValue nullableState, MutableStateValue confirmState, MutableStateValue fallbackState) {
        this.enabled = enabled;
        this.editingState = editingState;
        this.textState = textState;
        this.nullableState = nullableState;
        this.confirmState = confirmState;
        this.fallbackState = fallbackState;
    }

    @Override
    public final Object invoke() {
        if (enabled) {
            // A null editingState value would throw NullPointerException on unboxing; it is read
            // only when enabled is true.
            Boolean editing = (Boolean) editingState.getValue();
            if (!editing.booleanValue()) {
                textState.setValue("");
                nullableState.setValue(null);
                confirmState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
        fallbackState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
