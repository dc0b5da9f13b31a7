package app.files

import java.io.File

/**
 * Resolves the file an operation works on inside a parent directory, or null when it has none.
 */
interface FileLocator : (ValidatedFile) -> File?
