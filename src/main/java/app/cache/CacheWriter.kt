/*
 * Stores a JSON object in the cache file named after a timestamp, so 42 becomes "42.txt" through
 * TextFileLookup. Unlike the other cache actions it creates the directory when it is absent, then
 * runs the kind-0 FileOperation before the kind-6 FileOperation2 on the same lookup. A null
 * directory skips everything, and Unit is returned either way.
 */
package app.cache

import app.files.FileOperation
import app.sessionsync.FileOperation2
import app.utils.AndroidFileUtils
import org.json.JSONObject

internal class CacheWriter(
    private val owner: CacheHolder,
    private val timestamp: Long,
    private val json: JSONObject,
) : () -> Any? {
    override fun invoke(): Any? =
        run {
            val caches = owner
            val timestamp = timestamp
            val json = json
            caches.directory = caches.directory ?: caches.source.resolveDirectory()

            caches.directory?.let {
                if (!it.exists()) AndroidFileUtils.createDirectories(it)
                val lookup = TextFileLookup(caches, timestamp.toString())
                val deleter = FileOperation(lookup, 0)
                val writer = FileOperation2(lookup, json, 6)
                deleter(it)
                writer(input = it)
            }
            Unit
        }
}
