/*
 * Resumption state for ExportPanelLambda.invokeOwnerValue, keeping a key, a value and an index
 * across suspension. invokeSuspend stores the result, sets the label's sign bit and calls
 * invokeOwnerValue again with null arguments.
 */
package coroutine;

import java.io.Serializable;

public final class ValueContinuation extends coroutineimpl.ContinuationImpl {
    public Serializable key;
    public Object value;
    public int index;
    public Object result;
    public int label;
    public final ExportPanelLambda owner;

    public ValueContinuation(ExportPanelLambda lambda, coroutineimpl.ContinuationImpl continuation) {
        super(continuation);
        this.owner = lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeOwnerValue(null, null, this);
    }
}
