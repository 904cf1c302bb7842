/*
 * Single-method callback that receives a StateRecord, with a shared DEFAULT taken from
 * ReadObserverDefaults.
 */
package app.compose

fun interface ReadObserver {
    fun observe(readIntoMethodGroup: StateRecord): Any?

    companion object {
        @JvmField
        val DEFAULT: ReadObserverDefaults = ReadObserverDefaults.INSTANCE
    }
}
