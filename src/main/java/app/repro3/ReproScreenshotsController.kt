package app.repro3

import app.core.InstabugFacade
import app.threads.OrderedExecutorService
import java.io.File

/**
 * The repro screenshots' folders: one per session (named by the session's [alid]) under the root,
 * worked on through [executor] ("repro-screenshots-dir-op-exec"). Capturing is on while any
 * registered screenshot type is on.
 */
class ReproScreenshotsController(@JvmField val executor: OrderedExecutorService) {

    /** The running session's id; its screenshots folder has this name. */
    @Volatile
    var alid: String = ""

    /** Registered screenshot types and whether each is on. */
    val screenshotTypeStates: MutableMap<Int, Boolean> = LinkedHashMap()

    @Volatile
    var isCapturing: Boolean = false
        private set

    fun updateCapturingState() {
        isCapturing = screenshotTypeStates.values.any { it }
    }

    /** The folder all sessions' screenshots go under; null before the SDK has a context. */
    fun getRootDirectory(): File? =
        InstabugFacade.getApplicationContext()?.let { File(it.filesDir, "repro-screenshots") }

    /** The running session's folder (made when missing), on the executor. */
    fun getScreenshotsDirectory(): File? =
        executor.submit(EXECUTOR_KEY, DirectoryCallable(this, 0)).get() as File?

    /** The sessions' folders: all of them with [includeCurrent], else all but the running one's. */
    fun getOldDirs(includeCurrent: Boolean): List<File> =
        getRootDirectory()?.listFiles(NameExcludingFileFilter(this, includeCurrent))?.toList() ?: emptyList()

    /** Deletes the earlier sessions' folders ([excludeCurrent] keeps the running one's). */
    fun cleanSessionDirectories(excludeCurrent: Boolean) {
        getOldDirs(!excludeCurrent).forEach { it.deleteRecursively() }
    }

    companion object {
        const val EXECUTOR_KEY = "repro-screenshots-dir-op-exec"
    }
}
