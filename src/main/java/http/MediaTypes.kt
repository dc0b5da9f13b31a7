package http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * Media types of request bodies.
 */
object MediaTypes {
    @JvmField
    val json: MediaType = "application/json; charset=utf-8".toMediaType()
}
