package frameconfig

/** APM's configuration as the frame-stats collector keeps it. */
interface ConfigRegistry
