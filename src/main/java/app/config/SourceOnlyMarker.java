package app.config;

import app.marker.StabilityMarker;

import com.google.android.gms.common.internal.b0_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Without a Target, this may be placed on declarations of any kind.
 */
@Retention(RetentionPolicy.SOURCE)
@StabilityMarker
@b0_2
public @interface SourceOnlyMarker {
    // Source-only marker; not retained in class files.
}
