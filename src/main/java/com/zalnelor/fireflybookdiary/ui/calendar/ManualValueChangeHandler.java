/*
 * Built with a mode, two fixed floats and two state holders, then invoked with each new Float. The
 * mode picks which of the three CustomColorSetting float slots the input fills. All three branches
 * read enabledState at call time and differ only in argument order.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

/**
 * Replaces one of the three values of a manual CustomColorSetting when editing is allowed;
 * otherwise passes the disabled callback to CalendarImageKt.invokeOrSetTrue.
 */
public final class ManualValueChangeHandler implements kh.l_2 {

    /**
     * 0 fills the first slot, 1 the second and any other value the third; for example, mode 1 with
     * valueA 0.2, valueB 0.8 and input 0.5 builds (manual, 0.2, 0.5, 0.8).
     */
    public final int mode;

    public final kh.l_2 onChange;

    public final float valueA;

    public final float valueB;

    public final n2.g2_2 enabledState;

    public final kh.a_2 onDisabled;

    public final n2.g2_2 manualState;

    public ManualValueChangeHandler(kh.l_2 onChange, float valueA, float valueB, n2.g2_2 enabledState, kh.a_2 onDisabled, n2.g2_2 manualState, int mode) {
        this.mode = mode;
        this.onChange = onChange;
        this.valueA = valueA;
        this.valueB = valueB;
        this.enabledState = enabledState;
        this.onDisabled = onDisabled;
        this.manualState = manualState;
    }

    @Override
    public Object invoke(Object content) {
        // Unboxed first, so a non-Float fails with ClassCastException and null fails with
        // NullPointerException before enabledState is read.
        float value = (Float) content;
        switch (mode) {
            case 0:
                // Read on every call, so a change to enabledState applies to the next input
                // without rebuilding the handler.
                if ((Boolean) enabledState.getValue()) {
                    CustomColorSetting v = new CustomColorSetting("manual", value, valueA, valueB);
                    onChange.invoke(v);
                } else {
                    CalendarImageKt.invokeOrSetTrue(onDisabled, manualState);
                }
                break;
            case 1:
                if ((Boolean) enabledState.getValue()) {
                    CustomColorSetting v = new CustomColorSetting("manual", valueA, value, valueB);
                    onChange.invoke(v);
                } else {
                    CalendarImageKt.invokeOrSetTrue(onDisabled, manualState);
                }
                break;
            default:
                if ((Boolean) enabledState.getValue()) {
                    CustomColorSetting v = new CustomColorSetting("manual", valueA, valueB, value);
                    onChange.invoke(v);
                } else {
                    CalendarImageKt.invokeOrSetTrue(onDisabled, manualState);
                }
                break;
        }
        return qg.m0_2.a;
    }
}
