/*
 * Resolves every input to the one file it was built with, ignoring the input.
 */
package app.cache

import app.files.FileResolver
import app.files.ValidatedFile
import java.io.File

internal class FileSupplier(
    val file: File,
) : FileResolver<ValidatedFile, File> {
    override fun invoke(input: ValidatedFile): File = file
}
