/*
 * One class serves many callback interfaces: each instance stores a kind number and two captured
 * objects, and each method branches on the kind to decide how to cast and use them. Methods b, h
 * and onComplete ignore the kind and have a single behaviour. The kind must match the interface
 * the instance is used through, or the casts in that method throw ClassCastException. Every call
 * acts only on the two captured objects and the method argument; nothing else is shared between
 * calls.
 */
package androidx.camera.core.imagecapture;

import android.content.Context;
import android.content.Intent;
import android.os.Trace;
import android.view.Surface;

import androidx.activity.g0_2;
import androidx.camera.camera2.internal.p1_2;
import androidx.camera.core.impl.o1_2;
import androidx.camera.core.impl.v0_2;
import androidx.camera.view.f0_2;

import camera.CameraInstance;
import camera.ImageReaderHandle;
import camera.SurfaceInfoListener;
import camera.SurfaceRequest;

import com.google.android.gms.common.api.internal.k0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.x_2;
import com.google.firebase.messaging.FirebaseMessagingService;

import executors.Icons;

import io.grpc.h1_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.version.LibraryVersion;
import app.version.VersionProvider;

public final class h_2 implements o1_2.a_2, SurfaceInfoListener, futures.Resolver, callbacks.Callback, handlers.Dispatcher.Handler, Continuation, OnCompleteListener, sync.Guard.Section, com.google.firebase.components.g_2, v0_2.a_2 {
    public final int a;
    public final Object c;
    public final Object b;

    /**
     * The target goes into b and the payload into c, the reverse of the field declaration order.
     */
    public h_2(int kind, Object target, Object payload) {
        this.a = kind;
        this.b = target;
        this.c = payload;
    }

    @Override // androidx.camera.core.impl.o1_2.a_2
    public void c(o1_2 proxy) {
        switch (this.a) {
            case 0:
                ((o1_2.a_2) this.c).c((i_2) this.b);
                return;
            default:
                ((o1_2.a_2) this.c).c((ImageReaderHandle) this.b);
                return;
        }
    }

    @Override // futures.Resolver
    public final Object d(futures.Completer completer) {
        // Case 2 chains work on the camera executor while holding h.a's monitor, and case 3 passes
        // the surface to view.h. Both give the completer to a callback; the default case stores it
        // in the AtomicReference for later completion. Each case returns a descriptive string.
        switch (this.a) {
            case 2:
                androidx.camera.lifecycle.h_2 h = (androidx.camera.lifecycle.h_2) this.b;
                CameraInstance cameraInstance = (CameraInstance) this.c;
                synchronized (h.a) {
                    androidx.camera.core.impl.utils.futures.d_2 f = androidx.camera.core.impl.utils.futures.i_2.f(androidx.camera.core.impl.utils.futures.d_2.a(androidx.camera.core.impl.utils.futures.k_2.c), new g0_2(new functions.InstanceFunction(cameraInstance, 2), 1), Icons.cameraExecutor());
                    f.b(new androidx.camera.core.impl.utils.futures.h_2(0, f, new dispatch.CompletionCallback(6, completer, cameraInstance)), Icons.cameraExecutor());
                }
                return "ProcessCameraProvider-initializeCameraX";
            case 3:
                f0_2 view = (f0_2) this.b;
                Surface surface = (Surface) this.c;
                org.jsoup.helper.j_2.m("TextureViewImpl", "Surface set on Preview.");
                view.h.a(surface, Icons.cameraExecutor(), new androidx.camera.view.b0_2(completer, 1));
                return "provideSurface[request=" + view.h + " surface=" + surface + "]";
            default:
                SurfaceRequest request = (SurfaceRequest) this.b;
                ((AtomicReference) this.c).set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
        }
    }

    @Override // camera.SurfaceInfoListener
    public void b(camera.SurfaceInfo info) {
        androidx.camera.core.processing.g_2 processor = ((androidx.camera.core.processing.d_2) this.b).a;
        rendering.InputFormat format = rendering.InputFormat.DEFAULT;
        // YUV is chosen only when the source supports it and the info requests it. For example,
        // supported but not requested gives DEFAULT.
        if (((SurfaceRequest) this.c).source.supportsYuv() && info.yuvRequested) {
            format = rendering.InputFormat.YUV;
        }
        rendering.Checks.checkFlag((AtomicBoolean) processor.c, true);
        rendering.Checks.checkThread((Thread) processor.e);
        // The flag and thread checks run first, and q runs only on an actual change, so repeating
        // the same format does nothing.
        if (processor.a0 != format) {
            processor.a0 = format;
            processor.q(processor.a);
        }
    }

    @Override // handlers.Dispatcher.Handler
    public void h(handlers.Event event) {
        ((handlers.Dispatcher.Handler) this.b).h(event);
        ((handlers.Dispatcher.Handler) this.c).h(event);
    }

    @Override // com.google.firebase.components.g_2
    public Object i(x_2 container) {
        switch (this.a) {
            case 11:
                String str = (String) this.b;
                return new LibraryVersion(str, ((VersionProvider) this.c).getLibraryVersion((Context) container.a(Context.class)));
            default:
                String sectionName = (String) this.b;
                com.google.firebase.components.b_2 component = (com.google.firebase.components.b_2) this.c;
                try {
                    // The finally block closes the trace section even if the component factory
                    // throws, so begin and end calls stay paired on this thread.
                    Trace.beginSection(sectionName);
                    return component.f.i(container);
                } finally {
                    Trace.endSection();
                }
        }
    }

    @Override // sync.Guard.Section
    public Object m() {
        switch (this.a) {
            case 9:
                scheduling.EventWorker worker = (scheduling.EventWorker) this.b;
                // Case 9 marks the events in c as done. The default case records each map entry's
                // count as dropped under its key. Both return null.
                worker.store.markDone((Iterable) this.c);
                return null;
            default:
                scheduling.EventWorker eventWorker = (scheduling.EventWorker) this.b;
                for (Map.Entry<String, Integer> entry : ((HashMap<String, Integer>) this.c).entrySet()) {
                    eventWorker.metrics.recordDropped(entry.getValue().intValue(), entry.getKey(), events.DropReason.INVALID_PAYLOD);
                }
                return null;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        ((FirebaseMessagingService) this.b).a((Intent) this.c);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        switch (this.a) {
            case 6:
                p1_2 source = (p1_2) this.b;
                k0_2 request = (k0_2) this.c;
                // getResult rethrows if the task failed, so a failure propagates instead of a
                // result being built.
                return Tasks.forResult(((h1_2) task.getResult()).u(request, (io.grpc.f_2) source.c));
            default:
                com.google.firebase.messaging.j_2 store = (com.google.firebase.messaging.j_2) this.b;
                String key = (String) this.c;
                // Removes the key under the store's lock and returns the same task, so its outcome
                // passes through unchanged.
                synchronized (store) {
                    ((collection.RequestMap) store.b).remove(key);
                }
                return task;
        }
    }
}
