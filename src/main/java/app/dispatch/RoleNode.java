/*
 * A clickable node that reports its public ToggleState field as the ToggleableState semantics
 * property, so it can carry any ToggleState value. Click handling comes from the arguments passed
 * to the ClickableNode constructor.
 */
package app.dispatch;

import app.functions.Function0;

import semantics.Role;
import semantics.SemanticsPropertyHolder;
import semantics.SemanticsProperties;
import semantics.SemanticsPropertyReceiver;

import kotlin.reflect.KProperty;

import indication.ClickableNode;
import indication.NoIndication;

import state.ToggleState;

import interaction.InteractionSource;

public final class RoleNode extends ClickableNode {
    public ToggleState checked;

    @Override
    public final void applySemantics(SemanticsPropertyReceiver $this$applySemantics) {
        // The field is read each time semantics are applied, so whatever state was last assigned
        // is what gets reported.
        ToggleState obj = this.checked;
        KProperty[] kPropertyArr = SemanticsPropertyHolder.properties;
        $this$applySemantics.set(SemanticsProperties.ToggleableState, obj);
    }

    public RoleNode(InteractionSource interactionSource, NoIndication indication, boolean focusable,
            boolean enabled, String onClickLabel, Role role, Function0 onClick) {
        super(interactionSource, indication, focusable, enabled, onClickLabel, role, onClick);
    }
}
