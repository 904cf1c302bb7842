/*
 * Documented annotation kept in binaries, allowed on functions, type parameters and type uses.
 */
package app.compose

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.TYPE
)
annotation class TypeMarker
