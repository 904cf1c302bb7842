/*
 * Zero-argument action that reads a date from bookState, falls back to the current time when it is
 * null, clears the flag in dateHolder, normalizes the timestamp and passes it with EXACT precision
 * to onComplete. Mode 0 normalizes through BookDetailComposables; every other mode goes through
 * DashboardComposables.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision;

public final class CompletionDateTask implements kh.a_2 {
    public final n2.g2_2 dateHolder;
    public final u1.x3_2 bookState;
    public final kh.p_2 onComplete;
    public final int mode;

    public CompletionDateTask(u1.x3_2 bookState, kh.p_2 onComplete, n2.g2_2 dateHolder, int mode) {
        this.mode = mode;
        this.bookState = bookState;
        this.onComplete = onComplete;
        this.dateHolder = dateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Long l = this.bookState.f();
                // Example: if bookState.f() returns null, System.currentTimeMillis() at the moment
                // invoke runs is what gets normalized.
                long longValue = (l != null ? l : Long.valueOf(System.currentTimeMillis())).longValue();
                CompletionDatePrecision precision = CompletionDatePrecision.EXACT;
                // dateHolder is set to FALSE before onComplete runs, so the callback already sees
                // the flag cleared.
                this.dateHolder.setValue(Boolean.FALSE);
                Long completionDate = BookDetailComposables.normalizeCompletionDate(longValue);
                this.onComplete.invoke(completionDate, precision);
                return qg.m0_2.a;
            default:
                Long l2 = this.bookState.f();
                long longValue2 = (l2 != null ? l2 : Long.valueOf(System.currentTimeMillis())).longValue();
                CompletionDatePrecision precision2 = CompletionDatePrecision.EXACT;
                this.dateHolder.setValue(Boolean.FALSE);
                // Same steps as mode 0, except that the normalizer comes from
                // DashboardComposables.
                Long completionDate2 = DashboardComposables.normalizeCompletionDate(longValue2);
                this.onComplete.invoke(completionDate2, precision2);
                return qg.m0_2.a;
        }
    }
}
