/*
 * Report-fragment callback bound to one ProcessLifecycle, which the adapter assigns below API 29.
 */
package androidx.lifecycle;

public final class ProcessOwnerHolder implements LifecycleReportFragment.ReportCallback {
    public final ProcessLifecycle processLifecycle;

    public ProcessOwnerHolder(ProcessLifecycle processLifecycle) {
        this.processLifecycle = processLifecycle;
    }
}
