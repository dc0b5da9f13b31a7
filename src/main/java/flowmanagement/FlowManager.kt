package flowmanagement

/**
 * Runs app-flow operations with its provider, support and session provider.
 */
class FlowManager(@JvmField val provider: Any?, @JvmField val support: Any?, @JvmField val sessionProvider: Any?)
