package app.helpers

/**
 * The store a built holder reads its selections from.
 */
interface TimeSelectionDialog
