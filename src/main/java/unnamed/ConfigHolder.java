/*
 * Holds one ConfigValue in a public final field that the constructor assigns once.
 */
package unnamed;

public final class ConfigHolder {
    public final ConfigValue config;

    public ConfigHolder(ConfigValue config) {
        this.config = config;
    }
}
