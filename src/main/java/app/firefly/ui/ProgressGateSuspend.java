/*
 * Five-argument suspend function that decides a gate. invoke copies a count, two times and an
 * enabled flag into a fresh instance and evaluates it at once, with no suspension. The result is
 * true only when count is positive and either a time is positive or enabled is set.
 */
package app.firefly.ui;

import app.continuation.Continuation;
import app.functions.Function5;
import app.results.Unit;
import app.suspend.SuspendLambda;

public final class ProgressGateSuspend extends SuspendLambda implements Function5 {
    public int count;
    public long firstTime;
    public long secondTime;
    public boolean enabled;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        int countValue = ((Number) obj).intValue();
        long firstValue = ((Number) obj2).longValue();
        long secondValue = ((Number) obj3).longValue();
        boolean enabledValue = (Boolean) obj4;
        Continuation continuation = (Continuation) obj5;
        ProgressGateSuspend progressGateSuspend = new ProgressGateSuspend(5, continuation);
        progressGateSuspend.count = countValue;
        progressGateSuspend.firstTime = firstValue;
        progressGateSuspend.secondTime = secondValue;
        progressGateSuspend.enabled = enabledValue;
        return progressGateSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int count = this.count;
        long firstTime = this.firstTime;
        long secondTime = this.secondTime;
        boolean enabled = this.enabled;
        androidx.camera.core.impl.utils.f_2.M(obj);
        // Examples: count 2 with times 0 and 0 and enabled false gives false; count 2 with first
        // time 5 gives true; count 0 gives false whatever the rest.
        return count > 0 && (firstTime > 0L || secondTime > 0L || enabled);
    }

    public ProgressGateSuspend(int i, Continuation continuation) {
        super(i, continuation);
    }
}
