/*
 * Mutable holder for two ImageReaderHandle slots and one a_2 input, all null after construction.
 */
package androidx.camera.core.imagecapture;

import camera.ImageReaderHandle;

public final class f_2 implements androidx.camera.core.processing.f_2 {
    public ImageReaderHandle a;
    public ImageReaderHandle b;
    public a_2 c;

    public f_2() {
    }
}
