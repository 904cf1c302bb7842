/*
 * Adapts a monthly archive entry into a no-argument callback: invoking it reads the entry's period
 * and passes its year and month to the two-argument callback given at construction.
 */
package app.summary;

import com.zalnelor.fireflybookdiary.data.summary.MonthlySummaryArchiveItem;

public final class ArchiveItemCallback implements kh.a_2 {
    public final kh.p_2 callback;
    public final MonthlySummaryArchiveItem archiveItem;

    public ArchiveItemCallback(kh.p_2 callback, MonthlySummaryArchiveItem monthlySummaryArchiveItem) {
        this.callback = callback;
        this.archiveItem = monthlySummaryArchiveItem;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.archiveItem.getPeriod().getYear(), this.archiveItem.getPeriod().getMonth());
        return qg.m0_2.a;
    }
}
