/*
 * Shifts the stored export period one step back for kind 0, or one step forward for any other
 * kind, using shiftExportPeriod, and sends the result to onPeriodChanged. The period field is
 * final, so repeated invocations always shift from the same stored period, not from the previous
 * result.
 */
package app.stats.ui;

import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportPeriod;
import app.functions.a_2;
import app.functions.l_2;
import qg.m0_2;

public final class PeriodShiftAction implements a_2 {
    public final int kind;
    public final l_2 onPeriodChanged;
    public final StatisticsExportPeriod period;

    public PeriodShiftAction(l_2 onPeriodChanged, StatisticsExportPeriod period, int kind) {
        this.kind = kind;
        this.onPeriodChanged = onPeriodChanged;
        this.period = period;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                StatisticsExportPeriod shiftedExport = StatisticsExportKt.shiftExportPeriod(period, -1);
                onPeriodChanged.invoke(shiftedExport);
                break;
            default:
                shiftedExport = StatisticsExportKt.shiftExportPeriod(period, 1);
                onPeriodChanged.invoke(shiftedExport);
                break;
        }
        return m0_2.a;
    }
}
