/*
 * Each time it is invoked, passes its stored ChartMetric value to onResult. Every kind takes the
 * same branch, and onResult's return value is discarded.
 */
package app.stats.ui;

import app.functions.a_2;
import app.functions.l_2;
import qg.m0_2;

public final class PeriodCallbackInvoker implements a_2 {
    public final int kind;
    public final l_2 onResult;
    public final ChartMetric value;

    public PeriodCallbackInvoker(l_2 onResult, ChartMetric value, int kind) {
        this.kind = kind;
        this.onResult = onResult;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            default:
                onResult.invoke(value);
                break;
        }
        return m0_2.a;
    }
}
