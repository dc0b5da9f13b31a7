package app.core

/**
 * Marks the SDK's own activities (prompts, dialogs, permission requests): the trackers skip them
 * when they record the user's screens.
 */
interface PermissionExemptActivity
