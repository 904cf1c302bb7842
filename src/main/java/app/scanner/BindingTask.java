/*
 * Runs one of three jobs, chosen by kind, using six untyped slots whose types depend on that kind.
 * Kind 0 forwards the other five objects to a call on the first one. Kind 1 measures text inside a
 * nested snapshot, wrapped in a trace section. Any other kind takes a camera provider from a
 * future, builds a preview and an image-analysis use case wired to a barcode scanner, unbinds
 * everything and binds both use cases to a lifecycle owner. The caller must fill each slot with
 * the type its kind expects; otherwise a ClassCastException is thrown when run executes.
 */
package app.scanner;

import android.os.Trace;
import android.util.Log;

import androidx.activity.g0_2;
import androidx.camera.core.impl.a0_2;
import androidx.camera.core.impl.a2_2;
import androidx.camera.core.impl.d0_2;
import androidx.camera.core.impl.i1_2;
import androidx.camera.core.impl.m1_2;
import androidx.camera.core.impl.z1_2;
import androidx.camera.core.processing.p_2;
import androidx.lifecycle.x_2;

import com.google.android.gms.internal.mlkit_vision_barcode.zzwp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxa;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import mlkit.common.j_2;

import app.functions.l_2;

import kotlin.collections.w_2;

import app.ui.premium.g_2;
import app.ui.premium.m0_2;
import app.ui.premium.t_2;
import app.ui.premium.x0_2;

import app.compose.g2_2;

import y2.h_2;
import y2.o_2;

import z.b0_2;
import z.b1_2;
import z.b2_2;
import z.e2_2;
import z.w0_2;
import z.z0_2;

