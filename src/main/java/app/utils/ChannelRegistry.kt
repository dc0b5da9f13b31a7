package app.utils

/**
 * Gives the current session (null between sessions).
 */
interface ChannelRegistry {
    /**
     * A session and its id.
     */
    class Session(@JvmField val id: String?)

    fun getCurrentSession(): Session?
}
