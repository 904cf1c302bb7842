/*
 * A single Runnable whose behaviour is picked by the integer kind set in its constructor; run
 * switches on kind and casts target and payload to whatever types that branch expects. Because
 * constructors fill target and payload in different orders, kind and argument order together
 * decide which field holds which object. Branches cover future callbacks, token refresh,
 * unregistering network listeners, a bounded dispatch loop, work steps, messenger connection
 * handling, a sequential executor worker, reference cleanup, ML Kit task completion and loader
 * completion. Kind 21 keeps its current task in payload, which toString reads to report running or
 * idle state.
 */
package androidx.camera.core.impl.utils.futures;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import androidx.appcompat.widget.c1_2;
import androidx.biometric.n;
import androidx.biometric.t_2;
import androidx.biometric.u_2;
import androidx.biometric.x_2;
import androidx.camera.core.impl.a1_2;
import androidx.room.q0_2;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.r_2;
import androidx.work.impl.utils.s_2;
import androidx.work.impl.w_2;

import com.google.android.gms.common.internal.p0_2;
import com.google.android.gms.internal.mlkit_common.zzrr;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.z_2;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.concurrent.o_2;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import adapters.EmptyStateIcons;
import auth.AuthUser;
import app.version.DelegatingCallback;
import completion.ResultCompleter;
import contexts.EmptyContext;
import coroutines.CancellableTask;
import coroutines.ExceptionReporter;
import coroutines.JobHandle;
import coroutines.ResumeSignal;
import coroutines.TaskDispatcher;
import detection.MlTaskException;
import dispatch.BoundedDispatcher;
import dispatch.DispatchSupport;
import helpers.ObjectHolder;
import helpers.TokenRefresher;
import loaders.LoadCompleteListener;
import loading.AsyncLoader;
import network.ConnectivityMonitor;
import network.NetworkStateCallback;
import network.NetworkStateReceiver;
import platform.AppInstance;
import references.TrackedReference;
import scheduling.DelayedScheduler;
import tasks.BackgroundLoad;
import work.ForegroundSpec;
import work.MessengerWrapper;
import work.WorkLogger;
import work.WorkResult;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run and toString; any value without its own case (outside 0 to 27)
     * falls to the loader-completion default branch.
     */
    public final int kind;
    public final Object target;
    /**
     * Not final because kinds 4 and 21 overwrite it while running: kind 4 with the next task to
     * run, kind 21 with the task in progress, and null between tasks.
     */
    public Object payload;

    /**
     * The boolean argument is not stored; the first object becomes target and the third becomes
     * payload.
     */
    public DispatchRunnable(Object runnable, boolean flag, Object executor, int kind) {
        this.kind = kind;
        this.target = runnable;
        this.payload = executor;
    }

    /**
     * The second argument becomes payload and the third becomes target, the reverse of the
     * four-argument constructor.
     */
    public DispatchRunnable(int n, Object callback, Object cts) {
        this.kind = n;
        this.payload = callback;
        this.target = cts;
    }

    /**
     * Payload starts null here and only holds a task while workOnQueue is running it.
     */
    public DispatchRunnable(o_2 sequentialExecutorWorker) {
        this.kind = 21;
        this.target = sequentialExecutorWorker;
    }

    /**
     * The dialog id is not kept; only the dialog and the title are used, by kind 5.
     */
    public DispatchRunnable(n dialog, int dialogId, CharSequence title) {
        this.kind = 5;
        this.target = dialog;
        this.payload = title;
    }

    public DispatchRunnable(TokenRefresher tokenRefresher, String appName) {
        this.kind = 1;
        this.target = tokenRefresher;
        p0_2.d(appName);
        this.payload = appName;
    }

    /**
     * Runs under the connection's lock, so the state change and the follow-up task are ordered
     * against other code that locks the connection. A non-null binder is wrapped, field a is set
     * to 2 and an l_2 task is posted on the executor. A RemoteException while wrapping or a null
     * binder both go to connection.a(String) instead, and field a is not set to 2.
     */
    private void onServiceConnected() {
        com.google.android.gms.cloudmessaging.n connection = (com.google.android.gms.cloudmessaging.n) this.payload;
        IBinder binder = (IBinder) this.target;
        synchronized (connection) {
            if (binder != null) {
                try {
                    connection.c = new MessengerWrapper(binder);
                } catch (RemoteException e) {
                    connection.a(e.getMessage());
                    return;
                }
                connection.a = 2;
                ((ScheduledExecutorService) connection.f.c).execute(new com.google.android.gms.cloudmessaging.l_2(connection, 0));
                return;
            }
            connection.a("Null service connection");
        }
    }

    /**
     * Looks the request up again by id under the connection lock, so a timeout that fires after
     * the request already left the map does nothing.
     */
    private void timeOutRequest() {
        com.google.android.gms.cloudmessaging.n connection = (com.google.android.gms.cloudmessaging.n) this.payload;
        int requestId = ((com.google.android.gms.cloudmessaging.o_2) this.target).a;
        synchronized (connection) {
            com.google.android.gms.cloudmessaging.o_2 request = (com.google.android.gms.cloudmessaging.o_2) connection.e.get(requestId);
            if (request == null) {
                return;
            }
            Log.w("MessengerIpcClient", "Timing out request: " + requestId);
            // Removing before failing the request means no later lookup finds it; connection.c()
            // is then called with the lock still held.
            connection.e.remove(requestId);
            request.b(new a1_2("Timed out waiting for response", null));
            connection.c();
        }
    }

    /**
     * If the loop throws an Error, the state is reset to 1 (shown as IDLE by toString) under the
     * queue lock before rethrowing, so the executor is not left marked as running.
     */
    private void runWorker() {
        try {
            workOnQueue();
        } catch (Error e) {
            synchronized (((o_2) this.target).b) {
                ((o_2) this.target).c = 1;
            }
            throw e;
        }
    }

    /** Runs queued tasks until the queue is empty, restoring the interrupt flag if a task was interrupted. */
    public void workOnQueue() {
        // hasSetRunning makes the switch to state 4 and the increment of d happen once per call,
        // on the first pass through the loop.
        boolean hasSetRunning = false;
        boolean interruptedDuringTask = false;
        try {
            while (true) {
                ArrayDeque queue = ((o_2) this.target).b;
                synchronized (queue) {
                    if (!hasSetRunning) {
                        o_2 executor = (o_2) this.target;
                        // State 4 means a worker is already running, so this one returns rather
                        // than draining the same queue twice.
                        if (executor.c == 4) {
                            return;
                        }
                        executor.d += 1L;
                        executor.c = 4;
                        hasSetRunning = true;
                    }
                    // Polling and setting state 1 on an empty queue happen in one block locked on
                    // the queue, so code that also locks the queue never sees it empty while the
                    // state still reads 4.
                    this.payload = (Runnable) ((o_2) this.target).b.poll();
                    if (this.payload == null) {
                        ((o_2) this.target).c = 1;
                        return;
                    }
                }
                // Thread.interrupted clears the flag, so one task's interrupt is not seen by the
                // next task; the flags are OR-ed together and raised again once in the outer
                // finally.
                interruptedDuringTask |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from one task is logged and the loop goes on to the next
                    // task; an Error escapes to runWorker.
                    o_2.f.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) this.payload, e);
                } finally {
                    // Cleared so toString reports the executor state rather than a task that has
                    // finished.
                    this.payload = null;
                }
            }
        } finally {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 reports a finished future to the callback: an ExecutionException is
                // unwrapped to its cause, or passed whole when the cause is null, other runtime
                // exceptions and errors go to a0 as they are, and a value goes to onSuccess.
                c_2 callback = (c_2) this.target;
                Future<Object> future = (Future<Object>) this.payload;
                Object o = null;
                try {
                    // getDoneValue checks that the future is done before reading it, so this call
                    // is not meant to block.
                    o = FutureUtils.getDoneValue(future);
                } catch (ExecutionException ex) {
                    Throwable cause = ex.getCause();
                    if (cause == null) {
                        callback.a0(ex);
                        return;
                    }
                    callback.a0(cause);
                    return;
                } catch (RuntimeException ex) {
                    callback.a0(ex);
                    return;
                } catch (Error err) {
                    callback.a0(err);
                    return;
                }
                callback.onSuccess(o);
                return;

            case 1:
                String appName = (String) this.payload;
                FirebaseAuth f = FirebaseAuth.getInstance(AppInstance.getInstance(appName));
                AuthUser currentUser = f.f;
                // A refresh only starts when a current user exists; a failure of the refresh task
                // is handed to a DelegatingCallback.
                if (currentUser != null) {
                    Task task = f.f(currentUser, true);
                    TokenRefresher.logger.e("Token refreshing started");
                    task.addOnFailureListener(new DelegatingCallback(this, 1));
                }
                return;

            case 2:
                ((ConnectivityMonitor) this.target).connectivityManager.unregisterNetworkCallback((NetworkStateCallback) this.payload);
                return;

            case 3:
                ((ConnectivityMonitor) this.target).context.unregisterReceiver((NetworkStateReceiver) this.payload);
                return;

            case 4:
                // Runs the given task, then keeps pulling tasks from the bounded dispatcher on the
                // same thread; an exception from a task is reported and does not stop the loop.
                BoundedDispatcher boundedDispatcher = (BoundedDispatcher) this.target;
                TaskDispatcher coroutineDispatcher = boundedDispatcher.dispatcher;
                int dispatchLoopBudget = 0;
                // After 16 tasks in a row, hand the worker back to the dispatcher if it needs dispatching.
                do {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable error) {
                        ExceptionReporter.report(error, EmptyContext.INSTANCE);
                    }
                    Runnable nextTask = boundedDispatcher.nextTask();
                    // An empty dispatcher ends this worker without handing it back.
                    if (nextTask == null) {
                        return;
                    }
                    this.payload = nextTask;
                } while (++dispatchLoopBudget < 16 || !DispatchSupport.needsDispatch(coroutineDispatcher, boundedDispatcher));
                DispatchSupport.dispatchWorker(coroutineDispatcher, boundedDispatcher, this);
                return;

            case 5:
                x_2 viewModel = ((n) this.target).H0;
                // Both kinds 5 and 6 create the u_2 holder lazily, so the first call still works
                // while c is null.
                if (viewModel.c == null) {
                    viewModel.c = new u_2();
                }
                viewModel.c.U((CharSequence) this.payload);
                return;

            case 6:
                x_2 viewModel2 = ((n) this.target).H0;
                if (viewModel2.c == null) {
                    viewModel2.c = new u_2();
                }
                viewModel2.c.V((t_2) this.payload);
                return;

            case 7:
                try {
                    // Copies the outcome of the payload future into the completer of target: a
                    // value is set, cancellation cancels target without interrupting, and an
                    // execution failure sets its cause. The finally clears q in every outcome.
                    b_2 future0 = (b_2) this.target;
                    Object uninterruptibly = FutureUtils.getUninterruptibly((z_2) this.payload);
                    ResultCompleter completer = future0.b;
                    if (completer != null) {
                        completer.set(uninterruptibly);
                    }
                } catch (CancellationException ex) {
                    ((b_2) this.target).cancel(false);
                    return;
                } catch (ExecutionException exc) {
                    Throwable cause = exc.getCause();
                    b_2 future2 = (b_2) this.target;
                    ResultCompleter completer2 = future2.b;
                    if (completer2 != null) {
                        completer2.setException(cause);
                    }
                    return;
                } finally {
                    ((b_2) this.target).q = null;
                }
                return;

            case 8:
                ((androidx.core.app.e_2) this.payload).a = this.target;
                return;

            case 9:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((androidx.core.app.e_2) this.target);
                return;

            case 10:
                Object activity = this.target;
                Object token = this.payload;
                try {
                    // The reflected method d takes an extra reason string; when d is absent, e is
                    // called with only the activity and false.
                    if (androidx.core.app.f_2.d != null) {
                        androidx.core.app.f_2.d.invoke(token, new Object[]{activity, Boolean.FALSE, "AppCompat recreation"});
                    } else {
                        androidx.core.app.f_2.e.invoke(token, new Object[]{activity, Boolean.FALSE});
                    }
                } catch (RuntimeException ex2) {
                    // A plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; any other RuntimeException is dropped without logging, and other
                    // throwables are logged.
                    if (ex2.getClass() == RuntimeException.class && ex2.getMessage() != null && ex2.getMessage().startsWith("Unable to stop")) {
                        throw ex2;
                    }
                    return;
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                    return;
                }
                return;

            case 11:
                ObjectHolder holder = (ObjectHolder) this.payload;
                Typeface tf = (Typeface) this.target;
                c1_2 b = (c1_2) holder.value;
                // A holder whose value is null drops the typeface.
                if (b != null) {
                    b.o(tf);
                }
                return;

            case 12:
                ((androidx.camera.core.processing.e_2) this.payload).accept(this.target);
                return;

            case 13:
                // Does nothing once the state of d0 is an a_2. Otherwise waits on the payload
                // future, then passes d.c() to d0.k; any throwable from the wait or the start goes
                // to d0.j.
                if (!(((w_2) this.target).d0.a instanceof androidx.work.impl.utils.futures.a_2)) {
                    try {
                        ((z_2) this.payload).get();
                        WorkLogger.get().debug(w_2.f0, "Starting work for " + ((w_2) this.target).c.workerClassName);
                        w_2 workerWrapper2 = (w_2) this.target;
                        workerWrapper2.d0.k(workerWrapper2.d.c());
                    } catch (Throwable error) {
                        ((w_2) this.target).d0.j(error);
                    }
                }
                return;

            case 14:
                String tag = (String) this.payload;
                w_2 workerWrapper = (w_2) this.target;
                WorkSpec workSpec = workerWrapper.c;
                // Reads the outcome of d0: a non-null result is stored in f, while a null one is
                // logged as a failure and f is left as it was. Cancellation, interruption and
                // execution failure are only logged, and b() runs in the finally whatever happens.
                try {
                    try {
                        WorkResult result = (WorkResult) workerWrapper.d0.get();
                        if (result == null) {
                            WorkLogger.get().error(w_2.f0, workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                        } else {
                            WorkLogger.get().debug(w_2.f0, workSpec.workerClassName + " returned a " + result + ".");
                            workerWrapper.f = result;
                        }
                    } catch (CancellationException e) {
                        WorkLogger d = WorkLogger.get();
                        String f2 = w_2.f0;
                        String str = tag + " was cancelled";
                        // The cancellation is logged at info level only when the logger's level is
                        // 4 or lower.
                        if (d.loggingLevel <= 4) {
                            Log.i(f2, str, e);
                        }
                    } catch (InterruptedException e) {
                        WorkLogger.get().error(w_2.f0, tag + " failed because it threw an exception/error", e);
                    } catch (ExecutionException e) {
                        WorkLogger.get().error(w_2.f0, tag + " failed because it threw an exception/error", e);
                    }
                } finally {
                    workerWrapper.b();
                }
                return;

            case 15:
                WorkSpec workSpec2 = null;
                // Finds the running worker's spec under the processor's lock k, then, only for a
                // spec with constraints, stores the spec and the JobHandle from j_2.a under lock
                // c, both maps keyed by r_2.s(spec).
                androidx.work.impl.e_2 processor = ((androidx.work.impl.foreground.c_2) this.target).a.f;
                final String workSpecId = (String) this.payload;
                final Object object = processor.k;
                synchronized (object) {
                    w_2 worker = processor.d(workSpecId);
                    if (worker != null) {
                        workSpec2 = worker.c;
                    }
                }
                final WorkSpec foundSpec = workSpec2;
                // A worker that is no longer present, or a spec without constraints, leaves both
                // maps untouched.
                if (foundSpec == null || !foundSpec.hasConstraints()) {
                    return;
                }
                final Object object2 = ((androidx.work.impl.foreground.c_2) this.target).c;
                synchronized (object2) {
                    ((androidx.work.impl.foreground.c_2) this.target).f.put(r_2.s(foundSpec), foundSpec);
                    final androidx.work.impl.foreground.c_2 processor2 = (androidx.work.impl.foreground.c_2) this.target;
                    final JobHandle proc = androidx.work.impl.constraints.j_2.a(processor2.V, foundSpec, processor2.b.a(), (androidx.work.impl.foreground.c_2) this.target);
                    ((androidx.work.impl.foreground.c_2) this.target).q.put(r_2.s(foundSpec), proc);
                }
                return;

            case 16:
                try {
                    ((Runnable) this.target).run();
                    return;
                } finally {
                    // Calls a() on the payload under its d lock even when the target throws.
                    synchronized (((androidx.work.impl.utils.n) this.payload).d) {
                        ((androidx.work.impl.utils.n) this.payload).a();
                    }
                }

            case 17:
                // Like kind 13, this does nothing once the state of a is an a_2. A null
                // ForegroundSpec becomes an IllegalStateException, which the catch passes to a.j
                // together with any other failure.
                if (!(((androidx.work.impl.utils.r_2) this.target).a.a instanceof androidx.work.impl.utils.futures.a_2)) {
                    try {
                        Object o2 = ((androidx.work.impl.utils.futures.k_2) this.payload).get();
                        ForegroundSpec foregroundInfo = (ForegroundSpec) o2;
                        if (foregroundInfo == null) {
                            String s = "Worker was marked important (" + ((androidx.work.impl.utils.r_2) this.target).c.workerClassName + ") but did not provide ForegroundInfo";
                            throw new IllegalStateException(s);
                        }
                        WorkLogger.get().debug(androidx.work.impl.utils.r_2.q, "Updating notification for " + ((androidx.work.impl.utils.r_2) this.target).c.workerClassName);
                        androidx.work.impl.utils.r_2 clwWorker = (androidx.work.impl.utils.r_2) this.target;
                        androidx.work.impl.utils.futures.k_2 future3 = clwWorker.a;
                        androidx.work.impl.utils.t_2 setForegroundAsync = clwWorker.e;
                        Context context = clwWorker.b;
                        UUID id = clwWorker.d.b.a;
                        setForegroundAsync.getClass();
                        // A new future is handed to the s_2 task submitted through
                        // setForegroundAsync.a.d and is then passed to future3.k.
                        androidx.work.impl.utils.futures.k_2 future4 = new androidx.work.impl.utils.futures.k_2();
                        setForegroundAsync.a.d(new s_2(setForegroundAsync, future4, id, foregroundInfo, context, 0));
                        future3.k(future4);
                    } catch (Throwable error) {
                        ((androidx.work.impl.utils.r_2) this.target).a.j(error);
                    }
                }
                return;

            case 18:
                WorkLogger.get().debug(DelayedScheduler.TAG, "Scheduling work " + ((WorkSpec) this.payload).id);
                ((DelayedScheduler) this.target).scheduler.a((WorkSpec) this.payload);
                return;

            case 19:
                onServiceConnected();
                return;

            case 20:
                timeOutRequest();
                return;

            case 21:
                runWorker();
                return;

            case 22:
                Set set = (Set) this.target;
                ReferenceQueue referenceQueue = (ReferenceQueue) this.payload;
                // Blocks on the reference queue until the set is empty. A reference is handled
                // only if removing it from its registry succeeds, so one already removed is
                // skipped; it is then cleared and its resource runnable run. Interrupts are
                // ignored and the loop checks the set again.
                while (!set.isEmpty()) {
                    try {
                        TrackedReference wr = (TrackedReference) referenceQueue.remove();
                        if (!wr.registry.remove(wr)) {
                            continue;
                        }
                        wr.clear();
                        ((Runnable) wr.resource).run();
                    } catch (InterruptedException ignored) {
                    }
                }
                return;

            case 23:
                Callable callable = (Callable) this.payload;
                TaskCompletionSource callbackTask = (TaskCompletionSource) this.target;
                Object result2;
                try {
                    result2 = callable.call();
                } catch (MlTaskException taskException) {
                    callbackTask.setException(taskException);
                    return;
                } catch (Exception ex) {
                    callbackTask.setException(new MlTaskException("Internal error has occurred when executing ML Kit tasks", ex));
                    return;
                }
                callbackTask.setResult(result2);
                return;

            case 24:
                com.google.mlkit.vision.barcode.internal.h_2 scanner = (com.google.mlkit.vision.barcode.internal.h_2) this.payload;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                // Counts down the usages: below zero a_2.c is called and the task is left unset;
                // at exactly zero c() is called and flag c set to false before completing.
                // Example: count 2 becomes 1 and only completes the task; count 1 becomes 0 and
                // runs c() first.
                int numOfUsages = scanner.b.decrementAndGet();
                if (numOfUsages < 0) {
                    com.google.gson.a_2.c();
                    return;
                } else if (numOfUsages == 0) {
                    scanner.c();
                    scanner.c.set(false);
                }
                zzrr.zza();
                taskCompletionSource.setResult(null);
                return;

            case 25:
                q0_2 executorState = (q0_2) this.payload;
                AtomicReference attachedTaskRef = (AtomicReference) executorState.e;
                // getAndSet both claims the thread slot and reveals any previous holder; a
                // non-null previous value calls a_2.c and the target is not run.
                if ((Thread) attachedTaskRef.getAndSet(Thread.currentThread()) != null) {
                    com.google.gson.a_2.c();
                    return;
                }
                try {
                    ((Runnable) this.target).run();
                } catch (Throwable t2) {
                    try {
                        attachedTaskRef.set(null);
                        executorState.l();
                    } catch (Throwable suppressed) {
                        t2.addSuppressed(suppressed);
                    }
                    throw t2;
                }
                attachedTaskRef.set(null);
                executorState.l();
                return;

            case 26:
                EmptyStateIcons.continuationOf((retrofit2.t_2) this.payload).resumeWith(androidx.camera.core.impl.utils.f_2.o((Exception) this.target));
                return;

            case 27:
                ((CancellableTask) this.target).resume((ResumeSignal) this.payload);
                return;

            default:
                // Handles a finished background load. If it is not cancelled and is still the
                // loader's current load, currentLoad is cleared and the listener notified unless
                // the loader is abandoned. If it is the load being cancelled, cancellingLoad is
                // cleared and any pending load started. A load that is neither changes nothing on
                // the loader, and status becomes 3 on every path.
                BackgroundLoad baseImpl = (BackgroundLoad) this.target;
                Object object3 = this.payload;
                if (!baseImpl.cancelled.get()) {
                    AsyncLoader parent = baseImpl.loader;
                    if (parent.currentLoad == baseImpl) {
                        if (!parent.abandoned) {
                            SystemClock.uptimeMillis();
                            parent.currentLoad = null;
                            LoadCompleteListener listener = parent.listener;
                            if (listener != null) {
                                listener.onLoadComplete(object3);
                            }
                        }
                    } else if (parent.cancellingLoad == baseImpl) {
                        SystemClock.uptimeMillis();
                        parent.cancellingLoad = null;
                        parent.executePendingLoad();
                    }
                } else {
                    AsyncLoader parent2 = baseImpl.loader;
                    if (parent2.cancellingLoad == baseImpl) {
                        SystemClock.uptimeMillis();
                        parent2.cancellingLoad = null;
                        parent2.executePendingLoad();
                    }
                }
                baseImpl.status = 3;
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return DispatchRunnable.class.getSimpleName() + "," + ((c_2) this.target);
            // A running task is shown when present; otherwise state codes 1 to 4 print IDLE,
            // QUEUING, QUEUED and RUNNING, and any other value prints null.
            case 21:
                Runnable r = (Runnable) this.payload;
                if (r != null) {
                    return "SequentialExecutorWorker{running=" + r + "}";
                }
                StringBuilder sb = new StringBuilder();
                sb.append("SequentialExecutorWorker{state=");
                int i = ((o_2) this.target).c;
                String str = "null";
                String obj = sb.append(i == 1 ? "IDLE" : i == 2 ? "QUEUING" : i == 3 ? "QUEUED" : i == 4 ? "RUNNING" : str).append("}").toString();
                return obj;
            default:
                return super.toString();
        }
    }
}
