/*
 * Guards a back press. Kind 0 does nothing while enabledState is true, and otherwise turns the
 * editor state held in modeState into a BackAction. Any other kind delegates the same four values
 * to NotesScreenKt.handleBackPress.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import app.functions.a_2;
import app.compose.g2_2;
import qg.m0_2;
import app.firefly.ui.NotesScreenKt;
import ti.e_2;

public final class ConfirmDiscardGuard implements a_2 {
    public final a_2 onConfirm;
    public final g2_2 enabledState;
    public final g2_2 modeState;
    public final g2_2 discardState;
    public final int kind;

    public ConfirmDiscardGuard(a_2 onConfirm, g2_2 enabledState, g2_2 modeState, g2_2 discardState, int kind) {
        this.kind = kind;
        this.onConfirm = onConfirm;
        this.enabledState = enabledState;
        this.modeState = modeState;
        this.discardState = discardState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                if (!((Boolean) enabledState.getValue())) {
                    CalendarShareEditorState state = (CalendarShareEditorState) modeState.getValue();
                    // A modeState holding anything but DEFAULT chooses CONFIRM_DISCARD, and
                    // DEFAULT chooses NAVIGATE_BACK. Ordinal 0 runs onConfirm, ordinal 1 sets
                    // discardState to true, and any other ordinal calls e_2.b and returns null.
                    switch ((!state.equals(CalendarShareEditorState.DEFAULT) ? BackAction.CONFIRM_DISCARD : BackAction.NAVIGATE_BACK).ordinal()) {
                        case 0:
                            onConfirm.invoke();
                            break;
                        case 1:
                            discardState.setValue(true);
                            break;
                        default:
                            e_2.b();
                            return null;
                    }
                }
                return m0_2.a;
            default:
                NotesScreenKt.handleBackPress(onConfirm, enabledState, modeState, discardState);
                return m0_2.a;
        }
    }
}
