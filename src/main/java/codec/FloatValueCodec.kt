/*
 * Stable-marked refinement of FloatCodec that adds no members or behaviour.
 */
package codec

import state.StableMarker

@StableMarker
interface FloatValueCodec : FloatCodec
