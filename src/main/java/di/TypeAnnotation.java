/*
 * Marker for types only. With no retention given, it defaults to class-file retention.
 */
package di;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface TypeAnnotation {
}
