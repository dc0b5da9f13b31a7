package storage

import directories.DirectorySelector
import java.io.File

/**
 * A step run on each directory a selector picks (selector and step may come in either order; the
 * results are listed in the selector's order), or a writer bound to the value it writes, run on
 * the directory it is given.
 */
class ChainedOperation private constructor(
    private val step: FileStep?,
    private val selector: DirectorySelector?,
    private val writer: ValueWriter?,
    private val value: Any?,
) : FileStep {

    constructor(step: FileStep, selector: DirectorySelector) : this(step, selector, null, null)

    constructor(selector: DirectorySelector, step: FileStep) : this(step, selector, null, null)

    /** [kind] is the caller's step number; the writer alone decides what is written. */
    constructor(writer: ValueWriter, value: Any?, kind: Int) : this(null, null, writer, value)

    override fun operateOn(file: File): Any? {
        writer?.let { return it.write(file, value) }
        return selector!!.invoke(file).map { step!!.operateOn(it) }
    }
}
