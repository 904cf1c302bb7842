/*
 * Reacts to lifecycle events by writing four mutable state values: visible, selection, hidden and
 * a prompt flag. The feature flag is read on every event and takes precedence over the event type.
 * With the flag off, the state is reset whatever event arrives.
 */
package app.navigation2;

import androidx.lifecycle.p_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.x_2;

import com.zalnelor.fireflybookdiary.MainActivity;

import app.compose.MutableStateValue;
import app.compose.State;

public final class MenuStateObserver implements v_2 {
    public final State featureEnabled;
    public final MutableStateValue visible;
    public final MutableStateValue selection;
    public final MutableStateValue hidden;
    public final State dismissed;
    public final MutableStateValue showPrompt;

    public MenuStateObserver(State featureEnabled, MutableStateValue visible, MutableStateValue selection,
            MutableStateValue hidden, State dismissed, MutableStateValue showPrompt) {
        this.featureEnabled = featureEnabled;
        this.visible = visible;
        this.selection = selection;
        this.hidden = hidden;
        this.dismissed = dismissed;
        this.showPrompt = showPrompt;
    }

    @Override
    public final void s(x_2 owner, p_2 event) {
        int i = MainActivity.DEFAULT_FLAG;
        boolean isEnabled = ((Boolean) this.featureEnabled.getValue()).booleanValue();
        MutableStateValue visibleState = this.visible;
        MutableStateValue selectionState = this.selection;
        MutableStateValue hiddenState = this.hidden;
        // When disabled, visible and hidden become false and the selection becomes null;
        // showPrompt is left as it was.
        if (!isEnabled) {
            visibleState.setValue(Boolean.FALSE);
            selectionState.setValue(null);
            hiddenState.setValue(Boolean.FALSE);
            return;
        }
        // Events are mapped to case numbers through a lookup table, and events that map to neither
        // 1 nor 2 change nothing.
        switch (LifecycleEventMappings.$SwitchMap$androidx$lifecycle$p_2[event.ordinal()]) {
            case 1:
                Boolean bool = Boolean.TRUE;
                visibleState.setValue(bool);
                selectionState.setValue(null);
                Boolean bool2 = Boolean.FALSE;
                hiddenState.setValue(bool2);
                // The prompt shows only when the dismissed state is false; for example, dismissed
                // true sets showPrompt to false.
                Boolean boole = !((Boolean) this.dismissed.getValue()).booleanValue();
                this.showPrompt.setValue(boole);
                return;
            case 2:
                // Unlike case 1, this case keeps the current selection and showPrompt.
                visibleState.setValue(Boolean.TRUE);
                hiddenState.setValue(Boolean.FALSE);
                return;
            default:
                return;
        }
    }
}
