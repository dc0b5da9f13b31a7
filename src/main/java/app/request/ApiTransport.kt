package app.request

import app.logging2.LogTag
import app.logging2.Logger2
import okhttp3.Call
import okhttp3.EventListener
import params.NetworkConfig
import java.io.IOException

/**
 * The API client's listener of its HTTP calls: when the network config asks for it, each call's
 * start, end and failure are logged under the API tag.
 */
internal class ApiTransport(private val config: NetworkConfig) : EventListener() {

    override fun callStart(call: Call) {
        if (config.logCallEvents) Logger2.logDevWithTag(LogTag.API, "callStart: %s", call.request().url)
    }

    override fun callEnd(call: Call) {
        if (config.logCallEvents) Logger2.logDevWithTag(LogTag.API, "callEnd: %s", call.request().url)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        if (config.logCallEvents) Logger2.logDevWithTag(LogTag.API, "callFailed: %s, %s", call.request().url, ioe)
    }
}
