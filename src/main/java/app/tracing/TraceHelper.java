/*
 * Static wrappers around android.os.Trace; setCounter takes the value before the name but forwards
 * them in Trace's name-then-value order.
 */
package app.tracing;

import android.os.Trace;

import app.annotation.PlatformCall;

public abstract class TraceHelper {
    @PlatformCall
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    public static void setCounter(int value, String name) {
        Trace.setCounter(name, value);
    }
}
