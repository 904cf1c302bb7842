/*
 * Member-less marker annotation kept only in source and discarded before class files are written.
 */
package app.annotations2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import annotation.VisibilityAnnotation;

@VisibilityAnnotation
@Retention(RetentionPolicy.SOURCE)
public @interface SourceOnlyMarker {
}
