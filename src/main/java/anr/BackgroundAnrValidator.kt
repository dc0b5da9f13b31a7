package anr

import app.events.ExitInfoHelper

/**
 * Checks ANR sessions recorded while the app was in the background against the process exit
 * records the OS kept, read through [exitInfoExtractor].
 */
class BackgroundAnrValidator(@JvmField val exitInfoExtractor: ExitInfoHelper = ExitInfoHelper())
