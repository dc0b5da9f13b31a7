package tracing

/** The stored trace keys each diagnostics trace flag switches. */
object TraceFlagKeys {
    @JvmStatic
    val launchTraceKeys = arrayOf("sdk_launch_trace", "sdk_launch_trace_start", "sdk_launch_trace_end")

    @JvmStatic
    val featureTraceKeys = arrayOf("sdk_feature_trace", "sdk_feature_trace_start", "sdk_feature_trace_end")
}
