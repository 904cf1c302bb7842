/*
 * Gathers several small callback and helper implementations in one class, where the int field a
 * chooses the behaviour of i and then. Each static helper builds a message and throws an exception
 * of one specific type, so callers use them as one-line failure exits. i returns a
 * ScheduledExecutorService or another object chosen by a. then turns a completed Task into a value
 * or an exception, also chosen by a, and rethrows any Throwable unchecked through sneakyThrow.
 * apply serialises its argument into a byte array.
 */
package com.google.android.gms.internal.auth;

import android.os.Bundle;
import android.util.Log;

import androidx.camera.camera2.internal.p1_2;
import androidx.fragment.app.n;

import authcallback.AuthCallback;
import dispatch.DispatchHandler;
import encoding.NavigationResult;
import mapping.Mapper;
import messaging.CacheListener;
import app.ui.premium.CoroutineErrors;
import signal.Signal;
import signal.SignalSource;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.internal.zzce;
import com.google.android.recaptcha.internal.zznm;
import com.google.android.recaptcha.internal.zznn;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.g_2;
import com.google.firebase.components.h_2;
import com.google.firebase.components.r_2;
import com.google.firebase.components.x_2;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.firestore.util.s_2;
import com.google.firebase.firestore.util.v_2;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.p_2;

import io.grpc.s2_2;
import io.grpc.t2_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import firestore.FirestoreCode;
import firestore.FirestoreException;

public final class a_2 implements h_2, SignalSource.Listener, g_2, Mapper, Continuation, s_2, OnSuccessListener, AuthCallback, DispatchHandler {
    /**
     * A value that matches no case in i or then falls to that method's default branch.
     */
    public final int a;


    public a_2(int i) {
        this.a = i;
    }

    /**
     * The p1_2 source is not kept. The selector is fixed at 27, which matches no case in i or
     * then, so both methods take their default branch.
     */
    public a_2(p1_2 source) {
        this.a = 27;
    }

    public static void c() throws zznm {
        throw new zznm("Protocol message tag had invalid wire type.");
    }

