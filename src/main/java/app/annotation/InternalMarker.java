/*
 * Declares an empty marker interface carrying the visibility annotation.
 */
package app.annotation;

import meta.VisibilityAnnotation;

@VisibilityAnnotation
public interface InternalMarker {}
