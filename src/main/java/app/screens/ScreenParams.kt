package app.screens

/**
 * Parameters a screen is opened with, by name.
 */
class ScreenParams {
    @JvmField
    val values = HashMap<String, Any?>()
}
