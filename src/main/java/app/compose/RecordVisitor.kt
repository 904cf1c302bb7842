/*
 * Single-method functional interface that is called with a StateRecord and returns any result.
 */
package app.compose

fun interface RecordVisitor {

    fun visitRecord(mangledState: StateRecord): Any?
}
