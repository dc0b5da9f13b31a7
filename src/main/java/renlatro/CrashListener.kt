package renlatro

/**
 * A part of crash reporting that the preferences tell of its settings (crash setup registers it
 * with PreferenceFactory).
 */
interface CrashListener
