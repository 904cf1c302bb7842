/*
 * Routes back handling to whichever dispatcher was supplied, preferring the navigation event
 * dispatcher over the OnBackPressedDispatcher. The constructor fails when both are null, so
 * neither method reaches its Unreachable call. registerCallback attaches the callback held on the
 * k0_2 argument, and dispatchBack calls e() on the matching callback in the same preference order.
 * Both methods should therefore get a k0_2 whose fields match the chosen dispatcher.
 */
package navigation;

import app.capture.ActiveFilterLambda;
import app.ui.premium.CoroutineErrors;

import androidx.activity.d0_2;
import androidx.activity.e0_2;
import androidx.activity.f0_2;
import androidx.activity.j0_2;
import androidx.appcompat.app.k0_2;

import com.google.firebase.messaging.v_2;

public final class BackNavigationHandler {
    public final v_2 navEventDispatcher;
    public final j0_2 onBackDispatcher;

    public BackNavigationHandler(v_2 navEventDispatcher, j0_2 onBackDispatcher) {
        this.navEventDispatcher = navEventDispatcher;
        this.onBackDispatcher = onBackDispatcher;
        // The ternary yields null only when both arguments are null, and the throw null after fail
        // stops construction in that case.
        if ((navEventDispatcher == null ? onBackDispatcher : navEventDispatcher) == null) {
            CoroutineErrors.fail("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
            throw null;
        }
    }

    public final void registerCallback(k0_2 lifecycleOwner) {
        v_2 zoom = navEventDispatcher;
        if (zoom != null) {
            v_2.k(zoom, (BackPressCallback) lifecycleOwner.b);
            return;
        }
        j0_2 onBackPressedDispatcher = onBackDispatcher;
        if (onBackPressedDispatcher != null) {
            e0_2 imageBitmap = (ActiveFilterLambda) lifecycleOwner.a;
            imageBitmap.getClass();
            f0_2 palette = new f0_2(imageBitmap, null);
            d0_2 renderCallback = new d0_2(imageBitmap, palette);
            imageBitmap.a.add(renderCallback);
            v_2.k(onBackPressedDispatcher.b().c, renderCallback);
            return;
        }
        CoroutineErrors.unreachable("Unreachable");
    }

    public final void dispatchBack(k0_2 lifecycleOwner) {
        if (navEventDispatcher != null) {
            ((BackPressCallback) lifecycleOwner.b).e();
            return;
        }
        if (onBackDispatcher != null) {
            ((ActiveFilterLambda) lifecycleOwner.a).e();
            return;
        }
        CoroutineErrors.unreachable("Unreachable");
    }
}
