/*
 * Builds a composable body in one of two variants, chosen by which constructor overload is used.
 * Each run asks composer.E whether to execute. If it executes, it remembers a TagSubmitAction made
 * from the two actions and the selected and expanded states, and passes it with a fixed content
 * lambda to h8_2.x. Mode 0 uses ComposableSingletons3.composable46 and keys the remembered action
 * on the two actions only. Mode 1 uses submitLabel and keys it on all four inputs. When execution
 * is declined, composer.y() is called instead.
 */
package app.firefly.ui;

import app.functions.a_2;
import app.functions.l_2;
import app.functions.p_2;
import app.compose.g2_2;
import app.compose.u_2;
import app.compose.v_2;
import qg.m0_2;
import app.material.h8_2;

public final class DonationPanelContent implements p_2 {

    /**
     * Set to 0 or 1, and only by the constructor that was used; invoke's switch sends 0 to the
     * first branch and any other value to the second.
     */
    public final int mode;
    public final l_2 primaryAction;
    public final l_2 secondaryAction;
    public final g2_2 selected;
    public final g2_2 expanded;

    public DonationPanelContent(g2_2 selected, l_2 primaryAction, l_2 secondaryAction, g2_2 expanded) {
        this.mode = 1;
        this.selected = selected;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.expanded = expanded;
    }
    /**
     * Takes the same four inputs as the other constructor but with the actions first, and this
     * parameter order is what selects mode 0.
     */
    public DonationPanelContent(l_2 primaryAction, l_2 secondaryAction, g2_2 selected, g2_2 expanded) {
        this.mode = 0;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.selected = selected;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                v_2 composer = (v_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The body runs only when composer.E accepts bit 0 of the flags together with the
                // check that the two low bits differ from 2; for example, flags of 2 pass false
                // for that check.
                if (composer.E(intValue & 1, (intValue & 3) != 2)) {
                    l_2 function1 = this.primaryAction;
                    // The action is rebuilt only when composer.M reports a change in either action
                    // or the slot still holds the u_2.a sentinel, so new selected or expanded
                    // instances alone keep the earlier action.
                    boolean changed = composer.M(function1);
                    l_2 function12 = this.secondaryAction;
                    boolean changed1 = changed | composer.M(function12);
                    Object rememberedValue = composer.h();
                    if (changed1 || rememberedValue == u_2.a) {
                        rememberedValue = new TagSubmitAction(function1, function12, this.selected, this.expanded);
                        composer.G(rememberedValue);
                    }
                    h8_2.x((a_2) rememberedValue, null, false, null, null, null, ComposableSingletons3.composable46, composer, 805306368, 510);
                    break;
                } else {
                    composer.y();
                    break;
                }
            default:
                v_2 composer2 = (v_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.E(intValue2 & 1, (intValue2 & 3) != 2)) {
                    g2_2 mutableStateValue = this.selected;
                    boolean changed2 = composer2.M(mutableStateValue) | composer2.M(this.primaryAction) | composer2.M(this.secondaryAction) | composer2.M(this.expanded);
                    Object rememberedValue2 = composer2.h();
                    if (changed2 || rememberedValue2 == u_2.a) {
                        // The argument order differs from mode 0: secondaryAction comes first and
                        // primaryAction third.
                        rememberedValue2 = new TagSubmitAction(this.secondaryAction, mutableStateValue, this.primaryAction, this.expanded);
                        composer2.G(rememberedValue2);
                    }
                    h8_2.x((a_2) rememberedValue2, null, false, null, null, null, ComposableSingletons3.submitLabel, composer2, 805306368, 510);
                    break;
                } else {
                    composer2.y();
                    break;
                }
        }
        return m0_2.a;
    }
}
