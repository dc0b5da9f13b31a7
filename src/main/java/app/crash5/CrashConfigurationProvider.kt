package app.crash5

/**
 * Whether crash reporting is available to this app (the features response turns it on or off).
 * Features that ride on crash reporting, such as background ANRs, check [isAvailable].
 */
interface CrashConfigurationProvider {

    var isCrashReportingAvailable: Boolean

    val isAvailable: Boolean
        get() = isCrashReportingAvailable
}
