package app.listeners3;

import app.repro3.ConfigProvider;
import app.repro3.ConfigurationListener;

/**
 * Listener that combines {@link ConfigurationListener} and {@link ConfigProvider}.
 *
 * @see ConfigurationListener
 * @see ConfigProvider
 */
public interface CombinedCallback extends ConfigurationListener, ConfigProvider {
    /**
     * Interface fields are implicitly public static final, so every implementer inherits this
     * constant.
     */
    int DEFAULT_MODE = 0;
}
