package app.launch.metrics

/**
 * One timed stage of an app launch trace, in microseconds.
 */
class LaunchStage {
    @JvmField
    var startTime: Long = 0L

    @JvmField
    var endTime: Long = 0L
}
