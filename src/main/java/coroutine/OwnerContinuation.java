/*
 * Resumption state for ExportPanelLambda.invokeOwner, keeping the lambda, a CacheKeys value and a
 * flag across suspension. On resume it records the result, sets the label's sign bit and calls
 * invokeOwner again with false.
 */
package coroutine;

public final class OwnerContinuation extends coroutineimpl.ContinuationImpl {
    public ExportPanelLambda lambda;
    public CacheKeys itr;
    public boolean flag;
    public Object result;
    public int label;
    public final ExportPanelLambda owner;

    public OwnerContinuation(ExportPanelLambda lambda, coroutineimpl.ContinuationImpl continuation) {
        super(continuation);
        this.owner = lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeOwner(false, this);
    }
}
