/*
 * Package-private interface declaring no members; implementing it adds no methods or state.
 */
package androidx.camera.core.imagecapture;

interface m_2 {
}
