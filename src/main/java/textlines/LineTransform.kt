package textlines

/**
 * Gathers the lines of one thread block in [target]; a blank line closes the block. Kind 3 is the
 * thread-dump reader's.
 */
class LineTransform(val kind: Int) {

    @JvmField
    val target = StringBuilder()

    /** The gathered block when [line] is the blank line ending it (the builder is then emptied), else null. */
    fun yieldBuilderText(line: String): String? {
        if (line.isNotBlank()) return null
        val block = target.toString()
        target.setLength(0)
        return block
    }
}
