package app.sessionsync

import app.files.Operation
import app.threads.ExecutorHandle
import java.io.File
import java.util.concurrent.Future

/**
 * Session replay's directory manager: the directory that holds one directory per session, the id
 * of the session being recorded, and the file steps on them, each run on the "SR-dir-exec" key of
 * the ordered executor so they never overlap.
 */
internal class BaseCommand(
    val executor: ExecutorHandle.KeyedExecutor,
    private val sessionsRoot: () -> File?
) {
    /** The session being recorded; null when none is. */
    @Volatile
    var currentSessionId: String? = null

    fun put(sessionId: String?) {
        currentSessionId = sessionId
    }

    /** The directory of the sessions' directories, or null when the SDK has none. */
    fun sessionsDirectory(): File? = sessionsRoot()

    /** Runs the step on the sessions directory. */
    fun execute(operation: Operation): Future<Any?> =
        executor.submit("SR-dir-exec", SessionFileOperation2(this, operation, 2))

    /** The directory of the session being recorded, or null. */
    fun get(): Future<Any?> = executor.submit("SR-dir-exec", DeferredWorkTask(this, 0))
}
