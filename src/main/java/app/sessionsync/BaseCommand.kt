package app.sessionsync

import app.files.Operation
import app.threads.ExecutorHandle
import java.io.File
import java.util.concurrent.Future

/**
 * The session-replay directories: the directory holding one directory per session, and the id of
 * the running session (null when none runs). Its file steps run on the "SR-dir-exec" key of
 * [executor] so they never overlap: [execute] runs a step on the sessions directory
 * (SessionFileOperation2 type 2), [get] gives the running session's directory (DeferredWorkTask
 * mode 0), [put] sets the running session.
 */
interface BaseCommand {
    val currentSessionId: String?

    fun sessionsDirectory(): File?

    val executor: ExecutorHandle.KeyedExecutor

    fun put(sessionId: String?)

    fun execute(operation: Operation): Future<Any?>

    fun get(): Future<Any?>
}
