/*
 * Suspend lambda, taking a coroutine scope, that calls BookViewModel.applyContext with its
 * captured Context. invoke builds a fresh copy through create, bound to the supplied continuation,
 * and runs that copy's invokeSuspend at once with Unit. The body never suspends and returns Unit.
 * The kind field survives copying but does not change behaviour, since every branch of every
 * method does the same work.
 */
package app.firefly.ui;

import android.content.Context;

import androidx.camera.core.impl.utils.f_2;

import app.continuation.Continuation2;
import app.coroutines.CoroutineScope;
import app.functions.Function2;
import app.lang.Unit;
import app.suspend.SuspendLambda;

public final class ApplyContextCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final BookViewModel viewModel;

    public final int kind;


    public ApplyContextCoroutine(int kind, Context context, BookViewModel viewModel, Continuation2 completion) {
        // Arity 2 matches the two arguments invoke receives, the scope and the continuation.
        super(2, completion);
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
    }
    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                return new ApplyContextCoroutine(0, context, viewModel, completion);
            }
            case 1: {
                return new ApplyContextCoroutine(1, context, viewModel, completion);
            }
            case 2: {
                return new ApplyContextCoroutine(2, context, viewModel, completion);
            }
            default: {
                return new ApplyContextCoroutine(3, context, viewModel, completion);
            }
        }
    }
    @Override
    public final Object invoke(Object scopeValue, Object continuationValue) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) scopeValue;
        Continuation2 continuation = (Continuation2) continuationValue;
        switch (kind) {
            case 0: {
                // A fresh instance per call keeps each run bound to its own continuation, so the
                // same lambda can be invoked repeatedly.
                ApplyContextCoroutine coroutine = (ApplyContextCoroutine) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                // invokeSuspend always returns Unit here, so dropping its result and returning
                // unit directly gives the same value.
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ApplyContextCoroutine coroutine = (ApplyContextCoroutine) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ApplyContextCoroutine coroutine = (ApplyContextCoroutine) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                ApplyContextCoroutine coroutine = (ApplyContextCoroutine) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }
    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        BookViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                // The incoming result passes through f_2.M before the view model is touched.
                f_2.M(result);
                viewModel.applyContext(context);
                return unit;
            }
            case 1: {
                f_2.M(result);
                viewModel.applyContext(context);
                return unit;
            }
            case 2: {
                f_2.M(result);
                viewModel.applyContext(context);
                return unit;
            }
            default: {
                f_2.M(result);
                viewModel.applyContext(context);
                return unit;
            }
        }
    }
}
