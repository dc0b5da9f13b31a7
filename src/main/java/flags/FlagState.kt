package flags

/** A flag that work turns on and off, read from any thread. */
class FlagState(@Volatile var active: Boolean)
