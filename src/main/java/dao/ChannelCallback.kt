package dao

/** The chat cache's DAO contracts. */
interface ChannelCallback {
    /** The users table. */
    interface User {
        /** Removes every cached user. */
        fun clear()
    }
}
