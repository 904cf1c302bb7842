/*
 * Deprecated empty marker interface that adds no methods to implementers.
 */
package http.marker;

@Deprecated
public interface LegacyApi {
}
