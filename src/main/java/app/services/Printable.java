/*
 * Empty interface with StabilityMarker; implementers must provide no methods at all.
 */
package app.services;

import app.marker.StabilityMarker;

@StabilityMarker
public interface Printable {
}
