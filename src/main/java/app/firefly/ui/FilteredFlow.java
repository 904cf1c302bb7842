/*
 * A Flow wrapper around a SourceFlow's upstream. collect wraps the downstream collector in a
 * FlowEmitter whose variant depends on kind, then collects the upstream into that emitter. A
 * suspension marker from upstream is returned unchanged; any other result becomes Unit.
 */
package app.firefly.ui;

import continuations.Continuation2;
import core.Unit;
import flow.Flow;
import flow.FlowCollector;
import flow.SourceFlow;
import intrinsics.CoroutineSingletons;

public final class FilteredFlow implements Flow {
    /**
     * Maps to emitter variants: 0 to 8, 1 to 9, 2 to 13, 3 to 17, and every other value to 25.
     */
    public final int kind;
    public final SourceFlow source;

    public FilteredFlow(SourceFlow sourceFlow, int kind) {
        this.kind = kind;
        this.source = sourceFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation2 continuation) {
        Object result;
        // The kind selects the emitter variant that wraps the downstream collector.
        switch (this.kind) {
            case 0:
                FlowEmitter emitter8 = new FlowEmitter(flowCollector, 8);
                // Each collect builds a fresh emitter, so collectors share no emitter state.
                result = this.source.upstream.collect(emitter8, continuation);
                CoroutineSingletons suspended8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Returning COROUTINE_SUSPENDED unchanged lets the caller's coroutine resume
                // later; completion values are replaced by Unit.
                if (result != suspended8) {
                    result = Unit.INSTANCE;
                    break;
                }
                break;
            case 1:
                FlowEmitter emitter9 = new FlowEmitter(flowCollector, 9);
                result = this.source.upstream.collect(emitter9, continuation);
                CoroutineSingletons suspended9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != suspended9) {
                    result = Unit.INSTANCE;
                    break;
                }
                break;
            case 2:
                FlowEmitter emitter13 = new FlowEmitter(flowCollector, 13);
                result = this.source.upstream.collect(emitter13, continuation);
                CoroutineSingletons suspended13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != suspended13) {
                    result = Unit.INSTANCE;
                    break;
                }
                break;
            case 3:
                FlowEmitter emitter17 = new FlowEmitter(flowCollector, 17);
                result = this.source.upstream.collect(emitter17, continuation);
                CoroutineSingletons suspended17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != suspended17) {
                    result = Unit.INSTANCE;
                    break;
                }
                break;
            // Covers kind 4 and higher as well as negative kinds.
            default:
                FlowEmitter emitter25 = new FlowEmitter(flowCollector, 25);
                result = this.source.upstream.collect(emitter25, continuation);
                CoroutineSingletons suspended25 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != suspended25) {
                    result = Unit.INSTANCE;
                    break;
                }
                break;
        }
        return result;
    }
}
