/*
 * Marker interface adding nothing to TraceMarker; it declares no members.
 */
package app.support

interface FrameMarker : TraceMarker
