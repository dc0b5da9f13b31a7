package storage

import java.io.File

/** One step of the monitoring store's file work, run on a file or directory. */
interface FileStep {
    fun operateOn(file: File): Any?

    /** The same step, under the name some callers give it. */
    fun applyTo(file: File): Any? = operateOn(file)
}

/** Writes a value into a file or directory. */
fun interface ValueWriter {
    fun write(target: File, value: Any?): Any?
}
