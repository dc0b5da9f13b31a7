package app.repro3

/**
 * One step the user took, as the repro steps keep it: its type (tap, swipe, screen change, ...),
 * the label of what it acted on, details, when it happened (epoch millis), and the screenshot of
 * its screen once one is attached.
 */
class UserStep(
    @JvmField val type: String?,
    @JvmField val label: String?,
    @JvmField val details: String?,
    @JvmField val timestamp: Long = System.currentTimeMillis()
) {
    @JvmField
    var screenshotUri: String? = null
}
