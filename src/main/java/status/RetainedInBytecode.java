/*
 * Marker annotation kept in class files but not available through runtime reflection.
 */
package status;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RetainedInBytecode {
}
