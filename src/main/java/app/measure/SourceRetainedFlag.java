/*
 * Annotation kept in source only, marked with the visibility annotation.
 */
package app.measure;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import meta.VisibilityAnnotation;

@Retention(RetentionPolicy.SOURCE)
@VisibilityAnnotation
public @interface SourceRetainedFlag {}
