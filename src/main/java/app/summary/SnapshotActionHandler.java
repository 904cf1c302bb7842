/*
 * Replays a stored reading-summary snapshot into one of four snapshot composables when invoked
 * with a composer. Kinds 0 and 1 go to the monthly screen's content and panel, 2 goes to the
 * summary section, and other values go to the snapshot title.
 */
package app.summary;

import com.zalnelor.fireflybookdiary.data.summary.ReadingSummarySnapshot;

public final class SnapshotActionHandler implements kh.p_2 {
    public final int kind;
    public final ReadingSummarySnapshot snapshot;

    public SnapshotActionHandler(ReadingSummarySnapshot readingSummarySnapshot, int changed, int kind) {
        this.kind = kind;
        this.snapshot = readingSummarySnapshot;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                MonthlySummaryScreens.SnapshotContent(this.snapshot, (n2.v_2) composer, n2.b_2.t(1));
                break;
            case 1:
                MonthlySummaryScreens.SnapshotPanel(this.snapshot, (n2.v_2) composer, n2.b_2.t(1));
                break;
            case 2:
                SummaryComposablesKt.SnapshotSection(this.snapshot, (n2.v_2) composer, n2.b_2.t(1));
                break;
            // Any kind outside 0 to 2, negative values included, draws the snapshot title.
            default:
                SummaryComposablesKt.SnapshotTitle(this.snapshot, (n2.v_2) composer, n2.b_2.t(1));
                break;
        }
        return qg.m0_2.a;
    }
}
