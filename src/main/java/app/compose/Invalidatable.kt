/*
 * Declares one no-argument invalidate call for implementers to define.
 */
package app.compose

interface Invalidatable {
    fun invalidate()
}
