package crashsync

import app.collections.AppContextHolder
import app.threads.ExecutorHandle
import startup.CrashHandler

/**
 * Sends the cached crash reports to the SDK's crashes endpoint in the background (CrashHandler's
 * sender: a report is deleted once accepted and stays for the next sync otherwise).
 */
class MessageSync private constructor() {
    fun sync() {
        val context = AppContextHolder.getApplicationContext() ?: return
        ExecutorHandle.execute { CrashHandler.sendCachedReports(context, CrashHandler.sdkBaseUrl()) }
    }

    companion object {
        private val instance = MessageSync()

        @JvmStatic
        fun getInstance(): MessageSync = instance
    }
}
