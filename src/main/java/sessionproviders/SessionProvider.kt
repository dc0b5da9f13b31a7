package sessionproviders

/**
 * Gives the current SDK session (null between sessions).
 */
interface SessionProvider {
    /**
     * A session and its id.
     */
    class Session(@JvmField val id: String?)

    fun getCurrentSession(): Session?
}
