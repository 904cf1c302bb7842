/*
 * Captures the inputs for a data-availability message and replays them when invoked with a
 * composer. Kind 0 draws the monthly screen's availability notice, and any other kind draws the
 * summary composables' availability card. Both targets get the same text, label, availability and
 * state holder, so one instance can re-issue the call with identical inputs each time it is
 * invoked.
 */
package app.summary;

import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryDataAvailability;

public final class ShareCardActionHandler implements kh.p_2 {
    public final int kind;
    public final String text;
    public final String label;
    public final ReadingSummaryDataAvailability availability;
    public final b3.s_2 stateHolder;

    public ShareCardActionHandler(String text, String label, ReadingSummaryDataAvailability readingSummaryDataAvailability, b3.s_2 stateHolder, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.label = label;
        this.availability = readingSummaryDataAvailability;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer argument is cast at each call site rather than once, because only the
        // branch taken needs it.
        switch (this.kind) {
            case 0:
                String str = this.text;
                MonthlySummaryScreens.DataAvailabilityNotice(str, this.label, this.availability, this.stateHolder, (n2.v_2) composer, n2.b_2.t(1));
                break;
            default:
                String str2 = this.text;
                SummaryComposablesKt.AvailabilityCard(str2, this.label, this.availability, this.stateHolder, (n2.v_2) composer, n2.b_2.t(1));
                break;
        }
        return qg.m0_2.a;
    }
}
