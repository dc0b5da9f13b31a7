/*
 * Keeps users in a concurrent in-memory map and hands table work to the BaseDataSource job helpers
 * as a ModelMapper over the table. The StorageTarget picks the path: any target but DB updates the
 * map, any target but MEMORY also runs the table job, whose result is returned.
 */
package app.channel

import app.lambda.SessionContext
import app.logging2.Logger2
import app.participant.User
import app.storage.ChannelCallback
import app.tasks2.BaseDataSource
import user.data.UserDao
import java.util.concurrent.ConcurrentHashMap

/**
 * The user store of the chat cache: users in memory by id, and the users table through
 * [UserDao]. Table jobs run only while local caching is on (see ChannelCacheApi).
 */
internal class AttachmentsPresenter(
    private val context: SessionContext,
    private val db: DatabaseHelper
) : BaseDataSource(10), LocalSubscriptionLinkStore {
    private val users = ConcurrentHashMap<String, User>()
    private val subscribers = ConcurrentHashMap<String, Any>()

    override fun getContext(): SessionContext = context

    override fun getSessionCache(): ChannelCallback = db.syncer

    override fun getDb(): DatabaseHelper = db

    /**
     * This empties only the memory map; the table is emptied by isReady.
     */
    override fun clearAll() {
        Logger2.logDebug(">> UserDataSource::clearCache()")
        users.clear()
    }

    /** Empties the users table; true when it was emptied or there is no table to empty. */
    override fun isReady(): Boolean {
        Logger2.logDebug(">> UserDataSource::clearDb()")
        return addDbJobForced2(true, true, ModelMapper { table ->
            table.clear()
            true
        })
    }

    /**
     * One handler is kept per key, and a later one replaces the earlier; value is not used.
     */
    override fun subscribe(handler: Any, key: String, value: Boolean) {
        subscribers[key] = handler
    }

    override fun unsubscribe(key: String): Any? = subscribers.remove(key)

    override fun getChannelsByType(users: ArrayList<UserCacheParams>?, userUpsertType: StorageTarget): List<User> {
        // Null or empty input returns at once, before any memory or table work.
        if (users.isNullOrEmpty()) return emptyList()
        if (userUpsertType != StorageTarget.DB) {
            users.forEach { this.users[it.user.userId] = it.user }
        }
        if (userUpsertType == StorageTarget.MEMORY) return emptyList()
        return addDbJob2(emptyList(), ModelMapper { table -> (table as UserDao).upsertAll(users) })
    }

    override fun getUser(userId: String): User? = users[userId]

    override fun getMessages(users: ArrayList<UserCacheParams>?, userUpsertType: StorageTarget): List<User> {
        if (users.isNullOrEmpty()) return emptyList()
        if (userUpsertType != StorageTarget.DB) {
            // Unlike getChannelsByType, computeIfPresent only replaces users already in memory, so
            // an uncached user is not added to the map, though the table update still gets the
            // whole list.
            users.forEach { params ->
                this.users.computeIfPresent(params.user.userId) { _, _ -> params.user }
            }
        }
        if (userUpsertType == StorageTarget.MEMORY) return emptyList()
        return addDbJob2(emptyList(), ModelMapper { table -> (table as UserDao).updateAll(users) })
    }
}
