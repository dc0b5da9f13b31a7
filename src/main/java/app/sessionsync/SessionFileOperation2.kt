/*
 * When called, runs an Operation over session directories: every non-current session, the current
 * one, or the sessions root itself, chosen by type.
 */
package app.sessionsync

import app.files.Operation
import java.util.concurrent.Callable

internal class SessionFileOperation2(
    private val owner: BaseCommand,
    private val operation: Operation,
    private val type: Int
) : Callable<Any?> {
    /**
     * Puts the owner first and fixes type 0.
     */
    constructor(operation: Operation, owner: BaseCommand) : this(owner, operation, 0)

    override fun call(): Any? {
        return when (type) {
            // A missing root or an unlistable directory passes an empty list. DirNameFilter leaves
            // out the current session.
            0 -> {
                val sessionsDir = owner.sessionsDirectory()
                val sessions = sessionsDir?.let { dir ->
                    dir.listFiles(DirNameFilter(owner, 0))
                        ?.map { sessId ->
                            SessionDir(dir, sessId.name)
                        }
                }
                operation(
                    sessions.orEmpty()
                )
            }

            // Returns null without invoking the operation when there is no current session or no
            // sessions directory.
            1 -> {
                owner.currentSessionId?.let { sessionId ->
                    owner.sessionsDirectory()?.let { dir ->
                        operation(
                            SessionDir(dir, sessionId)
                        )
                    }
                }
            }

            else -> owner.sessionsDirectory()?.let { operation(it) }
        }
    }
}
