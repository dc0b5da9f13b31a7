package net.ellazo

import app.messaging.MessageFutureTask

/**
 * What a crash report request's outcome leads to, run by whoever waits on the task's future: tag 1
 * an answer, the crash's id on the server, kept on the crash as its server token; tag 0 a failure,
 * which leaves the crash as it is.
 */
class CallbackResultTask(
    @JvmField val task: MessageFutureTask,
    @JvmField val response: Any?,
    @JvmField val tag: Int,
) : Runnable {
    override fun run() {
        if (tag == 1) {
            task.message.serverToken = response as String?
        }
    }
}
