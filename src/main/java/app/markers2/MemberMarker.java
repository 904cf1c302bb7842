/*
 * Marker annotation for fields and methods, recorded in class files but not visible through
 * runtime reflection.
 */
package app.markers2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface MemberMarker {
}
