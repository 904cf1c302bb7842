/*
 * Annotation for functions only, kept in binaries and shown in the generated documentation of
 * annotated functions.
 */
package app.compose

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodDocumented
