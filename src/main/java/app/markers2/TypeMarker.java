/*
 * Documented marker annotation for types, kept in class files but not readable through runtime
 * reflection.
 */
package app.markers2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface TypeMarker {
}
