/*
 * Flow wrapper that, when collected, wraps the downstream collector in a new FlowMapper and
 * collects the upstream flow into it, with index choosing the FlowMapper mode. Each branch returns
 * COROUTINE_SUSPENDED unchanged so the caller suspends, and otherwise returns Unit once upstream
 * collection completes. A new FlowMapper is built on every collect call, so repeated collections
 * of the same wrapper each get their own mapper instance.
 */
package app.firefly.ui;

import qg.Unit;
import wg.Continuation;
import xg.CoroutineSingletons;
import yh.Flow;
import yh.FlowCollector;

public final class IndexedFlowCollector implements Flow {
    /**
     * Selects the mode given to FlowMapper through a fixed table, not a formula.
     */
    public final int index;
    /**
     * Collected afresh on every collect call; this class adds no buffering of its own.
     */
    public final Flow upstream;

    public IndexedFlowCollector(Flow upstream, int index) {
        this.index = index;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (index) {
            // Indexes 0 to 4 use mode index plus 3, e.g. index 2 gives mode 5.
            case 0:
                FlowMapper mapper = new FlowMapper(collector, 3);
                Object result = upstream.collect(mapper, continuation);
                // Any other return from the upstream collect is replaced by Unit, so callers never
                // see the upstream's own value.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            case 1:
                FlowMapper mapper1 = new FlowMapper(collector, 4);
                Object result1 = upstream.collect(mapper1, continuation);
                if (result1 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result1 = Unit.INSTANCE;
                }
                return result1;
            case 2:
                FlowMapper mapper2 = new FlowMapper(collector, 5);
                Object result2 = upstream.collect(mapper2, continuation);
                if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result2 = Unit.INSTANCE;
                }
                return result2;
            case 3:
                FlowMapper mapper3 = new FlowMapper(collector, 6);
                Object result3 = upstream.collect(mapper3, continuation);
                if (result3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result3 = Unit.INSTANCE;
                }
                return result3;
            case 4:
                FlowMapper mapper4 = new FlowMapper(collector, 7);
                Object result4 = upstream.collect(mapper4, continuation);
                if (result4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result4 = Unit.INSTANCE;
                }
                return result4;
            // From here the mode stops following index plus 3: index 5 jumps to 10 and index 6
            // drops back to 2.
            case 5:
                FlowMapper mapper5 = new FlowMapper(collector, 10);
                Object result5 = upstream.collect(mapper5, continuation);
                if (result5 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result5 = Unit.INSTANCE;
                }
                return result5;
            case 6:
                FlowMapper mapper6 = new FlowMapper(collector, 2);
                Object result6 = upstream.collect(mapper6, continuation);
                if (result6 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result6 = Unit.INSTANCE;
                }
                return result6;
            case 7:
                FlowMapper mapper7 = new FlowMapper(collector, 12);
                Object result7 = upstream.collect(mapper7, continuation);
                if (result7 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result7 = Unit.INSTANCE;
                }
                return result7;
            // Indexes 7 and 8 run against order, with 7 giving 12 and 8 giving 11.
            case 8:
                FlowMapper mapper8 = new FlowMapper(collector, 11);
                Object result8 = upstream.collect(mapper8, continuation);
                if (result8 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result8 = Unit.INSTANCE;
                }
                return result8;
            case 9:
                FlowMapper mapper9 = new FlowMapper(collector, 14);
                Object result9 = upstream.collect(mapper9, continuation);
                if (result9 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result9 = Unit.INSTANCE;
                }
                return result9;
            // Indexes 9 and 10 give consecutive modes 14 and 15, and 11 to 13 give 18 to 20.
            case 10:
                FlowMapper mapper10 = new FlowMapper(collector, 15);
                Object result10 = upstream.collect(mapper10, continuation);
                if (result10 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result10 = Unit.INSTANCE;
                }
                return result10;
            case 11:
                FlowMapper mapper11 = new FlowMapper(collector, 18);
                Object result11 = upstream.collect(mapper11, continuation);
                if (result11 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result11 = Unit.INSTANCE;
                }
                return result11;
            case 12:
                FlowMapper mapper12 = new FlowMapper(collector, 19);
                Object result12 = upstream.collect(mapper12, continuation);
                if (result12 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result12 = Unit.INSTANCE;
                }
                return result12;
            case 13:
                FlowMapper mapper13 = new FlowMapper(collector, 20);
                Object result13 = upstream.collect(mapper13, continuation);
                if (result13 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result13 = Unit.INSTANCE;
                }
                return result13;
            case 14:
                FlowMapper mapper14 = new FlowMapper(collector, 22);
                Object result14 = upstream.collect(mapper14, continuation);
                if (result14 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result14 = Unit.INSTANCE;
                }
                return result14;
            case 15:
                FlowMapper mapper15 = new FlowMapper(collector, 23);
                Object result15 = upstream.collect(mapper15, continuation);
                if (result15 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result15 = Unit.INSTANCE;
                }
                return result15;
            case 16:
                FlowMapper mapper16 = new FlowMapper(collector, 26);
                Object result16 = upstream.collect(mapper16, continuation);
                if (result16 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result16 = Unit.INSTANCE;
                }
                return result16;
            // Indexes 17 and above, and any negative index, all use mode 27.
            default:
                FlowMapper mapper17 = new FlowMapper(collector, 27);
                Object result17 = upstream.collect(mapper17, continuation);
                if (result17 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result17 = Unit.INSTANCE;
                }
                return result17;
        }
    }
}
