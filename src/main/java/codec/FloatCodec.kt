/*
 * Stable-marked StateHolder of Float values, declaring no members of its own.
 */
package codec

import state.StableMarker
import state.StateHolder

@StableMarker
interface FloatCodec : StateHolder<Float>
