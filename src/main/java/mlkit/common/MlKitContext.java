/*
 * Keeps one process-wide MlKitContext that owns a component runtime built from discovered
 * registrars. initialize must be called exactly once before getInstance, whose check fails until
 * then; both read or set instance only while holding lock. get checks, through p0_2.i, that this
 * object is still the stored instance before forwarding class lookups to componentRuntime.
 */
package mlkit.common;

import android.content.Context;

import com.google.android.gms.common.internal.p0_2;
import com.google.android.gms.internal.auth.a_2;
import com.google.firebase.components.b_2;
import com.google.firebase.components.e_2;
import com.google.firebase.components.h_2;
import com.google.firebase.components.k_2;
import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import discovery.RegistrarLoader;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class MlKitContext {

    public static final Object lock = new Object();

    public static MlKitContext instance;

    public k_2 componentRuntime;

    public static MlKitContext getInstance() {
        Object obj = lock;
        synchronized (obj) {
            p0_2.i("MlKitContext has not been initialized", instance != null);
            MlKitContext mlKitContext = instance;
            p0_2.g(mlKitContext);
            return mlKitContext;
        }
    }

    /**
     * A second call trips the already-initialized check. The instance is stored before its runtime
     * is built, but since all of this happens under lock, getInstance cannot return it until
     * initialize finishes.
     */
    public static MlKitContext initialize(Context context, Executor executor) {
        Object obj = lock;
        synchronized (obj) {
            p0_2.i("MlKitContext is already initialized", instance == null);
            MlKitContext mlKitContext = new MlKitContext();
            instance = mlKitContext;
            Context applicationContext = context.getApplicationContext();
            // Prefers the application context and falls back to the given context when that is
            // null.
            if (applicationContext != null) {
                context = applicationContext;
            }
            // Registrars found through MlKitComponentDiscoveryService go into the first list; the
            // Context and this MlKitContext, each passed to b_2.c with its class, go into the
            // second.
            ArrayList registrars = new RegistrarLoader(19, context, new e_2(MlKitComponentDiscoveryService.class)).load();
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            a_2 processor = h_2.R;
            arrayList.addAll(registrars);
            arrayList2.add(b_2.c(context, Context.class));
            arrayList2.add(b_2.c(mlKitContext, MlKitContext.class));
            k_2 runtime = new k_2(executor, arrayList, arrayList2, processor);
            mlKitContext.componentRuntime = runtime;
            runtime.k(true);
            return instance;
        }
    }

    public final Object get(Class cls) {
        // Runs only while this object is still the stored instance, then delegates the lookup to
        // componentRuntime.a.
        p0_2.i("MlKitContext has been deleted", instance == this);
        p0_2.g(this.componentRuntime);
        return this.componentRuntime.a(cls);
    }

    public final Context getApplicationContext() {
        // Looks up Context.class through get, so the same instance checks apply.
        return (Context) get(Context.class);
    }
}
