/*
 * Resumes a suspended MainActivityKt.emit call. invokeSuspend saves the resumed value in result,
 * marks type, and re-enters emit on mActivity with a null first argument and this continuation,
 * returning emit's result.
 */
package app.firefly.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int type;
    public final MainActivityKt mActivity;

    public EmitContinuation2(MainActivityKt mainActivityKt, Continuation continuation) {
        super(continuation);
        this.mActivity = mainActivityKt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.type |= 0x80000000;
        return this.mActivity.emit(null, this);
    }
}
