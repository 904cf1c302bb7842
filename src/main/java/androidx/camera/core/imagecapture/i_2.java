/*
 * Decorator around another o1_2: dimension and format getters, close, f and getSurface forward
 * unchanged to the delegate. The two image-returning methods pass each result through d, which
 * wraps it as a SizedImageProxy. Listener registration wraps the listener in an h_2 of kind 0, so
 * callbacks receive this wrapper instead of the delegate. Images obtained through callbacks are
 * therefore wrapped too.
 */
package androidx.camera.core.imagecapture;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.b3_2;
import androidx.camera.core.impl.o1_2;

import camera.SizedImageProxy;

import java.util.concurrent.Executor;

public final class i_2 implements o1_2 {
    public final o1_2 a;

    public i_2(o1_2 delegate) {
        this.a = delegate;
    }

    @Override // androidx.camera.core.impl.o1_2
    public final int a() {
        return this.a.a();
    }

    @Override // androidx.camera.core.impl.o1_2
    public final int b() {
        return this.a.b();
    }

    @Override // androidx.camera.core.impl.o1_2
    public final androidx.camera.core.d_2 c() {
        return d(this.a.c());
    }

    @Override // androidx.camera.core.impl.o1_2
    public final void close() {
        this.a.close();
    }

    @Override // androidx.camera.core.impl.o1_2
    public final int e() {
        return this.a.e();
    }

    @Override // androidx.camera.core.impl.o1_2
    public final void f() {
        this.a.f();
    }

    @Override // androidx.camera.core.impl.o1_2
    public final int g() {
        return this.a.g();
    }

    @Override // androidx.camera.core.impl.o1_2
    public final Surface getSurface() {
        return this.a.getSurface();
    }

    @Override // androidx.camera.core.impl.o1_2
    public final androidx.camera.core.d_2 h() {
        return d(this.a.h());
    }

    @Override // androidx.camera.core.impl.o1_2
    public final void i(o1_2.a_2 listener, Executor executor) {
        h_2 callback = new h_2(0, this, listener);
        // The delegate calls back the h_2, which substitutes this wrapper for the delegate before
        // invoking the caller's listener.
        this.a.i(callback, executor);
    }

    public static SizedImageProxy d(androidx.camera.core.d_2 image) {
        // A null image, when none is available, yields null instead of a wrapper.
        if (image == null) {
            return null;
        }
        // The Size is built as width b() and height a(), taken from the image itself.
        return new SizedImageProxy(image, new Size(image.b(), image.a()), new androidx.camera.core.internal.c_2(new androidx.camera.core.streamsharing.l_2(null, image.t0().b(), b3_2.b)));
    }
}
