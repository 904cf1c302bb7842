/*
 * Annotation for types and packages, kept in class files but not at runtime, and listed in
 * generated docs.
 */
package app.marker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.PACKAGE})
@meta.MetaMarker
@StabilityMarker
public @interface ApiMarker {
}
