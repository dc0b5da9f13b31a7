package app.timing

/**
 * One stage of an app launch (app creation, activity creation, activity start): when it began,
 * on the monotonic clock and on the wall clock (both in µs), the screen it ran for, and when it
 * ended (null while it runs). stageType tells how the stage was measured.
 */
class LaunchStageData(
    @JvmField val startIntervalMicros: Long,
    @JvmField val stageType: Int,
    @JvmField val screenName: String,
    @JvmField val startTimeMicros: Long,
) {
    @JvmField
    var endTime: Long? = null
}
