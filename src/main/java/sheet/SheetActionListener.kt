package sheet

/**
 * Told to expand or close the attachment sheet as its drag handle is tapped or dragged.
 */
interface SheetActionListener {
    fun expand()

    fun close()
}
