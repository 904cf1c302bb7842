/*
 * Package-private, memberless interface that carries VisibilityAnnotation and nothing else.
 */
package androidx.camera.core.imagecapture;

import annotation.VisibilityAnnotation;

@VisibilityAnnotation
interface n {
}
