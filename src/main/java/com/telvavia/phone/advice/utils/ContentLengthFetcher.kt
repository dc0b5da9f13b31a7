/*
 * Finds a remote file's size by sending a HEAD request and reading its Content-Length header. It
 * returns -1 when the request is unsuccessful or the header is absent or not a number.
 * fetchContentLength runs the blocking call on Dispatchers.IO and also maps a null or empty URL,
 * or any IOException, to -1.
 */
package com.telvavia.phone.advice.utils

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class ContentLengthFetcher(private val url: String) {

    suspend fun fetch(): Long {
        val client = OkHttpClient()
        val request = Request.Builder().apply {
            method("HEAD", null)
            url(this@ContentLengthFetcher.url)
        }.build()

        val response: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))
        return if (response.isSuccessful) {
            val contentLength = response.header("Content-Length")
            contentLength?.toLongOrNull() ?: -1L
        } else {
            -1L
        }
    }
}

/** The size the server gives for the file at [url], fetched off the main thread; -1 when unknown. */
suspend fun fetchContentLength(url: String?): Long {
    if (url.isNullOrEmpty()) return -1L
    return kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        try {
            // Only IOException is mapped here; other exceptions, such as OkHttp rejecting a
            // malformed URL, reach the caller.
            ContentLengthFetcher(url).fetch()
        } catch (e: java.io.IOException) {
            -1L
        }
    }
}
