package prefs

import android.content.SharedPreferences

/** A pending write to a preference file, done through its [editor]. */
class PreferenceWriter(val editor: SharedPreferences.Editor)
