package flags

/** Process-wide facts about the SDK's state that its tasks record. */
object SdkFlags {
    // Set when the SDK was turned off because the device ran low on memory.
    @JvmField
    @Volatile
    var disabledOnLowMemory = false
}
