package preferences

import android.content.SharedPreferences

/** A named shared preferences file as a key-value store. */
class SharedPreferencesStore(@JvmField val preferences: SharedPreferences)
