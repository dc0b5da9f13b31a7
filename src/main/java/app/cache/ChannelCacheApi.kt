package app.cache

import app.channel.DatabaseHelper
import app.channel.ModelMapper
import app.lambda.SessionContext
import app.logging2.Logger2
import app.storage.ChannelCallback

/**
 * A local-cache data source of the chat SDK: its context, its table ([getSessionCache]) and the
 * database holder, plus the two ways of running a job on the table. A job runs only while local
 * caching is on and the database is open; otherwise, or when the job throws, the caller's default
 * comes back.
 */
interface ChannelCacheApi {
    fun getContext(): SessionContext

    fun getSessionCache(): ChannelCallback

    fun getDb(): DatabaseHelper

    fun clearAll()

    fun isReady(): Boolean

    fun subscribe(handler: Any, key: String, value: Boolean)

    fun unsubscribe(key: String): Any?

    fun <T> addDbJob2(defaultValue: T, job: ModelMapper): T = addDbJobForced2(defaultValue, false, job)

    /** With [needCommitTransaction] the job runs inside one transaction, committed when it returns. */
    @Suppress("UNCHECKED_CAST")
    fun <T> addDbJobForced2(defaultValue: T, needCommitTransaction: Boolean, job: ModelMapper): T {
        val db = getDb()
        if (!getContext().useLocalCaching.get() || !db.isOpen) {
            return defaultValue
        }
        return try {
            val sql = db.dbHelper?.writableDatabase
            if (needCommitTransaction && sql != null) {
                sql.beginTransaction()
                try {
                    val result = job.map2(getSessionCache()) as T
                    sql.setTransactionSuccessful()
                    result
                } finally {
                    sql.endTransaction()
                }
            } else {
                job.map2(getSessionCache()) as T
            }
        } catch (e: Exception) {
            Logger2.logError("db job failed: $e")
            defaultValue
        }
    }
}
