package listeners

/** A screen the chat dialogs report back to (the chat screen); the dialogs need no member of it. */
interface ChatDialogListener
