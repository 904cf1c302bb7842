/*
 * Wraps one of five refresh requests as a coroutine body keyed by kind. When run, it hands a
 * DashboardRefreshJob for the book view model onward and returns Unit without suspending in its
 * own body. create copies the kind and view model into a fresh instance for each continuation,
 * invoke runs that copy with Unit, and invokeSuspend picks the job code from kind.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import feature.BookViewModel;
import app.firefly.ui.DashboardRefreshJob;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CalendarSyncCoroutine extends SuspendLambda implements Function2 {
    public final int kind;
    public final BookViewModel viewModel;

    public CalendarSyncCoroutine(int i, BookViewModel bookViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.kind = i;
        this.viewModel = bookViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The scope argument is not kept; only kind and view model carry over. Any kind above 3,
        // or negative, comes back as 4, which invokeSuspend treats like every other default kind.
        switch (this.kind) {
            case 0:
                return new CalendarSyncCoroutine(0, this.viewModel, continuation2);
            case 1:
                return new CalendarSyncCoroutine(1, this.viewModel, continuation2);
            case 2:
                return new CalendarSyncCoroutine(2, this.viewModel, continuation2);
            case 3:
                return new CalendarSyncCoroutine(3, this.viewModel, continuation2);
            default:
                return new CalendarSyncCoroutine(4, this.viewModel, continuation2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch is the same: a new instance from create runs invokeSuspend with Unit, so
        // calling invoke twice starts two independent runs.
        switch (this.kind) {
            case 0:
                return ((CalendarSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CalendarSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((CalendarSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((CalendarSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CalendarSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // Every branch first hands the incoming result to f_2.M before doing its work.
                androidx.camera.core.impl.utils.f_2.M(obj);
                BookViewModel target = this.viewModel;
                target.getClass();
                // Kind 0 requests job code 13. The other branches map 1 to 14, 2 to 19, 3 to 12
                // and the default to 14, so kinds 1 and 4 launch the same job.
                vh.k0_2.r(androidx.lifecycle.x0_2.i(target), null, new DashboardRefreshJob(13, target, null), 3);
                return Unit.INSTANCE;
            case 1:
                androidx.camera.core.impl.utils.f_2.M(obj);
                BookViewModel bookViewModel = this.viewModel;
                w6.a_2 viewModelScope = androidx.lifecycle.x0_2.i(bookViewModel);
                vh.k0_2.r(viewModelScope, null, new DashboardRefreshJob(14, bookViewModel, null), 3);
                return Unit.INSTANCE;
            case 2:
                androidx.camera.core.impl.utils.f_2.M(obj);
                BookViewModel bookViewModel2 = this.viewModel;
                w6.a_2 viewModelScope2 = androidx.lifecycle.x0_2.i(bookViewModel2);
                vh.k0_2.r(viewModelScope2, null, new DashboardRefreshJob(19, bookViewModel2, null), 3);
                return Unit.INSTANCE;
            case 3:
                androidx.camera.core.impl.utils.f_2.M(obj);
                BookViewModel bookViewModel3 = this.viewModel;
                w6.a_2 viewModelScope3 = androidx.lifecycle.x0_2.i(bookViewModel3);
                vh.k0_2.r(viewModelScope3, null, new DashboardRefreshJob(12, bookViewModel3, null), 3);
                return Unit.INSTANCE;
            default:
                androidx.camera.core.impl.utils.f_2.M(obj);
                BookViewModel bookViewModel4 = this.viewModel;
                w6.a_2 viewModelScope4 = androidx.lifecycle.x0_2.i(bookViewModel4);
                vh.k0_2.r(viewModelScope4, null, new DashboardRefreshJob(14, bookViewModel4, null), 3);
                return Unit.INSTANCE;
        }
    }
}
