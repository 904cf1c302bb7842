/*
 * Class load copies an empty map into two read-only maps, one for latency counts and one for error
 * counts, and checks each against null with a named message. Instances carry a names set.
 */
package app.telemetry;

import app.audio.AudioQuoteIcons;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class SampledSpanCounts {
    public final HashSet names = new HashSet();

    static {
        // The empty map is checked under the latency name before either copy is made.
        Map emptyMap = Collections.emptyMap();
        AudioQuoteIcons.requireNamed(emptyMap, "numbersOfLatencySampledSpans");
        Map unmodifiableMap = Collections.unmodifiableMap(new HashMap(emptyMap));
        Map unmodifiableMap2 = Collections.unmodifiableMap(new HashMap(emptyMap));
        if (unmodifiableMap != null) {
            if (unmodifiableMap2 == null) {
                com.google.gson.a_2.t("Null numbersOfErrorSampledSpans");
            }
        } else {
            com.google.gson.a_2.t("Null numbersOfLatencySampledSpans");
        }
    }
}
