package app.transport

import com.google.android.datatransport.runtime.TransportContext

/** A transport that sends the crash reports of one backend and priority ([transportTarget]). */
open class EventTransportImpl(val transportTarget: TransportContext)
