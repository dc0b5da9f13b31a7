package app.sessionsync

import java.io.File

/**
 * The session-replay directories: the directory holding one directory per session, and the id of
 * the running session (null when none runs).
 */
interface BaseCommand {
    val currentSessionId: String?

    fun sessionsDirectory(): File?
}
