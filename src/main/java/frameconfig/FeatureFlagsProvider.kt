package frameconfig

/** APM's feature flags: the configuration the frame-stats collector is built with. */
interface FeatureFlagsProvider : ConfigRegistry
