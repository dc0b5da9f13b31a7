package events

import java.io.File

/** A stored file that sorts by its key (the file name without its suffix). */
open class SortableFile(val file: File) : SortableKey {
    override val key: String
        get() = file.name.substringBefore('.')
}
