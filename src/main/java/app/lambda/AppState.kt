package app.lambda

/** Whether the app is on screen. */
enum class AppState {
    FOREGROUND,
    BACKGROUND,
}
