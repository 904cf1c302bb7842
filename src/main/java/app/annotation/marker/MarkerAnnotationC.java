/*
 * Declares a marker annotation with no members, for parameters, methods and fields.
 */
package app.annotation.marker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
@pg.d_2
public @interface MarkerAnnotationC {
}
