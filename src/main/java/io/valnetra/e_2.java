/*
 * Package-private interface with no members, carrying the Marker and MarkerScope annotations.
 */
package io.valnetra;

import markers.Marker;
import markers.MarkerScope;

@Marker
@MarkerScope
interface e_2 {
}
