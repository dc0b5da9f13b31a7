package app.channel

import app.cache.ChannelCacheApi
import app.participant.User

/**
 * The chat cache's user store: users kept in memory by id and in the users table. The
 * StorageTarget picks memory, the table or both.
 */
internal interface LocalSubscriptionLinkStore : ChannelCacheApi {
    /** Inserts or updates [users]; answers the users the table took (none for memory only). */
    fun getChannelsByType(users: ArrayList<UserCacheParams>?, userUpsertType: StorageTarget): List<User>

    /** The user kept in memory under [userId], or null. */
    fun getUser(userId: String): User?

    /** Updates only the users already kept; answers the users the table changed. */
    fun getMessages(users: ArrayList<UserCacheParams>?, userUpsertType: StorageTarget): List<User>
}
