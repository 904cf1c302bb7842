/*
 * Saved state for a suspended invokeOwnerCollect call on ExportPanelLambda. The lambda, argument,
 * result and label fields keep locals across suspension. invokeSuspend stores the result and
 * re-enters that method with null arguments.
 */
package coroutine;

import app.functions.Function1;

public final class CollectContinuation extends coroutineimpl.ContinuationImpl {
    public ExportPanelLambda lambda;
    public String arg0;
    public CacheKeys arg1;
    public Function1 arg2;
    public Object result;
    public final ExportPanelLambda owner;
    public int label;

    public CollectContinuation(ExportPanelLambda lambda, coroutineimpl.ContinuationImpl continuation) {
        super(continuation);
        this.owner = lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeOwnerCollect(null, null, this);
    }
}
