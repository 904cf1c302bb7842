/*
 * Single-method interface that produces a version string for a given Context.
 */
package app.version;

import android.content.Context;

public interface VersionProvider<T> {
    String getLibraryVersion(Context context);
}
