/*
 * Caches one value per key, computing it with create on the first request for that key.
 */
package mlkit.common;

import java.util.HashMap;
import java.util.Map;

import annotation.DocExportLambda;
import annotation.AccentStyle;

import app.marker.StabilityMarker;

public abstract class Memoizer {

    @DocExportLambda
    private final Map cache = new HashMap();

    public abstract Object create(final Object key);

    public @StabilityMarker
    @AccentStyle
    Object get(@AccentStyle Object key) {
        // create runs while the cache lock is held, so each key is created at most once, but a
        // slow create blocks every other lookup; containsKey decides, so a null result is cached
        // too.
        synchronized (cache) {
            if (!cache.containsKey(key)) {
                Object value = create(key);
                cache.put(key, value);
                return value;
            }
            return cache.get(key);
        }
    }
}
