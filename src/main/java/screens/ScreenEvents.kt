package screens

/** The screen events the dispatcher sends; DEFAULT is the one the SDK's screen hook sends when due. */
enum class ScreenEvents {
    DEFAULT
}
