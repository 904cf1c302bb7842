/*
 * Marker interface with no members.
 */
package mlkit.common;

import app.marker.StabilityMarker;

@StabilityMarker
public interface MarkerInterface {
}