    /**
     * Both numbers are appended with no separator, so d(5, 10) produces "Length too large: 510".
     */
    public static void d(int i, int i2) {
        StringBuilder sb = new StringBuilder("Length too large: ");
        sb.append(i);
        sb.append(i2);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * The ints and the cause are wrapped in zzce and thrown unchecked, so this call never returns
     * normally.
     */
    public static void e(int i, int i2, Throwable th) {
        throw sneakyThrow(new zzce(i, i2, th));
    }

    /**
     * obj must be non-null, because obj.toString() is called while building the message; a null
     * raises NullPointerException instead.
     */
    public static void f(int i, Object obj) {
        StringBuilder sb = new StringBuilder("Source subfield ");
        sb.append(i);
        sb.append(" is present but null: ");
        sb.append(obj.toString());
        throw new IllegalStateException(sb.toString());
    }

    /**
     * The value and the object are appended back to back, so g("x", 7) produces "Integer value
     * 7x".
     */
    public static void g(Object obj, long j) throws com.google.android.gms.internal.fido.zzdh {
        StringBuilder sb = new StringBuilder("Integer value ");
        sb.append(j);
        sb.append(obj);
        throw new com.google.android.gms.internal.fido.zzdh(sb.toString());
    }

    public static void j(Object obj, Object obj2, String str) {
        throw new n(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    /**
     * The message is the prefix str followed by obj. n below builds the same message and the same
     * exception type.
     */
    public static void k(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void l(String str) throws GeneralSecurityException {
        throw new GeneralSecurityException(str);
    }

    /**
     * The three objects follow the prefix with no separators, and the result is thrown as an
     * unchecked RuntimeException.
     */
    public static void m(String str, Object first, Object second, Object third) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        throw new RuntimeException(sb.toString());
    }

    public static void n(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void o(String str) throws com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzer {
        throw new com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzer(str);
    }

    public static void p(String str) throws com.google.android.gms.internal.play_billing.zzfq {
        throw new com.google.android.gms.internal.play_billing.zzfq(str);
    }

    public static void q(String str) throws zznn {
        throw new zznn(str);
    }

    @Override
    public List a(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    /**
     * The argument is encoded with the shared encoder p_2.a into an in-memory stream. An
     * IOException during encoding is swallowed, so the caller gets whatever bytes were written
     * before the failure, possibly an empty array.
     */
    @Override
    public Object apply(Object obj) {
        CacheListener cacheListener = (CacheListener) obj;
        // Calling getClass() on the argument and on the encoder raises NullPointerException up
        // front if either one is null.
        cacheListener.getClass();
        NavigationResult encoder = p_2.a;
        encoder.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            encoder.encode(cacheListener, byteArrayOutputStream);
        } catch (IOException e) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public void b(com.google.firebase.firestore.auth.e_2 user) {
        String str = String.valueOf(user);
    }

    @Override
    public void h(Signal signal) {
    }

    /**
     * Cases 13, 14 and 15 fetch a ScheduledExecutorService from ExecutorsRegistrar.a, c and b
     * respectively. Case 16 returns p_2.INSTANCE. Any other value of a hands the container to
     * FirebaseInstallationsRegistrar.a.
     */
    @Override 
    public Object i(x_2 container) {
        r_2 executor;
        switch (this.a) {
            case 13:
                executor = ExecutorsRegistrar.a;
                return (ScheduledExecutorService) executor.get();
            case 14:
                executor = ExecutorsRegistrar.c;
                return (ScheduledExecutorService) executor.get();
            case 15:
                executor = ExecutorsRegistrar.b;
                return (ScheduledExecutorService) executor.get();
            case 16:
                executor = ExecutorsRegistrar.a;
                return com.google.firebase.concurrent.p_2.INSTANCE;
            default:
                return FirebaseInstallationsRegistrar.a(container);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ((io.grpc.h_2) obj).b();
    }

    @Override
    public Object then(Task task) {
        try {
            switch (this.a) {
                // A failed task becomes a failed Task carrying the same exception. On success,
                // getClass() on the result rejects null, then CoroutineErrors.reportEmptyResult is
                // called, and null is returned only if that call returns.
                case 18:
                    if (!task.isSuccessful()) {
                        return Tasks.forException(task.getException());
                    }
                    task.getResult().getClass();
                    CoroutineErrors.reportEmptyResult();
                    return null;
                // Success yields the task's Void result. On failure, s2_2 and t2_2 are first
                // converted through v_2.f from their a field. A FirestoreException is then
                // rethrown as it is, and anything else is wrapped with code UNKNOWN, keeping the
                // original as the cause.
                case 22:
                    if (task.isSuccessful()) {
                        return (Void) task.getResult();
                    }
                    Exception exception = task.getException();
                    if (exception instanceof s2_2) {
                        s2_2 statusException = (s2_2) exception;
                        exception = v_2.f(statusException.a);
                    } else if (exception instanceof t2_2) {
                        t2_2 statusRuntimeException = (t2_2) exception;
                        exception = v_2.f(statusRuntimeException.a);
                    }
                    if (exception instanceof FirestoreException) {
                        throw exception;
                    }
                    throw new FirestoreException(exception.getMessage(), FirestoreCode.UNKNOWN, exception);
                // Cases 24 and 25 ignore the task and return the fixed values 403 and -1.
                case 24:
                    return 403;
                case 25:
                    return -1;
                // getResult(IOException.class) rethrows an IOException failure unchanged.
                // "registration_id" takes priority over "unregistered", and "error" is read only
                // when neither is present. "RST" is reported as INSTANCE_ID_RESET and any other
                // error value is reported as itself. A missing error, or a null bundle, is
                // reported as SERVICE_NOT_AVAILABLE.
                default:
                    Bundle bundle = (Bundle) task.getResult(IOException.class);
                    if (bundle != null) {
                        String string = bundle.getString("registration_id");
                        if (string != null) {
                            return string;
                        }
                        String string2 = bundle.getString("unregistered");
                        if (string2 != null) {
                            return string2;
                        }
                        string = bundle.getString("error");
                        if ("RST".equals(string)) {
                            CoroutineErrors.reportError("INSTANCE_ID_RESET");
                        } else if (string != null) {
                            CoroutineErrors.reportError(string);
                        } else {
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            CoroutineErrors.reportError("SERVICE_NOT_AVAILABLE");
                        }
                    } else {
                        CoroutineErrors.reportError("SERVICE_NOT_AVAILABLE");
                    }
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so thrown passes through unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
