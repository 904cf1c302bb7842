/*
 * No-member annotation whose SOURCE retention keeps it out of class files.
 */
package app.retention;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Mode {

}
