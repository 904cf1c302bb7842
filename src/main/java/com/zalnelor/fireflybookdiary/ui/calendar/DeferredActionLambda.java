/*
 * Combines three behaviours in one kh.a_2, chosen by the constructor used. The constructors differ
 * only in parameter order, and that order fixes mode as 0, 1 or 2. Mode 2 builds a y0.r_2 from
 * current values, mode 1 clears at most one piece of state per call, and mode 0 clears the
 * selection and then hands off to invokeOrSetTrue.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public final class DeferredActionLambda implements kh.a_2 {
    public final int mode;
    public final n2.g2_2 selectedState;
    public final n2.g2_2 expandedState;
    public final kh.a_2 action;

    public DeferredActionLambda(final n2.g2_2 selectedState, final n2.g2_2 expandedState, final kh.a_2 action) {
        this.mode = 2;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
        this.action = action;
    }

    public DeferredActionLambda(final n2.g2_2 selectedState, final kh.a_2 action, final n2.g2_2 expandedState) {
        this.mode = 0;
        this.selectedState = selectedState;
        this.action = action;
        this.expandedState = expandedState;
    }

    public DeferredActionLambda(final kh.a_2 action, final n2.g2_2 selectedState, final n2.g2_2 expandedState) {
        this.mode = 1;
        this.action = action;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                // Both holders and the action are read at call time, so each y0.r_2 reflects the
                // latest values. The holders must contain a kh.r_2 and a kh.l_2, and the action
                // must return a Number.
                final kh.r_2 pageOffset0 = (kh.r_2) this.selectedState.getValue();
                final kh.l_2 pageOffset = (kh.l_2) this.expandedState.getValue();
                final int intValue = ((Number) this.action.invoke()).intValue();
                return new y0.r_2(pageOffset0, pageOffset, intValue);
            }
            case 1: {
                final n2.g2_2 selectedState = this.selectedState;
                // The order matters. A non-null selection is cleared first and the call ends. Only
                // when there is no selection is a true expandedState reset. Only when both are
                // already clear does the action run. Starting from a selection with expandedState
                // true, three calls clear the selection, then set expanded to false, then run the
                // action.
                if ((Integer) selectedState.getValue() != null) {
                    selectedState.setValue(null);
                    return qg.m0_2.a;
                }
                final n2.g2_2 expandedState = this.expandedState;
                // If expandedState holds null, unboxing throws NullPointerException.
                if ((boolean) (Boolean)expandedState.getValue()) {
                    expandedState.setValue(Boolean.FALSE);
                    return qg.m0_2.a;
                }
                this.action.invoke();
                return qg.m0_2.a;
            }
            case 0: {
                this.selectedState.setValue(null);
                CalendarImageKt.invokeOrSetTrue(this.action, this.expandedState);
                return qg.m0_2.a;
            }
        }
    }
}
