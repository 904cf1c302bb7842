/*
 * Opens the app-private SharedPreferences file named quote_studio_presets for the given context.
 */
package app.firefly.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class QuotePresetStore {

    public final SharedPreferences prefs;

    public QuotePresetStore(Context context) {
        // getClass on the context throws a NullPointerException for a null context before the
        // preferences are opened.
        context.getClass();

        prefs = context.getSharedPreferences(
                "quote_studio_presets",
                Context.MODE_PRIVATE
        );
    }
}
