/*
 * Draws a control through h8_2.b whose action is a TextFieldAction over the dismiss callback and
 * the two state holders. The variant picks the action's tag (2 or 3) and the content lambda from
 * PackConstants (lambdaD or lambdaA); apart from that, both branches are identical. The action
 * object comes back from composer.h() and is rebuilt only when one of its three inputs reports a
 * change or that slot holds the n2.u_2.a marker.
 */
package app.cards;

import app.firefly.ui.TextFieldAction;

import app.compose.g2_2;

import qg.m0_2;

import app.material.h8_2;

public final class DismissButtonLambda implements kh.p_2 {
    public final int variant;
    public final kh.l_2 onDismiss;
    public final g2_2 visibleState;
    public final g2_2 expandedState;

    public DismissButtonLambda(kh.l_2 onDismiss, g2_2 visibleState, g2_2 expandedState, int variant) {
        this.variant = variant;
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0: {
                n2.v_2 composer = (n2.v_2)p0;
                Integer num = (Integer)p1;
                // Work proceeds only when composer.E returns true for bit 0 of num and for whether
                // the low two bits differ from 2. For num 2 that second argument is false. When E
                // returns false, h8_2.b is skipped and only composer.y() runs.
                if (composer.E(num.intValue() & 1, (num.intValue() & 3) != 2)) {
                    // The non-short-circuit | runs all three M checks every time, even after an
                    // earlier one already reports a change.
                    boolean changed = composer.M(onDismiss) | composer.M(visibleState) | composer.M(expandedState);
                    Object action = composer.h();
                    // A new TextFieldAction is built and passed to composer.G whenever an input
                    // changed or h() returned the marker. Otherwise the object from h() is reused
                    // as is.
                    if (changed || action == n2.u_2.a) {
                        action = new TextFieldAction(onDismiss, visibleState, expandedState, 2);
                        composer.G(action);
                    }
                    h8_2.b(
                        (kh.a_2)action,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        PackConstants.lambdaD,
                        composer,
                        805306368,
                        510
                    );
                } else {
                    composer.y();
                }
                return m0_2.a;
            }
            default: {
                n2.v_2 composer = (n2.v_2)p0;
                Integer num = (Integer)p1;
                // This branch follows the same gating as variant 0. Only the action tag 3 and the
                // lambdaA content differ.
                if (composer.E(num.intValue() & 1, (num.intValue() & 3) != 2)) {
                    boolean changed = composer.M(onDismiss) | composer.M(visibleState) | composer.M(expandedState);
                    Object action = composer.h();
                    if (changed || action == n2.u_2.a) {
                        action = new TextFieldAction(onDismiss, visibleState, expandedState, 3);
                        composer.G(action);
                    }
                    h8_2.b(
                        (kh.a_2)action,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        PackConstants.lambdaA,
                        composer,
                        805306368,
                        510
                    );
                } else {
                    composer.y();
                }
                return m0_2.a;
            }
        }
    }
}
