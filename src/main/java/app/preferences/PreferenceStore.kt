package app.preferences

/** The chat SDK's two preference files: one for the signed-in user, one for the whole app. */
enum class PreferenceStore(val fileName: String) {
    USER("chat_user_preferences"),
    GLOBAL("chat_global_preferences"),
}
