/*
 * Binds a screen to a StateHolder's lifecycle and session state.
 */
package app.ui2

interface ScreenBinder {
    fun bind(holder: StateHolder)
}
