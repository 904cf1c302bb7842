/*
 * Checks a number typed into inputState and then does one of three things: writes an error text
 * into errorState, sets flagState, or clears the error and submits the number through
 * ReadingSessionScreens.submitSession. Each failing check picks one of three texts: the first when
 * useTargetMode is set, otherwise the second when isSecondary is set, otherwise the third. The
 * checks run in a fixed order, and the first failure wins.
 */
package app.firefly.ui;

public final class ValidateNumberAction implements kh.a_2 {
    public final boolean useTargetMode;
    public final String targetText;
    public final boolean isSecondary;
    public final String minText;
    public final String maxText;
    public final String rangeText;
    public final String emptyText;
    public final String invalidText;
    public final int minValue;
    public final String lowText;
    public final String highText;
    public final String overText;
    /**
     * This is an optional upper bound; when it is null, no maximum is enforced.
     */
    public final Integer maxValue;
    public final String overMaxText;
    public final String overMaxAltText;
    public final String overMaxSecondText;
    public final n2.g2_2 inputState;
    public final n2.g2_2 errorState;
    public final n2.g2_2 flagState;
    public final kh.u_2 callback;
    public final n2.g2_2 stateA;
    public final n2.g2_2 stateB;
    public final n2.g2_2 stateC;
    public final n2.g2_2 stateD;
    public final n2.g2_2 stateE;

    public ValidateNumberAction(boolean useTargetMode, String targetText, boolean isSecondary, String minText, String maxText, String rangeText, String emptyText,
                                String invalidText, int minValue, String lowText, String highText, String overText, Integer maxValue, String overMaxText,
                                String overMaxAltText, String overMaxSecondText, n2.g2_2 inputState, n2.g2_2 errorState,
                                n2.g2_2 flagState, kh.u_2 callback, n2.g2_2 stateA, n2.g2_2 stateB,
                                n2.g2_2 stateC, n2.g2_2 stateD, n2.g2_2 stateE) {
        this.useTargetMode = useTargetMode;
        this.targetText = targetText;
        this.isSecondary = isSecondary;
        this.minText = minText;
        this.maxText = maxText;
        this.rangeText = rangeText;
        this.emptyText = emptyText;
        this.invalidText = invalidText;
        this.minValue = minValue;
        this.lowText = lowText;
        this.highText = highText;
        this.overText = overText;
        this.maxValue = maxValue;
        this.overMaxText = overMaxText;
        this.overMaxAltText = overMaxAltText;
        this.overMaxSecondText = overMaxSecondText;
        this.inputState = inputState;
        this.errorState = errorState;
        this.flagState = flagState;
        this.callback = callback;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
    }

    @Override
    public final Object invoke() {
        // The Integer from kotlin.text.v_2.U applied to the current input text drives every check
        // below. A null result takes the first error branch.
        Integer integer = kotlin.text.v_2.U((String) inputState.getValue());
        boolean useTargetMode = this.useTargetMode;
        boolean isSecondary = this.isSecondary;
        n2.g2_2 errorState = this.errorState;
        if (integer == null) {
            errorState.setValue(useTargetMode ? this.targetText : isSecondary ? minText : maxText);
        } else if (integer.intValue() < 0) {
            errorState.setValue(useTargetMode ? rangeText : isSecondary ? emptyText : invalidText);
        } else {
            int intValue = integer;
            int min = minValue;
            if (intValue < min) {
                errorState.setValue(useTargetMode ? lowText : isSecondary ? highText : overText);
            } else {
                Integer max = this.maxValue;
                // The bound is inclusive: with maxValue 500, an input of 500 passes and 501 gets
                // an over-max text.
                if (max != null && integer.intValue() > max.intValue()) {
                    errorState.setValue(useTargetMode ? overMaxText : isSecondary ? overMaxAltText : overMaxSecondText);
                } else {
                    int diff = integer.intValue() - min;
                    // Only in the plain mode, with neither flag set, is a gap of 300 or more above
                    // minValue treated specially. With minValue 100, input 400 gives a diff of
                    // 300, sets flagState to TRUE, and neither clears errorState nor submits.
                    // Input 399 gives 299 and is submitted.
                    if (!useTargetMode && !isSecondary && diff >= 300) {
                        Boolean flag = Boolean.TRUE;
                        flagState.setValue(flag);
                    } else {
                        // The error is cleared before submitting, so an earlier message does not
                        // stay visible once a number is accepted.
                        errorState.setValue(null);
                        int number = integer;
                        // The callback and the five states captured at construction are passed
                        // straight through with the accepted number.
                        ReadingSessionScreens.submitSession(callback, stateA, stateB, stateC, stateD, stateE, number);
                    }
                }
            }
        }
        return qg.m0_2.a;
    }
}
