/*
 * Empty deprecated marker interface with no members.
 */
package legacy;

@Deprecated
public interface LegacyMarker {
}
