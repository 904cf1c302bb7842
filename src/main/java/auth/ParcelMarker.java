/*
 * Marker interface extending ParcelableType with no members of its own.
 */
package auth;

import parcel.ParcelableType;

public interface ParcelMarker extends ParcelableType {
}
