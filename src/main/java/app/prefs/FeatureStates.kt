package app.prefs

import app.features4.BooleanPreference

/**
 * The stored state of a feature flag given as its key and default, kept in the crash preferences
 * as CrashFeatureDefaults.toFeatureState keeps its flags.
 */
fun Pair<String, Any?>.toFeatureState(): BooleanPreference = BooleanPreference(first, second, 1)
