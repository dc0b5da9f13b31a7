package bodydecoders

import asyncheaders.Headers

/**
 * Picks how a response body is read from its headers: chunked, by Content-Length, or to the end.
 */
object BodyDecoders {
    /**
     * How the body is framed, with the emitter it is read from.
     */
    class BodyDecoder(@JvmField val emitter: Any?, @JvmField val mode: String, @JvmField val length: Long)

    @JvmStatic
    fun getBodyDecoder(emitter: Any?, headers: Headers): BodyDecoder {
        if ("chunked".equals(headers.get("Transfer-Encoding"), ignoreCase = true)) {
            return BodyDecoder(emitter, "chunked", -1L)
        }
        val length = headers.get("Content-Length")?.toLongOrNull()
        return if (length != null) BodyDecoder(emitter, "length", length) else BodyDecoder(emitter, "end", -1L)
    }
}
