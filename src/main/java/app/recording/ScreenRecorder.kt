package app.recording

import java.io.File

/**
 * A screen recording run by its service (owner): the file it writes (outputTarget) and how it
 * ends, kept (finishRecording) or stopped with a callback told of the file.
 */
class ScreenRecorder(@JvmField val owner: Owner, @JvmField val outputTarget: String) {
    /** The service a recording runs in. */
    class Owner(@JvmField val service: android.app.Service)

    @JvmField val state = RecorderState()

    /** Ends the recording and keeps its file. */
    fun finishRecording() {
        state.running = false
    }

    /** Ends the recording. */
    fun stop() {
        state.running = false
    }

    /** Ends the recording and tells the callback of its file. */
    fun stop(callback: RecordingCallback) {
        stop()
        callback.onStopped(File(outputTarget))
    }

    companion object {
        /** The recording of the current report, if one runs. */
        @JvmStatic
        var current: ScreenRecorder? = null

        /** Whether a recording runs. */
        @JvmStatic
        @Volatile
        var recording: Boolean = false

        /** Stops and forgets the current recording, before a new report starts. */
        @JvmStatic
        fun reset() {
            current?.stop()
            current = null
            recording = false
        }
    }
}
