package app.components

/**
 * Services of the SDK handed to a pipeline; kind names the set.
 */
class AppServices(@JvmField val kind: Int)
