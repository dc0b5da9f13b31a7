package app.snackbar

/**
 * Work run when a snackbar is dismissed.
 */
interface SnackBarDismissTask : Runnable
