/*
 * When invoked with an n2.v_2 composer and an Integer, passes the stored SessionDistributionUi to
 * SessionDistributionScreen.drawSessionDistribution with flags from n2.b_2.t(9) and returns Unit.
 * Both mode branches make the same call, so mode does not change the result.
 */
package app.stats.ui;

import kotlin.Unit;

public final class SessionPanelAction implements kotlin.jvm.functions.Function2 {

    public final SessionDistributionUi state;
    public final int mode;
    public SessionPanelAction(SessionDistributionUi sessionDistributionUi, int ignored, int mode) {
        this.mode = mode;
        this.state = sessionDistributionUi;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        n2.v_2 composer = (n2.v_2) object;
        ((Integer) object2).getClass();
        switch (this.mode) {
            case 0:
                int changedFlags = n2.b_2.t(9);
                SessionDistributionScreen.drawSessionDistribution(this.state, composer, changedFlags);
                break;
            default:
                int defaultFlags = n2.b_2.t(9);
                SessionDistributionScreen.drawSessionDistribution(this.state, composer, defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
