/*
 * Marker annotation kept in compiled binaries but not visible through reflection.
 */
package app.support

import app.annotation.MarkerRetention
import app.core.MarkerDocumented

@Retention(AnnotationRetention.BINARY)
@MarkerRetention
@MarkerDocumented
annotation class ComposeMarker
