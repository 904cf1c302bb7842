/*
 * Flow that, on each collect, wraps the downstream collector and collects upstream into the
 * wrapper. Variants 0 to 2 use a TransformingCollector given the same number and the view model.
 * Any other variant uses a FlowMapper. Each collect call starts a new collect on upstream.
 */
package app.firefly.ui;

import app.core.Unit;
import app.coroutines.Continuation2;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.flow.Flow;
import app.flow.FlowCollector;

public final class IndexedFlowCollector2 implements Flow {
    public final int variant;
    public final Flow upstream;
    public final BookViewModel viewModel;

    public IndexedFlowCollector2(Flow flow, BookViewModel bookViewModel, int i) {
        this.variant = i;
        this.upstream = flow;
        this.viewModel = bookViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation2 continuation2) {
        switch (this.variant) {
            case 0: {
                // The variant passed to TransformingCollector always equals this case's label.
                TransformingCollector transformingCollector = new TransformingCollector(flowCollector, this.viewModel, 0);
                Object collect = this.upstream.collect(transformingCollector, continuation2);
                // COROUTINE_SUSPENDED is returned unchanged so the caller suspends; any other
                // completion value is replaced by Unit.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            }
            case 1: {
                TransformingCollector transformingCollector2 = new TransformingCollector(flowCollector, this.viewModel, 1);
                Object collect2 = this.upstream.collect(transformingCollector2, continuation2);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect2 = Unit.INSTANCE;
                }
                return collect2;
            }
            case 2: {
                TransformingCollector transformingCollector3 = new TransformingCollector(flowCollector, this.viewModel, 2);
                Object collect3 = this.upstream.collect(transformingCollector3, continuation2);
                if (collect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect3 = Unit.INSTANCE;
                }
                return collect3;
            }
            default: {
                // FlowMapper takes only the collector and the view model, with no variant number.
                FlowMapper flowMapper = new FlowMapper(flowCollector, this.viewModel);
                Object collect4 = this.upstream.collect(flowMapper, continuation2);
                if (collect4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect4 = Unit.INSTANCE;
                }
                return collect4;
            }
        }
    }
}
