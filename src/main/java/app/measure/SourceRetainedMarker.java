/*
 * Source-only annotation that also carries the visibility annotation.
 */
package app.measure;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import meta.VisibilityAnnotation;

@Retention(RetentionPolicy.SOURCE)
@VisibilityAnnotation
public @interface SourceRetainedMarker {}
