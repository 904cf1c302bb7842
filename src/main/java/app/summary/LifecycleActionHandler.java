/*
 * Wraps a reading-summary lifecycle in a two-argument callback that draws a lifecycle badge with
 * the composer it receives. The kind fixed at construction picks which of two badge
 * implementations is drawn.
 */
package app.summary;

import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryLifecycle;

public final class LifecycleActionHandler implements kh.p_2 {
    public final int kind;
    public final ReadingSummaryLifecycle lifecycle;

    public LifecycleActionHandler(ReadingSummaryLifecycle readingSummaryLifecycle, int changed, int kind) {
        this.kind = kind;
        this.lifecycle = readingSummaryLifecycle;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        n2.v_2 composer = (n2.v_2) obj;
        // Kind 0 draws the monthly screen's badge; every other value, negative ones included,
        // falls to the summary composables' badge.
        switch (this.kind) {
            case 0:
                MonthlySummaryScreens.LifecycleBadge(this.lifecycle, composer, n2.b_2.t(1));
                break;
            default:
                SummaryComposablesKt.LifecycleBadge(this.lifecycle, composer, n2.b_2.t(1));
                break;
        }
        return qg.m0_2.a;
    }
}
