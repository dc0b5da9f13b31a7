package asynchttp

import asynccallbacks.CompletedCallback
import asyncheaders.Headers

/**
 * One request/response exchange: the response being read and who is told when its head is read.
 */
class HttpExchange(@JvmField val callback: CompletedCallback) {
    /**
     * The stream the response body comes from.
     */
    interface Emitter {
        fun getServer(): Any?
    }

    /**
     * The response: status line, headers and the body's emitter.
     */
    class Response {
        @JvmField var headers: Headers? = null
        @JvmField var protocol: String? = null
        @JvmField var code: Int = 0
        @JvmField var message: String? = null
        @JvmField var emitter: Emitter? = null
        @JvmField var dataEmitter: Any? = null

        fun setDataEmitter(emitter: Any?) {
            dataEmitter = emitter
        }
    }

    @JvmField
    val response = Response()
}
