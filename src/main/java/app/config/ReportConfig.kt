package app.config

/** The bug report screens' settings: whether the thanks screen shows after a report is sent (on unless turned off). */
class ReportConfig {
    @JvmField
    var thanksEnabled: Boolean = true

    val showThanksActivity: Boolean
        get() = thanksEnabled
}
