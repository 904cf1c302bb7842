/*
 * Marker annotation kept in class files but not visible through runtime reflection.
 */
package mlkit.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.marker.StabilityMarker;

@Retention(RetentionPolicy.CLASS)
@StabilityMarker
public @interface ExperimentalFeature {
}
