/*
 * Opt-in marker annotation, kept in class files but not retained at runtime.
 */
package camera.control.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import optin.OptInMarker;

@OptInMarker
@Retention(RetentionPolicy.CLASS)
public @interface CameraControlAnnotation {
}
