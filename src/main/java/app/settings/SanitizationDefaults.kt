package app.settings

/** Keyword sanitization's defaults. */
internal object SanitizationDefaults {

    /** The keywords sanitized until the backend sends its own list: common names of secrets. */
    @JvmField
    val defaultKeywords: Set<String> = setOf("password", "passwd", "secret", "token", "authorization", "api_key", "otp", "cvv")
}
