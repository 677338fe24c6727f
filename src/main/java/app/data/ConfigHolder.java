/*
 * Holds the value of a ConfigSource, cast to Options once at construction.
 */
package app.data;

import config.ConfigSource;

public final class ConfigHolder {
    public final Options config;

    public ConfigHolder(ConfigSource configSource) {
        this.config = (Options) configSource.value;
    }
}
