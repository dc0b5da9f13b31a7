package dao

/** The chat cache's DAO contracts. */
interface ChannelCallback {
    /** The users table, one of the chat cache's tables. */
    interface User : app.storage.ChannelCallback {
        /** Removes every cached user. */
        override fun clear()
    }
}
