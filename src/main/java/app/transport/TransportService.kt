package app.transport

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportRuntime

/** The data transport runtime as the crash reporter uses it: its uploader, to send at once. */
class TransportService private constructor() {

    /** Sends the events waiting for a transport context now, updating their stored state. */
    class Uploader {
        fun logAndUpdate(context: TransportContext, attemptNumber: Int) {
            TransportRuntime.getInstance().uploader.logAndUpdateState(context, attemptNumber)
        }
    }

    val uploader = Uploader()

    companion object {
        private val INSTANCE = TransportService()

        @JvmStatic
        fun getInstance(): TransportService = INSTANCE
    }
}
