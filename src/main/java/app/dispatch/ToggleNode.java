/*
 * A clickable node for a two-state toggle. Its click action, a ToggleAction of kind 0, calls
 * onCheckedChange with the inverse of the checked value given to the constructor. applySemantics
 * reports the current checked field as On or Off, never any other ToggleState.
 */
package app.dispatch;

import semantics.Role;
import semantics.SemanticsPropertyHolder;
import semantics.SemanticsProperties;
import semantics.SemanticsPropertyReceiver;

import kotlin.reflect.KProperty;

import indication.ClickableNode;
import indication.NoIndication;

import state.ToggleState;

import app.functions.Function1;

import interaction.InteractionSource;

public final class ToggleNode extends ClickableNode {
    public final SemanticsListener semanticsListener;
    public boolean checked;
    public Function1 onCheckedChange;


    public ToggleNode(boolean checked, InteractionSource interactionSource, NoIndication noIndication,
                      boolean enabled, Role role, Function1 onCheckedChange) {
        // The action captures the constructor's arguments. Later assignments to checked or
        // onCheckedChange change only what applySemantics reads, not the click.
        super(interactionSource, noIndication, false, enabled, null, role,
                new ToggleAction(0, onCheckedChange, checked));
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.semanticsListener = new SemanticsListener(this, 0);
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver this$applySemantics) {
        ToggleState state = this.checked ? ToggleState.On : ToggleState.Off;
        KProperty[] kPropertyArr = SemanticsPropertyHolder.properties;
        this$applySemantics.set(SemanticsProperties.ToggleableState, state);
    }
}
