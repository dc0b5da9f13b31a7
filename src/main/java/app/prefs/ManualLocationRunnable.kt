package app.prefs

/**
 * Marks a store that SharedPreferences back.
 */
interface ManualLocationRunnable
