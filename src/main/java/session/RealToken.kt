package session

import android.content.Context
import app.preferences.AppPreferences

/** The signed-in user's real token as stored by AppPreferences, or null when none is stored. */
fun Context.getRealToken(): String? = AppPreferences.getRealToken(this)
