/*
 * Keeps the suspended state of FlowMapper.emit; when resumed, it stores the value and re-enters
 * emit with itself as the continuation.
 */
package app.firefly.ui;

public final class EmitContinuation5 extends app.suspend.ContinuationImpl {
    public final FlowMapper mapper;
    public Object result;
    public int labelBits;

    public EmitContinuation5(FlowMapper mapper, app.continuation.Continuation2 completion) {
        super(completion);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // the sign bit marks this call as a resumption
        this.labelBits |= 0x80000000;
        // Null goes in as the value argument; the resumed value is carried in this.result instead.
        return this.mapper.emit(null, this);
    }
}
