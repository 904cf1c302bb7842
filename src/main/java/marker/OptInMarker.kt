/*
 * Declares a documented annotation that is kept in class files but not visible through reflection.
 */
package marker

import meta.MarkerDocumented

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@MarkerDocumented
annotation class OptInMarker
