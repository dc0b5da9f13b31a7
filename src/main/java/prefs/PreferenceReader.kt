package prefs

import android.content.SharedPreferences

/** Reads of a preference file. */
class PreferenceReader(val preferences: SharedPreferences)
