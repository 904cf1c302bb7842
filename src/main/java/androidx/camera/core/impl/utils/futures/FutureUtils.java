/*
 * Static helpers for futures: reading a finished future's value while deferring interrupts,
 * building immediate or wrapped futures, and wiring a future to a completer or callback through
 * DispatchRunnable and b_2 listeners. getDoneValue guards getUninterruptibly with a check that the
 * future is done.
 */
package androidx.camera.core.impl.utils.futures;

import adapters.EmptyStateIcons;
import completion.CancellationFuture;
import completion.ResultCompleter;
import executors.Icons;
import helpers.ObjectHolder;
import work.FontFamily;

import com.google.common.util.concurrent.z_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class FutureUtils {
    public static Object getDoneValue(Future future) throws ExecutionException {
        boolean done = future.isDone();
        // Precondition: the future must be done; the done flag and a message naming the future go
        // to j_2.k.
        org.jsoup.helper.j_2.k("Future was expected to be done, " + future, done);
        return getUninterruptibly(future);
    }

    /**
     * Retries get after each InterruptedException and remembers it, then sets the thread's
     * interrupt flag again before returning or rethrowing, so callers never receive
     * InterruptedException yet still see the interrupt.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean isInterrupted = false;
        while (true) {
            Object aux;
            try {
                aux = future.get();
            } catch (InterruptedException ignored) {
                isInterrupted = true;
                continue;
            } catch (Throwable e) {
                if (isInterrupted) {
                    Thread.currentThread().interrupt();
                }
                throw e;
            }
            if (isInterrupted) {
                Thread.currentThread().interrupt();
            }
            return aux;
        }
    }

    public static k_2 immediateFuture(Object obj) {
        // Null maps to the shared k_2.c instance rather than a new future.
        if (obj == null) {
            return k_2.c;
        }
        return new k_2(obj, 0);
    }

    public static z_2 wrapIfPending(z_2 inputFuture) {
        inputFuture.getClass();
        // A done future is returned unchanged; a pending one is wrapped through e_2.
        return inputFuture.isDone() ? inputFuture : EmptyStateIcons.futureOf(new e_2(inputFuture, 0));
    }

    public static void attachCancellation(boolean isSafe, z_2 future, ResultCompleter completer, androidx.camera.core.impl.utils.executor.a_2 executor) {
        future.getClass();
        completer.getClass();
        executor.getClass();
        // The listener gets the future as payload and the completer inside an ObjectHolder as
        // target, and runs on the given executor.
        DispatchRunnable listener = new DispatchRunnable(0, future, new ObjectHolder(completer, 5));
        future.b(listener, executor);

        // Only when isSafe is true is a FontFamily task for the future added to the completer's
        // cancellation future on a direct executor; a null cancellation future links nothing.
        if (isSafe) {
            FontFamily task = new FontFamily(future, 4);
            androidx.camera.core.impl.utils.executor.a_2 directExecutor = Icons.directExecutor();
            CancellationFuture cancellationListeners = completer.cancellationFuture;
            if (cancellationListeners != null) {
                cancellationListeners.b(task, directExecutor);
            }
        }
    }

    public static b_2 addListener(z_2 future, a_2 callback, Executor executor) {
        b_2 listener = new b_2(callback, future);
        future.b(listener, executor);
        return listener;
    }
}
