/*
 * Asks for a runtime permission once, from a coroutine, when it has not been granted yet. The
 * current grant state is read from permissionGranted. Variant 0 asks for CAMERA. Variant 1 asks
 * for POST_NOTIFICATIONS, and only on API 33 or newer. Both create and invoke build a new instance
 * with the same launcher, state and variant, and invoke runs that instance's body right away.
 */
package app.firefly.ui;

import android.os.Build;

import com.zalnelor.fireflybookdiary.MainActivity;

import app.activity.CoroutineScopeHolder;
import app.compose.MutableStateValue;
import app.compose.State;
import app.concurrent.CoroutineScope;
import app.coroutines.Continuation2;
import app.coroutines.internal.SuspendLambda;
import app.functions.Function2;
import app.lang.Unit;

public final class PermissionRequest extends SuspendLambda implements Function2 {
    public final int variant;
    /**
     * Its launch method takes the permission name to request.
     */
    public final CoroutineScopeHolder permissionLauncher;
    public final MutableStateValue permissionGranted;

    public PermissionRequest(CoroutineScopeHolder coroutineScopeHolder, MutableStateValue mutableStateValue, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.variant = i;
        this.permissionLauncher = coroutineScopeHolder;
        this.permissionGranted = mutableStateValue;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        switch (variant) {
            case 0:
                return new PermissionRequest(permissionLauncher, permissionGranted, completion, 0);
            default:
                return new PermissionRequest(permissionLauncher, permissionGranted, completion, 1);
        }
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = variant;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation2 = (Continuation2) obj2;
        switch (i) {
            case 0:
                ((PermissionRequest) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((PermissionRequest) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScopeHolder coroutineScopeHolder = permissionLauncher;
        State observable = permissionGranted;
        switch (i) {
            case 0:
                androidx.camera.core.impl.utils.f_2.M(obj);
                // The grant state is read once per run. If it is already true, nothing is
                // launched.
                if (!((Boolean) observable.getValue()).booleanValue()) {
                    coroutineScopeHolder.launch("android.permission.CAMERA");
                }
                return unit;
            default:
                androidx.camera.core.impl.utils.f_2.M(obj);
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices
                // never get a request.
                if (!((Boolean) observable.getValue()).booleanValue() && Build.VERSION.SDK_INT >= 33) {
                    coroutineScopeHolder.launch("android.permission.POST_NOTIFICATIONS");
                }
                return unit;
        }
    }
}
