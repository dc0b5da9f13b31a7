package app.helpers

/**
 * The object SessionProvider's createFactory hands out, a new one each call (its callers ask
 * nothing more of it).
 */
class ActivityVoipBinding
