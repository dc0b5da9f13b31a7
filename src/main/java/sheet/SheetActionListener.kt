package sheet

/**
 * Told to close the attachment sheet.
 */
fun interface SheetActionListener {
    fun onDismissSheet()
}
