package config;

/** Told when a configuration switch changes. */
public interface ConfigListener {
    void onChanged(boolean enabled);
}
