/*
 * Declares a marker interface that adds nothing to BaseMarkerSource.
 */
package base

import markers.BaseMarkerSource

interface BaseMarker : BaseMarkerSource
