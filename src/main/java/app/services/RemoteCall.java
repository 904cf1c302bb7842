/*
 * Empty generic interface with StabilityMarker, its type parameter bounded by Delegate.
 */
package app.services;

import app.delegate.Delegate;
import app.marker.StabilityMarker;

@StabilityMarker
public interface RemoteCall<RemoteT extends Delegate> {
}
