/*
 * A clickable node that reports its public, mutable checked flag as the boolean Checked semantics
 * property. All click handling comes from ClickableNode through the constructor's arguments.
 */
package app.dispatch;

import app.functions.Function0;

import semantics.Role;
import semantics.SemanticsProperties;
import semantics.SemanticsPropertyHolder;
import semantics.SemanticsPropertyReceiver;

import kotlin.reflect.KProperty;

import indication.ClickableNode;
import indication.NoIndication;

import interaction.InteractionSource;

public final class CheckedSwitchNode extends ClickableNode {
    public boolean checked;

    @Override
    public final void applySemantics(SemanticsPropertyReceiver $this$applySemantics) {
        boolean checked = this.checked;
        // Reading this static field initializes SemanticsPropertyHolder, if that has not happened
        // yet, before set runs.
        KProperty[] kPropertyArr = SemanticsPropertyHolder.properties;
        $this$applySemantics.set(SemanticsProperties.Checked, checked);
    }

    public CheckedSwitchNode(InteractionSource interactionSource, NoIndication indication, boolean focusable,
            boolean enabled, String onClickLabel, Role role, Function0 onClick) {
        super(interactionSource, indication, focusable, enabled, onClickLabel, role, onClick);
    }
}
