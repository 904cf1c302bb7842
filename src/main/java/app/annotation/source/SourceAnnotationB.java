/*
 * Annotation with no members, kept only in source and dropped at compilation.
 */
package app.annotation.source;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceAnnotationB {
}
