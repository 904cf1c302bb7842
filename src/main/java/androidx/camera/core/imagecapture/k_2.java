/*
 * Package-private interface with no members, usable only by name inside this package.
 */
package androidx.camera.core.imagecapture;

interface k_2 {
}
