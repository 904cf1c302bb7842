/*
 * Holds the bodies of two awards screen pieces, chosen by kind, which the constructor fixes:
 * (expandedState, onAction) gives kind 0 and (onAction, expandedState) gives kind 1. Kind 0 builds
 * a themed sheet whose title, explanation and expand/collapse labels come from string resources,
 * with its expanded flag read from expandedState. Kind 1 renders two h8_2.j items, one wired to
 * onAction and one to a toggle action built on expandedState. Both branches skip their content and
 * call composer.y() when composer.E returns false.
 */
package app.awards.ui;

import androidx.compose.foundation.layout.p2_2;

import app.calendar.CatalogComponents;
import app.firefly.ui.StateSetterAction;
import app.stats.ui.ToggleStateAction;
import app.summary.ListComposables;

import com.zalnelor.fireflybookdiary.R;

import app.compose.g2_2;

import qg.m0_2;

import app.material.h8_2;

public final class AwardsContendersLambda implements kh.q_2 {
    public final int kind;
    public final kh.a_2 onAction;
    public final g2_2 expandedState;

    public AwardsContendersLambda(g2_2 expandedState, kh.a_2 onAction) {
        this.kind = 0;
        this.expandedState = expandedState;
        this.onAction = onAction;
    }

    @Override
    public final Object e(Object o, Object o1, Object o2) {
        switch (kind) {
            case 0:
                {
                    u0.c_2 scope = (u0.c_2) o;
                    n2.v_2 composer = (n2.v_2) o1;
                    int changed = (Integer) o2;
                    scope.getClass();
                    // The second argument is false only when the bits under mask 0x11 are exactly
                    // 16; for example changed = 17 gives 17 & 0x11 = 17, so it is true.
                    if (composer.E(changed & 1, (changed & 0x11) != 16)) {
                        String stringResource = a.a_2.A(R.string.awards_contenders_not_results_title, composer);
                        String stringResource2 = a.a_2.A(R.string.awards_contenders_explanation_collapsed, composer);
                        boolean expanded = (Boolean) expandedState.getValue();
                        // A new StateSetterAction is built only when the value read here equals
                        // the n2.u_2.a sentinel, and it is then handed to composer.G; otherwise
                        // the value read is used as the toggle.
                        Object toggle = composer.h();
                        if (toggle == n2.u_2.a) {
                            toggle = new StateSetterAction(2, expandedState);
                            composer.G(toggle);
                        }
                        CatalogComponents.themedSheet(stringResource, stringResource2, expanded, (kh.l_2) toggle, null, a.a_2.A(R.string.awards_explanation_expand, composer), a.a_2.A(R.string.awards_explanation_collapse, composer), w2.p_2.d(-1185333357, new ScreenLambda(2, onAction), composer), composer, 12585984);
                    } else {
                        composer.y();
                    }
                    return m0_2.a;
                }
            default:
                {
                    p2_2 rowScope = (p2_2) o;
                    n2.v_2 composer = (n2.v_2) o1;
                    int changed = (Integer) o2;
                    rowScope.getClass();
                    if (composer.E(changed & 1, (changed & 0x11) != 16)) {
                        h8_2.j(onAction, null, false, null, null, ListComposables.listFooter, composer, 1572864, 62);
                        Object toggle = composer.h();
                        if (toggle == n2.u_2.a) {
                            toggle = new ToggleStateAction(8, expandedState);
                            composer.G(toggle);
                        }
                        h8_2.j((kh.a_2) toggle, null, false, null, null, ListComposables.listDivider, composer, 1572870, 62);
                    } else {
                        composer.y();
                    }
                    return m0_2.a;
                }
        }
    }

    /**
     * Only the argument order separates this constructor from the kind 0 one, so swapping the
     * arguments changes which branch runs.
     */
    public AwardsContendersLambda(kh.a_2 onAction, g2_2 expandedState) {
        this.kind = 1;
        this.onAction = onAction;
        this.expandedState = expandedState;
    }
}
