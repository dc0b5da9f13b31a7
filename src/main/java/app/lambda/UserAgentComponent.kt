package app.lambda

/**
 * A part of the chat SDK's user agent and its short prefix: Core("c") with version 4.22.0 gives
 * "c4.22.0".
 */
enum class UserAgentComponent(private val prefix: String) {
    Core("c"),
    UIKit("u"),
    ;

    fun getValue(version: String): String = prefix + version
}
