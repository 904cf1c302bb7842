/*
 * Coroutine body with three variants selected by index: variants 0 and 1 call navigator.o(), and
 * any other index calls navigator.m with pro_showcase_calendar and ConfigAction 2. create makes a
 * fresh instance with the same navigator and index, bound to a new completion. invoke calls create
 * and then runs invokeSuspend directly with Unit, and invokeSuspend does its work without
 * suspending.
 */
package app.navigation2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendNavigateAction extends SuspendLambda implements Function2 {
    public final int index;

    public final a7.w0_2 navigator;

    public SuspendNavigateAction(a7.w0_2 appNavigator, Continuation continuation, int i) {
        super(2, continuation);
        this.index = i;
        this.navigator = appNavigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // create must keep the index unchanged, because invoke relies on the new instance running
        // the same branch. The CoroutineScope argument is not stored.
        switch (this.index) {
            case 0:
                return new SuspendNavigateAction(this.navigator, completion, 0);
            case 1:
                return new SuspendNavigateAction(this.navigator, completion, 1);
            default:
                return new SuspendNavigateAction(this.navigator, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Continuation completion = (Continuation) obj2;
                // All three branches behave the same way: the result of invokeSuspend is ignored
                // and Unit is returned, so the caller never receives a suspension marker.
                SuspendNavigateAction suspendNavigateAction = (SuspendNavigateAction) create((CoroutineScope) obj, completion);
                Unit unit = Unit.INSTANCE;
                suspendNavigateAction.invokeSuspend(unit);
                return unit;
            case 1:
                Continuation completion2 = (Continuation) obj2;
                SuspendNavigateAction suspendNavigateAction2 = (SuspendNavigateAction) create((CoroutineScope) obj, completion2);
                Unit unit2 = Unit.INSTANCE;
                suspendNavigateAction2.invokeSuspend(unit2);
                return unit2;
            default:
                Continuation completion3 = (Continuation) obj2;
                SuspendNavigateAction suspendNavigateAction3 = (SuspendNavigateAction) create((CoroutineScope) obj, completion3);
                Unit unit3 = Unit.INSTANCE;
                suspendNavigateAction3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.index) {
            case 0:
                // Each branch hands the incoming result to f_2.M before acting, so that call
                // always runs ahead of the navigator call.
                androidx.camera.core.impl.utils.f_2.M(obj);
                this.navigator.o();
                return Unit.INSTANCE;
            case 1:
                androidx.camera.core.impl.utils.f_2.M(obj);
                this.navigator.o();
                return Unit.INSTANCE;
            default:
                androidx.camera.core.impl.utils.f_2.M(obj);
                this.navigator.m("pro_showcase_calendar", new ConfigAction(2));
                return Unit.INSTANCE;
        }
    }
}
