/*
 * Runnable that releases one ImageReaderHandle. Mode 0 calls release without a check, while any
 * other mode releases only a non-null handle and otherwise does nothing.
 */
package androidx.camera.core.imagecapture;

import camera.ImageReaderHandle;

public final class d_2 implements Runnable {
    public final int a;
    public final ImageReaderHandle b;

    public d_2(ImageReaderHandle image, int mode) {
        this.a = mode;
        this.b = image;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                this.b.release();
                return;
            // Only this branch tolerates a null handle.
            default:
                ImageReaderHandle image = this.b;
                if (image != null) {
                    image.release();
                    return;
                }
                return;
        }
    }
}
