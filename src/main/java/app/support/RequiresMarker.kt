/*
 * Empty marker interface tagged with ApiMarker, declaring no members.
 */
package app.support

import app.compose.ApiMarker

@ApiMarker
interface RequiresMarker
