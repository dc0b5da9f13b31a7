package app.mirazo

/**
 * Who a tracked screen is: its id (the activity's or fragment's hash code) and its class names.
 */
class ScreenInfo(val id: Int, val simpleName: String, val className: String) {
    /** The SDK's own screens are tracked but never counted as the screen the user is on. */
    fun shouldSkipActivation(): Boolean = className.startsWith("com.instabug.")
}
