/*
 * Per-instance state created from a Party config. The constructor records the creation time in
 * milliseconds and starts the instance enabled. It builds an Emitter from the config's emitter and
 * the system display density, and starts with an empty entries list.
 */
package app.geometry;

import android.content.res.Resources;

import emission.Emitter;

import java.util.ArrayList;

public final class ItemState {
    public final long createdAt;
    public final Emitter dimensions;
    public final boolean enabled;
    public final ArrayList entries;
    public final Party config;

    public ItemState(Party emitterConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.config = emitterConfig;
        this.createdAt = currentTimeMillis;
        this.enabled = true;
        this.dimensions = new Emitter(emitterConfig.emitter, density);
        this.entries = new ArrayList();
    }
}
