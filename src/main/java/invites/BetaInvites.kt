package invites

/**
 * Beta invitations waiting to be shown, by source.
 */
object BetaInvites {
    private val pending = ArrayList<String>()

    @JvmStatic
    @Synchronized
    fun add(source: String) {
        pending.add(source)
    }

    @JvmStatic
    @Synchronized
    fun pending(): List<String> = ArrayList(pending)

    @JvmStatic
    @Synchronized
    fun clear() {
        pending.clear()
    }
}
