/*
 * Interface with no members, so implementing it adds no methods.
 */
package androidx.camera.core.imagecapture;

public interface g_2 {
}
