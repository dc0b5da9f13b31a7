/*
 * Maps an id to "<id>.txt" in the holder's cache directory, resolving and caching the directory on
 * first use; the input is ignored, and null comes back whenever nullIfMissing gives null.
 */
package app.cache

import app.files.FileResolver
import app.utils.nullIfMissing
import java.io.File

internal class TextFileLookup(
    private val owner: CacheHolder,
    private val id: String,
) : FileResolver<File, File?> {
    override fun invoke(input: File): File? {
        val id = id
        owner.directory = owner.directory ?: owner.source.resolveDirectory()
        return (owner.directory?.nullIfMissing())?.let { File(it, "$id.txt") }
    }
}
