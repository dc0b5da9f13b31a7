/*
 * Runs one action on the cache file for id, which TextFileLookup places as "<id>.txt" in the
 * holder's directory: kind 0 runs a kind-1 FileOperation and returns Unit, and any other kind
 * reads the file through FileOperation2 and returns the JSONObject or null.
 */
package app.cache

import app.adapter.CallbackAdapter
import app.files.FileOperation
import app.sessionsync.FileOperation2
import app.utils.nullIfMissing
import org.json.JSONObject

internal class CacheTask(
    private val owner: CacheHolder,
    private val id: String,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 ->
                {
                    val caches = owner
                    val id = id
                    // The directory is resolved once and kept on the holder; a missing directory
                    // skips the operation entirely.
                    caches.directory = caches.directory ?: caches.source.resolveDirectory()

                    caches.directory?.nullIfMissing()?.let {
                        FileOperation(TextFileLookup(caches, id), 1).invoke(it)
                    }
                    Unit
                }
            else ->
                {
                    val caches = owner
                    val id = id
                    caches.directory = caches.directory ?: caches.source.resolveDirectory()

                    caches.directory?.nullIfMissing()?.let {
                        FileOperation2(TextFileLookup(caches, id), CallbackAdapter(24), 5).invoke(it) as JSONObject?
                    }
                }
        }
}
