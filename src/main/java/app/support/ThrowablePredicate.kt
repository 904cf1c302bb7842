/*
 * Single-method test of a throwable and its parameters, writable as a lambda.
 */
package app.support

fun interface ThrowablePredicate {
    fun matches(cause: Throwable, parameters: Any?): Boolean
}
