/*
 * Holds one Config value, fixed at construction.
 */
package mlkit.common;

import config.Config;

public final class ConfigHolder {
    public final Config config;

    public ConfigHolder(Config config) {
        this.config = config;
    }
}
