package app.recaptcha

/**
 * The outcome of a reCAPTCHA check: its token and the error (both null when the check was skipped).
 */
class RecaptchaResult(@JvmField val token: String?, @JvmField val error: Exception?)
