package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * One SharedPreferences file of the chat SDK. It holds nothing until initialize is given a
 * context; until then reads answer null and writes are dropped.
 */
open class ChatPreferenceStore(val fileName: String) {

    @Volatile
    var preferences: SharedPreferences? = null
        private set

    fun initialize(context: Context) {
        synchronized(this) {
            if (preferences == null) {
                preferences = context.applicationContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)
            }
        }
    }
}
