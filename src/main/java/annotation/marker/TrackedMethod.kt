/*
 * Marker annotation for functions, stored in compiled binaries but invisible to runtime
 * reflection.
 */
package annotation.marker

import docs.MarkerDocumented
import meta.MarkerInherited
import meta.MarkerRetention

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@MarkerRetention
@MarkerInherited
@MarkerDocumented
annotation class TrackedMethod
