/*
 * A Stable subtype of Compose MutableState that redeclares value for this package's state types.
 */
package app.compose

import androidx.compose.runtime.Stable

@Stable
interface MutableStateValue<T> : androidx.compose.runtime.MutableState<T> {
    override var value: T
}
