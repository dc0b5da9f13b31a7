package push

/** Registers the push token with the backend and tells its listener (if any) when that is done. */
open class PushTokenRegistrar(val listener: Any?)
