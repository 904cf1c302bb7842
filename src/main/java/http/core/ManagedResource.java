/*
 * Marker subtype of CloseableResource that adds no methods of its own.
 */
package http.core;

public interface ManagedResource extends CloseableResource {
}
