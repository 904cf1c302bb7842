/*
 * Suspend lambda that runs a wrapped block to completion on the dispatcher taken from its scope
 * and returns the block's result. create() copies the lambda with a new continuation and remembers
 * the scope. invoke() builds such a copy and starts it. invokeSuspend() launches the block as a
 * BackgroundTaskCoroutine and then waits for the CompletableResult that task fills.
 */
package coroutine;

import coroutineimpl.SuspendLambda;

import core.Unit;

import app.functions.Function2;

import jobs.CompletableResult;
import jobs.CoroutineLauncher;
import jobs.CoroutineScope;
import jobs.CoroutineStart;
import jobs.GlobalScope;

import app.firefly.coroutines.BackgroundTaskCoroutine;
import app.firefly.coroutines.StateMachineLambda;

public final class RunBlockingLambda extends coroutineimpl.SuspendLambda implements app.functions.Function2 {
    public Object scope;
    public final coroutineimpl.SuspendLambda block;

    public RunBlockingLambda(app.functions.Function2 function2, coroutinecore.Continuation continuation) {
        super(2, continuation);
        this.block = (SuspendLambda) function2;
    }

    @Override
    public final coroutinecore.Continuation create(Object obj, coroutinecore.Continuation continuation) {
        RunBlockingLambda lambda = new RunBlockingLambda((Function2) this.block, continuation);
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object scopeObj, Object obj) {
        return ((RunBlockingLambda) create((CoroutineScope) scopeObj, (coroutinecore.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        androidx.camera.core.impl.utils.f_2.M(obj);
        coroutinecore.CoroutineContext.Element contextElement = ((CoroutineScope) scope).getCoroutineContext().get(coroutinecore.InterceptorKey.INSTANCE);
        // Throws NullPointerException when the scope's context has no ContinuationInterceptor,
        // before the cast is reached.
        contextElement.getClass();
        coroutinecore.ContinuationInterceptor dispatcher = (coroutinecore.ContinuationInterceptor) contextElement;
        CompletableResult completion = CoroutineLauncher.completable();
        BackgroundTaskCoroutine task = new BackgroundTaskCoroutine(completion, (Function2) this.block, null);
        // UNDISPATCHED starts the task on the current thread at once, up to its first suspension,
        // so it may already be complete before the loop runs.
        CoroutineLauncher.launch(GlobalScope.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED, task);
        while (!completion.isCompleted()) {
            try {
                // lets the compiler accept the InterruptedException handler below
                if (false) {
                    throw new InterruptedException();
                }
                // Normally this returns on the first pass. If the wait is interrupted, the loop
                // checks completion again and either waits anew or falls through to the stored
                // value.
                return CoroutineLauncher.runBlocking(dispatcher, new StateMachineLambda(completion, null, 9));
            } catch (InterruptedException e) {
            }
        }

        return completion.getCompleted();
    }
}
