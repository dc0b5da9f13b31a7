package app.config

/** The bug report screens' settings: whether the thanks screen shows after a report is sent (on unless turned off), and the disclaimer text (TextHolder). */
class ReportConfig : app.misc.TextHolder() {
    @JvmField
    var thanksEnabled: Boolean = true

    val showThanksActivity: Boolean
        get() = thanksEnabled
}
