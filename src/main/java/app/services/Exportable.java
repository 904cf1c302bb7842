/*
 * Empty interface with StabilityMarker; it declares no methods to implement.
 */
package app.services;

import app.marker.StabilityMarker;

@StabilityMarker
public interface Exportable {
}
