/*
 * Holds the suspend state for QuoteShareComposables.renderAndSaveCard. invokeSuspend stores the
 * result it receives, sets the top bit of suspendFlags, and re-enters that method with this
 * object.
 */
package app.firefly.ui;

public final class SuspendStateContinuation extends yg.c_2 {

    public u1.oa_2 formState;
    public String lastInput;
    public Object result;
    public int suspendFlags;

    public SuspendStateContinuation(wg.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return QuoteShareComposables.renderAndSaveCard(null, null, null, null, this);
    }
}
