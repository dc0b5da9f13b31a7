package app.replay.config

/**
 * Session-replay configurations.
 */
interface ReplayConfigurations
