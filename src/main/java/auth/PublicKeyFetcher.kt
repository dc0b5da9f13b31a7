package auth

import app.tasks4.TaskRunnable
import java.net.URL
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

/**
 * Reads a public key from an OpenID keys document: the key with the given id is fetched on a worker
 * thread while the caller waits (at most the timeout); null when it could not be read.
 */
class PublicKeyFetcher(private val openIdKeyUrl: URL) {
    fun fetch(kid: String, timeoutMillis: Long): String? {
        val result = Ref.ObjectRef<String?>()
        val lock = ReentrantLock()
        val condition = lock.newCondition()
        lock.withLock {
            Thread(TaskRunnable(openIdKeyUrl, kid, result, lock, condition, 5)).start()
            condition.await(timeoutMillis, TimeUnit.MILLISECONDS)
        }
        return result.element
    }
}
