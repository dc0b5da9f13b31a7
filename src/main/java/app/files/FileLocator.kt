package app.files

import java.io.File

/**
 * Resolves the file an operation works on inside a parent directory, or null when it has none
 * (a cache's id-named entry, for one).
 */
internal typealias FileLocator = FileResolver<File, File?>
