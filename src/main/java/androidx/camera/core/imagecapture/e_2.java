/*
 * Subclass of m_2 whose d override ignores its int argument and posts a new camera2 h_2 wrapping
 * this instance to the task executor.
 */
package androidx.camera.core.imagecapture;

import executors.Icons;

public final class e_2 extends androidx.camera.core.impl.m_2 {
    public e_2() {
    }

    @Override // androidx.camera.core.impl.m_2
    public final void d(int tagBundleKey) {
        Icons.taskExecutor().execute(new androidx.camera.camera2.internal.h_2(this));
    }
}
