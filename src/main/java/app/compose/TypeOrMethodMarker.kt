/*
 * Source-only annotation allowed on classes and functions and dropped after compilation.
 */
package app.compose

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION
)
annotation class TypeOrMethodMarker
