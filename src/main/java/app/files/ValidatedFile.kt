package app.files

import java.io.File

/**
 * A directory the file operations work on, built from a parent directory and a child name.
 */
open class ValidatedFile : File {
    /**
     * Constructs a ValidatedFile within a parent directory for a specific child path.
     *
     * @param parent The parent directory.
     * @param child The name of the file.
     */
    constructor(parent: File, child: String) : super(parent, child)
}
