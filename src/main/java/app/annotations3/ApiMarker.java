/*
 * Marker annotation with no members, usable on types, fields, methods and constructors, and itself
 * annotated with StabilityMarker.
 */
package app.annotations3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import app.marker.StabilityMarker;

@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
@StabilityMarker
public @interface ApiMarker {
}
