/*
 * Pairs a SharedPreferences instance with the set of keys to migrate from it.
 */
package app.datastore2;

import android.content.SharedPreferences;

import java.util.Set;

public final class PreferenceSnapshot {

    public final SharedPreferences sharedPreferences;

    public final Set keysToMigrate;

    public PreferenceSnapshot(SharedPreferences sharedPreferences, Set keysToMigrate) {
        // A null preferences object fails fast with NullPointerException, but keysToMigrate is
        // stored unchecked.
        sharedPreferences.getClass();
        this.sharedPreferences = sharedPreferences;
        this.keysToMigrate = keysToMigrate;
    }
}