public final class BindingTask implements Runnable {
    /**
     * Selects the branch in run: 0 and 1 have their own cases, and every other value, negative
     * ones included, reaches the scanner-binding branch.
     */
    public final int kind;
    /**
     * Holds the first argument of the chosen job; together with the five slots after it, its type
     * is fixed only by kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Takes kind last and just stores every argument; nothing is checked until run casts the
     * slots.
     */
    public BindingTask(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final void run() {
        // Any Throwable from a branch goes through rethrow, so checked exceptions leave run even
        // though run declares none.
        try {
            switch (this.kind) {
                // The five other slots are passed to c in their stored order, second through
                // sixth.
                case 0:
                    ((androidx.camera.lifecycle.f_2) first).c((d0_2) second, (d0_2) third, (p_2) fourth, (p_2) fifth, (Map.Entry) sixth);
                    return;
                case 1:
                    {
                        // Measures text inside its own mutable snapshot.
                        x0_2 style = (x0_2) first;
                        c5.p_2 layoutDirection = (c5.p_2) second;
                        List list = (List) third;
                        g_2 text = (g_2) fourth;
                        c5.c_2 density = (c5.c_2) fifth;
                        o4.e_2 fontResolver = (o4.e_2) sixth;
                        // Every exit path below, normal or exceptional, must reach
                        // Trace.endSection; for this reason each catch ends the section before
                        // rethrowing.
                        Trace.beginSection("BackgroundTextMeasurement");
                        y2.c_2 snapshot;
                        try {
                            // Only a current snapshot of type y2.c_2 can yield a nested one; any
                            // other type, or a null from C, ends in the exception.
                            h_2 current = o_2.k();
                            y2.c_2 mutableSnapshot = current instanceof y2.c_2 ? (y2.c_2) current : null;
                            if (mutableSnapshot == null || (snapshot = mutableSnapshot.C(null, null)) == null) {
                                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                            }
                        } catch (Throwable error) {
                            Trace.endSection();
                            throw error;
                        }
                        try {
                            // The snapshot returned by j() is handed back to h_2.q in the finally,
                            // so it is restored even when measurement throws.
                            h_2 previous = snapshot.j();
                            try {
                                x0_2 resolvedStyle = m0_2.g(style, layoutDirection);
                                // A null list becomes w_2.a, so t_2 never receives null for it.
                                if (list == null) {
                                    list = w_2.a;
                                }
                                new t_2(text, resolvedStyle, list, density, fontResolver).c();
                            } finally {
                                h_2.q(previous);
                            }
                        } catch (Throwable error) {
                            // On failure the nested snapshot still gets c(), and then the original
                            // error is rethrown; the trace section is closed on the way out.
                            try {
                                throw error;
                            } catch (Throwable pending) {
                                try {
                                    snapshot.c();
                                    throw pending;
                                } catch (Throwable thrown) {
                                    Trace.endSection();
                                    throw thrown;
                                }
                            }
                        }
                        // On success w().b() runs before c(), so c() runs on both the success and
                        // the failure path.
                        try {
                            snapshot.w().b();
                            snapshot.c();
                        } catch (Throwable error) {
                            Trace.endSection();
                            throw error;
                        }
                        Trace.endSection();
                        return;
                    }
                default:
                    {
                        // Binds the preview and the barcode analyzer to the lifecycle.
                        androidx.camera.core.impl.utils.futures.b_2 providerFuture = (androidx.camera.core.impl.utils.futures.b_2) first;
                        ExecutorService executorService = (ExecutorService) second;
                        x_2 lifecycleOwner = (x_2) third;
                        androidx.camera.view.p_2 previewView = (androidx.camera.view.p_2) fourth;
                        g2_2 resultState = (g2_2) fifth;
                        l_2 onResult = (l_2) sixth;
                        // If get() throws, the exception reaches the outer catch and leaves run,
                        // and nothing below runs.
                        androidx.camera.lifecycle.h_2 processCameraProvider = (androidx.camera.lifecycle.h_2) providerFuture.get();
                        b2_2 previewBuilder = new b2_2();
                        a2_2 previewConfig = new a2_2(z1_2.a(previewBuilder.a));
                        m1_2.O(previewConfig);
                        e2_2 preview = new e2_2(previewConfig);
                        preview.p = e2_2.w;
                        preview.C(previewView.getSurfaceProvider());
                        w0_2 analysisBuilder = new w0_2();
                        // Option i1_2.b is set to 0 on the builder before the options are frozen
                        // into the config; later builder changes would not reach analysisConfig.
                        analysisBuilder.a.l0(i1_2.b, 0);
                        z1_2 analysisOptions = z1_2.a(analysisBuilder.a);
                        i1_2 analysisConfig = new i1_2(analysisOptions);
                        m1_2.O(analysisConfig);
                        z0_2 imageAnalysis = new z0_2(analysisConfig);
                        // The scanner task comes from the registry map keyed by the default
                        // options, and the executor comes from the registry's own supplier.
                        com.google.mlkit.vision.barcode.internal.c_2 scannerRegistry = (com.google.mlkit.vision.barcode.internal.c_2) j_2.c()
                                .a(com.google.mlkit.vision.barcode.internal.c_2.class);
                        scannerRegistry.getClass();
                        ld.b_2 defaultOptions = com.google.mlkit.vision.barcode.internal.d_2.q;
                        com.google.mlkit.vision.barcode.internal.h_2 scannerTask = (com.google.mlkit.vision.barcode.internal.h_2) scannerRegistry.a.get(defaultOptions);
                        Executor executor = (Executor) scannerRegistry.b.a.get();
                        // When a_2.c() is true the logger name is "barcode-scanning"; when it is
                        // false it is "play-services-mlkit-barcode-scanning".
                        zzwp logger = zzxa.zzb(true != com.google.mlkit.vision.barcode.internal.a_2.c()
                                ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
                        com.google.mlkit.vision.barcode.internal.d_2 scanner = new com.google.mlkit.vision.barcode.internal.d_2(scannerTask,
                                executor, logger);
                        // The analyzer carries the scanner, the result state and the onResult
                        // callback, so scan results flow back through those two objects.
                        androidx.camera.camera2.internal.z0_2 analyzer = new androidx.camera.camera2.internal.z0_2(scanner, resultState,
                                onResult, 5);
                        // The locks are taken in the order imageAnalysis.p, then
                        // analyzerHolder.f0, so that the callback and its executor are swapped
                        // together. m() runs only when no analyzer was set before.
                        synchronized (imageAnalysis.p) {
                            b1_2 analyzerHolder = imageAnalysis.o;
                            g0_2 callback = new g0_2(analyzer, 26);
                            synchronized (analyzerHolder.f0) {
                                analyzerHolder.a = callback;
                                analyzerHolder.q = executorService;
                            }
                            if (imageAnalysis.q == null) {
                                imageAnalysis.m();
                            }
                            imageAnalysis.q = analyzer;
                        }
                        // Failures while unbinding or binding are only logged under the SCANNER
                        // tag; run then returns normally, and the camera is left without the new
                        // use cases.
                        try {
                            processCameraProvider.getClass();
                            // This trace section covers only the unbind step, and the finally
                            // closes it even when the factory check throws.
                            Trace.beginSection(org.jsoup.helper.j_2.T("CX:unbindAll"));
                            try {
                                db.d_2.d();
                                // When cameraX is null the coordinator reset is skipped, but
                                // processCameraProvider.c.s() still runs.
                                b0_2 cameraX = processCameraProvider.d;
                                if (cameraX != null) {
                                    a0_2 cameraFactory = cameraX.f;
                                    if (cameraFactory == null) {
                                        throw new IllegalStateException("CameraX not initialized yet.");
                                    }
                                    x.a_2 coordinator = cameraFactory.d();
                                    // Listeners hear the move from the old mode to 0 only when the
                                    // mode was nonzero; mode 2 also clears c before the mode is
                                    // reset to 0.
                                    if (coordinator.e != 0) {
                                        ArrayList listeners = coordinator.a;
                                        int size = listeners.size();
                                        for (int i = 0; i < size; i++) {
                                            ((a0.a_2.b_2) listeners.get(i)).a(coordinator.e, 0);
                                        }
                                    }
                                    if (coordinator.e == 2) {
                                        coordinator.c.clear();
                                    }
                                    coordinator.e = 0;
                                }
                                processCameraProvider.c.s();
                            } finally {
                                Trace.endSection();
                            }
                            // The camera selector is always z.x_2.c; to change which camera is
                            // used, change this constant.
                            z.x_2 cameraSelector = z.x_2.c;
                            cameraSelector.getClass();
                            // Preview and imageAnalysis are bound in one call, so they share the
                            // same lifecycle owner and selector.
                            processCameraProvider.b(lifecycleOwner, cameraSelector, preview, imageAnalysis);
                        } catch (Exception e) {
                            Log.e("SCANNER", "Use case binding failed", e);
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets the
        // original Throwable be thrown unchanged. The method never returns, and its return type
        // exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
