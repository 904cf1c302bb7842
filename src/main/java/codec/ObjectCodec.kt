/*
 * Stable-marked StateHolder over nullable values of any type, adding no members.
 */
package codec

import state.StableMarker
import state.StateHolder

@StableMarker
interface ObjectCodec : StateHolder<Any?>
