/*
 * Marker interface with two type parameters, carrying the CreatorMarker annotation.
 */
package creators

import markers.CreatorMarker

@CreatorMarker
interface Creator<T, D>
