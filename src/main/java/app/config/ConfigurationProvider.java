package app.config;

/**
 * Gives a feature's configuration values (by key, with a default).
 */
public interface ConfigurationProvider {
    boolean getBoolean(String key, boolean defaultValue);
}
