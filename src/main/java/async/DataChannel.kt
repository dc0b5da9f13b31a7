package async

import callback.ResponseCallback

/** A two-way data channel: it hands what it reads to its callback (none when null) until closed. */
interface DataChannel {
    fun setCallback(callback: ResponseCallback?)

    fun close()
}
