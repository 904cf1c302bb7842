/*
 * Keeps the suspended state of refreshRaffle. invokeSuspend records the resumed value, sets the
 * sign bit of suspendState and calls refreshRaffle again with null, false and this object.
 */
package app.awards.ui;

public final class RefreshContinuation extends yg.c_2 {
    public boolean forceRefresh;

    public Object result;
    public int suspendState;

    public RefreshContinuation(AwardsViewModel host, yg.c_2 completion) {
        super(completion);
        this.host = host;
    }

    public final AwardsViewModel host;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.suspendState |= Integer.MIN_VALUE;
        return this.host.refreshRaffle((String) null, false, this);
    }
}
