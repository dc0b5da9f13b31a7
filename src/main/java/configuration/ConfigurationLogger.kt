package configuration

/**
 * Logs why a configuration stops an operation; kind names the operation.
 */
class ConfigurationLogger(@JvmField val logger: Any?, @JvmField val kind: Int)
