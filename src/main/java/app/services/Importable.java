/*
 * Empty interface with StabilityMarker; implementing it requires no methods at all.
 */
package app.services;

import app.marker.StabilityMarker;

@StabilityMarker
public interface Importable {
}
