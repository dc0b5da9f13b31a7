package app.screenloading;

import app.config.FeatureConfig;
import app.logging.PerfLogger;

/**
 * Measures how long screens take to load, while its feature (config) is on.
 */
public class ScreenLoadingHandler {
    public final PerfLogger logger;
    public final FeatureConfig config;

    public ScreenLoadingHandler(PerfLogger logger, FeatureConfig config) {
        this.logger = logger;
        this.config = config;
    }
}
