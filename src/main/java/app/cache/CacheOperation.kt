/*
 * Runs one of four actions on a CacheHolder's cache directory, chosen by kind: 0 deletes the whole
 * directory, 1 lists its file names through removeExtension, 2 reads back the newest file as a
 * name-and-JSON pair, and any other kind hands the directory to OldestFilesCleaner. Each branch
 * first fills owner.directory from source.resolveDirectory() while it is null, so the resolved
 * directory stays on the shared holder for later calls. When nullIfMissing yields null, each
 * branch returns Unit, an empty list or null instead.
 */
package app.cache

import app.adapter.CallbackAdapter
import app.files.OldestFilesCleaner
import app.sessionsync.FileOperation2
import app.utils.nullIfMissing
import org.json.JSONObject

internal class CacheOperation(
    private val owner: CacheHolder,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 ->
                {
                    val caches = owner
                    caches.directory = caches.directory ?: caches.source.resolveDirectory()
                    (caches.directory?.nullIfMissing())?.deleteRecursively()
                    // Unit is returned whether or not anything was deleted.
                    Unit
                }
            1 ->
                {
                    val caches = owner
                    caches.directory = caches.directory ?: caches.source.resolveDirectory()
                    val directory = caches.directory?.nullIfMissing()

                    // An empty list, never null, comes back when the directory is missing or
                    // listFiles gives null; each name falls back to itself in removeExtension.
                    directory?.listFiles()?.map {
                        val input = it.name
                        input.removeExtension(
                            fallback = input,
                        )
                    } ?: emptyList<String>()
                }
            2 ->
                {
                    val caches = owner
                    caches.directory = caches.directory ?: caches.source.resolveDirectory()

                    // A null at any step (no directory, no files, or a read that yields null)
                    // makes this branch return null; otherwise the pair is the name through
                    // removeExtension with the parsed JSONObject.
                    caches.directory?.nullIfMissing()?.let { directory ->
                        // The most recently modified file is read back as JSON.
                        directory.listFiles()?.maxByOrNull { it.lastModified() }?.let { file ->
                            val supplier = FileSupplier(file = file)

                            (FileOperation2(supplier, CallbackAdapter(24), 5).invoke(directory) as JSONObject?)?.let {
                                (
                                    file.name.removeExtension(
                                        fallback = file.name,
                                    )
                                ) to it
                            }
                        }
                    }
                }
            else ->
                {
                    val caches = owner
                    caches.directory = caches.directory ?: caches.source.resolveDirectory()

                    caches.directory?.nullIfMissing()?.let { OldestFilesCleaner().invoke(it) }
                    Unit
                }
        }
}
