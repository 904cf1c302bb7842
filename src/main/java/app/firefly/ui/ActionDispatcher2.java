/*
 * Forwards a fixed boolean and four ints to one of four DashboardComposables functions, chosen by
 * actionIndex, through the two-argument invoke of kh.p_2. The constructor sets every field once,
 * so each later invoke makes the same call, with the composer and the result of n2.b_2.t(1), and
 * returns qg.m0_2.a.
 */
package app.firefly.ui;

/** Composable lambda that calls one of four DashboardComposables functions, chosen by actionIndex. */
public final class ActionDispatcher2 implements kh.p_2 {
    /**
     * Picks the call in invoke: 0 calls ShimmerBlock, 1 calls roundedPanelSmall, 2 calls
     * roundedPanel, and any other value, negatives included, calls ShimmerLine.
     */
    public final int actionIndex;
    public final boolean enabled;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final int fourthValue;

    /**
     * The int parameters are positional and are forwarded in this order, so callers must pass them
     * in the order the DashboardComposables functions take them.
     */
    public ActionDispatcher2(boolean enabled, int firstValue, int secondValue, int thirdValue, int fourthValue, int fifthValue, int actionIndex) {
        this.actionIndex = actionIndex;
        this.enabled = enabled;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int i = this.actionIndex;
        qg.m0_2 unit = qg.m0_2.a;
        switch (i) {
            case 0:
                // Each case casts flagsObject to Integer and calls getClass on it, which works
                // only as a check: a non-Integer throws ClassCastException and null throws
                // NullPointerException. Its value is never forwarded; the callee gets n2.b_2.t(1)
                // instead.
                n2.v_2 composer = (n2.v_2) composerObject;
                ((Integer) flagsObject).getClass();
                int flags = n2.b_2.t(1);
                DashboardComposables.ShimmerBlock(this.enabled, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, composer, flags);
                break;
            case 1:
                n2.v_2 composer2 = (n2.v_2) composerObject;
                ((Integer) flagsObject).getClass();
                int flags2 = n2.b_2.t(1);
                DashboardComposables.roundedPanelSmall(this.enabled, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, composer2, flags2);
                break;
            case 2:
                n2.v_2 composer3 = (n2.v_2) composerObject;
                ((Integer) flagsObject).getClass();
                int flags3 = n2.b_2.t(1);
                DashboardComposables.roundedPanel(this.enabled, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, composer3, flags3);
                break;
            default:
                n2.v_2 composer4 = (n2.v_2) composerObject;
                ((Integer) flagsObject).getClass();
                int flags4 = n2.b_2.t(1);
                DashboardComposables.ShimmerLine(this.enabled, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, composer4, flags4);
                break;
        }
        return unit;
    }
}
