package datastream

import stream.BufferList
import stream.Emitter
import java.io.IOException

/** Told of the data an emitter read, and of a read that failed. */
interface DataListener {
    fun onData(emitter: Emitter, data: BufferList)

    fun onIoException(e: IOException)
}
