/*
 * Annotation for functions only, discarded after compilation and visible only in source.
 */
package app.compose

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class MethodMarker
