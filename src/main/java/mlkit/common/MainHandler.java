/*
 * Lazily creates one shared MainHandler whose handler runs on a dedicated HandlerThread named
 * MLHandler, guarded by lock so that concurrent first calls build only one. callAsync runs a
 * callable on TaskExecutor.INSTANCE and returns the Task of a TaskCompletionSource handed to the
 * executed job.
 */
package mlkit.common;

import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.gms.internal.mlkit_common.zza;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class MainHandler {
    public static final Object lock = new Object();
    public static MainHandler instance;
    public final zza handler;

    public MainHandler(Looper looper) {
        this.handler = new zza(looper);
    }

    public static Task callAsync(Callable callable) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        TaskExecutor.INSTANCE.execute(new androidx.camera.core.impl.utils.futures.h_2(23, callable, taskCompletionSource));
        return taskCompletionSource.getTask();
    }

    public static MainHandler getInstance() {
        MainHandler mainHandler;
        synchronized (lock) {
            if (instance == null) {
                // HandlerThread.getLooper blocks until the thread has prepared its looper, so
                // start must come before it.
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                instance = new MainHandler(looper);
            }
            mainHandler = instance;
        }
        return mainHandler;
    }
}
