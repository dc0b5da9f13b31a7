package app.chat

/** Which channels a list keeps by whether they are hidden; value is what the server takes. */
enum class HiddenChannelFilter(val value: String) {
    ALL("all"),
    UNHIDDEN("unhidden_only"),
    HIDDEN("hidden_only"),
    HIDDEN_ALLOW_AUTO_UNHIDE("hidden_allow_auto_unhide"),
    HIDDEN_PREVENT_AUTO_UNHIDE("hidden_prevent_auto_unhide")
}
