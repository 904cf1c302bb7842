/*
 * Implementation of processing.h_2 with only a no-arg constructor; it adds no state or behaviour.
 */
package androidx.camera.core.imagecapture;

public final class j_2 implements androidx.camera.core.processing.h_2 {
    public j_2() {
    }
}
