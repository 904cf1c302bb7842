/*
 * Annotation for functions only, kept in binaries but not visible through reflection, and itself
 * marked with TargetMarker.
 */
package app.compose

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@TargetMarker
annotation class MethodAnnotation
