/*
 * Holds a flag, two callbacks and a state object so they can be rendered later through a single
 * two-argument invoke. Kind 0 forwards them to NotesScreenKt.FilterToggle, and any other kind
 * forwards them to AwardsComposables.showNoSeasonState. The first invoke argument must be the
 * composer, the second is never read, and invoke always returns Unit.
 */
package app.firefly.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.awards.ui.AwardsComposables;

public final class ActionBinder implements Function2 {
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final b3.s_2 state;
    public final boolean enabled;

    public ActionBinder(boolean enabled, Function0 onConfirm, Function0 onCancel, b3.s_2 state, int $changed, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.state = state;
    }

    public final int kind;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                n2.v_2 composer = (n2.v_2) p0;
                int flags = n2.b_2.t(1);
                NotesScreenKt.FilterToggle(enabled, onConfirm, onCancel, state, composer, flags);
                break;
            }
            default: {
                n2.v_2 composer = (n2.v_2) p0;
                // This branch passes 385 to the flag helper where kind 0 passes 1, so keep each
                // constant with its own target call.
                int flags = n2.b_2.t(385);
                AwardsComposables.showNoSeasonState(enabled, onConfirm, onCancel, state, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
